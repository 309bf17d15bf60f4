// Stand-in for B4A's ServiceHelper: an activity starts the starter service first, and lays out once it is created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        public static boolean started;
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        /** True when the starter service has been created; else starts it, and the runnable waits for it. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean service) {
            if (started)
                return true;
            waiting.add(waitForLayout);
            activity.startService(new Intent().setClassName(activity, BA.packageName + ".starter"));
            return false;
        }

        /** The starter service calls this at the end of its create. */
        public static void runWaitForLayouts() {
            started = true;
            for (Runnable r : waiting)
                BA.handler.post(r);
            waiting.clear();
        }
    }
}

// Stand-in for B4A's Msgbox: the message box on screen, dismissed when its activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog current;

    public static void dismiss(boolean now) {
        if (current != null)
            current.dismiss();
        current = null;
    }
}

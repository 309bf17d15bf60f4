// Stand-in for the Umeng analytics SDK (not served here): logs what it is given.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onResume(Context context) {
        Log.i("MobclickAgent", "onResume");
    }

    public static void onPause(Context context) {
        Log.i("MobclickAgent", "onPause");
    }

    /**
     * Only logs; nothing is sent to Umeng.
     */
    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "onEvent " + eventId);
    }
}

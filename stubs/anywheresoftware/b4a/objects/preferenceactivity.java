// Stand-in for B4A's PreferenceActivity library: only its PreferenceManager, over the app's default preferences.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class preferenceactivity {
    public static class PreferenceManager {
        private static SharedPreferences preferences() {
            return BA.applicationContext.getSharedPreferences(BA.packageName + "_preferences", Context.MODE_PRIVATE);
        }

        public boolean GetBoolean(String key) {
            return preferences().getBoolean(key, false);
        }

        public void SetBoolean(String key, boolean value) {
            preferences().edit().putBoolean(key, value).apply();
        }
    }
}

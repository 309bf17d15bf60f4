// Stand-in for the ads SDK's app-open ad (ads are not served here): a load answers on the main thread with a
// placeholder ad, or with the error that a test set.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    /** The error that the next load answers with; null gives a placeholder ad. */
    public static LoadAdError next;

    public interface LoadCallback {
        /** Either the ad or the error is null. */
        void onLoaded(AppOpenAd ad, LoadAdError error);
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, LoadCallback callback) {
        LoadAdError error = next;
        next = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(error == null ? new AppOpenAd() : null, error));
    }

    /**
     * Only logs, unlike the ads SDK, which shows a full-screen ad over the activity.
     */
    public void show(Activity activity) {
        Log.i("AppOpenAd", "App-open ad shown");
    }
}

// Stand-in for the ads consent service (not served here): an update answers on the main thread with the status
// that a test may set; the form, when shown, gives consent.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ConsentInformation {
    public static final int UNKNOWN = 0, REQUIRED = 1, NOT_REQUIRED = 2, OBTAINED = 3;
    /** What the next update answers, and whether a form is then available. */
    public static int answer = NOT_REQUIRED;
    public static boolean formAvailable;
    private int status = UNKNOWN;

    public int getConsentStatus() {
        return status;
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    public void requestConsentInfoUpdate(Activity activity, boolean testMode, Runnable done) {
        new Handler(Looper.getMainLooper()).post(() -> {
            status = answer;
            done.run();
        });
    }

    /**
     * Shows no form and always sets OBTAINED, unlike the consent service, where the user's choice
     * decides.
     */
    public void showConsentForm(Activity activity, Runnable dismissed) {
        Log.i("ConsentInformation", "Consent form shown");
        new Handler(Looper.getMainLooper()).post(() -> {
            status = OBTAINED;
            dismissed.run();
        });
    }
}

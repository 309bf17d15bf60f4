// Stand-in for B4A's Common keywords: logging, colours and other constants, sizes, bitmaps from the assets,
// toasts, message boxes, Wait For, starting activities and delayed sub calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final Object Null = null;
    public static float Density = 1;

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Gray = 0xFF888888, Blue = 0xFF0000FF,
                Green = 0xFF00FF00;
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER;
    }

    public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL,
                NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static List ArrayToList(Object[] array) {
        return AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<>(Arrays.asList(array)));
    }

    /** Loads a bitmap from the assets (the only folder that the app reads bitmaps from). */
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        // The dir argument is ignored and the file always comes from the assets, unlike B4A, which
        // reads it from the folder given.
        try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
            return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in));
        }
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
            boolean keepAspectRatio) throws IOException {
        Bitmap b = LoadBitmap(dir, fileName).getObject();
        if (keepAspectRatio) {
            float scale = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
            width = Math.round(b.getWidth() * scale);
            height = Math.round(b.getHeight() * scale);
        }
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                Bitmap.createScaledBitmap(b, width, height, true));
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows a message box whose empty button words leave those buttons out; a click raises msgbox_result. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        DialogInterface.OnClickListener click = (dialog, which) -> ba.raiseEventFromUI(dialog, "msgbox_result", which);
        AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setMessage(message).setTitle(title)
                .setCancelable(cancelable);
        Msgbox.current = addButtons(b, positive, cancel, negative, click).show();
        return Msgbox.current;
    }

    /** Adds the dialog's buttons whose words are not empty. */
    public static AlertDialog.Builder addButtons(AlertDialog.Builder b, String positive, String cancel, String negative,
            DialogInterface.OnClickListener click) {
        if (!positive.isEmpty())
            b.setPositiveButton(positive, click);
        if (!cancel.isEmpty())
            b.setNeutralButton(cancel, click);
        if (!negative.isEmpty())
            b.setNegativeButton(negative, click);
        return b;
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitFor(event, rs, sender);
    }

    public static void StartActivity(BA ba, Object intent) {
        Activity a = ba.currentActivity();
        // Only an Intent is accepted here, unlike B4A, which also takes an activity module or its
        // name.
        if (a != null)
            a.startActivity((Intent) intent);
        else
            BA.applicationContext.startActivity(((Intent) intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        CallSubDelayed2(ba, component, sub, (Object[]) null);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object... args) {
        BA target = new BA(ba.context, null, ba, "", ((Class<?>) component).getName());
        BA.handler.post(() -> target.raiseEvent2(null, true, sub, false, args));
    }

    public static Exception LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored and the value is printed as it is, unlike B4A, which applies the
        // smart string's format, such as a number of decimals.
        return BA.ObjectToString(value);
    }
}

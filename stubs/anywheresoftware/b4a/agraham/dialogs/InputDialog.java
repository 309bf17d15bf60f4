// Stand-in for the Dialogs library: only CustomDialog2, a dialog that holds a view; an empty button word leaves
// that button out.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
    public static class CustomDialog2 {
        private View view;

        public void AddView(View view, int width, int height) {
            view.setMinimumWidth(width);
            view.setMinimumHeight(height);
            this.view = view;
        }

        public void Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            // The icon argument is ignored, unlike the Dialogs library, which shows it in the
            // dialog's title.
            AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setView(view);
            Common.addButtons(b, positive, cancel, negative, null).show();
        }
    }
}

// Stand-in for B4A's CompoundButtonWrapper: the check box.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;

public class CompoundButtonWrapper {
    /**
     * No CheckedChange event is raised here, unlike B4A's CheckBox, because the inherited
     * innerInitialize does nothing.
     */
    public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
        @Override
        protected CheckBox make(Context context) {
            return new CheckBox(context);
        }

        public void setChecked(boolean checked) {
            getObject().setChecked(checked);
        }

        public boolean getChecked() {
            return getObject().isChecked();
        }
    }
}

// Stand-in for B4A's ButtonWrapper: a click raises <event>_click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button make(Context context) {
        return new Button(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName) {
        // Only _click is hooked here; B4A's Button also raises _longclick.
        getObject().setOnClickListener(v -> ba.raiseEventFromUI(this, eventName + "_click"));
    }
}

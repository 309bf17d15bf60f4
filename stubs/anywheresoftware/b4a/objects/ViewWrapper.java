// Stand-in for B4A's ViewWrapper: a view's common properties; Initialize makes the view and hooks its events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public void Initialize(BA ba, String eventName) {
        setObject(make(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    /** Makes the view that Initialize wraps. */
    protected T make(Context context) {
        throw new UnsupportedOperationException();
    }

    /** Hooks the view's events to the subs named eventName_...; LoadLayout calls it for a layout's views. */
    public void innerInitialize(BA ba, String eventName) {
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public void RemoveView() {
        if (getObject().getParent() != null)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}

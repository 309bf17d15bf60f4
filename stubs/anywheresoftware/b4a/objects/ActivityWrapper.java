// Stand-in for B4A's ActivityWrapper: the activity's root panel, its layouts, title, menu and starting intent.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        loadLayout(layout, ba, getObject());
    }

    /**
     * Inflates res/layout/<layout in lower case> into the parent. Each view whose id matches a _<id> field of the
     * activity goes into that field's wrapper, with the id as its event name; a custom view class gets its
     * placeholder view through _initialize and _designercreateview.
     */
    public static void loadLayout(String layout, BA ba, ViewGroup parent) throws Exception {
        // Unlike B4A, which reads a designer .bal file, this stub inflates an Android XML layout
        // resource with the same name in lower case.
        int id = ba.context.getResources().getIdentifier(layout.toLowerCase(BA.cul), "layout", BA.packageName);
        View root = LayoutInflater.from(ba.context).inflate(id, parent, false);
        parent.addView(root);
        bind(ba, root);
    }

    @SuppressWarnings("unchecked")
    private static void bind(BA ba, View view) throws Exception {
        if (view.getId() != View.NO_ID) {
            String id = view.getResources().getResourceEntryName(view.getId());
            Object field = ba.activity.getClass().getField("_" + id).get(ba.activity);
            if (field instanceof ViewWrapper) {
                ((ViewWrapper<View>) field).setObject(view);
                ((ViewWrapper<View>) field).innerInitialize(ba, id);
            } else {
                field.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(field, ba,
                        ba.activity, id);
                field.getClass().getMethod("_designercreateview", Object.class).invoke(field, view);
            }
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bind(ba, ((ViewGroup) view).getChildAt(i));
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
    }

    public void Finish() {
        ba.activity.finish();
    }

    public IntentWrapper GetStartingIntent() {
        return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), ba.activity.getIntent());
    }
}

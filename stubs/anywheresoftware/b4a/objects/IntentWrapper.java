// Stand-in for B4A's IntentWrapper.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.isEmpty() ? null : Uri.parse(uri)));
    }

    public void SetComponent(String component) {
        getObject().setComponent(ComponentName.unflattenFromString(component));
    }

    public void setAction(String action) {
        getObject().setAction(action);
    }

    /** Puts a Parcelable (an intent, a bitmap) or a text. */
    public void PutExtra(String name, Object value) {
        // Any other value, a number or boolean too, is stored as its text in this stub, whereas
        // B4A's PutExtra keeps such values as their own types.
        if (value instanceof Parcelable)
            getObject().putExtra(name, (Parcelable) value);
        else
            getObject().putExtra(name, String.valueOf(value));
    }

    public boolean HasExtra(String name) {
        return getObject().hasExtra(name);
    }

    public Object GetExtra(String name) {
        return getObject().getExtras().get(name);
    }

    public String ExtrasToString() {
        return String.valueOf(getObject().getExtras());
    }
}

// Stand-in for the Reflection library: a field of the target, and the current activity.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetField(String name) throws ReflectiveOperationException {
        return Target.getClass().getField(name).get(Target);
    }

    public Object GetActivity(BA ba) {
        return ba.currentActivity();
    }
}

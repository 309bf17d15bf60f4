// Stand-in for the JavaObject library: reaches Java classes, objects and interfaces by name and reflection.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** The class of that name, where a nested class is named with dots. */
    private static Class<?> type(String name) throws ClassNotFoundException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            int dot = name.lastIndexOf('.');
            if (dot < 0)
                throw e;
            return type(name.substring(0, dot) + "$" + name.substring(dot + 1));
        }
    }

    private static boolean fits(Executable e, Object[] args) {
        Class<?>[] types = e.getParameterTypes();
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++)
            if (args[i] != null && !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]))
                return false;
        return true;
    }

    /** The current activity, else the BA's context. */
    public JavaObject InitializeContext(BA ba) {
        Object activity = ba.currentActivity();
        setObject(activity != null ? activity : ba.context);
        return this;
    }

    /** Wraps a class: its static members are then reached. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(type(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : type(className).getConstructors()) {
            if (fits(c, a)) {
                setObject(c.newInstance(a));
                return this;
            }
        }
        throw new NoSuchMethodException("Constructor of " + className + " not matched");
    }

    /** The wrapped object; null for a wrapped class, whose static members are reached. */
    private Object instance() {
        return getObject() instanceof Class ? null : getObject();
    }

    private Class<?> typeOf() {
        return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : typeOf().getMethods()) {
            if (m.getName().equals(name) && fits(m, a)) {
                m.setAccessible(true);
                return m.invoke(instance(), a);
            }
        }
        throw new NoSuchMethodException("Method " + name + " not matched");
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(name, args));
    }

    public Object GetField(String name) throws Exception {
        return typeOf().getField(name).get(instance());
    }

    /** An instance of the interface; each call of it raises <eventName>_event(methodName, args) from this object. */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object returnValue)
            throws ClassNotFoundException {
        Class<?> i = type(interfaceName);
        Object sender = getObject();
        String event = eventName.toLowerCase(BA.cul) + "_event";
        return Proxy.newProxyInstance(i.getClassLoader(), new Class<?>[] {i}, (proxy, method, args) -> {
            ba.raiseEventFromUI(sender, event, method.getName(), args);
            return returnValue;
        });
    }
}

// Stand-in for B4A's AbsObjectWrapper: a wrapper of one object; two wrappers are equal when they wrap the same one.
package anywheresoftware.b4a;

import java.util.Objects;

public abstract class AbsObjectWrapper<T> {
    private T object;

    /**
     * Gives null when nothing is wrapped, unlike B4A, which throws until the object is
     * initialized.
     */
    public T getObject() {
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(object);
        return wrapper;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AbsObjectWrapper && Objects.equals(object, ((AbsObjectWrapper<?>) o).object);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(object);
    }
}

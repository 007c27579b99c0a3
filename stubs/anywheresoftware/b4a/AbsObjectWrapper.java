// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a;

/** Base of the wrappers: each holds one Android or Java object. */
public abstract class AbsObjectWrapper<T> {
    private T object;

    @SuppressWarnings("unchecked")
    public static AbsObjectWrapper ConvertToWrapper(AbsObjectWrapper wrapper, Object o) {
        wrapper.setObject(o);
        return wrapper;
    }

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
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

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}

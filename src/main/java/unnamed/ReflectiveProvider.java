package unnamed;

import java.lang.reflect.Method;

/* Creates instances through a static factory method that takes the class and an int option. */
public final class ReflectiveProvider extends InstanceAllocator {
    public final Method method;
    public final int option;

    public ReflectiveProvider(int option, Method method) {
        this.method = method;
        this.option = option;
    }

    @Override
    public final <T> T resolve(Class<T> cls) throws Exception {
        InstanceAllocator.checkInstantiable(cls);
        // The factory is static, so the receiver is null; it receives the class and the boxed
        // option.
        return (T) this.method.invoke(null, cls, this.option);
    }
}

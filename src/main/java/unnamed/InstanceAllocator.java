package unnamed;

import java.lang.reflect.Modifier;

/**
 * Abstract creator of instances by class; checkInstantiable rejects interfaces and abstract
 * classes with UnsupportedOperationException.
 */
public abstract class InstanceAllocator {
  public abstract <T> T resolve(Class<T> cls) throws Exception;

  public static void checkInstantiable(Class<?> cls) {
    int modifiers = cls.getModifiers();
    // Interfaces are checked first because their modifiers also carry abstract, and this order
    // gives them the interface message.
    if (Modifier.isInterface(modifiers)) {
      throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.getName());
    }
    if (Modifier.isAbstract(modifiers)) {
      throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.getName());
    }
  }
}

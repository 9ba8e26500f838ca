/*
 * Generic contract whose single method createInstance yields a value of type T.
 */
package unnamed;

public interface ObjectFactory<T> {
  T createInstance();
}

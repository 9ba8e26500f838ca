/*
 * Runnable base class that captures one final value for subclasses to use in run.
 */
package unnamed;

public abstract class ValueTask<T> implements Runnable {
  public final T value;

  public ValueTask(T value) {
    this.value = value;
  }
}

package unnamed;

/** A task that delivers the value it holds. */
public abstract class ValueTask<T> implements Runnable {
    public final T value;

    public ValueTask(T value) {
        this.value = value;
    }
}

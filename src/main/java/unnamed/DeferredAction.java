package unnamed;

/**
 * Callback interface whose single method receives two untyped arguments.
 */
public interface DeferredAction {
  void perform(Object first, Object second);
}

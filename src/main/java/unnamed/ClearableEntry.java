package unnamed;

/**
 * Single-method callback for anything that can be cleared.
 */
public interface ClearableEntry {
  void clear();
}

/*
 * Callback contract whose single method perform takes two untyped Object arguments.
 */
package unnamed;

public interface PendingAction {
  void perform(Object first, Object second);
}

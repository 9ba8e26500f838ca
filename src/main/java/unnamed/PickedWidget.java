/*
 * Contract with one method, getWidgetClass, which returns a Class object.
 */
package unnamed;

public interface PickedWidget {
  Class<?> getWidgetClass();
}

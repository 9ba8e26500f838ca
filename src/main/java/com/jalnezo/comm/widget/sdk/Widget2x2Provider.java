/*
 * Concrete WidgetProvider subclass that adds nothing; it inherits every callback.
 */
package com.jalnezo.comm.widget.sdk;

public final class Widget2x2Provider extends WidgetProvider {
}

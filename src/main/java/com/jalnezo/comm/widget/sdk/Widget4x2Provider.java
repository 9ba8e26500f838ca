package com.jalnezo.comm.widget.sdk;

/** The provider of the widgets that take 4x2 cells. */
public final class Widget4x2Provider extends WidgetProvider {
}

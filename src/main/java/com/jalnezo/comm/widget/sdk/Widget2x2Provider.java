package com.jalnezo.comm.widget.sdk;

/** The provider of the widgets that take 2x2 cells. */
public final class Widget2x2Provider extends WidgetProvider {
}

/*
 * Catalogue of home widget types, each optionally linked to a widget class. Only _PictureWidget
 * has a class; every other entry holds null, which HomeAdapter binds as a hidden, zero-height
 * item.
 */
package com.example.raccoon.dialogwidget.app.config;

import com.jalnezo.widget.picture.PictureStyle3Widget;

public enum WidgetTypeEnumPlus {
  _FlipClockWidget(null),
  _DoubanMovWidget(null),
  _PictureWidget(PictureStyle3Widget.class),
  _BingWPWidget(null),
  _StardewvalleyCircleClockWidget(null),
  _StardewvalleyGoldClock104Widget(null),
  _StardewvalleyPanel105Widget(null),
  _CalendarHolidayWidget(null),
  _QuadrantWidget(null),
  _UsageStats109Widget(null),
  _SquareMusicWidget(null),
  _WeekClockWidget(null),
  _MonthWidthTimeClockWidget(null),
  _SystemPanel2Widget(null),
  _ListTodoWidget(null),
  _WechatQuickStart2x1Widget(null),
  _Clock1111Widget(null),
  _Clock2222Widget(null),
  _AlipayQuickStart2x1Widget(null),
  _CardWeiboHotWidget(null),
  _CalendarLunar2x2Widget(null),
  _GridAppBoxWidget(null),
  _GifWidget(null),
  _Calendar2x2Widget(null),
  _CardSystemPanelWidget(null),
  _CalendarApple2x2Widget(null),
  _DoraemonWidget(null),
  _BirthdayCountTimeWidget(null),
  _CardWeatherWidget(null),
  _Calendar4x2Widget(null),
  _ListTimeStyle5Widget(null);

  /**
   * Null means no class is linked, so callers must check before using it.
   */
  public final Class<?> widgetClass;

  WidgetTypeEnumPlus(Class<?> widgetClass) {
    this.widgetClass = widgetClass;
  }
}

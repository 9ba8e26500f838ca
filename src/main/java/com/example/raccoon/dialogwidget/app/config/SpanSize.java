/*
 * Home grid sizes: columns out of six, and rows that HomeAdapter sizes at 48 dp each.
 */
package com.example.raccoon.dialogwidget.app.config;

public enum SpanSize {
  D6x3(6, 3), D3x3(3, 3), D2x2(2, 2), D6x6(6, 6), D6x2(6, 2);

  public final int spans;
  public final int rows;

  SpanSize(int spans, int rows) {
    this.spans = spans;
    this.rows = rows;
  }
}

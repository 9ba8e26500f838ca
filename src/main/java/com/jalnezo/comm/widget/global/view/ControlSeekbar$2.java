package com.jalnezo.comm.widget.global.view;

import unnamed.ValueTask;

public final class ControlSeekbar$2 extends ValueTask<Integer> {
  public final ControlSeekbar seekbar;

  public ControlSeekbar$2(ControlSeekbar seekbar, int value) {
    super(value);
    this.seekbar = seekbar;
  }

  @Override
  public void run() {
    seekbar.listener.onValue(value);
  }
}

/*
 * Delayed task that hands its stored value to the seek bar's listener when it runs; ControlSeekbar
 * posts it and cancels it. The listener is read at run time, so the value goes to whichever
 * listener is set then.
 */
package com.jalnezo.comm.widget.global.view;

import unnamed.ValueTask;

public final class SeekbarValueTask extends ValueTask<Integer> {
  public final ControlSeekbar seekbar;

  public SeekbarValueTask(ControlSeekbar seekbar, int value) {
    super(value);
    this.seekbar = seekbar;
  }

  @Override
  public void run() {
    seekbar.listener.onValue(value);
  }
}

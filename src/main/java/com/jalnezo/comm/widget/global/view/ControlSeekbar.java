/*
 * Seek bar row with a minus button that reports chosen values to listener. Dragging reports once,
 * when the touch ends. Each minus tap lowers the bar by one at once but reports through a
 * SeekbarValueTask posted 334 ms later, and a new tap cancels the pending task, so a quick run of
 * taps reports only the last value.
 */
package com.jalnezo.comm.widget.global.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.BaseApplication;

import unnamed.ValueTask;

public final class ControlSeekbar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
  public interface OnValueListener {
    void onValue(int value);
  }

  public final Binding binding;
  public final int min;
  public OnValueListener listener;
  /**
   * The minus task still waiting to run, kept so the next tap can cancel it.
   */
  public ValueTask<Integer> pendingTask;

  public ControlSeekbar(Context context, int min, int max, int value) {
    super(context);
    inflate(context, R.layout.view_control_seekbar, this);
    binding = new Binding(this);
    this.min = min;
    // min is set before max and progress, so the start value is clamped against the final range.
    binding.indicatorSeekBar.setMin(min);
    binding.indicatorSeekBar.setMax(max);
    binding.indicatorSeekBar.setProgress(value);
    binding.indicatorSeekBar.setOnSeekBarChangeListener(this);
    binding.minus.setOnClickListener(view -> {
      // With no listener the minus button does nothing, not even moving the bar.
      if (listener == null) return;
      int progress = binding.indicatorSeekBar.getProgress() - 1;
      // Stops at min: with min 0 and progress 0 this gives -1, and the tap is ignored.
      if (progress < min) return;
      binding.indicatorSeekBar.setProgress(progress);
      if (pendingTask != null) {
        BaseApplication.removeCallbacks(pendingTask);
      }
      // The posted task carries the value at tap time; taps three, two and one in quick succession
      // report only the last.
      pendingTask = new SeekbarValueTask(this, progress);
      BaseApplication.postDelayed(pendingTask, 334);
    });
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    // Reports the bar's position once the drag ends.
    if (listener != null) {
      listener.onValue(seekBar.getProgress());
    }
  }

  /**
   * Left empty: progress changes during a drag are not reported until onStopTrackingTouch.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  /**
   * Holds the two child views, looked up once after inflating.
   */
  public static final class Binding {
    public final SeekBar indicatorSeekBar;
    public final View minus;

    Binding(View root) {
      indicatorSeekBar = root.findViewById(R.id.indicator_seek_bar);
      minus = root.findViewById(R.id.seek_minus);
    }
  }
}

package com.daldetro.ebz.ui.policy.change;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

class TestCodeChangePopupRunnable
  implements Runnable
{
  final TestCodeChangeActivity activity;

  TestCodeChangePopupRunnable(TestCodeChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // Full width, content height, application panel type; the flags and translucent format let
    // touches outside reach the activity.
    this.activity.windowParams = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT);
    // The overlay sits where a system keyboard would.
    this.activity.windowParams.gravity = Gravity.BOTTOM;
    this.activity.windowParams.windowAnimations = android.R.style.Animation_InputMethod;
    this.activity.windowManager = ((WindowManager)this.activity.getSystemService("window"));
    // The view added here must later be removed through the same WindowManager, or the window
    // leaks when the activity ends.
    this.activity.windowManager.addView(this.activity.overlayView, this.activity.windowParams);
  }
}

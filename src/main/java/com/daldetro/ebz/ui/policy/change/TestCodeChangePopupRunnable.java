package com.daldetro.ebz.ui.policy.change;

import android.graphics.PixelFormat;
import android.view.WindowManager;

class TestCodeChangePopupRunnable
  implements Runnable
{
  final TestCodeChangeActivity activity1;

  TestCodeChangePopupRunnable(TestCodeChangeActivity activity)
  {
    this.activity1 = activity;
  }

  @Override
  public void run()
  {
    // Full width, content height, application panel type; flags 288 and format -3 (translucent)
    // let touches outside reach the activity.
    this.activity1.windowParams = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT);
    // Gravity 80 is BOTTOM, so the overlay sits where a system keyboard would.
    this.activity1.windowParams.gravity = 80;
    this.activity1.windowParams.windowAnimations = android.R.style.Animation_InputMethod;
    this.activity1.windowManager = ((WindowManager)this.activity1.getSystemService("window"));
    // The view added here must later be removed through the same WindowManager, or the window
    // leaks when the activity ends.
    this.activity1.windowManager.addView(this.activity1.overlayView, this.activity1.windowParams);
  }
}

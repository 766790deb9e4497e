package com.daldetro.ebz.ui.policy.change;

import android.graphics.PixelFormat;
import android.view.WindowManager;

class TestCodeMangePopupRunnable
  implements Runnable
{
  final TestCodeMangeActivity activity1;

  TestCodeMangePopupRunnable(TestCodeMangeActivity activity)
  {
    this.activity1 = activity;
  }

  @Override
  public void run()
  {
    this.activity1.overlayParams = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT);
    this.activity1.overlayParams.gravity = 80;
    this.activity1.overlayParams.windowAnimations = android.R.style.Animation_InputMethod;
    this.activity1.windowManager = ((WindowManager)this.activity1.getSystemService("window"));
    this.activity1.windowManager.addView(this.activity1.overlayView, this.activity1.overlayParams);
  }
}

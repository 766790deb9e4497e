/*
 * Adds the manage activity's overlayView as a bottom-anchored, full-width window through the
 * window manager, so the custom keyboard appears where the system one would. The layout params and
 * the window manager are kept on the activity for later calls.
 */
package com.daldetro.ebz.ui.policy.change;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

class TestCodeMangePopupRunnable
  implements Runnable
{
  final TestCodeMangeActivity activity;

  TestCodeMangePopupRunnable(TestCodeMangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // FLAG_NOT_TOUCH_MODAL lets touches outside the overlay go to the activity's own window
    // instead of being captured.
    this.activity.overlayParams = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT);
    this.activity.overlayParams.gravity = Gravity.BOTTOM;
    // Reusing the input method animation makes the overlay enter and leave the way a system
    // keyboard does.
    this.activity.overlayParams.windowAnimations = android.R.style.Animation_InputMethod;
    this.activity.windowManager = ((WindowManager)this.activity.getSystemService("window"));
    this.activity.windowManager.addView(this.activity.overlayView, this.activity.overlayParams);
  }
}

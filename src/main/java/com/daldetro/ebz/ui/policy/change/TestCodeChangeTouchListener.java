/*
 * Touch handler on the code activity's password field. At the end of a tap it swaps any current
 * overlay for a new soft keyboard bound to that field and asks the activity to refresh its UI.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class TestCodeChangeTouchListener
  implements View.OnTouchListener
{
  final TestCodeChangeActivity activity;

  TestCodeChangeTouchListener(TestCodeChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // The keyboard is rebuilt once per finished tap rather than on every move.
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      this.activity.removeOverlay();
      this.activity.softKeyboard = new SoftKeyboard(this.activity, this.activity.passwordEdit, Boolean.valueOf(true), 1);
      this.activity.overlayView = this.activity.softKeyboard.createKeyboardView(true);
      this.activity.refreshUi();
    }
    // Returning false lets the field still process the touch itself.
    return false;
  }
}

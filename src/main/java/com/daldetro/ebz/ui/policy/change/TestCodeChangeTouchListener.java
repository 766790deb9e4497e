package com.daldetro.ebz.ui.policy.change;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class TestCodeChangeTouchListener
  implements View.OnTouchListener
{
  final TestCodeChangeActivity activity1;

  TestCodeChangeTouchListener(TestCodeChangeActivity activity)
  {
    this.activity1 = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // The keyboard is rebuilt once per finished tap rather than on every move.
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      this.activity1.removeOverlay();
      this.activity1.softKeyboard = new SoftKeyboard(this.activity1, this.activity1.passwordEdit, Boolean.valueOf(true), 1);
      this.activity1.overlayView = this.activity1.softKeyboard.createKeyboardView(true);
      this.activity1.refreshUi();
    }
    // Returning false lets the view go on handling the touch itself, such as focus and the cursor.
    return false;
  }
}

/*
 * Touch handler on the manage activity's password input. At the end of each tap it replaces any
 * overlay with a new soft keyboard, then asks the activity to post a UI update.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class TestCodeMangeTouchListener
  implements View.OnTouchListener
{
  final TestCodeMangeActivity activity;

  TestCodeMangeTouchListener(TestCodeMangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // Acts only on ACTION_UP, so a single tap builds exactly one keyboard.
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      this.activity.removeOverlay();
      // The keyboard object is kept in the progressDialog field, and the view it builds becomes
      // overlayView.
      this.activity.progressDialog = new SoftKeyboard(this.activity, this.activity.passwordInput, Boolean.valueOf(true), 1);
      this.activity.overlayView = this.activity.progressDialog.createKeyboardView(true);
      this.activity.postUiUpdate();
    }
    return false;
  }
}

/*
 * Leaves the login layout. It clears isLoginLayout first, so the refreshView call that follows
 * redraws the screen in its non-login state.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class CancelLoginClickListener implements View.OnClickListener {

  final AccidentLogin login;

  CancelLoginClickListener(AccidentLogin login) {
    this.login = login;
  }

  @Override
  public void onClick(View v) {
    login.isLoginLayout = false;
    login.refreshView();
  }
}

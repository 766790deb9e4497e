/*
 * Click listener whose onClick takes no action, so clicks on the view it is attached to have no
 * effect.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 通用空的响应监听器
 */
class NoOpClickListener implements View.OnClickListener {

  final AccidentLogin login;

  NoOpClickListener(AccidentLogin login) {
    this.login = login;
  }

  @Override
  public void onClick(View v) {}
}

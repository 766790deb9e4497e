/*
 * Login-screen click listener with an empty onClick, so any view it is set on responds to clicks
 * without effect.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 登录页面的空响应监听器
 */
class NoOpLoginClickListener implements View.OnClickListener {

  final AccidentLogin login;

  NoOpLoginClickListener(AccidentLogin login) {
    this.login = login;
  }

  @Override
  public void onClick(View v) {}
}

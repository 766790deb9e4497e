/*
 * Callback the host activity implements to receive the account balance text after each account
 * query finishes.
 */
package com.sylarix.mobile.detail;

public abstract interface OnTextReadyListener
{
  public abstract void onTextReady(String text);
}

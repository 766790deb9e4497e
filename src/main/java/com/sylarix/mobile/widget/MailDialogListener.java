/*
 * Handles a tap on the mail dialog built by ContactClickListener: row 0 passes the stored address
 * to the text view's sendMail, and the cancel row does nothing.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.content.DialogInterface;

class MailDialogListener implements DialogInterface.OnClickListener {
  final ContactClickListener owner;
  private final Context context;
  private final String text;

  MailDialogListener(final ContactClickListener owner, final Context context, final String text) {
    this.owner = owner;
    this.context = context;
    this.text = text;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    if (which == 0) {
      owner.textView.sendMail(context, text);
    }
  }
}

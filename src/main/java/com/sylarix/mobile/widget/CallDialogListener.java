/*
 * Handles a tap on the call dialog built by ContactClickListener: row 0 dials the stored number,
 * and any other row, such as cancel, does nothing.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallDialogListener implements DialogInterface.OnClickListener {
  final ContactClickListener owner;
  private final String phone;
  private final Context context;

  CallDialogListener(final ContactClickListener owner, final String phone, final Context context) {
    this.owner = owner;
    this.phone = phone;
    this.context = context;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    // ACTION_CALL starts the call directly, without the dialer's confirmation step, which Android
    // allows only when the app holds CALL_PHONE.
    if (which == 0) {
      final Intent intent = new Intent(
              Intent.ACTION_CALL, Uri.parse("tel:" + phone));
      context.startActivity(intent);
    }
  }
}

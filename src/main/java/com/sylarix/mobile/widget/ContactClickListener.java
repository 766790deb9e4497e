/*
 * Reacts to a tap on a CustomTextView by offering a two-row dialog chosen by the view's type
 * field. A mail type gets a send-mail row, and a mobile or phone type gets a dial row; either one
 * is followed by a cancel row with its own icon. The dialog's listener gets the view's current
 * text as the address or number, and it treats row 0 as the action.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.R;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.sylarix.mobile.adapter.IconTextAdapter;

class ContactClickListener implements View.OnClickListener {
  final CustomTextView textView;
  private final Context context;

  ContactClickListener(final CustomTextView textView, final Context context) {
    this.textView = textView;
    this.context = context;
  }

  @Override
  public void onClick(final View v) {
    final String text = textView.getText().toString();
    // Empty text shows no dialog, and any type other than mail, mobile or phone is ignored too.
    if (text == null || "".equals(text)) {
      return;
    } else if ("mail".equals(textView.type)) {
      final IconTextAdapter sa = new IconTextAdapter(
              context,
              new String[] { "发送邮件", "取消" },
              new int[] { R.drawable.mobile_common_icon_mail, R.drawable.mobile_common_icon_close });
      new AlertDialog.Builder(context).setAdapter(
              sa,
              new MailDialogListener(this, context, text)).show();
    } else if ("mobile".equals(textView.type) || "phone".equals(textView.type)) {
      final IconTextAdapter sa = new IconTextAdapter(context,
              new String[] { "拨打电话", "取消" },
              new int[] { R.drawable.mobile_common_icon_phone, R.drawable.mobile_common_icon_close });
      new AlertDialog.Builder(context).setAdapter(
              sa,
              new CallDialogListener(this, text, context)).show();
    } else {
      return;
    }
  }
}

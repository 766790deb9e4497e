/*
 * Central click handler for PensionLogin, dispatching on the clicked view's id. Five menu rows
 * each store a number from 1 to 5 in login.menuItem and then call initViews. The hotline row
 * instead builds a service dialog whose two rows and cancel button each get their own listener,
 * all holding this object to reach login.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialog;
import com.sylarix.mobilebiz.chinalife.widget.HotlineDialogBuilder;

class PensionLoginClickListener implements View.OnClickListener {

	final PensionLogin login;

	PensionLoginClickListener(PensionLogin login) {
		this.login = login;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.transaction_query_layout:
			login.menuItem = 1;
			login.initViews();
			break;
		case R.id.transaction_evaluation_layout:
			login.menuItem = 2;
			login.initViews();
			break;
		case R.id.change_password_layout:
			login.menuItem = 3;
			login.initViews();
			break;
		case R.id.bank_card_layout:
			login.menuItem = 4;
			login.initViews();
			break;
		case R.id.sms_message_layout:
			login.menuItem = 5;
			login.initViews();
			break;
		case R.id.pension_pensionHotline:
			final String content = "养老理财问题：";
			// Only the title, prompt and first two number fields are filled; the remaining
			// arguments are passed empty.
			HotlineDialogBuilder pensionDialog = new HotlineDialogBuilder(
					login, "服务热线", content,
					"555-0100", "转6号键", "", "", "", "", "","");
			pensionDialog.setButton("取消",
					new CancelDialogListener(this,
							pensionDialog));
			// The dialog is created once here, and that same instance goes to both row listeners
			// so each can cancel it after dialling.
			HotlineDialog pensionDialogCreate = pensionDialog
					.create();
			pensionDialogCreate.pensionRow
					.setOnClickListener(new ServiceDialogPositiveListener(
							this, pensionDialogCreate));
			pensionDialogCreate.customerServiceRow
					.setOnClickListener(new ServiceDialogNegativeListener(
							this, pensionDialogCreate));
			// Taps outside the dialog are ignored, so it stays open until cancelled another way.
			pensionDialogCreate.setCanceledOnTouchOutside(false);
			pensionDialogCreate.show();
			
			break;
		// Any other view id is ignored.
		default:
			break;
		}
	}
}

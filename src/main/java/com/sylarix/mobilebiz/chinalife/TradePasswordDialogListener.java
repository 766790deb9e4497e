/*
 * Builds the trade-password dialog. It wires a confirm listener that checks and binds the password
 * and a cancel listener that lets the dialog close.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

/**
 * 交易密码绑定对话框
 * */
class TradePasswordDialogListener implements View.OnClickListener {

	final PensionAddBankCard owner;
	
	TradePasswordDialogListener(PensionAddBankCard activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		// A new view and field are built on every click, so no text is kept from an earlier
		// attempt.
		View textView = LayoutInflater.from(owner).inflate(R.layout.dialog_edittext, null);
		EditText inputText = (EditText) textView.findViewById(R.id.dialog_edittext);
		inputText.requestFocus();
		inputText.setHint("请输入交易密码");
		// The password variation hides the typed characters.
		inputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// Caps input at 16 characters; the confirm listener enforces the minimum of 6.
		inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
		// This listener is passed in, so both buttons reach the activity through owner.owner.
		DialogUtils.showCustomDialog(owner, "用户交易密码绑定", textView, new TradePasswordConfirmListener3(this, inputText),
				new TradePasswordCancelListener3(this));
	}
}

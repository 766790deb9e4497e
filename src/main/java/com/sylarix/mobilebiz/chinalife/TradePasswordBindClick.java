/*
 * Opens the trade-password bind dialog for the buy flow. It inflates an edit field, makes it a
 * masked password box capped at 16 characters and shows it through DialogUtils.
 * TradePasswordConfirmListener4 and DialogKeepOpenListener2 serve as its button listeners, and
 * both reach onResponse.activity through this object.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

class TradePasswordBindClick implements View.OnClickListener {
	final FinanceBuyResponseHandler onResponse;

	TradePasswordBindClick(FinanceBuyResponseHandler onResponse) {
		super();
		this.onResponse = onResponse;
	}

	public void onClick(View v) {
		LayoutInflater factory = LayoutInflater.from(onResponse.activity);
		// Inflating with a null parent drops the root's layout params; the dialog supplies the
		// container.
		View input = factory.inflate(R.layout.edit_dialog, null);

		final EditText txt = (EditText) input.findViewById(R.id.txt_time);
		txt.requestFocus();

		txt.setHint("请输入交易密码");
		txt.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// 16 is the upper end of the 6-16 rule; the lower end is checked only when the entry is
		// confirmed.
		InputFilter.LengthFilter curFilter = new InputFilter.LengthFilter(16);
		InputFilter[] filters = { curFilter };
		txt.setFilters(filters);

		DialogUtils.showCustomDialog(onResponse.activity, "用户交易密码绑定", input,
				new TradePasswordConfirmListener4(this, txt),
				new DialogKeepOpenListener2(this));
	}

}

/*
 * Opens the trade-password bind dialog from PensionProductsLogin. It inflates an edit field, makes
 * it a masked password box capped at 16 characters and shows it through DialogUtils.
 * TradePasswordConfirmLoginListener and DialogKeepOpenLoginListener serve as its button listeners,
 * and both reach the activity through this object.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

class TradePasswordBindLoginClick implements View.OnClickListener {

	final PensionProductsLogin activity;

	TradePasswordBindLoginClick(PensionProductsLogin activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		LayoutInflater factory = LayoutInflater.from(activity);
		View input = factory.inflate(R.layout.edit_dialog, null);

		final EditText txt = (EditText) input.findViewById(R.id.txt_time);
		txt.requestFocus();

		txt.setHint("请输入交易密码");
		txt.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// 16 is the upper end of the 6-16 rule; the minimum of 6 is checked only on confirm.
		InputFilter.LengthFilter curFilter = new InputFilter.LengthFilter(16);
		InputFilter[] filters = { curFilter };
		txt.setFilters(filters);

		DialogUtils.showCustomDialog(activity, "用户交易密码绑定", input,
				new TradePasswordConfirmLoginListener(this, txt),
				new DialogKeepOpenLoginListener(this));
	}

}

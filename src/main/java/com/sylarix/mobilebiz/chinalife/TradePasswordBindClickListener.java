/*
 * Shows a dialog for binding a trade password. It inflates an input layout, sets its field to
 * masked text of at most 16 characters, and passes the field to the confirm listener, which
 * validates the input and sends the request.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

class TradePasswordBindClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	TradePasswordBindClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View view = LayoutInflater.from(activity).inflate(R.layout.textinputboticforpersoninfo, null);
		EditText inputText = (EditText) view.findViewById(R.id.servicepwd);
		inputText.requestFocus();
		inputText.setHint("请输入交易密码");
		// The password variation flag masks the input.
		inputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		InputFilter[] filters = new InputFilter[1];
		// The length filter stops input after 16 characters, so the confirm listener only has to
		// check the lower bound of 6.
		filters[0] = new InputFilter.LengthFilter(16);
		inputText.setFilters(filters);
		DialogUtils.showCustomDialog(activity, "用户交易密码绑定", view, new TradePasswordConfirmListener2(this, inputText), new TradePasswordCancelListener2(this));
	}
}

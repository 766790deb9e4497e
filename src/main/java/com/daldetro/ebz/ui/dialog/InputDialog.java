/*
 * Modal dialog with a title and one text field that returns the typed text through an
 * InputCallback. onCreate inflates input_dialog and wires the confirm, cancel and text-change
 * listeners. Those helpers reach the package-private fields inputField, confirmButton, inputText
 * and callback directly. InputTextWatcher enables the confirm button only while the field is
 * non-empty.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;

/**
 * 键盘输入弹出框
 * 
 */
public class InputDialog extends Dialog {

	private Context context;

	EditText inputField;
	private TextView titleView;
	InputCallback callback;
	String inputText;

	private String title;

	Button confirmButton;
	/**
	 * Created along with the dialog, but attached to the field only in bindViews, once the field
	 * exists.
	 */
	private TextWatcher textWatcher = new InputTextWatcher(this);

	public InputDialog(Context context, String title, InputCallback callback) {
		super(context, R.style.generic_modal_dialog);
		this.callback = callback;
		this.title = title;
		this.context = context;
	}

	private void bindViews() {
		inputField = (EditText) findViewById(R.id.msi_subtitle);
		titleView = (TextView) findViewById(R.id.title_view_2);
		titleView.setText(title);
		confirmButton = (Button) findViewById(R.id.msi_btn_yes);
		confirmButton.setOnClickListener(new InputConfirmListener(this));
		inputField.addTextChangedListener(textWatcher);
		findViewById(R.id.msi_btn_no).setOnClickListener(
				new InputCancelListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_dialog);
		bindViews();
	}

}

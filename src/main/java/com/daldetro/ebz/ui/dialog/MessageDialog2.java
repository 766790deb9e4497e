/*
 * Modal message dialog with a text and two buttons; each button can be relabelled and can forward
 * its click to a caller's listener. onCreate reads the message and button texts once, so
 * setMessage, setPositiveText and setNegativeText only take effect when called before the dialog
 * is first shown. The listeners are read at click time, so they can be set later.
 * MessagePositiveListener and MessageNegativeListener dismiss first and then call the listener
 * with the clicked button.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldetro.ebz.R;

/**
 * 系统消息提示框
 * 
 */
public class MessageDialog2 extends Dialog {

	Activity activity;
	private String message;
	private String positiveText;
	private String negativeText;

	private TextView messageView;
	View.OnClickListener positiveListener;
	View.OnClickListener negativeListener;

	Button positiveButton;
	Button negativeButton;

	public MessageDialog2(Activity activity) {
		super(activity, R.style.generic_modal_dialog);
		this.activity = activity;
	}

	public MessageDialog2(Activity activity, String positiveText,
			String negativeText) {
		super(activity, R.style.generic_modal_dialog);
		this.activity = activity;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
	}

	public String getPositiveText() {
		return positiveText;
	}

	public void setPositiveListener(View.OnClickListener positiveListener) {
		this.positiveListener = positiveListener;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getNegativeText() {
		return negativeText;
	}

	public void setNegativeListener(View.OnClickListener negativeListener) {
		this.negativeListener = negativeListener;
	}

	public void setPositiveText(String positiveText) {
		this.positiveText = positiveText;
	}

	public void setNegativeText(String negativeText) {
		this.negativeText = negativeText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_dialog);
		// Touches outside the window are ignored, so the dialog closes through a button or the
		// Back key.
		setCanceledOnTouchOutside(false);
		messageView = (TextView) findViewById(R.id.text_view);
		positiveButton = (Button) findViewById(R.id.ok_button);
		negativeButton = (Button) findViewById(R.id.btn_cancel);

		messageView.setText(message);
		positiveButton.setOnClickListener(new MessagePositiveListener(this));
		negativeButton.setOnClickListener(new MessageNegativeListener(this));

		// A null or empty label keeps the text defined in the message_dialog layout.
		if (!(positiveText == null || "".equals(positiveText))) {
			positiveButton.setText(positiveText);
		}

		if (!(negativeText == null || "".equals(negativeText))) {
			negativeButton.setText(negativeText);
		}
	}

}

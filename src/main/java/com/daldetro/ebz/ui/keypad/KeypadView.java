/*
 * Builds a numeric keypad layout rather than drawing itself: createView inflates dialog_keypad,
 * looks up ten digit buttons plus backspace and confirm, and attaches one shared
 * KeypadClickListener bound to the given display. The typed value lives in digits, capped by
 * maxLength, and the listener edits it directly. The returned root view is what callers place on
 * screen.
 */
package com.daldetro.ebz.ui.keypad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldetro.ebz.R;

public class KeypadView extends View {
	private TextView display;

	private View root;
	private Button backspaceButton;
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;
	private Button button7;
	private Button button8;
	private Button button9;
	private Button button0;

	private Button confirmButton;
	private Context context = null;

	/**
	 * Package-private so KeypadClickListener can edit it; it is not reset by createView, so typed
	 * digits persist across calls on the same instance.
	 */
	String digits = "";
	
	/**
	 * Digit keys are ignored once digits reaches this length.
	 */
	int maxLength = 6;

	private boolean ready;

	public KeypadView(Context context) {
		super(context);
		this.context = context;
	}
	public View createView(TextView currentDisplay) {
		this.display=currentDisplay;
		// Inflated with no parent, so the caller decides where the view goes and its layout params
		// come from there.
		root = LayoutInflater.from(context).inflate(R.layout.dialog_keypad,
				null);

		button1 = (Button) root.findViewById(R.id.button1);
		button2 = (Button) root.findViewById(R.id.button2);
		button3 = (Button) root.findViewById(R.id.button3);
		button4 = (Button) root.findViewById(R.id.button4);
		button5 = (Button) root.findViewById(R.id.button5);
		button6 = (Button) root.findViewById(R.id.button6);
		button7 = (Button) root.findViewById(R.id.button7);
		button8 = (Button) root.findViewById(R.id.button8);
		button9 = (Button) root.findViewById(R.id.button9);
		button0 = (Button) root.findViewById(R.id.button0);
		backspaceButton = (Button) root.findViewById(R.id.backspaceButton);
		confirmButton = (Button) root.findViewById(R.id.confirmButton);

		KeypadClickListener listener = new KeypadClickListener(this,currentDisplay);

		button1.setOnClickListener(listener);
		button2.setOnClickListener(listener);
		button3.setOnClickListener(listener);
		button4.setOnClickListener(listener);
		button5.setOnClickListener(listener);
		button6.setOnClickListener(listener);
		button7.setOnClickListener(listener);
		button8.setOnClickListener(listener);
		button9.setOnClickListener(listener);
		button0.setOnClickListener(listener);
		backspaceButton.setOnClickListener(listener);
		confirmButton.setOnClickListener(listener);

		return root;
		
	}

}

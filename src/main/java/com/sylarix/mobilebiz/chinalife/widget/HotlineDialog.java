/*
 * Dialog whose static fields hold the hotline views and number strings, and
 * HotlineDialogBuilder.create fills them in. Because the fields are static, every instance shares
 * them and each create() call overwrites them.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HotlineDialog extends Dialog {

	private Activity activity;
	public static LinearLayout pensionRow;
	public static LinearLayout customerServiceRow;
	public static LinearLayout autoSalesRow;
	public static LinearLayout lifeSalesRow;
	/**
	 * Number strings that create() copies back from the number views after their text is set.
	 */
	public static String autoSalesNumber;
	public static String customerServiceNumber;
	public static String lifeSalesNumber;
	public static String pensionNumber;
	public static TextView titleView;
	public static TextView customerServiceNumberView;
	public static TextView customerServiceLabelView;
	public static TextView autoSalesNumberView;
	public static TextView subtitleView;
	public static TextView autoSalesLabelView;
	public static TextView lifeSalesLabelView;
	public static TextView lifeSalesNumberView;
	public static TextView pensionLabelView;
	public static TextView pensionNumberView;

	public HotlineDialog(Context context) {
		super(context);
		// Only this constructor demands an Activity and throws ClassCastException otherwise; the
		// other two skip the check and leave activity null.
		if (!(context instanceof Activity)) {
			throw new ClassCastException(
					"TelCustomDialog context must instance of Activity");
		}
		this.activity = (Activity) context;
	}

	public HotlineDialog(Context context, int theme) {
		super(context, theme);
	}

	public HotlineDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
}

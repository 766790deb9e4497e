// Stand-in for the payment plugin's framed one-line label.
package com.unionpay.upomp.lthj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LineFrameView extends TextView {
	public LineFrameView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLineText(String text) {
		setText(text);
	}
}

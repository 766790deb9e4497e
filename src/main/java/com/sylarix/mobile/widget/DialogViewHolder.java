/*
 * Looks up the title, message, container and three button views of the message dialog layout once,
 * and sizes the message area to fit its text. Each message setter recomputes both heights from
 * fixed base values, so repeated calls never add up.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.sylarix.mobile.util.DateUtil;

class DialogViewHolder {
	final MessageDialog dialog;
	private ViewGroup messageContainer;
	private TextView titleView;
	private TextView messageView;
	Button positiveButton;
	Button negativeButton;
	Button neutralButton;

	public DialogViewHolder(MessageDialog dialog, View content) {
		this.dialog = dialog;
		messageContainer = (ViewGroup) content
				.findViewById(R.id.msgdialog_msgcontainer);
		titleView = (TextView) content.findViewById(R.id.msgdialog_title);
		messageView = (TextView) content.findViewById(R.id.msgdialog_message);
		positiveButton = (Button) content
				.findViewById(R.id.msgdialog_positive_button);
		negativeButton = (Button) content
				.findViewById(R.id.msgdialog_negative_button);
		neutralButton = (Button) content
				.findViewById(R.id.msgdialog_neutral_button);
	}

	// Grows the message area by one line step for every extra started line of text
	private void adjustHeights() {
		// Base heights and the step are multiplied by DateUtil.getDensity below; each 13
		// characters past the first 26 add one step.
		int messageViewHeight = 48;
		int messageContainerHeight = 164;
		int vStep = 17;
		int maxCount = 13;
		int oCount = 2;
		int msgLength = messageView.getText().length();
		int countDelta = 0;
		int count = 0;
		// For example, 40 characters exceed 26 by 14, and (14 + 12) / 13 gives 2 steps, so the
		// heights become 82 and 198 before scaling. Text of 26 or fewer characters, empty text
		// included, keeps the base heights.
		if (msgLength > maxCount * oCount) {
			countDelta = msgLength - maxCount * oCount;
			count = (countDelta + maxCount - 1) / maxCount + oCount - oCount;
			messageViewHeight += count * vStep;
			messageContainerHeight += count * vStep;
		}
		// Each view's existing layout params are edited and then reassigned so the new height
		// takes effect.
		ViewGroup.LayoutParams params = messageContainer.getLayoutParams();
		params.height = (int) (messageContainerHeight * DateUtil.getDensity(dialog.context));
		messageContainer.setLayoutParams(params);
		params = messageView.getLayoutParams();
		params.height = (int) (messageViewHeight * DateUtil.getDensity(dialog.context));
		messageView.setLayoutParams(params);
	}

	public void setTitleRes(int resId) {
		titleView.setText(resId);
	}

	public void setTitleText(CharSequence text) {
		titleView.setText(text);
	}

	public void setMessageRes(int resId) {
		messageView.setText(resId);
		adjustHeights();
	}

	public void setMessageText(CharSequence text) {
		messageView.setText(text);
		adjustHeights();
	}

	/**
	 * Any id other than the three button ids is ignored.
	 */
	public void hideButton(int id) {
		if (id == R.id.msgdialog_positive_button)
			positiveButton.setVisibility(View.GONE);
		else if (id == R.id.msgdialog_negative_button)
			negativeButton.setVisibility(View.GONE);
		else if (id == R.id.msgdialog_neutral_button)
			neutralButton.setVisibility(View.GONE);
	}
}

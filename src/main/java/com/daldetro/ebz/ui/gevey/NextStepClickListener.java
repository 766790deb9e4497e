/*
 * Checks the card number and password entered on step one and, when they pass, resets the card
 * request and applicant, copies both inputs into the request and starts GetCardInfoTask to fetch
 * the card.
 */
package com.daldetro.ebz.ui.gevey;

import android.view.View;

import com.daldetro.ebz.activecard.entiies.ApplicantInfo;
import com.daldetro.ebz.activecard.entiies.CardActivationRequest;
import com.daldetro.ebz.activecard.task.GetCardInfoTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class NextStepClickListener implements View.OnClickListener {

	final CardStepOneActivity activity;

	NextStepClickListener(CardStepOneActivity cardStepOneActivity) {
		super();
		activity = cardStepOneActivity;
	}

	public void onClick(View view) {
		// Both fields must be non-empty; if either is empty the valid_cardno_and_pwd message is
		// shown instead.
		if (activity.cardNoInput.getText().toString().length() > 0
				&& activity.cardPwdInput.getText().toString().length() > 0) {
			// Only the length is checked here: "1234" gets the 16-digit warning, while any
			// 16-character entry goes on.
			if (activity.cardNoInput.getText().toString().length() != 16) {
				ToastUtils.show(activity, "请输入有效的16位数字激活卡卡号",
						ResultType.WRONG);
			} else {
				// New request and applicant objects replace the old ones so nothing from a
				// previously entered card is carried over.
				activity.cardInfo.request = new CardActivationRequest();
				activity.cardInfo.applicant = new ApplicantInfo();
				activity.cardInfo.request.cardNo = activity.cardNoInput
						.getText().toString();
				activity.cardInfo.request.cardPwd = activity.cardPwdInput
						.getText().toString();
				GetCardInfoTask getcardinfotask = new GetCardInfoTask(
						activity);
				getcardinfotask.execute(new Void[0]);
			}
		} else {
			ToastUtils.show(activity, R.string.valid_cardno_and_pwd, ResultType.WRONG);
		}
	}
}

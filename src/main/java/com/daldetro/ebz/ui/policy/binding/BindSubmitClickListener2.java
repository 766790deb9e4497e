/*
 * Submit handler for TestCodePolicyActivity2. It first refuses a mobile already in SessionData's
 * selected ids with a suspicious-mobile toast. Otherwise it validates the verification input and
 * starts AddBindingStepTwoTask with the same positional parameters, passing BindResultCallback to
 * handle the reply.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.policy.task.AddBindingStepTwoTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class BindSubmitClickListener2 implements View.OnClickListener {
	final TestCodePolicyActivity2 activity;

	BindSubmitClickListener2(TestCodePolicyActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// BindResultCallback adds the mobile to this set on an ERR-ILLEGAL-MOBILE reply, so repeat
		// clicks with that number stop here without a request.
		if (SessionData.getSelectedIds().contains(activity.mobile)) {
			ToastUtils.show(activity, R.string.pub_suspiciousMobile, ResultType.WRONG);
		} else if (activity.validateVerifyCode()) {
			FiveElements person = AppContext.getCurrentUser().getPersonInfo();
			String[] params = { activity.mobile, activity.smsCode, "N",
					person.getIdNo(), person.getBirthday(), person.getIdType(),
					person.getName(), person.getGender() };
			new AddBindingStepTwoTask(activity, new BindResultCallback(this))
					.execute(params);
		}
	}
}

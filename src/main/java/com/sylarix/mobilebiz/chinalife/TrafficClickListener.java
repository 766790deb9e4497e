/*
 * Handles the query and captcha buttons of the Traffic activity. Query reads the form into the
 * activity's fields, validates the inputs for the current layout and requires a non-empty
 * verification code. It then saves the record and runs the violation query. Captcha requests a new
 * image code through runTableRequest.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

class TrafficClickListener implements View.OnClickListener {

		final Traffic activity;
		
		TrafficClickListener(Traffic activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_query:
				// The three values are stored before validation, so they change even when
				// validation fails.
				activity.carNo = activity.plateInput.getText();
				activity.engineNo = activity.frameInput.getText();
				activity.carTypeCode = activity.carTypeInput.getSelectView().getSelectedKey();
				// When carTypeInput is hidden, the plate and frame inputs are validated; otherwise
				// plate and engine are. Failed validation falls through to break with nothing
				// sent.
				if (activity.carTypeInput.getVisibility() == View.GONE) {
					if (InputValidator.validate(activity, new InputView[]{activity.plateInput, activity.frameInput})) {
						if ("".equals(activity.verifyCodeEdit.getText().toString())) {
							DialogUtils.showError(activity, "验证码不能为空");
							return;
						}
						activity.saveRecord();
						activity.queryViolation(activity.currentCity);
						return;
					}
				} else {
					if (InputValidator.validate(activity, new InputView[]{activity.plateInput, activity.engineInput})) {
						if ("".equals(activity.verifyCodeEdit.getText().toString())) {
							DialogUtils.showError(activity, "验证码不能为空");
							return;
						}
						activity.saveRecord();
						activity.queryViolation(activity.currentCity);
						return;
					}
				}
				break;
			case R.id.btn_capture:
				// A null currentCity is sent as beijing and a null cookie as an empty string.
				activity.runTableRequest(1, "violation", 
						"getImageCode", new String[][]  {
							{"City", activity.currentCity == null ? "beijing" : activity.currentCity}, 
							{"Cookie", activity.cookie == null ? "" : activity.cookie}, 
							{"carno", activity.plateInput.getText()},
							{"fdjh", activity.frameInput.getText()},
							{"Uuid", DisplayUtil.getUuid(activity)}
						});
				break;
			}
		}
	}

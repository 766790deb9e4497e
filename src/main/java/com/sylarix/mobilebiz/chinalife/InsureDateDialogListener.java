/*
 * Handles the two buttons of the start-date warning dialog built by
 * InsureFlowHelper.showServiceResult. The negative button drops the compulsory cover and
 * recalculates the premium for commercial kinds only. The positive button goes back so the start
 * date can be changed.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.content.Intent;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.task.QueryTask;
import com.sylarix.mobile.widget.InputView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class InsureDateDialogListener implements DialogInterface.OnClickListener {
	private final JSONObject json;
	private final BaseActivity activity;

	InsureDateDialogListener(BaseActivity activity, JSONObject json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			// Only InsureStep1 is given the compulsory toggle here, so it is reset only on that
			// screen.
			if (activity instanceof InsureStep1) {
				((InputView) activity.findViewById(R.id.chinalife_compulsory_toggle))
						.setText("N");
			}
			CustomApplication app = (CustomApplication) activity
					.getApplication();
			// Marks the customer as not taking compulsory cover, which matches BZRealationFlag N
			// in the request params.
			app.getCustomerInfo().setBzRelationFlag("N");
			try {
				QueryTask task = new QueryTask(activity);
				Map<String, Object> params = InsureFlowHelper
						.buildPremiumParams(json);
				task.execute(R.id.btn_confirm, "insure",
						"PremiumCaculateQuery", params);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// From InsureStep2, finishing returns to the previous screen. From InsureStep3, the
			// task is cleared back to InsureStep1. Any other activity stays put.
			if (activity instanceof InsureStep2) {
				activity.finish();
			} else if (activity instanceof InsureStep3) {
				Intent intent = new Intent(activity, InsureStep1.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
			}
		}
	}
}

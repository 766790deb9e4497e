/*
 * Shows the last screen of a claim report, wires its finish button to a ReportFinishClickListener
 * and reacts to any ApiResult passed to handleResult.
 */
package com.daldetro.ebz.ui.claim;

import android.os.Bundle;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class ClaimReportFinishActivity extends SuperActivity {

	private void initViews() {
		findViewById(R.id.claimreport_finish_btn).setOnClickListener(
				new ReportFinishClickListener(this));
	}

	/**
	 * A null result means the claim event was not found, so a toast is shown and the screen
	 * closes. A failing result only shows a toast and the screen stays open, and a successful one
	 * does nothing here.
	 */
	public void handleResult(ApiResult result) {

		if (result == null) {
			ToastUtils.show(this, R.string.claim_event_not_found, ResultType.WRONG);
			finish();
		} else {
			if (!result.isSuccess()) {
				ToastUtils.show(this, "打开上传文件页面失败", ResultType.WRONG);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_claimreport_finish);

		super.onCreate(savedInstanceState);

		initViews();
	}
}

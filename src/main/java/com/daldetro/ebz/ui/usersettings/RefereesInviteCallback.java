/*
 * Handles the add-salesperson reply. On success it shows a toast and posts an empty message to the
 * activity's static handler; otherwise it shows the server's error message.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.request.AddSalePersonCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 提交推荐码的结果：成功时提示并通知界面关闭，失败时提示原因
 */
class RefereesInviteCallback implements AddSalePersonCallback {
	final RefereesSettingActivity activity;

	RefereesInviteCallback(RefereesSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result.isSuccess()) {
			ToastUtils.show(activity, "推荐人设置成功", ResultType.RIGHT);
			// The static handler must be non-null here; it receives an empty message whose what is
			// 0.
			RefereesSettingActivity.handler.sendEmptyMessage(0);
		} else {
			ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
		}
	}
}

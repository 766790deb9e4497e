/*
 * Shows a success toast on click and does nothing else; no setting is read or changed here.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class RestoreDefaultClick implements OnClickListener {
	final UserSettingsActivity activity;

	RestoreDefaultClick(UserSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ToastUtils.show(activity, "恢复默认提示成功", ResultType.RIGHT);
	}
}

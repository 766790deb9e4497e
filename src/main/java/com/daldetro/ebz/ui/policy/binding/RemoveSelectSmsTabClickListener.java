/*
 * Switches TestCodeRemoveActivity back to SMS input by swapping the tab backgrounds and layouts.
 * passwordText is cleared because RemoveSubmitClickListener sends it alongside smsCode, so an old
 * password would otherwise go with the request.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.R;

/**
	 * 选中动态短信
	 *
	 */
	class RemoveSelectSmsTabClickListener implements View.OnClickListener {
		private final TestCodeRemoveActivity activity;

		RemoveSelectSmsTabClickListener(TestCodeRemoveActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			activity.smsTab.setBackgroundResource(R.drawable.g_tab_code);
			activity.passwordTab
					.setBackgroundResource(R.drawable.g_tab_password);
			activity.smsLayout.setVisibility(View.VISIBLE);
			activity.passwordLayout.setVisibility(View.GONE);
			//清空服务密码
			activity.passwordText = "";
		}
	}

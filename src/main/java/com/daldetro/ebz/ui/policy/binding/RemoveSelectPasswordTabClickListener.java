/*
 * Switches TestCodeRemoveActivity to service-password input: swaps the tab backgrounds, hides the
 * SMS layout and shows the password layout. smsCode is cleared because RemoveSubmitClickListener
 * sends both smsCode and passwordText.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.R;

/**
	 * 选中服务密码
	 *
	 */
	class RemoveSelectPasswordTabClickListener implements View.OnClickListener {

		private final TestCodeRemoveActivity activity;

		RemoveSelectPasswordTabClickListener(TestCodeRemoveActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.smsTab.setBackgroundResource(R.drawable.g_tab_password);
			activity.passwordTab.setBackgroundResource(R.drawable.g_tab_code);
			activity.smsLayout.setVisibility(View.GONE);
			activity.passwordLayout.setVisibility(View.VISIBLE);
			activity.smsCode = "";
		}
	}

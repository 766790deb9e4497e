/*
 * Click handler on the agree control: if the select-all box is unchecked, it clears the agree box
 * and shows an error telling the user to read the card and clause terms before going on.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class NoticeUnreadWarnListener implements View.OnClickListener {

	final ActivationCardNotice activationNotice;

	NoticeUnreadWarnListener(ActivationCardNotice activationCardNotice) {
		this.activationNotice = activationCardNotice;
	}

	@Override
	public void onClick(View v) {
		if (!this.activationNotice.allCheckBox.isChecked()) {
			this.activationNotice.agreeCheckBox.setChecked(false);
			DialogUtils.showError(this.activationNotice,
					"您尚未选择阅读条款，请您阅读并理解本激活卡内容和条款内容，否则无法继续投保流程");
		}
	}

}

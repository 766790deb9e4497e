/*
 * Picking "本人" fills the fields from the active card and locks them. Picking anything else unlocks
 * them, and if the previous pick was "本人" it first clears them and resets gender to male.
 * selfLabel holds the previous pick, so it is compared before being overwritten.
 */
package com.daldetro.ebz.ui.gevey;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class RelationSelectListener implements StringSelectCallback {

	final AddBeneActivity activity;
	
	RelationSelectListener(AddBeneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStringSelected(String text) {
		if (text.equals("本人")) {
			// 填充本人信息
			activity.fillFromActiveCard();
			// 设置可修改性
			activity.setFieldsEnabled(false);
		} else {
			// 初始化
			if ("本人".equals(activity.selfLabel)) {
				activity.idTypeView.setText("");
				activity.birthdayView.setText("");
				activity.nameView.setText("");
				activity.mobileView.setText("");
				activity.idNumberEdit.setText("");
				activity.maleRadio.setChecked(true);
			}
			// 设置可修改性
			activity.setFieldsEnabled(true);
		}
		activity.relationView.setText(text);
		activity.selfLabel=text;
	}

}

/*
 * Applies a relation chosen on the insured screen: "本人" calls fillSelfData, while any other choice
 * clears the form fields if the previous choice was "本人"; the new choice is then shown and
 * remembered.
 */
package com.daldetro.ebz.ui.gevey;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class RelationSelectCallback implements StringSelectCallback {

	final AddInsuredActivity activity;

	RelationSelectCallback(AddInsuredActivity addInsuredActivity) {
		super();
		activity = addInsuredActivity;
	}

	public void onStringSelected(String s) {
		if ("本人".equals(s)) {
			activity.fillSelfData();
			// access$2500 gets false for "本人" and true for every other relation.
			AddInsuredActivity.access$2500(activity, false);
		} else {
			// selfLabelString still holds the previous choice here and is updated only at the end;
			// for example, "本人" to another relation clears the fields, while one other relation to
			// another keeps them.
			if ("本人".equals(activity.selfLabelString)) {
				activity.idTypeView.setText("");
				activity.birthdayView.setText("");
				activity.nameEdit.setText("");
				activity.mobileEdit.setText("");
				activity.idNoEdit.setText("");
				activity.maleButton.setChecked(true);
			}
			AddInsuredActivity.access$2500(activity, true);
		}
		activity.relationView.setText(s);
		activity.selfLabelString = s;
	}
}

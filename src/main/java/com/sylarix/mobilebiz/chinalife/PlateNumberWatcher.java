/*
 * Hides or shows four vehicle fields as the plate text changes, only while region 3310000 is
 * selected.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PlateNumberWatcher implements TextWatcher {

	final InsureStep1 owner;

	PlateNumberWatcher(InsureStep1 owner) {
		this.owner = owner;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if ("3310000".equals(owner.regionSelect.getSelectedKey())) {
			// An empty plate, or one that starts with the escaped prefix character, hides the
			// fields and resets their hints to their labels. Any other plate shows them with fixed
			// prompt hints. issueDate changes visibility only, never its hint.
			if ("".equals(owner.plateNumber.getText())
					|| owner.plateNumber.getText().startsWith("\u6caa")) {
				owner.vehicleType.setVisibility(View.GONE);
				owner.vehicleType.getEditText().setHint(
						owner.vehicleType.getLableText());
				owner.frameNumber.setVisibility(View.GONE);
				owner.frameNumber.getEditText().setHint(
						owner.frameNumber.getLableText());
				owner.seatCount.setVisibility(View.GONE);
				owner.seatCount.getEditText().setHint(
						owner.seatCount.getLableText());
				owner.issueDate.setVisibility(View.GONE);
			} else {
				owner.vehicleType.setVisibility(View.VISIBLE);
				owner.vehicleType.getEditText().setHint(
						"请按照行驶证上的信息输入“品牌型号”");
				owner.frameNumber.setVisibility(View.VISIBLE);
				owner.frameNumber.getEditText().setHint("请按照行驶证上的信息输入“发动机号”");
				owner.seatCount.setVisibility(View.VISIBLE);
				owner.seatCount.getEditText().setHint(
						"请按照行驶证上的信息输入“车辆识别代码”");
				owner.issueDate.setVisibility(View.VISIBLE);
			}
		}
	}

}

/*
 * Opens the top-level region list on every click of the region selector; selections reported back
 * through onOptionSelected are ignored.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class StepSelectCallback implements OnOptionSelectedListener {
	
	final InsureStep1 owner;
	StepSelectCallback(InsureStep1 owner) {
		this.owner = owner;
	}
	@Override
	public void onOptionSelected(String code, String name,
			String selectedKey, String content) {
	}
	@Override
	public boolean interceptClick() {
		owner.showRegionList(1, owner.regions);
		return false;
	}
}

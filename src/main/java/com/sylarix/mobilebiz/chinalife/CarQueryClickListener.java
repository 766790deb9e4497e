package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class CarQueryClickListener implements View.OnClickListener {
	
	final InsureStep1 owner;
	CarQueryClickListener(InsureStep1 owner) {
		this.owner = owner;
	}
	/**
	 * Clears all salesman data and the referral code, then copies those now-empty values into the
	 * insurance object. A null salesman type becomes an empty string. Analytics gets the
	 * commercial and compulsory flags and company code before the car query request is sent.
	 */
	@Override
	public void onClick(final View v) {
		owner.salesmanInfo.setSalesmanCode("");
		owner.salesmanInfo.setSalesmanName("");
		owner.salesmanInfo.setSalesmanComCode("");
		owner.salesmanInfo.setSalesmanPhone("");
		owner.salesmanInfo.setSalesmanTeamName("");
		owner.salesmanInfo.setSalesmanTeamCode("");
		owner.salesmanTypeInput.getSelectView().setSelectOptions(owner.salesmanTypeOptions);
		owner.referralCodeInput.setText("");
		
		owner.insurance.setSalesmanType(owner.salesmanTypeInput.getSelectView().getSelectedKey() == null ? "" : owner.salesmanTypeInput.getSelectView()
				.getSelectedKey());
		owner.insurance.setReferralCode(owner.referralCodeInput.getText());
		owner.insurance.setSalesmanCode(owner.salesmanInfo.getSalesmanCode());
		owner.insurance.setSalesmanName(owner.salesmanInfo.getSalesmanName());
		owner.insurance.setSalesmanComCode(owner.salesmanInfo.getSalesmanComCode());
		owner.insurance.setSalesmanPhone(owner.salesmanInfo.getSalesmanPhone());
		owner.insurance.setSalesmanTeamCode(owner.salesmanInfo.getSalesmanTeamCode());
		owner.insurance.setSalesmanTeamName(owner.salesmanInfo.getSalesmanTeamName());
		com.calnenix.mobile.analytics.f.a("Y".equals(owner.insurance.getCommercialFlag()), "Y".equals(owner.insurance.getCompulsoryFlag()), owner.insurance.getComCode());
		owner.runMapRequest(
				2,
				"insure",
				"CarQuery",
				owner.insurance.toRequestParams());
	}
}

/*
 * Starts a vehicle lookup. It clears the salesman details and referral code on screen, copies the
 * now-empty values into the insurance object and sends that object as request 2 of the insure
 * CarQuery service.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class CarQueryClickListener implements View.OnClickListener {
	
	final InsureStep1 owner;
	CarQueryClickListener(InsureStep1 owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(final View v) {
		// Clearing comes first, so the agent, channel and business-type values copied below are
		// the cleared ones, not earlier entries.
		owner.salesmanInfo.setExtraE("");
		owner.salesmanInfo.setExtraF("");
		owner.salesmanInfo.setExtraG("");
		owner.salesmanInfo.setUserName("");
		owner.salesmanInfo.setExtraN("");
		owner.salesmanInfo.setBranchName("");
		owner.salesmanTypeInput.getSelectView().setSelectOptions(owner.salesmanTypeOptions);
		owner.referralCodeInput.setText("");
		
		// A salesman type with no selected key is stored as an empty string.
		owner.insurance.setSalesmanLoginType(owner.salesmanTypeInput.getSelectView().getSelectedKey() == null ? "" : owner.salesmanTypeInput.getSelectView()
				.getSelectedKey());
		owner.insurance.setReferralCode(owner.referralCodeInput.getText());
		owner.insurance.setAgentCode(owner.salesmanInfo.getExtraE());
		owner.insurance.setAgentName(owner.salesmanInfo.getExtraF());
		owner.insurance.setAgentRole(owner.salesmanInfo.getExtraG());
		owner.insurance.setChannelCode(owner.salesmanInfo.getUserName());
		owner.insurance.setChannelName(owner.salesmanInfo.getBranchName());
		owner.insurance.setBizType(owner.salesmanInfo.getExtraN());
		com.calnenix.mobile.analytics.f.a("Y".equals(owner.insurance.getBusRelationFlag()), "Y".equals(owner.insurance.getBzRelationFlag()), owner.insurance.getComCode());
		// toMap is called after all setters, so the request carries the values copied just above.
		owner.runMapRequest(
				2,
				"insure",
				"CarQuery",
				owner.insurance.toMap());
	}
}

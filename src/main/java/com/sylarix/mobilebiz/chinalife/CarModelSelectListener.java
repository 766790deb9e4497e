/*
 * Fills the step-one insurance form from a saved vehicle chosen in a list. The chosen index picks
 * the vehicle, whose region becomes the only region option. Region rules are applied before any
 * field is filled, so the visibility checks that follow see the layout of the new region. Each
 * field takes a value only when it is visible.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.VehicleInfo;

class CarModelSelectListener implements AmountInputListener {

	final InsureStep1 owner;

	CarModelSelectListener(InsureStep1 owner) {
		this.owner = owner;
	}

	@Override
	public void onSelected(int index, String code, String name) {
		// The index is used directly as a position in savedCars, so an index outside the list
		// throws.
		final VehicleInfo car = owner.savedCars.get(index);
		owner.regionSelect.setSelectOptions(new String[][] {{car.getComeCode(), car.getComeName()}});
		owner.regionSelect.setSelectedKey(car.getComeCode());
		// regionCode is taken from the rule code, not from the code shown in the selector.
		owner.regionCode = car.getRuleComCode();
		owner.applyRegionRules();
		owner.plateNumber.setText(car.getLicenseNo());		
		// Selects are set only when their enclosing InputView is visible; hidden ones keep
		// whatever selection they had.
		if (((InputView) owner.discountSelect.getParent()).getVisibility() == View.VISIBLE) {
			owner.discountSelect.setSelectedKey(car.addonCount());	
		}
		// Each text field is filled from the car when visible and set to empty when hidden, so
		// hidden fields end up blank after a pick.
		owner.vehicleType.setText(owner.vehicleType.getVisibility() == View.VISIBLE ? car.brandName() : "");
		owner.ownerName.setText(owner.ownerName.getVisibility() == View.VISIBLE ? car.carOwner() : "");
		owner.frameNumber.setText(owner.frameNumber.getVisibility() == View.VISIBLE ? car.engineNo() : "");
		owner.issueDate.setText(owner.issueDate.getVisibility() == View.VISIBLE ? car.getRegistDate() : "");
		owner.fzData.setText(owner.fzData.getVisibility() == View.VISIBLE ? car.fzData() : "");
		owner.idNumber.setText(owner.idNumber.getVisibility() == View.VISIBLE ? car.getMobile() : "");
		owner.seatCount.setText(owner.seatCount.getVisibility() == View.VISIBLE ? car.frameNo() : "");
		if (((InputView) owner.paymentYearSelect.getParent()).getVisibility() == View.VISIBLE) {
			owner.paymentYearSelect.setSelectedKey(car.getRunMileRate());		
		}
		owner.purchaseDate.setText(owner.purchaseDate.getVisibility() == View.VISIBLE ? car.getGmDate() : "");
		owner.insuredFlag.setText(owner.insuredFlag.getVisibility() == View.VISIBLE ? car.getInsured() : "");
		owner.vinNo.setText(owner.vinNo.getVisibility() == View.VISIBLE ? car.getInsuredIdNo() : "");
		owner.engineNo.setText(owner.engineNo.getVisibility() == View.VISIBLE ? car.getOwnerIdNo() : "");	
	}
}

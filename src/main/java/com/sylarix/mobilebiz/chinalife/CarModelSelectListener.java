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

	/**
	 * Restores a saved car into the form. Region rules run before fields are filled, because they
	 * decide which fields are visible. Hidden text fields are cleared instead of filled, so stale
	 * values stay out of the request. Select fields are set only when their parent InputView is
	 * visible.
	 */
	@Override
	public void onItemSelected(int index, String code, String name) {
		final VehicleInfo car = (VehicleInfo) owner.savedCars.get(index);
		owner.regionSelect.setSelectOptions(new String[][] {{car.getComCode(), car.getComName()}});
		owner.regionSelect.setSelectedKey(car.getComCode());
		owner.regionCode = car.getRegionCode();
		owner.applyRegionRules();
		owner.plateNumber.setText(car.getPlateNumber());		
		if (((InputView) owner.discountSelect.getParent()).getVisibility() == View.VISIBLE) {
			owner.discountSelect.setSelectedKey(car.getDiscountKey());	
		}
		owner.vehicleType.setText(owner.vehicleType.getVisibility() == View.VISIBLE ? car.getVehicleType() : "");
		owner.ownerName.setText(owner.ownerName.getVisibility() == View.VISIBLE ? car.getOwnerName() : "");
		owner.frameNumber.setText(owner.frameNumber.getVisibility() == View.VISIBLE ? car.getFrameNumber() : "");
		owner.issueDate.setText(owner.issueDate.getVisibility() == View.VISIBLE ? car.getIssueDate() : "");
		owner.dateInput.setText(owner.dateInput.getVisibility() == View.VISIBLE ? car.getDate() : "");
		owner.idNumber.setText(owner.idNumber.getVisibility() == View.VISIBLE ? car.getIdNumber() : "");
		owner.seatCount.setText(owner.seatCount.getVisibility() == View.VISIBLE ? car.getSeatCount() : "");
		if (((InputView) owner.paymentYearSelect.getParent()).getVisibility() == View.VISIBLE) {
			owner.paymentYearSelect.setSelectedKey(car.getPaymentYearKey());		
		}
		owner.purchaseDate.setText(owner.purchaseDate.getVisibility() == View.VISIBLE ? car.getPurchaseDate() : "");
		owner.insuredFlag.setText(owner.insuredFlag.getVisibility() == View.VISIBLE ? car.getInsuredFlag() : "");
		owner.vinNo.setText(owner.vinNo.getVisibility() == View.VISIBLE ? car.getVinNo() : "");
		owner.engineNo.setText(owner.engineNo.getVisibility() == View.VISIBLE ? car.getEngineNo() : "");	
	}
}

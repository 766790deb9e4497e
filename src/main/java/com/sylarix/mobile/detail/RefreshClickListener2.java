/*
 * Confirm-button listener that reloads the award list after a successful exchange. It reaches the
 * fragment through four owner links: ExchangeAwardCallback, ExchangeClickListener,
 * IntegralExchangeCallback and CarnivalAwardsFragment.
 */
package com.sylarix.mobile.detail;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener{
	final ExchangeAwardCallback owner;

	RefreshClickListener2(ExchangeAwardCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 刷新列表
		owner.owner.owner.owner.loadAwards();
	}
};

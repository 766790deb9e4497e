/*
 * When a prize row is chosen, sends the salesManManager getPrizeWinSms request through AppConfig
 * with that prize's Password and WinId. These come from detail4 and detail5, which
 * WinPrizeCallback filled from PrizePwd and WinId. The reply goes to PrizeSuccessCallback with
 * showNetLoading set to true.
 */
package com.sylarix.mobile.detail;

import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobilebiz.chinalife.adapter.OnProductSelectListener;

class PrizeClickListener implements OnProductSelectListener {

	final WinPrizeFragment owner;

	PrizeClickListener(WinPrizeFragment owner) {
		this.owner = owner;
	}

	@Override
    public void onItemSelected(int index) {
        // index must be a valid position in owner.prizes, otherwise get throws
        // IndexOutOfBoundsException.
        AppConfig.request(owner.activity,
                "salesManManager", "getPrizeWinSms",
                new String[][]{
                        //密码.
                        {"Password", owner.prizes.get(index).getDetail4()},
                        //奖励ID.
                        {"WinId", owner.prizes.get(index).getDetail5()}},
                new PrizeSuccessCallback(this, owner.activity,
                        true));
    }
}

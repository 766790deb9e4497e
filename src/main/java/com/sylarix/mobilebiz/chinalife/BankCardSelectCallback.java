/*
 * Handles a bank pick from the card-type dialog: the chosen row's name and id go onto the
 * PensionAddBankCard screen, and the same row of limits fills the limit notice.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobilebiz.chinalife.bean.ImageBean;

class BankCardSelectCallback implements AmountInputListener {

	final BankCardSelectListener owner;
	/**
	 * Two-column rows that must be in the same order as the dialog items: column 0 is the
	 * single-payment limit and column 1 is the total limit.
	 */
	private final String[][] limits;
	
	BankCardSelectCallback(BankCardSelectListener listener, String[][] extras){
		owner = listener;
		limits = extras;
	}
	
	@Override
	public void onSelected(int position, String id, String name) {
		// The owner chain goes from this callback to the listener and then to the activity.
		owner.owner.bankTypeText.setText(name);
		// The sign request later sends this id as its branchname field.
		owner.owner.channelId = id;
		// A position with no matching limits row throws ArrayIndexOutOfBoundsException.
		owner.owner.limitText.setText("支持单笔划款限额" + limits[position][0] + "，累计支付限额" + limits[position][1] + "，但实际情况以银行卡支付额度为准。");
		ImageBean.showStatusIcon(owner.owner, id, owner.owner.bankLogo);
	}
}

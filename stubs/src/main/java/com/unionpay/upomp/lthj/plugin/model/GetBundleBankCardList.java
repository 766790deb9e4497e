// Stand-in for the payment plugin's bound-card list entry.
package com.unionpay.upomp.lthj.plugin.model;

public class GetBundleBankCardList extends Data {
	public String pan, panBank, panType, isDefault;
}

/*
 * Casts the picked object to PolicyProduct, stores it as the activity's policyProduct and shows
 * its name in keywordText. Any other type throws ClassCastException.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.ui.dialog.ObjectSelectCallback;

class PolicyholderPickListener implements ObjectSelectCallback{	
	final PolicyholderPickClickListener owner;
	PolicyholderPickListener(PolicyholderPickClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onSelected(Object o) {
		owner.activity.policyProduct = (PolicyProduct)o;
		owner.activity.keywordText.setText(owner.activity.policyProduct.getName());
	}
}

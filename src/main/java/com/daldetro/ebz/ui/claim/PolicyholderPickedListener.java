/*
 * List-picker callback that casts the choice to PolicyProduct, saves it as policyProduct and shows
 * its name in insuredNameText. SearchSubmitClickListener later reads gender, birthday and ID
 * fields from that object.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.ui.dialog.PolicySelectCallback;

class PolicyholderPickedListener implements PolicySelectCallback{
	final PolicyholderPickerClickListener owner;
	PolicyholderPickedListener(PolicyholderPickerClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onPolicySelected(Object policyholder) {
		owner.activity.policyProduct = (PolicyProduct)policyholder;
		owner.activity.insuredNameText.setText(owner.activity.policyProduct.getName());
	}
}

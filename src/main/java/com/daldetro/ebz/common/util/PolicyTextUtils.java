/*
 * Picks a mobile number for a policy shown in a list. For item type "2" it takes the mobile of the
 * insured entry whose name matches the session's insured person; for any other non-empty type it
 * takes the policy holder's mobile. fillPolicyTextView reads the contract from SessionData's
 * primary policies by position and writes a masked copy into the TextView. getPolicyText makes the
 * same choice for a given contract without touching a view.
 */
package com.daldetro.ebz.common.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyProduct;

import java.util.List;

/**
 * @ClassName: PolicyTextUtils
 * @Description: 标题部分显示的保单号或生效日期（脱敏显示）
 */
public class PolicyTextUtils {

	/**
	 * @Fun: fillPolicyTextView
	 * @Description: 获取保单号或生效日期
	 */
	public static String fillPolicyTextView(String itemViewType, TextView textView, int position) {
		List<PolicyContract> policyContractList = SessionData.getPrimaryPolicies();
		String policyText = "";

		// An empty type, or a missing or empty policy list, returns "" and leaves the TextView
		// untouched; otherwise position must be a valid index into that list.
		if (TextUtils.isEmpty(itemViewType) || policyContractList == null || (policyContractList.size() <= 0)) {
			return policyText;
		}

		if (itemViewType.equals("2")) {
			String insurePersonName = SessionData.getInsured().getName();
			PolicyContract policyContract = SessionData.getPrimaryPolicies().get(position);
			List<PolicyProduct> policyProducts = policyContract.getInsureds();
			
			if (policyProducts != null) {
				for (int i = 0; i < policyProducts.size(); i++) {
					// The first insured whose name equals the session insured's name wins; with no
					// match the text stays "".
					if (insurePersonName.equals(policyProducts.get(i).getInsuredName())) {
						policyText = policyProducts.get(i).getMobile();
						break;
					}
				}
			}
		} else {
			policyText = policyContractList.get(position).getHolder().getMobile();
		}

		// The view shows only the masked form while the caller gets the full number; empty text
		// leaves the view's earlier content in place.
		if (!TextUtils.isEmpty(policyText))
			textView.setText(MaskUtils.maskFirst3Last4(policyText));

		return policyText;
	}

	/**
	 * @Fun: getPolicyText
	 * @Description: 不用传TextView
	 */
	public static String getPolicyText(String itemViewType, PolicyContract policyContract) {
		String policyText = "";

		// Unlike fillPolicyTextView, no session list is read, so the caller must pass a non-null
		// contract.
		if (TextUtils.isEmpty(itemViewType)) {
			return policyText;
		}

		if (itemViewType.equals("2")) {
			String insurePersonName = SessionData.getInsured().getName();
			List<PolicyProduct> policyProducts = policyContract.getInsureds();
			
			if (policyProducts != null) {
				for (int i = 0; i < policyProducts.size(); i++) {
					if (insurePersonName.equals(policyProducts.get(i).getInsuredName())) {
						policyText = policyProducts.get(i).getMobile();
						break;
					}
				}
			}
		} else {
			policyText = policyContract.getHolder().getMobile();
		}

		return policyText;
	}
}

/*
 * Opens detail for a tapped order row. The row's charge type chooses between a policy query and a
 * proposal query.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 跳转查询详情
 * */
class PolicyChildClickListener implements ExpandableListView.OnChildClickListener {

	final PayList owner;

	PolicyChildClickListener(PayList activity) {
		this.owner = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView expandableList, View view, int groupIndex, int childIndex, long id) {
		// Each row is a string array: index 7 holds the charge type, 1 the contract number, 6 the
		// insured's ID number and 8 the proposal number.
		String chargetype = owner.orderRows.get(groupIndex)[childIndex][7];
		/* 保存ContNo */
		owner.contNo = owner.orderRows.get(groupIndex)[childIndex][1];
		/* 3: 保单详情查询，2: 投保单详情查询 */
		if (("3").equals(chargetype)) {
			owner.runTableRequest(1, "PolicyQueryDetail", "", new String[][] { 
					{ "QueryTypeCode", "1" },
					{ "PolicyNo", owner.contNo }, 
					{ "CardNo", "" },
					{ "InsIdentifyNumber", owner.orderRows.get(groupIndex)[childIndex][6] }, 
					{ "InsureName", "" } 
					});
		} else if (("2").equals(chargetype)) {
			owner.runTableRequest(2, "insurecar", "ProposalQueryDetailInfo", 
					new String[][] { { "Proposal", owner.orderRows.get(groupIndex)[childIndex][8] }});
		}
		// Returning true marks the click as handled.
		return true;
	}
}

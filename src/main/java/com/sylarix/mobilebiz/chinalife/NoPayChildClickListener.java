/*
 * Opens the detail of an unpaid proposal tapped in the expandable list. It reads the business type
 * from column 7 and the proposal number from column 1 of the child row, and keeps the number in
 * pendingSearch.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.ExpandableListView;

class NoPayChildClickListener implements ExpandableListView.OnChildClickListener {
	final NoPayList owner;

	NoPayChildClickListener(NoPayList owner) {
		this.owner = owner;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		String userId = ((CustomApplication) owner.getApplication()).getUdid();
		String businessType = owner.groups.get(groupPosition)[childPosition][7];
		owner.pendingSearch = owner.groups.get(groupPosition)[childPosition][1];
		// Type "3" queries the insure service with the device id and proposal number as request 1.
		// Type "2" queries insurecar with the number alone as request 2. Any other type sends
		// nothing, yet the click is still reported as handled.
		if ("3".equals(businessType)) {
			owner.sendRequest(1, "insure", "getProposalQueryDetail",
					new String[][] { { "UDID", userId }, { "ProposalNo", owner.pendingSearch } });
		} else if ("2".equals(businessType)) {
			owner.sendRequest(2, "insurecar", "ProposalQueryDetailInfo", new String[][] { { "Proposal",
					owner.pendingSearch } });
		}

		return true;
	}

}

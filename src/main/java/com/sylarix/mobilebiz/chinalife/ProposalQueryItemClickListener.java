/*
 * Toggles the selection of the tapped row in ProposalQueryList's proposalAdapter, using only the
 * row position.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

class ProposalQueryItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final ProposalQueryList list;

	ProposalQueryItemClickListener(ProposalQueryList proposalQueryList){
		list = proposalQueryList;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		list.proposalAdapter.toggleSelection(position);
	}
}

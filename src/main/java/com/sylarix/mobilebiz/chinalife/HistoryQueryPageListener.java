/*
 * Loads the second page's list on demand: selecting index 1 calls onRefresh whenever accAdapter is
 * still empty, and selections of other pages are ignored.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnItemSelectedListener;

class HistoryQueryPageListener implements OnItemSelectedListener{

	 final PolicyHistoryQuery query;

	HistoryQueryPageListener(PolicyHistoryQuery policyHistoryQuery){
		query = policyHistoryQuery;
	}

	public void onItemSelected(int i)
    {
        if(i == 1 && query.accAdapter.getCount() == 0)
            query.onRefresh();
    }
}

/*
 * Shows the payment records stored in SessionData as a list, or an empty-state panel when there
 * are none. onCreate sets the layout and initViews decides which of the two views is visible.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyQuad;

import java.util.ArrayList;
import java.util.List;

public class PolicyLipeiHistoryActivity extends SuperActivity {
    private LipeiHistoryAdapter historyAdapter;
    private ListView historyListView;
    private LinearLayout emptyLayout;
    /**
     * Points at the list SessionData returns, which may be null.
     */
    List<PolicyQuad> historyList;
    private PolicyContract currentPolicy;

    private void loadData() {
    }

    /**
     * The adapter is built before the check but attached only when records exist. A null or empty
     * list shows the no-data panel, hides the list and returns early.
     */
    private void initViews() {
        this.historyListView = (ListView) findViewById(R.id.historyListView);
        this.emptyLayout = (LinearLayout) findViewById(R.id.noDataLayout);
        this.historyList = new ArrayList<>();
        this.historyList = SessionData.getPayments();
        this.historyAdapter = new LipeiHistoryAdapter(this);
        if (this.historyList == null || this.historyList.size() <= 0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.historyListView.setVisibility(View.GONE);
            return;
        }
        // With at least one record, the adapter is attached and the visibilities are swapped so
        // the list shows and the empty panel hides.
        this.historyListView.setAdapter(this.historyAdapter);
        this.emptyLayout.setVisibility(View.GONE);
        this.historyListView.setVisibility(View.VISIBLE);
    }

    @Override // com.daldetro.ebz.common.ui.SuperActivity
    protected void onCreate(Bundle bundle) {
        // The layout must be set before initViews looks up the list and the empty panel.
        setContentView(R.layout.payback_history_page);
        super.onCreate(bundle);
        initViews();
    }
}

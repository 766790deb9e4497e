/*
 * Lists claim service items. onCreate sets up an empty list and its adapter, then starts a
 * ClaimServeSaveTask with that list. handleQueryResult takes the task's ApiResult and acts on it:
 * null closes the screen, failure shows a toast, and success replaces claimItems with the payload
 * and notifies the adapter.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.R;

import android.os.Bundle;
import android.widget.ListView;

import com.daldetro.ebz.claim.model.CodeEntry;
import com.daldetro.ebz.claim.task.ClaimServeSaveTask;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ClaimServeQueryActivity extends SuperActivity {
	List<CodeEntry> claimItems;
	private ListView listView;
	private ClaimServeQueryAdapter itemAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_claim_serv_query_all);
		super.onCreate(savedInstanceState);

		initViews();
		
		// initViews must run first, because it creates the claimItems list that is passed to the
		// task.
		new ClaimServeSaveTask(this, claimItems).execute("");
	}
	
	private void initViews(){
		claimItems = new ArrayList<CodeEntry>();
		listView = (ListView)findViewById(R.id.list_clm_serve_query_all_result);
		itemAdapter = new ClaimServeQueryAdapter(this);
		listView.setAdapter(itemAdapter);
	}
	private void emptyStep(){}
	
	public void handleQueryResult(ApiResult result){
		if(result == null){
			ToastUtils.show(this, R.string.message_server_down, ResultType.WRONG);
			this.finish();
		}else{
			if(result.isSuccess()){
				// The payload replaces the claimItems reference; it does not fill the list
				// instance that was handed to the task.
				claimItems = (List<CodeEntry>)result.getPayload();
				itemAdapter.notifyDataSetChanged();
			}else{
				ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
			}
		}
	}
}

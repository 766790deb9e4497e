/*
 * Shows the processing history of one claim as a vertical list of titled entries. onCreate reads
 * the claim number from the intent and starts a ClaimHistoryTask with the list and this activity.
 * onQueryResult handles the outcome: a null result closes the screen with a message and a failure
 * shows the error. A success replaces pathList with the payload and adds one inflated row per
 * entry to the container.
 */
package com.daldetro.ebz.ui.claim;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.claim.model.TitledEntry;
import com.daldetro.ebz.claim.task.ClaimHistoryTask;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  处理信息
 *
 */

public class ClaimDisposePathActivity extends SuperActivity {
	
	private LinearLayout container;
	/**
	 * Starts as an empty list that is handed to the task; a successful result replaces it with the
	 * payload.
	 */
	private List<TitledEntry> pathList = new ArrayList<TitledEntry>();
	
	private  String claimNo;
	
	private void initViews() {
		container = (LinearLayout) findViewById(R.id.dispose_path_container);
		
	}//end method
	
	/**
	 * Fills one row from the entry at idx: the title is the CLAIMPATH label that CodeDictionary
	 * gives for the entry's title code, and the content is its value. A null entry adds no row, so
	 * there can be fewer rows than entries.
	 */
	private void addPathItem(int idx) {
		LinearLayout item =(LinearLayout) getLayoutInflater().inflate(R.layout.claim_dispose_path_item_layout, null);
		TextView valueView = (TextView) item.findViewById(R.id.path_item_path_content);
		TextView titleView = (TextView) item.findViewById(R.id.claim_dispose_path_item_title);
		TitledEntry en = pathList.get(idx);
		if(en != null) {
			titleView.setText(CodeDictionary.getLabel(DictType.CLAIMPATH, en.getTitle()));
			valueView.setText(en.getValue());
			container.addView(item);
		}
	}
	
	
	private void initEmpty() {
	}
	
	public void onQueryResult(ApiResult result) {
		if(null==result){
			ToastUtils.show(this, R.string.not_get_dispose_path, ResultType.WRONG);
			finish();
			return;
		}
		
		if(result.isSuccess()) {
			pathList = (List<TitledEntry>) result.getPayload();
			if(pathList != null) {
				// Rows are added in list order; an empty or null payload leaves the container
				// empty.
				for(int i = 0; i < pathList.size(); i++) {
					addPathItem(i);
				}
			}
		}else{
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.claim_dispose_path_layout);
		
		super.onCreate(savedInstanceState);
		
		claimNo = getIntent().getStringExtra("claimNo");

		initViews();
		
		ClaimHistoryTask cTask = new ClaimHistoryTask(pathList,this);
		cTask.execute(claimNo);
	}
	
	
}

/*
 * Shows the result list of a claim query about another person. onCreate reads the query terms from
 * the intent extras and passes them, in a fixed order, to a ClaimsByOpsnTask. onQueryResult takes
 * the outcome: a success keeps the payload as the list of CaseDetail and refreshes the list view,
 * and a failure shows the error message.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.claim.model.CaseDetail;
import com.daldetro.ebz.claim.task.ClaimsByOpsnTask;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

/**
 * 其他理赔查询 结果页面
 *
 */
public class ClaimAfterLoginByOpsnActviity extends SuperActivity {
	
	private String opsnName;
	private String opsnSex;
	private String opsnBirthDay;
	private String opsnIdType;
	private String opsnIdNo;
	private String startDate;
	private String endDate;
	private String queryCount;
	
	private ListView listView;
	
	private ClaimListAdapter adapter;
	
	List<CaseDetail> resultList;
	
	private void initViews(){
		listView = (ListView) findViewById(R.id.claim_serve_list);
	
	}
	
	private void initEmpty() {
		
	}
	
	/**
	 * The first refresh creates the adapter with this activity and attaches it; later refreshes
	 * only tell the existing adapter that the data changed.
	 */
	private void refreshList(){
		if(adapter == null) {
			adapter = new ClaimListAdapter(this);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * The success payload is cast to a List of CaseDetail and kept in resultList before the list
	 * is refreshed.
	 */
	public void onQueryResult(ApiResult result) {
		if(result.isSuccess()) {
			resultList = (List<CaseDetail>) result.getPayload();

			refreshList();
		} else {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, and initViews runs before the task starts, so
		// listView exists by the time refreshList uses it.
		setContentView(R.layout.claim_result_layout);
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		opsnName = intent.getStringExtra("opsnName");
		opsnSex = intent.getStringExtra("opsnSex");
		opsnBirthDay = intent.getStringExtra("opsnBirthDay");
		opsnIdType = intent.getStringExtra("opsnIdType");
		opsnIdNo = intent.getStringExtra("opsnIdNo");
		startDate = intent.getStringExtra("startDate");
		endDate = intent.getStringExtra("endDate");
		queryCount = intent.getStringExtra("queryCount");
		
		initViews();
		
		ClaimsByOpsnTask cTask = new ClaimsByOpsnTask(this);
		// The extras are passed in this order: name, sex, birthday, ID type, ID number, start
		// date, end date and count; any missing extra is passed as null.
		cTask.execute(opsnName,opsnSex,opsnBirthDay,opsnIdType,opsnIdNo,startDate,endDate,queryCount);
	}
}

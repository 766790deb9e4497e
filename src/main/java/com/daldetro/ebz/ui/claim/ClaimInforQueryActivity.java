/*
 * Looks up one claim case and shows its detail. onCreate reads the claimNo, opsnName and flag
 * extras (flag defaults to -1), finds the views, then starts a ClaimInfoQueryTask with those three
 * values as strings. onDetailLoaded takes the ApiResult and, on success, casts its payload to
 * CaseDetail. It fills the text views and item rows, then reveals the result layout.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.claim.model.CaseDetail;
import com.daldetro.ebz.claim.task.ClaimInfoQueryTask;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class ClaimInforQueryActivity extends SuperActivity{

	private String claimNo;
	private String opsnName;
	private int flag;
	private CaseDetail infoData;
	private LinearLayout detailLayout;
	private TextView itemNameText;
	private TextView itemCodeText;
	private TextView itemStatusText;
	private TextView itemDateText;
	private TextView itemDetailText;
	private TextView itemRemarkText;
	private TextView itemTotalText;
	private LinearLayout resultLayout;

	
	private void initViews() {
		detailLayout = (LinearLayout) findViewById(R.id.list_detail);
		resultLayout = (LinearLayout) findViewById(R.id.result);
		itemNameText = (TextView) findViewById(R.id.law_name);
		itemCodeText = (TextView) findViewById(R.id.law_no);
		itemStatusText = (TextView) findViewById(R.id.law_status);
		itemDateText = (TextView) findViewById(R.id.law_date);
		itemDetailText = (TextView) findViewById(R.id.law_detail);
		itemRemarkText = (TextView) findViewById(R.id.law_remark);
		itemTotalText = (TextView) findViewById(R.id.law_total);
	}

	/**
	 * Needs infoData to be set first. The view IDs do not match the fields they show, as the
	 * inline comments mark. The status code is turned into text by CaseDetail.toStatusText.
	 */
	private void fillViews() {
		itemNameText.setText(infoData.getCaseNo());
		itemStatusText.setText(infoData.getCreateTime());//案件创建时间
		itemCodeText.setText(infoData.getTitle());//案件标题
		itemDateText.setText(infoData.getUpdateTime());//案件更新时间
		String statusText = CaseDetail.toStatusText(infoData.getStatusCode());
		itemDetailText.setText(statusText);//最新状态
		itemRemarkText.setText(infoData.getOperator());
		itemTotalText.setText(infoData.getRemark());
	}
	
	private void loadDetail() {
		// flag is sent as a string, so a missing extra becomes "-1".
		new ClaimInfoQueryTask(this).execute(claimNo, opsnName, flag + "");
	}
	
	/**
	 * Activity循环
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_lawsuit);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		opsnName = intent.getStringExtra("opsnName");
		claimNo = intent.getStringExtra("claimNo");
		flag = intent.getIntExtra("flag", -1);
		initViews();
		loadDetail();
	}
	
	/**
	 * 查询结果回调，解析并填充至视图中
	 */
	public void onDetailLoaded(ApiResult apiResult) {
		// A null result shows the generic server-problem string, and a failed one shows the
		// server's message. In both cases the result layout stays hidden.
		if (apiResult == null || !apiResult.isSuccess()) {
			if(apiResult == null)
				ToastUtils.show(this, AppContext.getContext().getString(R.string.server_problem), ResultType.WRONG);
			else
				ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
		} else {
			infoData = (CaseDetail) apiResult.getPayload();
			fillViews();
			CaseDetail.fillItems(this, detailLayout, infoData.getItems());
			// The result area is made visible only after the texts and items are filled.
			resultLayout.setVisibility(View.VISIBLE);
		}
	}
}//ClaimInforQueryActivity

/*
 * Lists the logged-in user's policyholders for claim service. onCreate binds the list to its
 * adapter. For a logged-out user it shows a two-button login dialog; otherwise it starts
 * ClaimServeTask through loadPolicyholders. It also publishes a static refreshHandler.
 * handleQueryResult merges SessionData's endorsements into policyholders, skipping entries already
 * present, and refreshes the adapter.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.R;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daldetro.ebz.claim.model.CodeEntry;
import com.daldetro.ebz.claim.model.PolicyDetail2;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.policy.task.ClaimServeTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyClaimServeActivity extends SuperActivity {

	private List<CodeEntry> claimItems = new ArrayList<CodeEntry>();
	List<PolicyProduct> policyholders = new ArrayList<PolicyProduct>();
	private List<PolicyDetail2> records = new ArrayList<PolicyDetail2>();
	private ListView listView;
	MyClaimServeAdapter adapter;
	/**
	 * Static, so it always refers to the handler of the most recently created instance, replaced
	 * each time initHandler runs.
	 */
	public static Handler refreshHandler;

	private RelativeLayout emptyLayout;
	private View emptyView;

	private int pageNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_claim_serv);
		super.onCreate(savedInstanceState);
		
		initViews();
		emptyStep();
		
		checkLoginAndLoad();
		initHandler();
	}
	
	private void initHandler() {
		refreshHandler = new MyClaimServeHandler(this);
	}
	
	private void checkLoginAndLoad(){
		// A null current user means nobody is logged in. The dialog's second button is given null,
		// so only the first button has a listener attached here.
		if(AppContext.getCurrentUser() == null){
			DialogUtils.showTwoButtonDialog(this, "您未登录，是否登录？",
					new MyClaimServeLoginClickListener(this),null);
		}else{
			loadPolicyholders();
		}
	}
	
	/**
	 * Package-visible and final, unlike the private helpers, so other classes in this package can
	 * start the load.
	 */
	final void loadPolicyholders(){
		new ClaimServeTask(this, 1).execute();
	}

	
	/**
	 * 设置每个views
	 */
	private void initViews(){
		emptyLayout = (RelativeLayout) findViewById(R.id.container_clm_serve_result);
		emptyView = findViewById(R.id.view_txt_clm_serve_empty);
		listView = (ListView) findViewById(R.id.list_clm_serve_result);
		adapter = new MyClaimServeAdapter(this);
		listView.setAdapter(adapter);
	}

	private void emptyStep() {
		
	}

	public void handleQueryResult(ApiResult result){
		// A null result does nothing here: there is no toast and no finish.
		if(result != null){
			if(result.isSuccess()){
				List<PolicyProduct> endorsements = SessionData.getEndorsements();
				for (int i =0; i< endorsements.size(); i++){
					PolicyProduct policyProduct = endorsements.get(i);
					// contains uses PolicyProduct.equals, so that method decides what counts as a
					// duplicate. Running this twice over the same session list adds nothing the
					// second time.
					if ( !policyholders.contains(policyProduct) ){
						policyholders.add(policyProduct);
					}
				}
				adapter.notifyDataSetChanged();
			}else{
				ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
			}
		}
	}
}

package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.PolicyCache;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDocument;
import com.daldetro.ebz.policy.entity.PolicyItem;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.model3.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class PolicyChangeActivity extends SuperActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the base class sees the content view already
		// in place.
		setContentView(R.layout.policy_change);
		super.onCreate(savedInstanceState);
		userInfo = AppContext.getUserInfo();
		index = getIntent().getIntExtra("index", -1);
		policyBusType = getIntent().getStringExtra("policyBusType");
		policyList = SessionData.getPrimaryPolicies();
		if(policyList == null){
			ToastUtils.show(this,R.string.data_risk,ResultType.WRONG);
			finish();
			return;
		}
		// Only the upper bound is checked; a missing "index" extra gives -1, which is not caught
		// here and fails in get().
		if(index >= policyList.size()){
			ToastUtils.show(this,"业务处理失败，请您稍后再试或赴我公司柜面办理该业务。",ResultType.WRONG);
			finish();
			return;
		}
		currentPolicy = policyList.get(index);
		// policyNo is later the key for PolicyCache.
		policyNo = currentPolicy.getPolicyNo();
		custType = currentPolicy.getCustType();
		polType = currentPolicy.getPolType();
		state = currentPolicy.getState();
		sysName = currentPolicy.getSysName();
		branchNo = currentPolicy.getBranchNo();
		bindViews();
		bindClickListeners();
		// For business types "nbps" and "obps" (any case), rows 6 and 7 are hidden, so their
		// listeners stay bound but cannot be reached.
		if("nbps".equalsIgnoreCase(sysName) || "obps".equalsIgnoreCase(sysName)){
			layoutRow6.setVisibility(View.GONE);
			layoutRow7.setVisibility(View.GONE);
		}
	}
	
	private void bindViews() {
		layoutRow1 = (RelativeLayout) findViewById(R.id.layout_row_1);
		layoutRow2 = (RelativeLayout) findViewById(R.id.layout_row_2);
		layoutRow3 = (RelativeLayout) findViewById(R.id.layout_row_3);
		layoutRow4 = (RelativeLayout) findViewById(R.id.layout_row_4);
		layoutRow5 = (RelativeLayout) findViewById(R.id.layout_row_5);
		layoutRow6 = (RelativeLayout) findViewById(R.id.layout_row_6);
		layoutRow8 = (RelativeLayout) findViewById(R.id.layout_row_8);
		layoutRow7 = (RelativeLayout) findViewById(R.id.layout_row_7);
	}
	
	/**
	 * Runs after bindViews, since every row field must be set before a listener is attached.
	 */
	private void bindClickListeners() {
		layoutRow7.setOnClickListener(new ShortRenewClickListener(this));
		layoutRow1.setOnClickListener(new ContactInfoChangeClickListener(this));
		layoutRow2.setOnClickListener(new PaymentModeChangeClickListener(this));
		layoutRow3.setOnClickListener(new PremiumAdvanceClickListener(this));
		layoutRow4.setOnClickListener(new AddRiderTerminateClickListener(this));
		layoutRow5.setOnClickListener(new AccountManageClickListener(this));
		layoutRow6.setOnClickListener(new DividendClaimClickListener(this));
		layoutRow8.setOnClickListener(new ChangeSubmitClickListener(this));
		findViewById(R.id.layout_row_b).setOnClickListener(new ContractRecoverClickListener(this));
	}
	
	Intent intent = null;
	
	private RelativeLayout layoutRow1, layoutRow2, layoutRow3, layoutRow4, layoutRow5,layoutRow6,layoutRow8,layoutRow7;
	UserInfo userInfo;
	String branchNo;
	String polType,custType,state;
	String policyNo;
	
	final void showError(ApiResult erroResult){
		ToastUtils.show(this,erroResult.getErrorMessage(), ResultType.WRONG);
	}

	void showConfirm(String message){
		DialogUtils.showConfirmDialog(this, message, new NoOpClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the session-wide insured document when this screen closes, so later screens must
		// not rely on it.
		SessionData.setInsured((PolicyDocument)null);
	}

	int index;
	private String sysName;
	String policyBusType;
	
	List<PolicyContract> policyList ;
	private PolicyContract currentPolicy;

	private List<PolicyItem> resultPolicies = new ArrayList<PolicyItem>();
	/**
	 * A null result is ignored silently; success with an empty or null payload shows a toast, and
	 * failure shows a confirm dialog instead.
	 */
	public void onSubmitResult(ApiResult result){
		if(result != null){
			if(result.isSuccess()){
				if(resultPolicies != null){
					resultPolicies.clear();
				}
				// The cleared list is replaced by the payload reference, so the clear() above only
				// empties the old list.
				resultPolicies = (List) result.getPayload();
				if(resultPolicies != null && resultPolicies.size() > 0){
					// Cached under policyNo before the next screen opens, so
					// PolicyAddedStopActivity can read the items; only the index is passed in the
					// intent.
					PolicyCache.putItems(policyNo,resultPolicies);
					Intent nextIntent = new Intent(PolicyChangeActivity.this,PolicyAddedStopActivity.class);
					nextIntent.putExtra("index", index);
					startActivity(nextIntent);
					AnimationUtil.applyForwardTransition(this);
				}else{
					ToastUtils.show(this,"您选定的保单无法申请附加险终止续保，如有疑问请致电400-000-0000。", ResultType.WRONG);
				}
			}else{
				DialogUtils.showConfirmDialog(PolicyChangeActivity.this,"您选定的保单无法申请附加险终止续保，如有疑问请致电400-000-0000。",new EmptyClickListener(PolicyChangeActivity.this));
			}
		}
	}
	
	
}

/*
 * Shows the account settings of one policy as a list of rows, one per account record, with buttons
 * to go on to change or authorise an account. onCreate takes the policy position from the Intent,
 * looks it up in the session's primary policies, fills header text in initViews, binds the two
 * buttons, then loads the records from DetailRecord.getRegistry and builds a row for each.
 * refreshAccountList rebuilds every row so checkbox states follow selectedType, and
 * startAccountChange forwards index, usedIndex and a type to PolicyAccountManageChangeActivity.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.detail.DetailRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 保险账户管理 主页
 */
public class PolicyAccountManageActivity extends SuperActivity {

	private List<PolicyContract> policyList;

	private PolicyContract currentPolicy;

	private Button nextButton, changeButton;
	private LinearLayout accountListLayout;
	/**
	 * Empty until onCreate replaces it with the registry list; rows are built from it by position.
	 */
	List<DetailRecord> accounts = new ArrayList<DetailRecord>();
	private String productName;
	private String productCode;
	private String policyStatus;
	private String insuredName;
	int index;
	private String policyType;
	UserInfo appInfo ;
	/**
	 * A row's checkbox is checked only when its grant type code equals this value; the initial -1
	 * matches none of the P, A, E, B or L codes, so rows with those codes start unchecked.
	 */
	String selectedType = "-1";
	/**
	 * Starts at 0; addAccountView reads accounts.get(usedIndex) to label the change button, and
	 * startAccountChange sends it as the yishiyongIndex extra.
	 */
	int usedIndex;

	boolean hasAccounts;

	private void initViews(){

		((TextView) findViewById(R.id.account_prodname_text)).setText(productName);
		((TextView) findViewById(R.id.account_calname_text)).setText(productCode);
		TextView accountStatus = ((TextView) findViewById(R.id.account_status_text));
		accountStatus.setText(currentPolicy.getHolder().getHolderCustNo());
		accountListLayout = (LinearLayout) findViewById(R.id.account_list_layout);

		String policyContract = PolicyContract.joinInsuredNamesAt(index);
		((TextView) findViewById(R.id.account_num_text)).setText(policyContract);

		String policyNoStr = currentPolicy.getPolicyNo();
		((TextView) findViewById(R.id.agreement_number_text)).setText(policyNoStr);
		// Both buttons are assigned here, so initViews must run before bindListeners and before
		// any addAccountView call, which sets changeButton's text.
		nextButton = (Button) findViewById(R.id.change_next_btn);
		changeButton = (Button) findViewById(R.id.change_btn);
		
	}

	/**
	 * 账户列表
	 */
	private void addAccountView(final int i) {
		// Inflated with no parent, so the row is attached only by the addView at the end of this
		// method.
		LinearLayout accountRecordLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.account_manage_item, null);


		final RelativeLayout backGroundLayout = (RelativeLayout) accountRecordLayout.findViewById(R.id.account_manage_bg_layout);
		CheckBox acctCheckBox = (CheckBox) accountRecordLayout.findViewById(R.id.account_item_account_check);
		TextView accountBank = (TextView) accountRecordLayout.findViewById(R.id.account_item_account_bank);
		TextView accountCode = (TextView) accountRecordLayout.findViewById(R.id.account_item_account_code);
		TextView money = (TextView) accountRecordLayout.findViewById(R.id.account_type);
		TextView accountCodeHide = (TextView) accountRecordLayout.findViewById(R.id.account_item_account_code_hide);
		TextView auth = (TextView) accountRecordLayout.findViewById(R.id.account_auth_text);
		ImageView imgBank = (ImageView) accountRecordLayout.findViewById(R.id.account_bank_img);
		TextView authBank = (TextView) accountRecordLayout.findViewById(R.id.account_auth_bank_text);
		LinearLayout accountCodeLayout = (LinearLayout) accountRecordLayout.findViewById(R.id.account_code_layout);
		DetailRecord detailRecord = accounts.get(i);

		// Maps the grant type code to the account label; any other code leaves the label as
		// inflated.
		if("P".equals(accounts.get(i).getGrantTypeCode())){
			money.setText("续期交费账户");
		}else if("A".equals(accounts.get(i).getGrantTypeCode())){
			money.setText("年金账户");
		}else if("E".equals(accounts.get(i).getGrantTypeCode())){
			money.setText("生存金和满期金账户");
		}else if("B".equals(accounts.get(i).getGrantTypeCode())){
			money.setText("红利账户");
		}else if("L".equals(accounts.get(i).getGrantTypeCode())){
			money.setText("保单还款账户");
		}

		// A non-empty account number marks the account as authorised; otherwise the row hides the
		// number and icon and shows an unauthorised message keyed on the same grant type codes.
		if (!TextUtils.isEmpty(detailRecord.getAccountNo())) {
			imgBank.setVisibility(View.VISIBLE);
			accountCodeLayout.setVisibility(View.VISIBLE);
			//已授权
			if(CommonConstants.WALLET_BANK_CODE.equals(detailRecord.getBankCode())){
				accountBank.setText("国寿钱包");
			}else{
				accountBank.setText(detailRecord.getBankName());
			}
			accountCode.setText(detailRecord.getHolderName());
			accountCodeHide.setText(MaskUtils.lastFourDigits(detailRecord.getAccountNo()));
			// The row is the screen width less 20 dp, with 5 dp above and below; at density 2 on a
			// 1080-pixel screen that is 1040 pixels wide with 10-pixel margins.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AppContext.screenWidth - (int) (AppContext.density * 20), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
			params.setMargins(0, (int) (AppContext.density * 5), 0, (int) (AppContext.density * 5));
			backGroundLayout.setLayoutParams(params);
			String logoCode = accounts.get(i).getBankCode();
			// A null bank code becomes empty, so the asset name is just .png; a failed open is
			// printed and leaves the icon unset.
			logoCode = logoCode == null ? "" : logoCode;
			try {
				imgBank.setImageBitmap(BitmapFactory.decodeStream(getAssets().open(logoCode+".png")));
			} catch (IOException e) {
				e.printStackTrace();
			}
			//判断是否是国寿钱包
			if(CommonConstants.WALLET_BANK_CODE.equals(detailRecord.getBankCode())){
				accountCode.setVisibility(View.GONE);
				accountCodeHide.setVisibility(View.GONE);
				imgBank.setVisibility(View.GONE);
				auth.setVisibility(View.GONE);
			}
		}else {
			//未授权
			accountCodeLayout.setVisibility(View.GONE);
			imgBank.setVisibility(View.GONE);
			accountBank.setText("");
			accountCodeHide.setText("");
			authBank.setTextColor(getResources().getColor(R.color.yslife_orange_color));
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AppContext.screenWidth - (int) (AppContext.density * 20), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
			params.setMargins(0, (int) (AppContext.density * 5), 0, (int) (AppContext.density * 5));
			backGroundLayout.setLayoutParams(params);
			if("P".equals(accounts.get(i).getGrantTypeCode())){
				authBank.setText("无授权续期交费账户");
			}else if("A".equals(accounts.get(i).getGrantTypeCode())){
				authBank.setText("无授权年金账户");
			}else if("E".equals(accounts.get(i).getGrantTypeCode())){
				authBank.setText("无授权生存金和满期金账户");
			}else if("B".equals(accounts.get(i).getGrantTypeCode())){
				authBank.setText("无授权红利账户");
			}else if("L".equals(accounts.get(i).getGrantTypeCode())){
				authBank.setText("无授权保单还款账户");
			}
		}

		// The grant type code must be non-null here, since equals is called on it.
		if (accounts.get(i).getGrantTypeCode().equals(selectedType)) {
			acctCheckBox.setChecked(true);
		} else {
			acctCheckBox.setChecked(false);
		}

		// The label depends on the account at usedIndex, not on row i, so every row sets the same
		// text.
		if (!TextUtils.isEmpty(accounts.get(usedIndex).getAccountNo())) {
			changeButton.setText("变更账户");
		} else {
			changeButton.setText("授权账户");
		}

		acctCheckBox.setOnCheckedChangeListener(new AccountManageCheckedListener(this, i));
		accountRecordLayout.setOnClickListener(new AccountManageSelectListener(this, i));
		accountListLayout.addView(accountRecordLayout);
	}

	/**
	 * Opens the change screen, passing the policy position, usedIndex under yishiyongIndex, the
	 * given type as mtnType and the ACCOUNTMANAGE action name as POLICYTYPE.
	 */
	final void startAccountChange(String type) {
		Intent intent = new Intent(PolicyAccountManageActivity.this, PolicyAccountManageChangeActivity.class);
		intent.putExtra("index", index);
		intent.putExtra("yishiyongIndex",usedIndex);
		intent.putExtra("mtnType", type);
		intent.putExtra("POLICYTYPE", PolicyAction.ACCOUNTMANAGE.toString());
		startActivity(intent);
	}

	private void bindListeners() {
		changeButton.setOnClickListener(new AccountManageCheckListener(this));
		nextButton.setOnClickListener(new AccountManageStartListener(this));
	}


	
	final void refreshAccountList() {
		// Clearing first keeps rows from piling up, since addAccountView appends; rebuilding
		// re-evaluates each checkbox against the current selectedType.
		accountListLayout.removeAllViews();
		for (int i = 0; i < accounts.size(); i++) {
			addAccountView(i);
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//设置内容视图
		setContentView(R.layout.activity_policy_account);
		//继承super初始化
		super.onCreate(savedInstanceState);
		//获取上个页面数据
		index = getIntent().getIntExtra("index", -1);
		//获取保单列表
		policyList = SessionData.getPrimaryPolicies();
		// With no session policies nothing past the layout is set up. Otherwise index must be a
		// valid position: the default -1 from a missing extra makes get throw.
		if(policyList != null){
			currentPolicy = policyList.get(index);
			//保单类型
			policyType = currentPolicy.getSysName();
			// productName receives the policy number and productCode the product name; initViews
			// shows them in the prod-name and cal-name text views.
			productName = currentPolicy.getPolicyNo();
			insuredName = currentPolicy.getCustType();
			productCode = currentPolicy.getProductName();

			appInfo = AppContext.getUserInfo();

			initViews();
			//绑定监听事件（点击下一步）
			bindListeners();
			//获取账户列表
			accounts = DetailRecord.getRegistry();

			for (int i = 0; i < accounts.size(); i++) {
				addAccountView(i);

			}

			if("nbps".equalsIgnoreCase(policyType)){
			}else if("obps".equalsIgnoreCase(policyType)){
			}
		}

	}

}

/*
 * Runs the policy-loan screen. onCreate finds the policy in the session's primary policy list by
 * the intent's index and fills the header. loadLoanInfo then copies loan figures from GlobalStore
 * and accounts from ItemCache into two lists, one for receiving and one for repaying. Each list is
 * drawn as inflated rows; the id "-1" means nothing is selected, and accounts whose bank code is
 * CODE_B get no row and are tracked only by index. validateInput decides whether the form can be
 * submitted, the PurseQueryTask, LoanTrialTask and AddBankTask results come back through callback
 * objects that hold this activity, and onActivityResult stores ids chosen on child screens and can
 * rerun the loan trial.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.policy.task2.AddBankTask;
import com.daldetro.ebz.policy.task2.LoanTrialTask;
import com.daldetro.ebz.policy.task2.PurseQueryTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.yizhangtong.loadYizhangTongActivity;
import com.daldetro.ebz.util.IdCardValidator;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 保单借款Activity
 */
public class PolicyJieKuanActivity extends SuperActivity {
	
	/**
	 * Position of the policy in SessionData's primary list, read from the "index" extra with -1
	 * when absent; it is also sent to LoanTrialTask as a decimal string.
	 */
	int policyIndex;
	PolicyContract policy;
	
	private TextView policyNameView;        // 保单名称
	private TextView policyNoView;          // 保单号
	private TextView insuredView;           // 被保险人
	private TextView holderView;            // 投保人
	TextView bankHint1;             // 收款账户提示
	private TextView bankHint2;             // 还款账户提示
	EditText loanAmountInput;               // 借款金额输入
	TextView maxLoanView;                   // 最高可借款
	private TextView loanPeriodView;        // 借款周期
	CheckBox useLoanCheck;
	Button addBankButton;                   // 添加银行卡按钮
	CheckBox receiveAccountCheck1;          // 收款账户1选择框
	CheckBox repayAccountCheck1;            // 还款账户1选择框
	CheckBox receiveAccountCheck2;          // 收款账户2选择框
	CheckBox repayAccountCheck2;            // 还款账户2选择框
	Button queryButton;
	
	List<ItemInfo> receiveAccounts=new ArrayList<ItemInfo>();
	List<ItemInfo> repayAccounts=new ArrayList<ItemInfo>();
	
	LinearLayout receiveAccountList;        // 收款账户列表容器
	LinearLayout repayAccountList;          // 还款账户列表容器
	
	// 选中的账户ID和索引
	String selectedReceiveId = "-1";
	/**
	 * Index of the receive account whose bank code is CODE_B. Only addReceiveAccountView sets it,
	 * when it skips drawing such an item, so it stays -1 if the list has none; saveSelectedAccount
	 * reads it when receiveAccountCheck2 is ticked.
	 */
	int receiveSelectedIndex = -1;
	String selectedRepayId = "-1";
	/**
	 * Repay counterpart of receiveSelectedIndex, set the same way by addRepayAccountView.
	 */
	int repaySelectedIndex = -1;
	
	boolean receiveChecked = false;
	/**
	 * Becomes true when a drawn repay row's id equals selectedRepayId; each refresh resets it, and
	 * validateInput checks it.
	 */
	boolean repayChecked = false;
	/**
	 * Receive-side counterpart of repayChecked, set in addReceiveAccountView and cleared by
	 * refreshReceiveAccounts.
	 */
	boolean receiveAccountSelected = false;

	private TextWatcher amountWatcher;
	LinearLayout receiveContainer;
	LinearLayout repayContainer;
	
	private String custType;
	
	private String startDate;
	private String maxAmount;
	private String interestRate;
	private String serviceFee;
	
	private CheckBox agreementCheck;        // 借款说明书同意框
	private Button loanButton;
	
	// 保单基本信息
	private String insuredName;             // 被保险人
	private String holderName;              // 投保人
	private String policyNo;               // 保单名称
	private String productName;             // 保单号
	private String polType;
	
	String policyType;
	
	/**
	 * 初始化收款和还款账户容器
	 * 调用loadLoanInfo加载借款信息
	 */
	private void initContainers() {
		// Must run after initViews, because loadLoanInfo writes to the views that initViews looks
		// up.
		receiveContainer = (LinearLayout) findViewById(R.id.rl_items1);
		repayContainer = (LinearLayout) findViewById(R.id.rl_items2);
		loadLoanInfo();
	}
	
	/**
	 * 添加收款账户视图
	 * @param index 账户索引
	 */
	private void addReceiveAccountView(int index) {
		// An account with a bank name and bank code CODE_B gets no row and only its index is kept,
		// so when several exist the last one in the list wins.
		if (receiveAccounts.get(index).getBankName() != null && CommonConstants.CODE_B.equals(receiveAccounts.get(index).getBankCode())) {
			receiveSelectedIndex = index;
			return;
		}
		
		LinearLayout accountView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_bank_account, null);
		CheckBox checkBox = (CheckBox) accountView.findViewById(R.id.cb_item);
		ImageView bankIcon = (ImageView) accountView.findViewById(R.id.iv_icon);
		TextView bankName = (TextView) accountView.findViewById(R.id.txv_name);
		TextView bankNo = (TextView) accountView.findViewById(R.id.txv_no);
		TextView accountType = (TextView) accountView.findViewById(R.id.txv_type);
		Button editBtn = (Button) accountView.findViewById(R.id.btn_edit);
		Button deleteBtn = (Button) accountView.findViewById(R.id.btn_cancel);
		RelativeLayout rlItem = (RelativeLayout) accountView.findViewById(R.id.rl_item);
		
		// Inflating with a null parent drops the XML layout params, so the row is given full
		// screen width and a top margin of ten density-scaled units, e.g. 20 pixels at density
		// 2.0.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppContext.screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, (int)(10*AppContext.density), 0, 0);
		rlItem.setLayoutParams(layoutParams);
		
		ItemInfo server1Entity = receiveAccounts.get(index);
		if (server1Entity != null) {
			// The icon is the asset named after the bank code plus ".png". A null code is replaced
			// before the name is built, and a missing asset only logs the IOException and leaves
			// the layout's default image.
			String imgName = server1Entity.getBankCode();
			if (imgName == null) {
				imgName = "";
			}
			try {
				bankIcon.setImageBitmap(BitmapFactory.decodeStream(getAssets().open(imgName + ".png")));
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			bankName.setText(server1Entity.getBankName());
			// The name view gets the bank name, the number view gets the account holder name, and
			// the type view gets the last four digits of the account number from MaskUtils.
			bankNo.setText(server1Entity.getAccountName());
			accountType.setText(MaskUtils.lastFourDigits(server1Entity.getAccountNo()));
			
			// Restores the tick for the stored selection; it also ticks receiveAccountCheck1 and
			// marks the receive side as selected, which validateInput relies on.
			if (selectedReceiveId.equals(server1Entity.getId())) {
				checkBox.setChecked(true);
				receiveAccountSelected = true;
				receiveAccountCheck1.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
			
			// The listeners get this activity and the list index, so indexes must match
			// receiveAccounts until the next refresh rebuilds the rows.
			checkBox.setOnCheckedChangeListener(new SelectBankAccountCheckedListener(this, index));
			editBtn.setOnClickListener(new EditBankAccountClickListener(this, index));
			deleteBtn.setOnClickListener(new DeleteBankAccountClickListener(this, index));
			
			receiveContainer.addView(accountView);
		}
	}
	
	/**
	 * 显示消息提示框
	 * @param message 提示消息
	 */
	void showMessage(String message) {
		DialogUtils.showConfirmDialog(this, message, new ClearAmountClickListener(this));
	}
	
	/**
	 * 查询钱包信息
	 */
	final void queryPolicy(String productId, boolean lastFlag){
		// Same wallet query as queryPolicyDetail, but the result goes to LoanExistCallback
		// together with the product id and flag given by the caller.
		new PurseQueryTask(this, new LoanExistCallback(this, productId, lastFlag)).execute(new String[] { policy.getPolicyNo(), policy.getBranchNo() });
	}
	
	/**
	 * 初始化视图控件
	 */
	private void initViews() {
		policyNameView = (TextView) findViewById(R.id.tv_policyname);
		policyNoView = (TextView) findViewById(R.id.txv_policy_no);
		insuredView = (TextView) findViewById(R.id.txv_bxr);
		holderView = (TextView) findViewById(R.id.txv_tbr);
		bankHint1 = (TextView) findViewById(R.id.txv_bank_hint1);
		bankHint2 = (TextView) findViewById(R.id.txv_bank_hint2);
		loanAmountInput = (EditText) findViewById(R.id.et_apply_amount);
		// The watcher is built here so that a real object, not the field's initial null, is
		// registered on the next line.
		initAmountWatcher();
		loanAmountInput.addTextChangedListener(amountWatcher);
		maxLoanView = (TextView) findViewById(R.id.txv_max_amount);
		loanPeriodView = (TextView) findViewById(R.id.txv_period);
		useLoanCheck = (CheckBox) findViewById(R.id.cb_use_loan);
		receiveContainer = (LinearLayout) findViewById(R.id.rl_items1);
		repayContainer = (LinearLayout) findViewById(R.id.rl_items2);
		loanButton = (Button) findViewById(R.id.btn_open_loan);
		agreementCheck = (CheckBox) findViewById(R.id.cb_agree_agreement);
		receiveAccountCheck1 = (CheckBox) findViewById(R.id.cb_receive_account1);
		repayAccountCheck1 = (CheckBox) findViewById(R.id.cb_repay_account1);
		receiveAccountCheck2 = (CheckBox) findViewById(R.id.cb_receive_account2);
		repayAccountCheck2 = (CheckBox) findViewById(R.id.cb_repay_account2);
		addBankButton = (Button) findViewById(R.id.btn_add_bank);
		queryButton = (Button) findViewById(R.id.btn_query);
		receiveAccountList = (LinearLayout) findViewById(R.id.lv_receiving_order);
		repayAccountList = (LinearLayout) findViewById(R.id.lv_repayment_order);
		// useLoanCheck gets its listener here, before loadLoanInfo runs; the account checkboxes
		// are wired later in setListeners.
		setUseLoanListener();
	}
	
	/**
	 * 添加还款账户视图
	 * @param index 账户索引
	 */
	private void addRepayAccountView(int index) {
		// Repay rows follow the receive rules: a CODE_B item is remembered only by index, and
		// every other item gets a row with the same width, margin, texts and asset icon.
		if (repayAccounts.get(index).getBankName() != null && CommonConstants.CODE_B.equals(repayAccounts.get(index).getBankCode())) {
			repaySelectedIndex = index;
		} else {
			LinearLayout accountView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_bank_account, null);
			CheckBox checkBox = (CheckBox) accountView.findViewById(R.id.cb_item);
			TextView bankName = (TextView) accountView.findViewById(R.id.txv_name);
			TextView bankNo = (TextView) accountView.findViewById(R.id.txv_no);
			TextView accountType = (TextView) accountView.findViewById(R.id.txv_type);
			Button editBtn = (Button) accountView.findViewById(R.id.btn_edit);
			Button deleteBtn = (Button) accountView.findViewById(R.id.btn_cancel);
			ImageView bankIcon = (ImageView) accountView.findViewById(R.id.iv_icon);
			RelativeLayout rlItem = (RelativeLayout) accountView.findViewById(R.id.rl_item);
			
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppContext.screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, (int)(10*AppContext.density), 0, 0);
			rlItem.setLayoutParams(layoutParams);
			
			ItemInfo server1Entity = repayAccounts.get(index);
			if (server1Entity != null) {
				bankName.setText(server1Entity.getBankName());
				bankNo.setText(server1Entity.getAccountName());
				accountType.setText(MaskUtils.lastFourDigits(server1Entity.getAccountNo()));
				
				// A row matching the stored repay id is ticked, sets repayChecked and ticks
				// repayAccountCheck1.
				if (selectedRepayId.equals(server1Entity.getId())) {
					checkBox.setChecked(true);
					repayChecked = true;
					repayAccountCheck1.setChecked(true);
				} else {
					checkBox.setChecked(false);
				}
				
				String imgName = server1Entity.getBankCode();
				if (imgName == null) {
					imgName = "";
				}
				try {
					bankIcon.setImageBitmap(BitmapFactory.decodeStream(getAssets().open(imgName + ".png")));
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// Repay rows use the secondary listener classes, each holding this activity and
				// the row's index into repayAccounts.
				checkBox.setOnCheckedChangeListener(new SecondaryBankAccountCheckedListener(this, index));
				editBtn.setOnClickListener(new EditSecondaryBankAccountClickListener(this, index));
				deleteBtn.setOnClickListener(new DeleteSecondaryBankAccountClickListener(this, index));
				
				repayContainer.addView(accountView);
			}
		}
	}
	
	/**
	 * 显示开通钱包对话框
	 */
	private void showOpenWalletDialog(String tab) {
		// Kept so that onActivityResult can pass the same tab to the result dialog when the wallet
		// screen returns.
		pendingTab = tab;
		DialogUtils.showTwoButtonDialogWithLabels(this, 
			"您尚未开通国寿钱包，是否立即开通？",
			new RefreshLoanClickListener(this),
			new ClearLoanTabClickListener(this, tab),
			"立即开通", "暂不开通");
	}
	
	/** 没有钱包时（tab 为 J 收款、H 还款）询问是否开通 */
	final void onAccountMissing(String tab) { showOpenWalletDialog(tab); }

	/**
	 * 显示开通结果对话框
	 */
	private void showOpenWalletResult(String tab) {
		// Asks whether opening the wallet worked; the "succeeded" button goes to
		// ReloadLoanClickListener and the "ran into problems" button to RetryLoanClickListener,
		// and both get the tab.
		DialogUtils.showTwoButtonDialogWithLabels(this, 
			"国寿钱包是否开通成功？",
			new ReloadLoanClickListener(this, tab),
			new RetryLoanClickListener(this, tab),
			"开通成功", "开通遇到问题");
	}
	
	/**
	 * 设置事件监听器
	 */
	private void setListeners() {
		// The first-option boxes use checked-change listeners, which also fire on setChecked calls
		// that change the state; the second-option boxes use click listeners, which fire only on
		// taps. Because this runs after loadLoanInfo, the setChecked(true) calls made there during
		// onCreate reach no listener.
		receiveAccountCheck1.setOnCheckedChangeListener(new LoanCheckedListener(this));
		receiveAccountCheck2.setOnClickListener(new LoanSwitchClickListener(this));
		repayAccountCheck1.setOnCheckedChangeListener(new SecondaryLoanCheckedListener2(this));
		repayAccountCheck2.setOnClickListener(new SecondaryLoanClickListener(this));
		findViewById(R.id.v_submit).setOnClickListener(new LoanSubmitClickListener(this));
		loanButton.setOnClickListener(new OpenAuthorizationBookClickListener(this));
		addBankButton.setOnClickListener(new OpenAddBankAccountClickListener(this));
		// The add-bank button and the query button both open the add-bank flow, through different
		// listener classes.
		queryButton.setOnClickListener(new OpenAddBankAccountRetryClickListener(this));
	}
	
	/**
	 * 保存选中的收款账户信息
	 */
	final void saveSelectedAccount() {
		// When the second receive option is ticked, the selection switches to the CODE_B account
		// at receiveSelectedIndex, so a refresh must have set that index first.
		if(receiveAccountCheck2.isChecked()){
			selectedReceiveId = receiveAccounts.get(receiveSelectedIndex).getId();
		}
		// Stores a new ItemInfo for the first account whose id matches, with its account number,
		// holder name, bank name and bank code and empty first and last fields; if nothing
		// matches, ItemCache is not touched.
		for(int i=0;i<receiveAccounts.size();i++){
			if(receiveAccounts.get(i).getId().equals(selectedReceiveId)){
				ItemInfo itemInfo = new ItemInfo("",receiveAccounts.get(i).getAccountNo(),receiveAccounts.get(i).getAccountName(),receiveAccounts.get(i).getBankName(),receiveAccounts.get(i).getBankCode(),"");
				ItemCache.setSelected(itemInfo);
				break;
			}
		}
	}
	
	/**
	 * 初始化金额输入监听器
	 */
	private void initAmountWatcher() {
		amountWatcher = new LoanAmountTextWatcher(this);
	}
	
	/**
	 * 验证输入有效性
	 * @return 是否验证通过
	 */
	final boolean validateInput(){
				
		boolean canSubmit = false;
		// Checks run in a fixed order; the first failure shows a toast and returns false, and the
		// agreement box is checked before anything is parsed.
		if (!agreementCheck.isChecked()) {
			ToastUtils.show(this, "请阅读并同意借款说明书", ResultType.WRONG);
		} else {
			String amountStr = loanAmountInput.getText().toString();
			if (TextUtils.isEmpty(amountStr)) {
				ToastUtils.show(this, "请填写借款金额", ResultType.WRONG);
			} else if (!amountStr.matches("^(?:[1-9]\\d+|\\d)(?:\\.\\d{1,2})?$")) { // 验证金额格式：支持整数和两位小数，但不允许以0开头的多位数字
				ToastUtils.show(this, "借款金额格式不正确", ResultType.WRONG);
			} else {
				BigDecimal amountDecimal = new BigDecimal(amountStr);
				// The shown maximum is parsed back, so loadLoanInfo must display a plain decimal
				// number there or this constructor throws NumberFormatException.
				BigDecimal maxAmount = new BigDecimal(maxLoanView.getText().toString());
				// BigDecimal keeps the comparison exact: with a maximum of 5000.00 and an input of
				// 5000.01 the remainder is -0.01, so the amount is rejected.
				BigDecimal remainder = maxAmount.subtract(amountDecimal);
				if (Double.parseDouble(remainder.toString()) < 0) {
					ToastUtils.show(this, "借款金额需小于或等于最高借款金额", ResultType.WRONG);
				} else {
					double amount = amountDecimal.doubleValue();
					// Amounts of 100000 or more are refused even when they are within the maximum,
					// so 99999.99 is the largest amount that can pass.
					if (amount >= 100000) {
						ToastUtils.show(this, "您只能办理金额小于10万元的借款业务", ResultType.WRONG);
					} else if (amount <= 0) {
						ToastUtils.show(this, "借款金额不能小于0元", ResultType.WRONG);
					} else if (!receiveAccountCheck1.isChecked()&&!receiveAccountCheck2.isChecked()) {
						ToastUtils.show(this, "请选择收款账户", ResultType.WRONG);
						System.out.println("结果1");
					} else if (!repayAccountCheck1.isChecked()&&!repayAccountCheck2.isChecked()) {
						ToastUtils.show(this, "请选择还款账户", ResultType.WRONG);
					} else if (receiveAccountCheck1.isChecked()&&repayAccountCheck1.isChecked()&&!receiveAccountSelected) {
						ToastUtils.show(this, "请选择收款账户", ResultType.WRONG);
						System.out.println("结果2");
					} else if (receiveAccountCheck1.isChecked()&&repayAccountCheck1.isChecked()&&!repayChecked) {
						ToastUtils.show(this, "请选择还款账户", ResultType.WRONG);
					}else if("-1".equals(selectedRepayId)||repayAccounts.size()<=0){
						ToastUtils.show(this, "请选择还款账户", ResultType.WRONG);
					}else if(selectedReceiveId.equals("-1")||receiveAccounts.size()<=0){
						ToastUtils.show(this, "请选择收款账户", ResultType.WRONG);
						System.out.println("结果3");
					} else {
						canSubmit = true;
					}
				}
			}
		}
		return canSubmit;
	}
	
	/**
	 * 设置useLoanCheck的监听器
	 */
	private void setUseLoanListener() {
		useLoanCheck.setOnCheckedChangeListener(new SecondaryLoanCheckedListener(this));
	}
	
	/**
	 * 刷新还款账户列表
	 */
	final void refreshRepayAccounts() {
		// Rows are rebuilt from scratch, and addRepayAccountView recomputes repayChecked during
		// the loop.
		repayContainer.removeAllViews();
		repayChecked = false;
		boolean hasSelected = false;
		for(int i=0;i<repayAccounts.size();i++){
			// hasSelected also counts CODE_B items that get no row, so such a selection survives
			// the reset below even though repayChecked stays false.
			if(!"-1".equals(selectedRepayId)){
				ItemInfo itemInfo = repayAccounts.get(i);
				if(itemInfo!=null && selectedRepayId.equals(itemInfo.getId())){
					hasSelected = true;
				}
			}
			
			addRepayAccountView(i);
		}
		// A stored id that is not in the current list falls back to "-1".
		if(!hasSelected){
			selectedRepayId="-1";
		}
	}
	
	/**
	 * 刷新收款账户列表
	 */
	final void refreshReceiveAccounts() {
		// Same rebuild as refreshRepayAccounts, done for the receive rows and
		// receiveAccountSelected.
		receiveContainer.removeAllViews();
		receiveAccountSelected = false;
		boolean hasSelected = false;
		for(int i=0;i<receiveAccounts.size();i++){
			if(!"-1".equals(selectedReceiveId)){
				ItemInfo itemInfo = receiveAccounts.get(i);
				if(itemInfo!=null && selectedReceiveId.equals(itemInfo.getId())){
					hasSelected = true;
				}
			}
			
			addReceiveAccountView(i);
		}
		if(!hasSelected){
			selectedReceiveId="-1";
		}
	}
	
	/**
	 * 加载借款信息
	 */
	final void loadLoanInfo() {
		startDate = GlobalStore.getText14();
		// maxAmount is formatted to two decimals for display, and validateInput later reads it
		// back from maxLoanView.
		maxAmount = GlobalStore.getText15();
		interestRate = GlobalStore.getText16();
		serviceFee = GlobalStore.getText17();

		// The name view shows policyNo, which onCreate reads from getPolicyNo, and the number view
		// shows productName; insuredView and holderView show the names that onCreate stored.
		policyNameView.setText(policyNo);
		policyNoView.setText(productName);
		insuredView.setText(insuredName);
		holderView.setText(holderName);
		String formattedAmount = IdCardValidator.formatAmount(maxAmount, 2);
		maxLoanView.setText(formattedAmount);
		// The loan period is always shown as six months.
		loanPeriodView.setText("6个月");
		// 设置银行提示
		String sjYHKH = GlobalStore.getText1();
		// Both bank hints are set only when GlobalStore returns text; otherwise the layout's text
		// stays.
		if (!TextUtils.isEmpty(sjYHKH)) {
			bankHint1.setText("(请选择" + sjYHKH + "开户的银行账户)");
			bankHint2.setText("(请选择" + sjYHKH + "开户的银行账户)");
		}
		
		// If nothing is selected yet, the first item's id becomes the default, even when that item
		// is a CODE_B account that gets no row.
		receiveAccounts = ItemCache.getItems();
		if("-1".equals(selectedReceiveId)&&receiveAccounts.size()>0){
			ItemInfo itemInfo = receiveAccounts.get(0);
			selectedReceiveId = itemInfo.getId();
		}
		// When called from onCreate, this tick reaches no listener, because setListeners has not
		// run yet.
		receiveAccountCheck1.setChecked(true);
		refreshReceiveAccounts();
		
		repayAccounts = ItemCache.getItems();
		if("-1".equals(selectedRepayId)&&repayAccounts.size()>0){
			ItemInfo itemInfo = repayAccounts.get(0);
			selectedRepayId = itemInfo.getId();
		}
		repayAccountCheck1.setChecked(true);
		refreshRepayAccounts();
	}
	
	/**
	 * 执行借款试算任务
	 */
	final void submitLoan() {
		// Sends policyNo and the list index as a string, e.g. index 3 becomes "3";
		// LoanDataCallback gets the result.
		new LoanTrialTask(this, new LoanDataCallback(this)).execute(new String[] { policyNo, new StringBuilder().append(policyIndex).toString()});
	}
	
	/**
	 * 查询钱包信息
	 */
	private void queryPolicyDetail() {
		// Queries the wallet with this policy's number and branch, and LoanVisibilityCallback gets
		// the result; onCreate calls it last, after the screen is filled.
		new PurseQueryTask(this, new LoanVisibilityCallback(this)).execute(new String[] { policy.getPolicyNo(), policy.getBranchNo() });
	}
	
	/**
	 * 加载账户信息
	 */
	final void loadWalletAccount() {
		// Sends the customer's ec number first and last, with the five-elements name and the two
		// bank codes between; LoanSubmitCallback gets the result, and AppContext.getUserInfo()
		// must return a user.
		AddBankTask addBankTask = new AddBankTask(this, new LoanSubmitCallback(this));
		UserInfo userInfo = AppContext.getUserInfo();
		String ecNo = userInfo.getEcNo();
		addBankTask.execute(new String[] { ecNo
				,userInfo.getFiveElements().getName(),CommonConstants.CODE_A,CommonConstants.CODE_B,ecNo});
	}

	final void openYizhangTong() {
		// Request code 6 links this launch to the wallet branch in onActivityResult.
		Intent intent = new Intent(this, loadYizhangTongActivity.class);
		startActivityForResult(intent, 6);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 6 shows the "did opening succeed" dialog with pendingTab for any result
		// code, even when no data comes back.
		switch(requestCode)
		{
    		//国寿钱包
    		case 6:
    			System.out.println("回调结果2");
				showOpenWalletResult(pendingTab);
				break;
			default:
				break;
			}
		
		// Account results need returned data: result code 2 carries the chosen id in the "id"
		// extra for request 0 (receive) or 1 (repay), and result 2 with any other request code is
		// ignored.
		if(data!=null){
			String number = data.getStringExtra("id");
			if(2==resultCode){
				switch(requestCode)
				{
					//收款账户
	        		case 0:
	            		selectedReceiveId = number;
	            		
	            		submitLoan();
	    				break;
	    			//还款账户
	        		case 1:
	        			// Unticking useLoanCheck fires its checked-change listener if the box was
	        			// ticked, before the new repay id is stored and the trial reruns.
	        			useLoanCheck.setChecked(false);
	            		selectedRepayId = number;
	            		
	            		submitLoan();
	    				break;
				}
				
			}else if(3==resultCode){
				// Result code 3 reruns the loan trial for every request code except 6, unticking
				// useLoanCheck first when the request was for the repay account; the stored ids
				// stay the same.
				switch(requestCode)
				{
		    		//国寿钱包
		    		case 6:
						
						break;
					default:
						//收款账户
		        		if(requestCode==0){
		    				
		        		//还款账户
		        		}else if(requestCode==1){
		        			useLoanCheck.setChecked(false);
		        		}
		        		submitLoan();
						break;
					}
			}
		}
		
		
	}

	/**
	 * Tab given to showOpenWalletDialog and held until the wallet screen returns with request code
	 * 6; it stays null if that dialog was never shown.
	 */
	private String pendingTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_has_policy_jiekuan);
		super.onCreate(savedInstanceState);
		// 获取启动参数
		policyIndex = getIntent().getIntExtra("index", -1);
		policyType= getIntent().getStringExtra("POLICYTYPE");
		// 获取保单列表
		List<PolicyContract> primaryPolicies = SessionData.getPrimaryPolicies();
		// If the session has no primary policies, the screen closes without building any views.
		if (primaryPolicies == null) {
			this.finish();
		} else {
			// The policy is taken from the list by the intent index, so callers must pass a valid
			// "index" extra.
			policy = primaryPolicies.get(policyIndex);
			policyNo = policy.getPolicyNo();
			custType = policy.getCustType();
			productName = policy.getProductName();
			polType = policy.getPolType();
			// insuredName holds the holder's name and holderName holds the joined insured names
			// for this index; loadLoanInfo shows them in insuredView and holderView respectively.
			insuredName = policy.getHolder().getName();
			holderName = PolicyContract.joinInsuredNamesAt(policyIndex);
			// The order matters: views first, then data loading that writes to them, then the
			// account checkbox listeners, then the wallet query.
			initViews();
			initContainers();
			setListeners();
			queryPolicyDetail();
		}
	}
	
}

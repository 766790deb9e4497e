/*
 * Shows one policy's account in use and its list of bank accounts, so the user can grant or change
 * account authorisation. onCreate picks the policy from SessionData's primary policies using the
 * "index" extra. initViews fills the header and the in-use account panel from DetailRecord's
 * registry, and bindListeners attaches the handler classes, each given this activity. onCreate
 * then starts AccountBankListTask with the policy number and branch number. onAccountLoaded stores
 * its payload in accountList, rebuilds the rows, and queries the wallet through PurseQueryTask.
 * The listeners and callbacks share state through the package-visible fields (accountList,
 * selectedAccountId, selectedIndex) and the final methods.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.detail.DetailRecord;
import com.daldetro.ebz.policy.async.AccountBankListTask;
import com.daldetro.ebz.policy.task2.AddBankTask;
import com.daldetro.ebz.policy.task2.PurseQueryTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeSortActivity;
import com.daldetro.ebz.ui.yizhangtong.loadYizhangTongActivity;
import com.daldetro.ebz.model3.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PolicyAccountManageChangeActivity extends SuperActivity {
	private LinearLayout accountLayout;
	String mtnType;
	String policyNo;
	private String policyName;
	String policyType;
	CheckBox checkBox;
	CheckBox authCheckBox;
	CheckBox changeCheckBox;
	Button submitButton;
	List<PolicyContract> policyList;
	PolicyContract currentPolicy;
	LinearLayout bankLayout;
	private TextView bankHintText;
	LinearLayout accountListLayout;
	private String hint;
	/**
	 * Starts empty and is replaced by the result payload in onAccountLoaded. Row listeners receive
	 * positions into this list.
	 */
	List<ItemInfo> accountList = new ArrayList<ItemInfo>();
	/**
	 * Holds "-1" until onAccountLoaded takes the first account's id. addAccountItem checks the row
	 * whose id equals it, so with an empty list no row is checked.
	 */
	String selectedAccountId = "-1";
	/**
	 * Only addAccountItem assigns this. It stays -1 when no wallet entry is present.
	 */
	int selectedIndex = -1;// 钱包账户在列表中的下标
	/**
	 * Read from the "index" extra with default -1. It is used with policyList.get without a range
	 * check, so -1 throws.
	 */
	int policyIndex; // 保单下标
	boolean loaded = false;
	int accountIndex; // 已使用的账户索引

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.account_manage_change_layout);
		super.onCreate(savedInstanceState);
		policyIndex = getIntent().getIntExtra("index", -1);
		policyList = SessionData.getPrimaryPolicies();
		// With a null list nothing is initialised and no bank list task starts.
		if (policyList != null) {
			currentPolicy = policyList.get(policyIndex);
			((TextView) findViewById(R.id.accountTitle))
					.setText(currentPolicy.getPolicyNo());
			policyName = currentPolicy.getProductName();
			// The policy type sent to the server comes from getBranchNo.
			policyNo = currentPolicy.getPolicyNo();
			policyType = currentPolicy.getBranchNo();
			mtnType = getIntent().getStringExtra("mtnType");
			// Index into DetailRecord's cached list; bindUsageInfo and checkTongYiKaXinJia read it
			// without a range check, so -1 throws there.
			accountIndex = getIntent().getIntExtra("yishiyongIndex", -1);
			// initViews must run before bindListeners, because bindListeners uses the checkbox
			// fields that initViews assigns.
			initViews();
			bindListeners();
			// Parameter order is policy number, then branch number.
			new AccountBankListTask(PolicyAccountManageChangeActivity.this)
					.execute(new String[] { policyNo, policyType });
		}
	}

	private void initViews() {
		checkBox = (CheckBox) findViewById(R.id.account_manage_change_checkbox_1);
		authCheckBox = (CheckBox) findViewById(R.id.account_manage_change_btnCheckAuth1);
		changeCheckBox = (CheckBox) findViewById(R.id.account_manage_change_btnCheckChange1);
		submitButton = (Button) findViewById(R.id.account_manage_change_btnTijiao);
		accountLayout = (LinearLayout) findViewById(R.id.account_manage_change_linSelect);
		accountListLayout = (LinearLayout) findViewById(R.id.account_manage_change_linAccountAdd);
		// The holder's name is shown in the txtPolTyp view, and the joined insured names go in the
		// risk subnumber view.
		String subtitle = policyList.get(policyIndex).getHolder()
				.getName();
		String riders = PolicyContract.joinInsuredNamesAt(policyIndex);
		((TextView) findViewById(R.id.account_manage_change_txtPolNo))
				.setText(policyNo);
		((TextView) findViewById(R.id.account_manage_change_txtProdCode))
				.setText(policyName);
		((TextView) findViewById(R.id.account_manage_change_txtPolTyp))
				.setText(subtitle);
		((TextView) findViewById(R.id.account_manage_change_txtRisukSubno))
				.setText(riders);
		bankHintText = (TextView) findViewById(R.id.account_manage_change_txtBankMSG);
		bankLayout = (LinearLayout) findViewById(R.id.account_manage_change_linBankMSG1);
		bindUsageInfo();
	}

	private void bindUsageInfo() {
		LinearLayout usageLayout = (LinearLayout) findViewById(R.id.account_manage_change_lin_usedBankInfo);
		RelativeLayout usageInfoLayout = (RelativeLayout) usageLayout
				.findViewById(R.id.common_account_item_bankInfoRelLayout);

		List<DetailRecord> yishiyongList = DetailRecord.getRegistry();
		// The grant type code decides both texts below. An unknown code leaves hint as the bare
		// prefix and statusTitle as "无授权".
		String status = yishiyongList.get(accountIndex).getGrantTypeCode();
		// The hint is built by appending. For example, code "A" yields "现在使用的年金账户" for the hint
		// and "无授权年金账户" for the panel title.
		hint = "现在使用的";
		String statusTitle = "无授权";

		if ("P".equals(status)) {
			hint += "续期交费账户";
			statusTitle += "续期交费账户";
		} else if ("A".equals(status)) {
			hint += "年金账户";
			statusTitle += "年金账户";
		} else if ("E".equals(status)) {
			hint += "生存金和满期金账户";
			statusTitle += "生存金和满期金账户";
		} else if ("B".equals(status)) {
			hint += "红利账户";
			statusTitle += "红利账户";
		} else if ("L".equals(status)) {
			hint += "保单还款账户";
			statusTitle += "保单还款账户";
		}
		String cardNo = yishiyongList.get(accountIndex).getAccountNo();

		((TextView) findViewById(R.id.account_manage_change_txt_info))
				.setText(hint);
		// 有银行卡信息
		if (!TextUtils.isEmpty(cardNo)) {
			// Width is the screen width minus 20 dp, and -2 is WRAP_CONTENT. For example, 1080 px
			// at density 3 gives 1080 − 60 = 1020 px, with 15 px top and bottom margins.
			FrameLayout.LayoutParams bankInfoParams1 = new FrameLayout.LayoutParams(
					AppContext.screenWidth - (int) (AppContext.density * 20), -2);
			bankInfoParams1.setMargins(0, (int) (AppContext.density * 5), 0,
					(int) (AppContext.density * 5));
			usageInfoLayout.setLayoutParams(bankInfoParams1);
			usageLayout.findViewById(R.id.ll_bank_info_no).setVisibility(View.GONE);
			usageLayout.findViewById(R.id.ll_bank_info_detail).setVisibility(View.VISIBLE);
			DetailRecord yishiyong = yishiyongList.get(accountIndex);
			((TextView) usageLayout.findViewById(R.id.txt_bank_user_name))
					.setText(yishiyong.getHolderName());
			// getBankCode may be null here; a null code is treated as a non-wallet account.
			if (CommonConstants.WALLET_BANK_CODE.equals(yishiyong.getBankCode())) {
				((TextView) usageLayout.findViewById(R.id.txt_card_name))
						.setText("安付通");
			} else {
				((TextView) usageLayout.findViewById(R.id.txt_card_name))
						.setText(yishiyong.getBankName());
			}
			String number = MaskUtils.maskPrefixKeepLast4(yishiyong.getAccountNo());
			((TextView) usageLayout.findViewById(R.id.txt_bank_account_number))
					.setText(number);
			Bitmap b;
			// A null bank code becomes "", so the asset looked up is ".png".
			String bankCode = "";
			if (yishiyong.getBankCode() == null) {
				bankCode = "";
			} else {
				bankCode = yishiyong.getBankCode();
			}
			// If the logo asset is missing, the IOException is only printed and the image view
			// keeps its previous content.
			InputStream is = null;
			try {
				is = getAssets().open(bankCode + ".png");
				b = BitmapFactory.decodeStream(is);
				((ImageView) usageLayout.findViewById(R.id.common_account_item_imgBank))
						.setImageBitmap(b);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// For the wallet bank code, the holder name, account number, account name and logo are
			// hidden, leaving only the "安付通" card label.
			if (CommonConstants.WALLET_BANK_CODE.equals(yishiyong.getBankCode())) {
				((TextView) usageLayout.findViewById(R.id.txt_bank_user_name))
						.setVisibility(View.GONE);
				((TextView) usageLayout
						.findViewById(R.id.txt_bank_account_number))
						.setVisibility(View.GONE);
				((TextView) usageLayout
						.findViewById(R.id.txt_bank_account_name))
						.setVisibility(View.GONE);
				((ImageView) usageLayout.findViewById(R.id.common_account_item_imgBank))
						.setVisibility(View.GONE);
			}
		}
		// 无银行卡信息
		else {
			// Without a card number, the logo and detail block are hidden and the ll_bank_info_no
			// text shows statusTitle instead.
			FrameLayout.LayoutParams bankInfoParams2 = new FrameLayout.LayoutParams(
					AppContext.screenWidth - (int) (AppContext.density * 20), -2);
			bankInfoParams2.setMargins(0, (int) (AppContext.density * 5), 0,
					(int) (AppContext.density * 5));
			usageInfoLayout.setLayoutParams(bankInfoParams2);
			((ImageView) usageLayout.findViewById(R.id.common_account_item_imgBank))
					.setVisibility(View.GONE);
			((LinearLayout) usageLayout.findViewById(R.id.ll_bank_info_detail))
					.setVisibility(View.GONE);
			TextView containerView = (TextView) usageLayout
					.findViewById(R.id.ll_bank_info_no);
			containerView.setVisibility(View.VISIBLE);
			containerView.setText(statusTitle);
		}
	}

	/**
	 * The auth checkbox reacts to checked-state changes, while the change checkbox, submit button,
	 * add-account text and change button react to clicks.
	 */
	private void bindListeners() {
		authCheckBox
				.setOnCheckedChangeListener(new AccountManageChangeCheckedListener(this));
		changeCheckBox
				.setOnClickListener(new AccountManageChangeSubmitListener(this));
		findViewById(R.id.account_manage_change_btnTijiao)
				.setOnClickListener(new AccountManageChangeEditBankListener(this));
		findViewById(R.id.account_manage_change_txtAddAccount)
				.setOnClickListener(new AccountManageChangeAuthBookListener(this));
		findViewById(R.id.account_manage_change_btnChange)
				.setOnClickListener(new SubmitClickListener(this));
	}

	/**
	 * Handles the bank list result and shows the matching account rows. In every branch it ends by
	 * starting the wallet query in loadAccounts.
	 */
	public void onAccountLoaded(ApiResult result) {

		// setChecked fires the checked-change listener bound in bindListeners whenever this
		// changes the state.
		authCheckBox.setChecked(true);
		// A null result shows a fixed message, while a failed result shows its error message. Both
		// then navigate back through the listed activity classes.
		if ((result == null) || (!(result.isSuccess()))) {
			ToastUtils
					.show(this,
							(result == null) ? "您选定的保单无法进行账户授权或变更操作，如有疑问请致电400-000-0000。"
									: result.getErrorMessage(),
							ResultType.WRONG);
			ActivityNavigator.navigateBackTo(this,
					PolicyAccountManageChangeActivity.class,
					PolicyAccountManageActivity.class,
					TestCodeChangeActivity.class,
					PolicyChargeSortActivity.class);
		} else {
			// The payload is cast without a type check and is expected to hold ItemInfo elements.
			accountList = ((List) result.getPayload());
			if (accountList.size() > 0) {
				selectedAccountId = accountList.get(0)
						.getId();
			}
			// The bank name from GlobalStore fills the hint. When it is empty, the screen shows
			// the error toast and navigates back.
			String bankName = GlobalStore.getText1();
			if (!(TextUtils.isEmpty(bankName))) {
				bankHintText.setText("(请选择" + bankName + "开户的银行账户)");
			} else {
				ToastUtils.show(this,
						"您选定的保单无法进行账户授权或变更操作，如有疑问请致电400-000-0000。",
						ResultType.WRONG);
				ActivityNavigator.navigateBackTo(this,
						PolicyAccountManageChangeActivity.class,
						PolicyAccountManageActivity.class,
						TestCodeChangeActivity.class,
						PolicyChargeSortActivity.class);
			}
			refreshAccountList();
		}
		loadAccounts();
	}

	/**
	 * Clearing first keeps repeated calls from adding duplicate rows.
	 */
	final void refreshAccountList() {
		accountListLayout.removeAllViews();
		int i = 0;
		while (i < accountList.size()) {
			addAccountItem(i);
			++i;
		}
	}

	/**
	 * Wallet accounts (non-null getBankName with the wallet bank code) get no row; only their
	 * position is kept in selectedIndex, so the last such entry wins.
	 */
	private void addAccountItem(int index) {
		// An entry whose bank name is null gets a row even if its code is the wallet code.
		if ((accountList.get(index).getBankName() == null)
				|| (!(CommonConstants.WALLET_BANK_CODE
						.equals(accountList.get(index).getBankCode())))) {
			LinearLayout v = (LinearLayout) getLayoutInflater().inflate(
					R.layout.common_account_item, null);

			CheckBox checkBox = (CheckBox) v
					.findViewById(R.id.common_account_item_checkbox);
			TextView bankName = (TextView) v
					.findViewById(R.id.common_account_item_bankname);
			TextView accountName = (TextView) v
					.findViewById(R.id.common_account_item_txtRecvaccNme);
			TextView accountNo = (TextView) v
					.findViewById(R.id.common_account_item_txtRecvaccNo);
			Button deleteBtn = (Button) v.findViewById(R.id.btn_delete);
			Button updateBtn = (Button) v.findViewById(R.id.btn_update);

			ImageView imgBank = (ImageView) v
					.findViewById(R.id.common_account_item_imgBank);

			bankName.setText(accountList.get(index).getBankName());
			accountName.setText(accountList.get(index)
					.getAccountName());
			accountNo.setText(MaskUtils
					.maskPrefixKeepLast4(accountList.get(index).getAccountNo()));

			// A null code becomes "", as in bindUsageInfo, before the asset is opened.
			String bankCode = accountList.get(index).getBankCode();
			if (bankCode == null) {
				bankCode = "";
			}

			Bitmap b;
			try {
				InputStream is = null;
				is = getAssets().open(bankCode + ".png");
				b = BitmapFactory.decodeStream(is);
				imgBank.setImageBitmap(b);
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			// 选中当前选定的账户
			if (accountList.get(index).getId().equals(
					selectedAccountId))
				checkBox.setChecked(true);
			else
				checkBox.setChecked(false);

			RelativeLayout layout = (RelativeLayout) v
					.findViewById(R.id.common_account_item_bankInfoRelLayout);
			// The row spans the full screen width, with a 10 dp top margin.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppContext.screenWidth,
					-2);
			layoutParams.setMargins(0, (int) (AppContext.density * 10), 0, 0);
			layout.setLayoutParams(layoutParams);
			// The listener is attached after setChecked, so setting the initial state does not
			// trigger it.
			checkBox.setOnCheckedChangeListener(new AccountCheckedListener(
					this, index));
			// Each listener captures the index into accountList. Because wallet entries are
			// skipped, that index can differ from the row's position in accountListLayout.
			updateBtn.setOnClickListener(new EditBankInfoClickListener(this, index));
			deleteBtn
					.setOnClickListener(new DeleteBankInfoClickListener(this, index));
			accountListLayout.addView(v);
		} else {
			selectedIndex = index;
		}
	}

	/**
	 * Request code 6 is matched in onActivityResult, which then asks whether opening succeeded.
	 */
	final void openYizhangTong() {
		Intent activityIntent = new Intent(this, loadYizhangTongActivity.class);
		startActivityForResult(activityIntent, 6);
	}

	/**
	 * Queries the wallet for the current policy and hands the result to AccountExistCallback2.
	 */
	private void loadAccounts() {
		new PurseQueryTask(PolicyAccountManageChangeActivity.this,
				new AccountExistCallback2(this)).execute(new String[] {
				currentPolicy.getPolicyNo(), currentPolicy.getBranchNo() });
	}

	// 重新查询钱包状态，结果交给带标志的回调处理
	final void updateAccountChoice(boolean checked) {
		new PurseQueryTask(this, new AccountExistCallback(this, checked))
				.execute(new String[] { currentPolicy.getPolicyNo(),
						currentPolicy.getBranchNo() });
	}

	/**
	 * Returns true only when the in-use account number is non-empty and equal to accountNo. A null
	 * accountNo gives false.
	 */
	final boolean checkTongYiKaXinJia(String accountNo) {
		DetailRecord yishiyong = DetailRecord
				.getRegistry().get(accountIndex);
		return !TextUtils.isEmpty(yishiyong.getAccountNo())
				&& yishiyong.getAccountNo().equals(accountNo);
	}

	/**
	 * Sends the user's EC number, the name from the five-element data, the wallet type, the wallet
	 * bank code, and the EC number again. The result goes to BankCardAddCallback.
	 */
	final void openWallet() {
		AddBankTask task = new AddBankTask(this,
				new BankCardAddCallback(this));
		UserInfo userInfo = AppContext.getUserInfo();
		String ecCode = userInfo.getEcNo();
		String name = userInfo.getFiveElements().getName();
		task.execute(new String[] { ecCode, name, CommonConstants.WALLET_TYPE,
				CommonConstants.WALLET_BANK_CODE, ecCode });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("requestCode" + requestCode + "resultCode"
				+ resultCode + "data" + data);
		// Request 6 shows the success dialog whatever resultCode or data is. Any other request
		// reloads the bank list only when data is non-null.
		if (requestCode == 6) {
			System.out.println("回调结果2");
			showOpenSuccessDialog();
		} else {
			if (data != null) {
				new AccountBankListTask(PolicyAccountManageChangeActivity.this)
						.execute(new String[] { policyNo, policyType });
				System.out.println("回调结果1");
			}
		}
	}

	/**
	 * "立即开通" goes to AccountManageChangeRefreshListener and "暂不开通" goes to
	 * AccountManageChangeUncheckListener.
	 */
	final void confirmOpenWallet() {
		DialogUtils.showTwoButtonDialogWithLabels(
				this,
				"您尚未开通安付通，是否立即开通？",
				new AccountManageChangeRefreshListener(this),
				new AccountManageChangeUncheckListener(this),
				"立即开通",
				"暂不开通");
	}

	/**
	 * The two answers are handled by AccountManageChangeFirstListener and
	 * AccountManageChangeSecondListener respectively.
	 */
	private void showOpenSuccessDialog() {
		DialogUtils.showTwoButtonDialogWithLabels(
				this,
				"安付通是否开通成功？",
				new AccountManageChangeFirstListener(this),
				new AccountManageChangeSecondListener(this),
				"开通成功",
				"开通遇到问题");
	}
}

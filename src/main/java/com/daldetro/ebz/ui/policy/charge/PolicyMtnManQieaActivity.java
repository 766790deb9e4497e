/*
 * Android screen that shows one policy and the signed-in user's identity, lists cached accounts as
 * selectable rows and gathers optional contact details before submission. onCreate reads the
 * policy index from the intent and looks it up in the session's primary policies. It then wires
 * views and listeners, fills the screen from GlobalStore, AppContext, CodeDictionary and
 * ItemCache, and starts a PurseQueryTask. Each account row gets listeners bound to its list index,
 * while the wallet-coded entry gets no row and only its index is kept. validateInput checks the
 * form and copies the contact fields into ValueStore, or blanks them when that section is hidden.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DateUtils;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ValueStore;
import com.daldetro.ebz.policy.task2.AddBankTask;
import com.daldetro.ebz.policy.task2.PolicyDetailTask;
import com.daldetro.ebz.policy.task2.PurseQueryTask;
import com.daldetro.ebz.policy.task2.RemoveBankTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.yizhangtong.loadYizhangTongActivity;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.model3.FiveElements;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/*
 * 保全管理-添加或编辑银行账户
 */
public class PolicyMtnManQieaActivity extends SuperActivity {

	private TextView policyNumberText;
	private TextView productNameText;
	private TextView applicantNameText;
	private TextView premiumText;

	private TextView applicantLabelText;
	private TextView insuredLabelText;
	private TextView holderNameText;
	private TextView genderText;
	private TextView idTypeText;
	private TextView idNumberText;
	private TextView policyNoText;
	private EditText phoneEdit;
	private EditText addressEdit;
	private TextView noticeText;
	private TextView bankHintText;

	/**
	 * 选定的银行账户ID
	 */
	String selectedItemId = "-1";
	private String policyNo;

	private CheckBox bankAuthCheckBox;

	// 所有列表
	List<ItemInfo> itemList = new ArrayList<ItemInfo>();

	/**
	 * Holds the position of the wallet-coded entry, set by addItemView; it stays -1 when no such
	 * entry exists in the list.
	 */
	int selectedItemIndex = -1;
	private List<PolicyContract> policyList;
	int policyIndex;
	PolicyContract currentPolicy;

	TextView startDateText;
	TextView endDateText;
	CheckBox longTermCheckBox;
	TextView occupationText;
	TextView nationalityText;
	LinearLayout contactLayout;
	Button submitButton;
	CheckBox agreeCheckBox, optionCheckBox;
	LinearLayout extraLayout;
	private TextView feeText;
	boolean pending = false;
	LinearLayout itemContainer;

	UserInfo user;

	FiveElements userProfile;

	/**
	 * Replaced in fillData by the lists from GlobalStore, so these initial empty lists only apply
	 * before that call.
	 */
	List<String> labelOptions = new ArrayList<String>();
	List<String> valueOptions = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.form_policy_mtnman_qiea);
		super.onCreate(savedInstanceState);

		// The "index" extra selects the policy in the session's primary list, and getIntExtra
		// returns -1 when it is absent; it is used for both the list lookup and
		// PolicyContract.joinInsuredNamesAt.
		policyIndex = getIntent().getIntExtra("index", -1);
		policyList = SessionData.getPrimaryPolicies();
		// With no primary policies in the session the activity closes before any view is looked up
		// or any task starts.
		if (policyList == null) {
			finish();
			return;
		}
		// Views must be found before listeners are bound and before fillData writes to them, and
		// currentPolicy must be set before reloadPolicy reads its policy and branch numbers.
		initViews();
		bindListeners();
		currentPolicy = policyList.get(policyIndex);
		// The policy number shown and sent to the tasks comes from getPolicyNo, which is also the
		// first argument given to PurseQueryTask.
		policyNo = currentPolicy.getPolicyNo();
		fillData();
		reloadPolicy();
	}

	private void initViews() {
		startDateText = (TextView) findViewById(R.id.start_date_text);
		endDateText = (TextView) findViewById(R.id.end_date_text);
		DateUtils.getDateFormat("yyyy-MM-dd");
		startDateText.setText("");
		endDateText.setText("");

		bankAuthCheckBox = (CheckBox) findViewById(R.id.bank_auth_checkbox);
		bankHintText = (TextView) findViewById(R.id.bank_hint_text);

		policyNumberText = (TextView) findViewById(R.id.policy_no_text);
		productNameText = (TextView) findViewById(R.id.product_name_text);
		applicantNameText = (TextView) findViewById(R.id.applicant_text);
		premiumText = (TextView) findViewById(R.id.premium_text);

		applicantLabelText = (TextView) findViewById(R.id.i_policy_id);
		insuredLabelText = (TextView) findViewById(R.id.i_applicant_name);

		holderNameText = (TextView) findViewById(R.id.i_holder_name);
		genderText = (TextView) findViewById(R.id.i_gender_text);
		idTypeText = (TextView) findViewById(R.id.i_id_type_text);
		idNumberText = (TextView) findViewById(R.id.i_id_number_text);
		policyNoText = (TextView) findViewById(R.id.i_policy_no_text);
		phoneEdit = (EditText) findViewById(R.id.i_phone_edit);
		addressEdit = (EditText) findViewById(R.id.i_address_edit);
		noticeText = (TextView) findViewById(R.id.manqie_notice_text);
		occupationText = (TextView) findViewById(R.id.occupation_text);
		nationalityText = (TextView) findViewById(R.id.nationality_text);
		itemContainer = (LinearLayout) findViewById(R.id.item_container);
		contactLayout = (LinearLayout) findViewById(R.id.contact_layout);
		// The contact section starts hidden, and while it stays GONE validateInput skips every
		// contact check and clears the stored contact values.
		contactLayout.setVisibility(View.GONE);
		longTermCheckBox = (CheckBox) findViewById(R.id.long_term_check_box);

		submitButton = (Button) findViewById(R.id.submit_button);
		agreeCheckBox = (CheckBox) findViewById(R.id.agree_check_box);

		extraLayout = (LinearLayout) findViewById(R.id.extra_layout);
		optionCheckBox = (CheckBox) findViewById(R.id.option_check_box);
		feeText = (TextView) findViewById(R.id.fee_text);
	}

	/**
	 * Sends the id of the entry at the given position to RemoveBankTask as its single argument;
	 * DeleteBankAccountCallback2 handles the outcome.
	 */
	final void loadItemDetail(int index) {
		String itemId = itemList.get(index).getId();
		RemoveBankTask task = new RemoveBankTask(this,
				new DeleteBankAccountCallback2(this));
		task.execute(new String[] { itemId });
	}

	/**
	 * Each listener receives this activity so it can call back into it; the two date fields and
	 * the occupation and nationality rows open pickers through their own listeners.
	 */
	private void bindListeners() {
		agreeCheckBox
				.setOnCheckedChangeListener(new AccountTypeToggleListener(this));

		optionCheckBox.setOnClickListener(new AccountCheckClickListener(this));

		longTermCheckBox.setOnClickListener(new ClearTextClickListener(this));

		findViewById(R.id.bank_auth_layout).setOnClickListener(
				new OpenAuthorizationBookClickListener2(this));

		submitButton.setOnClickListener(new AddBankAccountWithNameClickListener(
				this));

		findViewById(R.id.start_date_text).setOnClickListener(
				new PickTextDialogClickListener(this));

		findViewById(R.id.end_date_text).setOnClickListener(
				new PickSecondTextDialogClickListener(this));

		findViewById(R.id.occupation_layout).setOnClickListener(
				new PickOccupationClickListener(this));

		findViewById(R.id.nationality_layout).setOnClickListener(
				new CountryFieldClickListener(this));

		findViewById(R.id.bottom_nav_button2).setOnClickListener(
				new SubmitPaymentClickListener(this));
	}

	/**
	 * Uses policyNo and policyIndex, so onCreate must set both before calling it.
	 */
	final void fillData() {
		labelOptions = GlobalStore.getItems1();
		valueOptions = GlobalStore.getItems2();
		policyNumberText.setText(policyNo);
		String fee = GlobalStore.getText5();
		feeText.setText(fee);
		String productName = policyList.get(policyIndex).getProductName();
		productNameText.setText(productName);
		String applicantName = policyList.get(policyIndex).getHolder().getApplicantName();
		applicantNameText.setText(applicantName);
		String premium = PolicyContract.joinInsuredNamesAt(policyIndex);
		premiumText.setText(premium);

		applicantLabelText.setText("保全");
		insuredLabelText.setText("被保险人");

		user = AppContext.getUserInfo();
		userProfile = user.getFiveElements();
		holderNameText.setText(userProfile.getName());
		// Gender uses the GENDER dictionary first and falls back to JTGENDER only when that lookup
		// returns an empty label; the id type below follows the same pattern with IDTYPE and
		// JTIDTYPE.
		if (!"".equals(CodeDictionary.getLabel(DictType.GENDER,
				userProfile.getGender()))) {
			genderText.setText(CodeDictionary.getLabel(DictType.GENDER,
					userProfile.getGender()));
		} else {
			genderText.setText(CodeDictionary.getLabel(DictType.JTGENDER,
					userProfile.getGender()));
		}
		if (!"".equals(CodeDictionary.getLabel(DictType.IDTYPE,
				userProfile.getIdType()))) {
			idTypeText.setText(CodeDictionary.getLabel(DictType.IDTYPE,
					userProfile.getIdType()));
		} else {
			idTypeText.setText(CodeDictionary.getLabel(DictType.JTIDTYPE,
					userProfile.getIdType()));
		}
		idNumberText.setText(userProfile.getIdNo());
		policyNoText.setText(policyNo);
		phoneEdit.setText(user.getMobile());

		String brackets = GlobalStore.getText1();
		// The bank hint is only rewritten when GlobalStore has a value, otherwise the layout's own
		// text stays.
		if (brackets != null) {
			bankHintText.setText("(请选择" + brackets + "开户的银行账户)");
		}

		// The cached list may be null; refreshItems and the check below both guard against that.
		itemList = ItemCache.getItems();
		noticeText
				.setText("1.如果保单有欠款，且投保人与被保险人不为同一人的，需亲临我公司柜面办理；\n2.您可以自助办理满期金领取金额小于10万元的业务。");
		// Preselects the first entry, so that row starts checked when the rows are built.
		if (itemList != null && itemList.size() > 0) {
			selectedItemId = itemList.get(0).getId();
		}

		// agreeCheckBox already has its listener from bindListeners, so this call runs
		// AccountTypeToggleListener if the box was unchecked.
		agreeCheckBox.setChecked(true);
		refreshItems();
	}

	/**
	 * Rebuilds all rows from scratch; since listeners capture positions, the container must be
	 * rebuilt whenever itemList changes so positions stay aligned.
	 */
	final void refreshItems() {
		itemContainer.removeAllViews();
		for (int i = 0; itemList != null && i < itemList.size(); i++) {
			addItemView(i);
		}
	}

	/**
	 * An entry counts as the wallet only when its bank name is non-null and its bank code equals
	 * WALLET_BANK_CODE; any other entry, including one with that code but a null name, gets a
	 * visible row.
	 */
	private void addItemView(int index) {
		// 钱包账户只记录下标，不加入列表
		if (itemList.get(index).getBankName() != null
				&& CommonConstants.WALLET_BANK_CODE
						.equals(itemList.get(index).getBankCode())) {
			selectedItemIndex = index;
		} else {
			LinearLayout linearLayout = (LinearLayout) getLayoutInflater()
					.inflate(R.layout.row_account, null);

			CheckBox checkBox = (CheckBox) linearLayout
					.findViewById(R.id.account_check);
			TextView titleText = (TextView) linearLayout
					.findViewById(R.id.account_bank_name);
			TextView typeText = (TextView) linearLayout
					.findViewById(R.id.account_type_text);
			TextView codeText = (TextView) linearLayout
					.findViewById(R.id.account_code_text);
			Button editButton = (Button) linearLayout
					.findViewById(R.id.edit_button);
			Button deleteButton = (Button) linearLayout
					.findViewById(R.id.delete_button);
			ImageView logoImage = (ImageView) linearLayout
					.findViewById(R.id.account_icon);

			titleText.setText(itemList.get(index).getBankName());
			typeText.setText(itemList.get(index).getAccountName());
			codeText.setText(MaskUtils
					.maskPrefixKeepLast4(itemList.get(index).getAccountNo()));

			String pic = itemList.get(index).getBankCode();
			// A null bank code becomes an empty string so the asset name is not built from the
			// text "null".
			if (pic == null) {
				pic = "";
			}
			// A missing or unreadable logo asset only prints the stack trace; the row is still
			// added without an icon.
			try {
				InputStream is = getAssets().open(pic + ".png");
				Bitmap bmp = BitmapFactory.decodeStream(is);
				logoImage.setImageBitmap(bmp);
			} catch (IOException e) {
				e.printStackTrace();
			}

			RelativeLayout layout = (RelativeLayout) linearLayout
					.findViewById(R.id.account_layout);
			RelativeLayout.LayoutParams layoutParams;
			// Each row spans the full screen width with a top margin of 10 dp converted to pixels,
			// e.g. density 2.0 gives 20 px.
			layoutParams = new RelativeLayout.LayoutParams(
					AppContext.screenWidth,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, (int) (AppContext.density * 10.0F), 0, 0);
			layout.setLayoutParams(layoutParams);

			// Requires a non-null id on every non-wallet entry.
			if (itemList.get(index).getId().equals(selectedItemId)) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}

			// The selection, edit and delete listeners all receive the entry's position in
			// itemList, not its id.
			checkBox.setOnCheckedChangeListener(new AccountSelectListener(
					this, index));

			editButton
					.setOnClickListener(new EditBankAccountClickListener2(
							this, index));

			deleteButton
					.setOnClickListener(new DeleteBankAccountClickListener2(
							this, index));

			itemContainer.addView(linearLayout);
		}
	}

	/**
	 * Static bridge so helper classes holding an activity reference can start the private query;
	 * the flag is passed unchanged to CheckAccountExistCallback.
	 */
	static void queryPurse(PolicyMtnManQieaActivity activity, boolean flag) {
		activity.queryPurse(flag);
	}

	private void queryPurse(boolean flag) {
		PurseQueryTask task = new PurseQueryTask(this,
				new CheckAccountExistCallback(this, flag));
		task.execute(new String[] { currentPolicy.getPolicyNo(),
				currentPolicy.getBranchNo() });
	}

	/**
	 * Runs the same query as queryPurse, sending the policy number then the branch number, but
	 * ExistVisibilityCallback handles the result.
	 */
	private void reloadPolicy() {
		PurseQueryTask task = new PurseQueryTask(this,
				new ExistVisibilityCallback(this));
		task.execute(new String[] { currentPolicy.getPolicyNo(),
				currentPolicy.getBranchNo() });
	}

	/**
	 * Checks run in a fixed order and the first failure shows a toast and returns false; the bank
	 * authorization box is required whether or not the contact section is shown.
	 */
	final boolean validateInput() {
		if (!bankAuthCheckBox.isChecked()) {
			ToastUtils.show(this,
					"请阅读并同意银行自动转账授权书", ResultType.WRONG);
			return false;
		}

		if (contactLayout.getVisibility() == View.VISIBLE) {
			if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
				ToastUtils.show(this, "请填写联系方式", ResultType.WRONG);
				return false;
			} else if (!PhoneValidator
					.isMobile(phoneEdit.getText().toString())) {
				ToastUtils.show(this, "手机号码不正确", ResultType.WRONG);
				return false;
			}
			if (TextUtils.isEmpty(addressEdit.getText().toString())) {
				ToastUtils.show(this, "请填写地址", ResultType.WRONG);
				return false;
			}
			if (TextUtils.isEmpty(startDateText.getText().toString())) {
				ToastUtils.show(this, "请选择日期", ResultType.WRONG);
				return false;
			}

			if (!longTermCheckBox.isChecked()) {
				if (TextUtils.isEmpty(endDateText.getText().toString())) {
					ToastUtils.show(this, "请选择日期", ResultType.WRONG);
					return false;
				}
			}

			long todayTimestamp = System.currentTimeMillis();

			long startTimestamp = DateUtils.parseDateToMillis(startDateText
					.getText().toString());
			// A start date later than the current time is rejected, e.g. a start one day ahead
			// gives a positive interval of about 86,400,000 ms.
			long dateInterval = startTimestamp - todayTimestamp;
			if (dateInterval > 0) {
				ToastUtils.show(this, "起始日期有误", ResultType.WRONG);
				return false;
			}

			long endTimestamp = DateUtils.parseDateToMillis(endDateText
					.getText().toString());
			// The end date is only checked when the long-term box is unchecked, and an end earlier
			// than now is rejected.
			if (!longTermCheckBox.isChecked()) {
				dateInterval = endTimestamp - todayTimestamp;
				if (dateInterval < 0) {
					ToastUtils.show(this, "终止日期有误", ResultType.WRONG);
					return false;
				}
			}

			if (TextUtils.isEmpty(occupationText.getText().toString())) {
				ToastUtils.show(this, "请选择职业", ResultType.WRONG);
				return false;
			}

			if (TextUtils.isEmpty(nationalityText.getText().toString())) {
				ToastUtils.show(this, "请选择国籍", ResultType.WRONG);
				return false;
			}

			// Values 15 to 21 are only written after every visible field has passed, so a failed
			// check leaves the previous stored values unchanged.
			ValueStore.setValue15(nationalityText.getText()
					.toString());
			ValueStore.setValue16(startDateText.getText().toString());
			ValueStore.setValue17(endDateText.getText().toString());

			// Long-term is stored as the flag "1" and a fixed end date as "0".
			if (longTermCheckBox.isChecked()) {
				ValueStore.setValue18("1");
			} else {
				ValueStore.setValue18("0");
			}

			ValueStore.setValue19(occupationText.getText().toString());
			ValueStore.setValue20(phoneEdit.getText().toString());
			ValueStore.setValue21(addressEdit.getText().toString());
		} else {
			// With the contact section hidden, every contact value is cleared so values from an
			// earlier attempt are not submitted.
			ValueStore.setValue15("");
			ValueStore.setValue16("");
			ValueStore.setValue17("");
			ValueStore.setValue18("");
			ValueStore.setValue19("");
			ValueStore.setValue20("");
			ValueStore.setValue21("");
		}

		return true;
	}

	/**
	 * The positive button goes to InfoClickListener and the negative one to UncheckClickListener2.
	 */
	final void showOpenWalletDialog() {
		DialogUtils.showTwoButtonDialogWithLabels(this,
				"您尚未开通安和钱包，是否立即开通？", new InfoClickListener(this),
				new UncheckClickListener2(this), "立即开通", "暂不开通");
	}

	/**
	 * Request code 6 is what onActivityResult uses to recognise the return from this screen.
	 */
	final void startYizhangTongActivity() {
		Intent intent = new Intent(this, loadYizhangTongActivity.class);
		startActivityForResult(intent, 6);
	}

	/**
	 * The user's ec number is sent as both the first and the fifth argument, with the holder name,
	 * the wallet type and the wallet bank code between them; ReloadCallback handles the result.
	 */
	final void openWallet() {
		AddBankTask task = new AddBankTask(this, new ReloadCallback(this));
		UserInfo user = AppContext
				.getUserInfo();
		String idNo = user.getEcNo();
		task.execute(new String[] { idNo, user.getFiveElements().getName(),
				CommonConstants.WALLET_TYPE,
				CommonConstants.WALLET_BANK_CODE, idNo });
	}

	private void showWalletResultDialog() {
		DialogUtils.showTwoButtonDialogWithLabels(this, "安和钱包是否开通成功？",
				new ResetClickListener(this), new ResetAltClickListener(this),
				"开通成功", "开通遇到问题");
	}

	/**
	 * The index is sent as text, e.g. policyIndex 2 becomes "2".
	 */
	final void reloadAfterResult() {
		PolicyDetailTask task = new PolicyDetailTask(this,
				new AboutRedirectCallback(this));
		task.execute(policyNo, policyIndex + "");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 6 shows the wallet result dialog whatever the result code is, while any other
		// request reloads the policy only when result data came back.
		if (requestCode == 6) {
			System.out.println("回调结果2");
			showWalletResultDialog();
		} else {
			if (data != null) {
				reloadAfterResult();
			}
		}
	}
}

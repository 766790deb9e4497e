/*
 * Shows a confirmation form for a policy payout and collects the inputs still missing before
 * submission. onCreate picks the policy from SessionData by the index extra, binds views and
 * listeners, then starts PolicyMtnQueryTask with the policy and branch numbers, handing
 * FanxiqianCheckCallback the result. The package-visible fields personInfo, phone, accountNumber,
 * insuredName, amount, fullName and deadline are not assigned in this class, yet fillViews and
 * isDateValid read them, so they must be set before either runs. isFormComplete and isDateValid
 * are package-visible checks over the filled form.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DateUtils;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.task2.PolicyMtnQueryTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FanxiqianCheckActivity extends SuperActivity {

	/**
	 * Bound to R.id.name and filled with personInfo's name in fillViews.
	 */
	private TextView ageView;
	private TextView genderView;// 性别
	private TextView nameView;// 姓名
	private TextView idTypeView;// 证件类型
	private TextView idNoView;// 证件号码
	private TextView titleView;
	private TextView insuredNameView;
	private TextView amountView;
	TextView phoneView;
	TextView bankNumberView;
	CheckBox exemptCheckBox;
	private Button nextButton;
	private Button confirmButton;
	int policyIndex;
	private PolicyContract policy;
	/**
	 * Starts as an empty list and is replaced in onCreate by GlobalStore.getItems1().
	 */
	List<String> options;
	String policyType;
	String deadline;
	String phone;
	String accountNumber;
	FiveElements personInfo;
	UserInfo bankAccount;
	String insuredName;
	String amount;
	String fullName;

	public FanxiqianCheckActivity() {
		options = new ArrayList<String>();
	}

	private void loadPolicy() {
		new PolicyMtnQueryTask(this, new FanxiqianCheckCallback(this))
				.execute(policy.getPolicyNo(), policy.getBranchNo());

	}

	private void bindViews() {
		ageView = (TextView) findViewById(R.id.name);
		genderView = (TextView) findViewById(R.id.gender);
		nameView = (TextView) findViewById(R.id.accountname);
		idTypeView = (TextView) findViewById(R.id.idtype);
		idNoView = (TextView) findViewById(R.id.idno);
		insuredNameView = (TextView) findViewById(R.id.insuredname);
		amountView = (TextView) findViewById(R.id.amount);
		phoneView = (TextView) findViewById(R.id.telephone);
		bankNumberView = (TextView) findViewById(R.id.account);
		nextButton = (Button) findViewById(R.id.next);
		confirmButton = (Button) findViewById(R.id.confirm);
		exemptCheckBox = (CheckBox) findViewById(R.id.exempt);
		titleView = (TextView) findViewById(R.id.title_text);

	}

	final void fillViews() {
		ageView.setText(personInfo.getName() + "");
		// The gender label falls back to the JTGENDER dictionary when the GENDER dictionary gives
		// an empty label; the ID type below follows the same rule with IDTYPE and JTIDTYPE.
		if (!"".equals(CodeDictionary.getLabel(DictType.GENDER,
				personInfo.getGender()))) {
			genderView.setText(CodeDictionary.getLabel(DictType.GENDER,
					personInfo.getGender()));
		} else {
			genderView.setText(CodeDictionary.getLabel(DictType.JTGENDER,
					personInfo.getGender()));
		}

		// Phone and account fields are overwritten and made unclickable only when the loaded value
		// is non-empty; otherwise they stay open to their click listeners. A filled account also
		// locks exemptCheckBox.
		if (phone != null && !"".equals(phone)) {
			phoneView.setText(phone + "");
			phoneView.setClickable(false);
		}

		nameView.setText(fullName + "");
		if (!"".equals(CodeDictionary
				.getLabel(DictType.IDTYPE, personInfo.getIdType()))) {
			idTypeView.setText(CodeDictionary.getLabel(DictType.IDTYPE,
					personInfo.getIdType()));
		} else {
			idTypeView.setText(CodeDictionary.getLabel(DictType.JTIDTYPE,
					personInfo.getIdType()));
		}
		idNoView.setText(personInfo.getIdNo());

		if (accountNumber != null && !"".equals(accountNumber)) {
			bankNumberView.setText(accountNumber + "");
			bankNumberView.setClickable(false);
			exemptCheckBox.setClickable(false);
		}

		insuredNameView.setText(insuredName);
		amountView.setText(amount + "");

		// policyType must be non-null here; only MtNMANQIEA gets the maturity-benefit title, and
		// every other value gets the survival-benefit title.
		if (policyType.equals(PolicyAction.MtNMANQIEA.toString()))
			titleView.setText("满期金领取");
		else
			titleView.setText("生存金领取");
	}

	private void bindListeners() {

		// Called from onCreate before the query starts, so unless the layout gives these views
		// text, both input listeners are attached here. fillViews later disables clicks on
		// whichever fields it fills.
		if (TextUtils.isEmpty(bankNumberView.getText().toString()) == true)
			bankNumberView
					.setOnClickListener(new RefundTextInputListener(this));

		if (TextUtils.isEmpty(phoneView.getText().toString()) == true)
			phoneView.setOnClickListener(new CountryDialogClickListener(this));

		confirmButton.setOnClickListener(new InfoTipClickListener(this));

		nextButton.setOnClickListener(new ValidateAndSubmitClickListener(this));

	}

	/**
	 * Parses deadline as yyyy-MM-dd and the text of bankNumberView through
	 * DateUtils.parseDateToMillis, then passes when the exempt box is ticked or the entered date
	 * is on or after the deadline. Equal dates give a difference of 0 and pass, while any earlier
	 * entered date gives a negative difference and fails unless exempt is ticked.
	 */
	final boolean isDateValid() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(deadline);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		long unixTime = date.getTime();
		long selectUnixTime = DateUtils.parseDateToMillis(bankNumberView
				.getText().toString());
		if (exemptCheckBox.isChecked() || selectUnixTime - unixTime >= 0)
			return true;
		else
			return false;
	}

	/**
	 * True only when all seven display fields have non-empty text; phone and bank number are not
	 * part of this check.
	 */
	final boolean isFormComplete() {
		if (TextUtils.isEmpty(ageView.getText().toString()) == false
				&& TextUtils.isEmpty(genderView.getText().toString()) == false
				&& TextUtils.isEmpty(nameView.getText().toString()) == false
				&& TextUtils.isEmpty(idTypeView.getText().toString()) == false
				&& TextUtils.isEmpty(idNoView.getText().toString()) == false
				&& TextUtils.isEmpty(insuredNameView.getText().toString()) == false
				&& TextUtils.isEmpty(amountView.getText().toString()) == false)
			return true;
		else
			return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, the same order every activity in these files
		// uses.
		setContentView(R.layout.ui_policy_charge_getmtnmoney_check);
		super.onCreate(savedInstanceState);
		policyIndex = this.getIntent().getIntExtra("index", -1);
		policyType = this.getIntent().getStringExtra("POLICYTYPE");

		List<PolicyContract> primaries = SessionData.getPrimaryPolicies();
		// A null policy list is treated as an expired session, so the screen shows the timeout
		// toast and closes.
		if (primaries == null) {
			ToastUtils.show(this, R.string.timeout_msg, ResultType.WRONG);
			this.finish();
			return;
		}

		policy = primaries.get(policyIndex);
		options = GlobalStore.getItems1();
		// Listeners are bound before the query starts, while the form fields are still blank.
		bindViews();
		bindListeners();
		loadPolicy();
	}

}

/*
 * Builds an insurance application form from the insurance_confirmation layout and holds its state:
 * the quote choices (place, cascading selects, birthday, amount), applicant details, payment
 * details and an extra notice section. The constructor inflates the layout, binds the InputView
 * fields and attaches listener objects, after which setProvince loads the option lists the
 * cascades start from. The form is saved to and restored from a Cheung bean by matching positions
 * in fillCheung and setCheung, while get, getCalculate and buildRequestJson turn it into request
 * key/value pairs or JSON. validate checks the sections in a fixed order, and the changed flag
 * records edits since the last restore.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.bean.TreeElement;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.widget.OnTimeChangeListener;
import com.sylarix.mobile.widget.SelectView;
import com.sylarix.mobilebiz.chinalife.CardListLoader;
import com.sylarix.mobilebiz.chinalife.CodeTables;
import com.sylarix.mobilebiz.chinalife.CustomApplication;
import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.Cheung;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import java.text.DateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceConfirmation extends LinearLayout {
	/**
	 * Notice section; its getData becomes the Notify entry of buildRequestJson and its validate is
	 * the last step of validate.
	 */
	InsuranceConfirmation2 extraView;
	SelectView sexView, durationView, paywayView;
	InputView placeView, clickView;
	private InputView nameView;
	private InputView idTypeView;
	private InputView applicantIdView;
	private InputView genderView;
	private InputView applicantBirthView;
	private InputView phoneView;
	private InputView emailView;
	private InputView emailConfirmView;
	private InputView addressView;
	private InputView postCodeView;
	/**
	 * Cascade nodes: provinceElement comes from setProvince, and setCheung derives the other three
	 * from it using the current selections and the age.
	 */
	TreeElement provinceElement, cityElement, districtElement, planElement;
	private String provinceName, cityName;
	/**
	 * Written into Cheung by fillCheung, read back by setCheung, and sent as Province and City by
	 * get and getCalculate.
	 */
	String provinceCode, cityCode;
	private String[][] cityOptions;
	private InputView birthdayView;
	private TextView effectiveDateView;
	private InputView amountView;
	private InputView payWayView;
	private InputView bankTypeView;
	private InputView bankNoView;
	private InputView idNoView;
	private InputView mobileView;
	private ToggleButton agreeToggle;
	/**
	 * Age in years from the birthday; setCheung updates it and get sends it, and it stays 0 until
	 * then.
	 */
	int age;
	Context context;
	String[][] comList = new String[2][2];
	String[][] nationList = new String[3][2];
	/**
	 * Stored into Cheung extras eight to ten by fillCheung; they start as empty strings.
	 */
	String bankName = "", bankBranch = "",  bankCity = "";
	/**
	 * Set through setChange, cleared at the end of setCheung, and reported by isChanged.
	 */
	boolean changed = false;

	/**
	 * Created during field initialization with this, before the constructor body runs, and
	 * attached to the birthday picker in setupListeners.
	 */
	OnTimeChangeListener timeChangeListener = new BirthDateListener(this);

	public InsuranceConfirmation(Context context) {
		this(context, null);
	}

	/**
	 * Inflating with this as root attaches the layout directly, so bindViews can find children
	 * through this view's findViewById; listeners are attached only after every field is bound.
	 */
	public InsuranceConfirmation(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View layout = LayoutInflater.from(context).inflate(
				R.layout.insurance_confirmation, this);
		bindViews(layout);
		setupListeners();
	}

	/**
	 * Runs an OccupationQueryTask with service "accident", method "getOccupauion", the OccCode
	 * parameter and the three result columns to read; the task gets this form and the hosting
	 * context, which must be a BaseActivity or the cast throws ClassCastException.
	 */
	void loadOccupation(int nextFlag, final String occCode) {
		new OccupationQueryTask(this, (BaseActivity) context).execute(nextFlag, "accident", "getOccupauion", new String[][] { { "OccCode", occCode } }, new String[] { "OccCode", "OccName", "NextFlag" });
	}

	/**
	 * Loads region items for the code and level and opens the selection dialog; any failure is
	 * printed and reported in an error dialog saying the issuing place could not be obtained, and
	 * no selection dialog opens.
	 */
	final void loadOccupationByCode(int nextFlag, String occCode, int level) {
		try {
			String[][] result = CardListLoader.loadRegionItems(context, occCode, level);
			showSelectDialog(nextFlag, result);
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showError(context, "获取保单签发地失败！");
		}
	}

	/**
	 * At level 1 the items are also stored on the CustomApplication under "ComList", which needs
	 * the context to be an Activity of that application. The dialog is titled with placeView's
	 * label, and its callback is built with the level and the same items.
	 */
	void showSelectDialog(int nextFlag, String[][] items) {
		OccupationLevelCallback callback = new OccupationLevelCallback(this,nextFlag,items);
		if (nextFlag == 1) {
			CustomApplication application = (CustomApplication) ((Activity) context).getApplication();
			application.putExtra("ComList", items);
		}
		ChoiceDialog.create2(context, placeView.getLableText())
				.setItems(items).setCallback(callback).show();
	}

	/**
	 * The view argument is unused; lookups go through this layout, which already holds the
	 * inflated children. sexView, durationView and paywayView keep only the inner SelectView of
	 * their InputView rows.
	 */
	private void bindViews(View view) {
		placeView = (InputView) findViewById(R.id.applicant_address_place);
		sexView = ((InputView) findViewById(R.id.applicant_gender_male))
				.getSelectView();
		birthdayView = (InputView) findViewById(R.id.applicant_address_birthday);
		durationView = ((InputView) findViewById(R.id.applicant_address_suit))
				.getSelectView();
		paywayView = ((InputView) findViewById(R.id.applicant_address_payment))
				.getSelectView();
		amountView = (InputView) findViewById(R.id.applicant_address_amount);
		effectiveDateView = (TextView) findViewById(R.id.applicant_address_effectivedate);

		nameView = (InputView) findViewById(R.id.applicant_name);
		// 证件类型
		idTypeView = (InputView) findViewById(R.id.applicant_id_type);

		applicantIdView = (InputView) findViewById(R.id.applicant_id_applicant);
		// 性别
		genderView = (InputView) findViewById(R.id.applicant_gender);

		applicantBirthView = (InputView) findViewById(R.id.applicant_birthday);

		phoneView = (InputView) findViewById(R.id.insurance_company_phone);

		emailView = (InputView) findViewById(R.id.insurance_company_address);
		emailConfirmView = (InputView) findViewById(R.id.applicant_emailconfirm);

		addressView = (InputView) findViewById(R.id.applicant_address);

		postCodeView = (InputView) findViewById(R.id.applicant_postcode);
		// 职业代码
		clickView = (InputView) findViewById(R.id.applicant_click);

		extraView = (InsuranceConfirmation2) findViewById(R.id.extra_notify);
		extraView.setEditable(true);

		payWayView = (InputView) findViewById(R.id.applicant_pay_way);
		bankTypeView = (InputView) findViewById(R.id.applicant_pay_banktype);
		bankNoView = (InputView) findViewById(R.id.applicant_pay_bankNo);
		idNoView = (InputView) findViewById(R.id.applicant_pay_idNo);
		mobileView = (InputView) findViewById(R.id.applicant_pay_mobile);
		agreeToggle = (ToggleButton) findViewById(R.id.applicant_pay_agree);
	}

	/**
	 * Copies the form state into Cheung fields by position. setCheung reads the same fields back,
	 * so each pairing here must match there. The whole place text goes into the applicant name
	 * slot and the phone slot stays empty, so setCheung shows that text as it is.
	 */
	public Cheung fillCheung(Cheung cheung) {
		cheung.setStateName(this.provinceCode);
		cheung.setApplicantName(placeView.getText());
		cheung.setApplicantId(cityCode);
		// Each select row stores its key and its shown value in adjacent fields, but setCheung
		// restores selections from the key fields only.
		cheung.setApplicantAddress(sexView.getSelectedKey());
		cheung.setInsuredName(sexView.getSelectedValue());
		cheung.setInsuredId(birthdayView.getText());
		cheung.setInsuredPhone(durationView.getSelectedKey());
		cheung.setInsuredAddress(durationView.getSelectedValue());
		cheung.setBeneficiaryName(paywayView.getSelectedKey());
		cheung.setBeneficiaryId(paywayView.getSelectedValue());
		cheung.setBeneficiaryPhone(amountView.getSelectView().getSelectedKey());
		cheung.setBeneficiaryAddress(amountView.getSelectView()
				.getSelectedValue());
		cheung.setPaymentWay(nameView.getText());

		cheung.setStartDate(idTypeView.getSelectView().getSelectedKey());
		cheung.setEndDate(idTypeView.getSelectView().getSelectedValue());
		cheung.setRemark(applicantIdView.getText());
		cheung.setExtraOne(genderView.getSelectView().getSelectedKey());
		cheung.setExtraTwo(genderView.getSelectView().getSelectedValue());
		cheung.setExtraThree(applicantBirthView.getText());
		cheung.setExtraFour(phoneView.getText());
		cheung.setExtraFive(emailView.getText());
		cheung.setExtraSix(addressView.getText());
		cheung.setExtraSeven(postCodeView.getText());
		cheung.setExtraEight(bankName);
		cheung.setExtraNine(bankBranch);
		cheung.setExtraTen(bankCity);
		cheung.setExtraEleven(payWayView.getSelectView().getSelectedKey());
		cheung.setExtraTwelve(payWayView.getSelectView().getSelectedValue());
		cheung.setExtraThirteen(bankTypeView.getSelectView().getSelectedKey());
		cheung.setExtraFourteen(bankTypeView.getSelectView()
				.getSelectedValue());
		cheung.setExtraFifteen(bankNoView.getText());
		cheung.setExtraSixteen(idNoView.getText());
		cheung.setExtraSeventeen(mobileView.getText());
		return cheung;
	}

	/**
	 * AppIns comes from customerInfo except APPL_POST, which is read from the post code field, and
	 * several keys are sent as empty strings; PayInfo carries the payment selections as keys.
	 * Because the return sits in finally, a JSONException still returns json holding only what was
	 * put before the failure, and a failure while building AppIns leaves it empty.
	 */
	public JSONObject buildRequestJson(CustomerInfo customerInfo) {
		JSONObject json = new JSONObject();
		try {
			JSONObject appIns = new JSONObject();
			appIns.put("APPL_NAME", customerInfo.getName());
			appIns.put("APPL_GENDER", customerInfo.getGender());
			appIns.put("APPL_BIRTH", customerInfo.getBirthdate());
			appIns.put("APPL_NATIONALITY", "");
			appIns.put("APPL_ID_TYPE", customerInfo.getCertificateType());
			appIns.put("APPLIDNO", customerInfo.getIdNo());
			appIns.put("APPL_ID_VALID", "");
			appIns.put("APPL_MARRIAGE", "");
			appIns.put("APPL_COMPANY", "");
			appIns.put("APPL_PROF_CODE", "");
			appIns.put("APPL_PARTTIME", "");
			appIns.put("APPL_PROF_CATEGOR", "");
			appIns.put("APPL_ADDR", customerInfo.getAddress());
			appIns.put("APPL_POST", this.postCodeView.getText());
			appIns.put("APPL_HOME_TEL", customerInfo.getHomePhone());
			appIns.put("APPL_OFFICE_TEL", customerInfo.getOfficePhone());
			appIns.put("APPL_MOBILE", customerInfo.getMobilePhone());
			appIns.put("APPL_EMAIL", customerInfo.getEmailAddress());

			JSONObject payInfo = new JSONObject();
			payInfo.put("Payway", payWayView.getSelectView().getSelectedKey());
			payInfo.put("BankType", bankTypeView.getSelectView().getSelectedKey());
			payInfo.put("BankNo", bankNoView.getText());
			payInfo.put("IDNo", idNoView.getText());
			payInfo.put("Mobile", mobileView.getText());

			json.put("AppIns",appIns);
			json.put("PayInfo",payInfo);
			json.put("Notify", extraView.getData());

		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			return json;
		}
	}

	/**
	 * Must run before setCheung, whose cascade starts at provinceElement. sexView receives the
	 * province's children as options, and the effective date is set one day after the current
	 * date.
	 */
	public void setProvince(TreeElement province) {
		provinceElement = province;

		cityOptions = CodeTables.questionnaire;
		sexView.setSelectOptions(province.toArray());

		amountView.getSelectView().setSelectOptions(CodeTables.amountOptions);
		effectiveDateView.setText(DateUtil.addDays(DateUtil.getCurrentDate(), 1));

		idTypeView.getSelectView().setSelectOptions(CodeTables.certificateTypes);
		genderView.getSelectView().setSelectOptions(CodeTables.genderOptions);

		payWayView.getSelectView().setSelectOptions(CodeTables.paymentTypes);
		bankTypeView.getSelectView().setSelectOptions(CodeTables.bankOptions);

	}

	private void setupListeners() {
		// The place field is filled only by selection, so typing is turned off and a click opens
		// the list.
		placeView.setEditAble(false);
		placeView.setOnClickListener(new ComListClickListener(this));
		// 性别
		sexView.setOnSelectedListener(new FirstLevelSelectListener(this));
		// 缴费方式
		paywayView.setOnSelectedListener(new SecondLevelSelectListener(this));

		// Each listener object is built with this form so it can act on the form's fields and
		// flags.
		durationView.setOnSelectedListener(new ChangeFlagListener(this));

		amountView.setOnSelectedListener(new ExtraChangeFlagListener(this));

		// Birthday changes go to the shared listener created at field initialization.
		birthdayView.getTimePicker().setOnTimeChangeListener(timeChangeListener);
		clickView.setOnClickListener(new OccupationClickListener(this));

		agreeToggle.setOnCheckedChangeListener(new ToggleCheckListener(this));
	}

	public void fillApplicant(CustomerInfo customer,int mode) {
		// Mode 2 leaves every applicant field as it is; any other mode copies the customer in and
		// locks the name.
		if(mode != 2){
		nameView.setText(customer.getName());
		nameView.setEditAble(false);
		idTypeView.getSelectView().setSelectedKey(customer.getCertificateType());
		applicantIdView.setText(customer.getIdNo());
		genderView.getSelectView().setSelectedKey(customer.getGender());
		applicantBirthView.getTimePicker().setTime(customer.getBirthdate());

		// 如果为身份证，则不可以修改
		if ("1".equals(customer.getCertificateType())) {
			idTypeView.setEditAble(false);
			applicantIdView.setEditAble(false);
			genderView.setEditAble(false);
			applicantBirthView.setEditAble(false);
		}

		// The contact fields are filled but stay editable whatever the certificate type.
		phoneView.setText(customer.getMobilePhone());
		emailView.setText(customer.getEmailAddress());
		addressView.setText(customer.getAddress());
	}
	}

	public boolean isChanged() {
		return changed;
	}

	public boolean validate() {
		// Checks four stages in order and stops at the first failure: the quote fields plus the
		// three cascade selections (a null key means nothing chosen), then the applicant fields,
		// then the two email texts, then the payment fields followed by extraView.validate().
		boolean isvalid = true;
		if (InputValidator.validateAll(context, new InputView[] { placeView,
				birthdayView, amountView })
				&& sexView.getSelectedKey() != null
				&& durationView.getSelectedKey() != null
				&& paywayView.getSelectedKey() != null) {

			if (InputValidator.validateAll(context, new InputView[] { nameView,
					idTypeView, applicantIdView, genderView, applicantBirthView,
					phoneView, emailView, emailConfirmView, addressView,
					postCodeView, clickView })) {

				if (!emailView.getText().equals(emailConfirmView.getText())) {
					isvalid = false;
					DialogUtils.showError(context, "邮箱不一致!");

				} else {

					if (InputValidator.validateAll(context, new InputView[] {
							payWayView, bankTypeView, bankNoView, idNoView,
							mobileView })) {
						if (extraView.validate()) {
							isvalid = false;
						}
						
					}
					else {
						isvalid = false;
					}
				}

			} else {
				isvalid = false;
			}

		} else {
			isvalid = false;
		}

		return isvalid;
	}

	/**
	 * Uses the stored age field and sexView's key as Sex, unlike getCalculate, which derives the
	 * age afresh and takes Sex from genderView.
	 */
	public String[][] get() {
		String[][] request = new String[][] { { "Province", provinceCode },
				{ "City", cityCode }, { "Sex", sexView.getSelectedKey() },
				{ "Age", String.valueOf(age) },
				{ "Birthday", birthdayView.getText().toString() },
				{ "DurationIns", durationView.getSelectedKey() },
				{ "Payway", paywayView.getSelectedKey() },
				{ "Amount", amountView.getSelectView().getSelectedKey() },
				{ "EffectiveDate", effectiveDateView.getText().toString() } };

		return request;
	}

	public String[][] getCalculate() {
		String time = this.birthdayView.getTimePicker().getTime();
		// The birthday text must match the default locale's medium date format for the parse to
		// succeed.
		DateFormat format = DateFormat.getDateInstance();
		int calculatedAge = 0;
		// A parse failure leaves calculatedAge at 0, which is then sent as the age.
		try {
			calculatedAge = DateUtil.getAge(format.parse(time));
		} catch (Exception e) {

		}

		String[][] request = new String[][] { { "Province", provinceCode },
				{ "City", cityCode },
				{ "Sex", genderView.getSelectView().getSelectedKey() },
				{ "Age", String.valueOf(calculatedAge) },
				{"Birthday",  this.birthdayView.getText().toString() },
				{ "DurationIns", durationView.getSelectedKey() },
				{ "Payway", paywayView.getSelectedKey() },
				{ "Amount", amountView.getSelectView().getSelectedKey() },
				{ "EffectiveDate",
						this.effectiveDateView.getText().toString() } };

		return request;
	}

	public void setChange(boolean isChanged) {
		changed = isChanged;
	}

	/**
	 * Restores the form from the Cheung fields that fillCheung writes.
	 */
	public void setCheung(Cheung cheung) {
		if (cheung.getApplicantPhone() != null
				&& !"".equals(cheung.getApplicantPhone())) {
			// With a non-empty applicant phone the place shows name and phone joined by "-", e.g.
			// "A" and "B" give "A-B".
			placeView.setText(cheung.getApplicantName() + "-"
					+ cheung.getApplicantPhone());
		} else {
			placeView.setText(cheung.getApplicantName());
		}
		provinceCode = cheung.getStateName();
		cityCode = cheung.getApplicantId();
		sexView.setSelectedKey(cheung.getApplicantAddress());

		birthdayView.getTimePicker().setTime(cheung.getInsuredId());
		//更新age
		DateFormat format = DateFormat.getDateInstance();
		try {
			// Rebuilds the cascade in order, each step needing the one before: the province child
			// at sexView's index, then its child keyed by the age as text (age 30 looks up "30"),
			// whose options fill paywayView, then the child at paywayView's index, whose options
			// fill durationView. Any failure, such as an unparseable birthday or a missing node,
			// skips the rest of the cascade, but the fields after the catch are still restored.
			age = DateUtil.getAge(format.parse(birthdayView.getText()));
			
			//更新其他选项
			 cityElement = provinceElement.getChild(sexView.getSelectedIndex());
			 districtElement = cityElement.findChild(""+age);
			 paywayView.setSelectOptions(districtElement.toArray());
			 paywayView.setSelectedKey(cheung.getBeneficiaryName());
			 planElement = districtElement.getChild(paywayView.getSelectedIndex());
			 durationView.setSelectOptions(planElement.toArray());
			 durationView.setSelectedKey(cheung.getInsuredPhone());
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		amountView.getSelectView().setSelectedKey(cheung.getBeneficiaryPhone());

		payWayView.getSelectView().setSelectedKey(cheung.getExtraEleven());

		bankTypeView.getSelectView().setSelectedKey(cheung.getExtraThirteen());

		bankNoView.setText(cheung.getExtraFifteen());

		idNoView.setText(cheung.getExtraSixteen());

		mobileView.setText(cheung.getExtraSeventeen());

		// Cleared last, after every field is restored, so the restored state counts as unchanged.
		changed = false;
	}

}

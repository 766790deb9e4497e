/*
 * Collects the accident details of a claim on one screen and saves them into the claim form kept
 * in SessionData. onCreate reads any saved accident section into string fields. initViews then
 * binds the views, fills them from those fields and starts a BankListTask, and after that the cost
 * watcher is attached. Rows open date and list pickers whose callbacks fill the views; the
 * province and city lists come from a JSON asset, and the city list is chosen by provinceCode. On
 * submit, validate checks the fields in a fixed order; only if all pass is a new ApplicationForm
 * built from the view text and stored, and then the screen closes.
 */
package com.daldetro.ebz.ui.claim;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.claim.model.ApplicationForm;
import com.daldetro.ebz.claim.model.FormSections;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.Constants_claim;
import com.daldetro.ebz.common.task.BankListTask;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.FileUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.DatePickerDialog;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出险信息
 */
public class ClaimAccidentInfoActivity extends SuperActivity implements View.OnClickListener{
	
	TextView occurDateView;
	TextView reasonView;
	TextView resultView;
	TextView provinceView;
	TextView cityView;
	TextView paymentView;
	TextView bankBranchView;
	
	EditText medicalCostInput;
	RelativeLayout accountSection;
	RelativeLayout bankAccountRow;
	RelativeLayout paymentRow;
	
	private EditText occurPlaceInput;
	private EditText occurProcessInput;
	private EditText accountNameInput;
	private EditText bankAccountInput;
	
	private TextWatcher costWatcher;
	
	private String occurDate;
	private String reason;
	private String result;
	private String medicalCost;
	private String provinceName;
	private String cityName;
	private String paymentMethod;
	private String occurPlace;
	private String occurProcess;
	private String accountName;
	private String bankBranch;
	private String bankAccount;
	
	
	/**
	 * Read when the activity object is created, before onCreate, so it reflects whatever claim
	 * form SessionData holds at that moment. It is null when there is no form or no accident
	 * section yet, and every restore in onCreate then falls back to an empty string.
	 */
	private ApplicationForm accidentInfo = SessionData
														.getClaimForm() == null ? null : SessionData.getClaimForm().getAccidentInfo();
	
	/**
	 * The codes start empty and are what submit saves as province and city; provinceCode is also
	 * the key used to find the city list in the JSON asset.
	 */
	String provinceCode = "";
	String cityCode = "";
	/**
	 * Saved as the bank code when the account section is visible; nothing in this class assigns
	 * it, so it stays empty unless another class sets it.
	 */
	String bankBranchCode = "";
	
	private void initViews(){
		
		occurDateView = (TextView) findViewById(R.id.claim_accident_occur_date);
		reasonView = (TextView) findViewById(R.id.claim_accident_reason);
		resultView = (TextView) findViewById(R.id.claim_accident_result);
		medicalCostInput = (EditText) findViewById(R.id.claim_accident_medical_cost);
		provinceView = (TextView) findViewById(R.id.claim_accident_province);
		cityView = (TextView) findViewById(R.id.claim_accident_city);
		paymentView = (TextView) findViewById(R.id.claim_accident_payment);
		occurPlaceInput = (EditText) findViewById(R.id.claim_accident_occur_place);
		occurProcessInput = (EditText) findViewById(R.id.claim_accident_occur_process);
		
		accountSection = (RelativeLayout) findViewById(R.id.claim_accidnet_account_section);
		bankAccountRow = (RelativeLayout) findViewById(R.id.claim_accident_bank_account_row);
		paymentRow = (RelativeLayout) findViewById(R.id.claim_accident_payment_section);
		
		accountNameInput = (EditText) findViewById(R.id.claim_accidnet_account_name);
		bankBranchView = (TextView) findViewById(R.id.claim_accidnet_bank_branch);
		bankAccountInput = (EditText) findViewById(R.id.claim_accidnet_bank_account);
		
		// All three sections start hidden. While accountSection is hidden, validate skips the bank
		// fields and submit leaves them out of the saved form.
		accountSection.setVisibility(View.GONE);
		bankAccountRow.setVisibility(View.GONE);
		paymentRow.setVisibility(View.GONE);
		
		findViewById(R.id.claim_accident_occur_date_row).setOnClickListener(this);
		findViewById(R.id.claim_accident_reason_row).setOnClickListener(this);
		findViewById(R.id.claim_accident_result_row).setOnClickListener(this);
		findViewById(R.id.claim_accident_province_row).setOnClickListener(this);
		findViewById(R.id.claim_accident_city_row).setOnClickListener(this);
		findViewById(R.id.claim_accident_payment_row).setOnClickListener(this);
		findViewById(R.id.submit_tv).setOnClickListener(this);
		findViewById(R.id.title_back_tv).setOnClickListener(this);
		// This is the same view as paymentRow; its click opens the bank region picker (the
		// claim_accident_payment_section case in onClick), not the payment method list.
		findViewById(R.id.claim_accident_payment_section).setOnClickListener(this);
		
		// Shows the values onCreate read from the saved form; onCreate sets those fields before
		// calling initViews, so they are ready here.
		occurDateView.setText(occurDate);		
		reasonView.setText(reason);			
		resultView.setText(result);			
		medicalCostInput.setText(medicalCost);		
	    // The text restored here is not provinceName or cityName. It is
	    // ClaimReportActivity.reportNo and reportDate, and is used only when the stored name is
	    // non-empty. provinceCode and cityCode are restored from the saved form in onCreate.
	    provinceView.setText(TextUtils.isEmpty(provinceName) ? "" : ClaimReportActivity.reportNo);			
		cityView.setText(TextUtils.isEmpty(cityName) ? "" : ClaimReportActivity.reportDate);				
		paymentView.setText(paymentMethod);		
		occurPlaceInput.setText(occurPlace);		
		occurProcessInput.setText(occurProcess);		
		accountNameInput.setText(accountName);		
		bankBranchView.setText(bankBranch);		
		bankAccountInput.setText(bankAccount);
		//查询银行列表
		BankListTask b = new BankListTask(this);
		b.execute("");
	}
	
	/**
	 * Checks the required fields from top to bottom and stops at the first one for which
	 * PhoneValidator.validate returns true, focusing it and showing its prompt. Returns true only
	 * when every check passes; the three bank fields join the checks only while accountSection is
	 * visible. Example: with date and reason filled but result empty, the result view gets focus
	 * and false is returned.
	 */
	private boolean validate(){
		boolean b = false;
		
 		if(PhoneValidator.validate(occurDateView)) {
			occurDateView.requestFocus();
			ToastUtils.show(this, "请选择出险日期", ResultType.WRONG);
			return b;
		} else if(PhoneValidator.validate(reasonView)) {
			reasonView.requestFocus();
			ToastUtils.show(this, "请选择出险原因", ResultType.WRONG);
			return b;
		} else if(PhoneValidator.validate(resultView)) {
			resultView.requestFocus();
			ToastUtils.show(this, "请选择出险结果", ResultType.WRONG);
			return b;
		} else if(PhoneValidator.validate(medicalCostInput)) {
			medicalCostInput.requestFocus();
			ToastUtils.show(this, "请填写实际医疗费用", ResultType.WRONG);
			return b;
		} else if(PhoneValidator.validate(provinceView)) {
			provinceView.requestFocus();
			ToastUtils.show(this, "请选择保单服务机构所在省", ResultType.WRONG);
			return b;
		} else if(PhoneValidator.validate(cityView)) {
			cityView.requestFocus();
			ToastUtils.show(this, "请选择保单服务机构所在市", ResultType.WRONG);
			return b;
		} else if(PhoneValidator.validate(paymentView)) {
			paymentView.requestFocus();
			ToastUtils.show(this, "请选择理赔领款方式", ResultType.WRONG);
			return b;
		} else if(PhoneValidator.validate(occurPlaceInput)) {
			occurPlaceInput.requestFocus();
			ToastUtils.show(this, "请填写出险地点", ResultType.WRONG);
			return b;
		} else if(PhoneValidator.validate(occurProcessInput)) {
			occurProcessInput.requestFocus();
			ToastUtils.show(this, "请填写出险经过", ResultType.WRONG);
			return b;
		} else {
			if(accountSection.getVisibility() == View.VISIBLE) {
				if(PhoneValidator.validate(accountNameInput)) {
					accountNameInput.requestFocus();
					ToastUtils.show(this, "请填写账号所有人姓名", ResultType.WRONG);
					return b;
	            } else if(PhoneValidator.validate(bankBranchView)) {
	            	bankBranchView.requestFocus();
					ToastUtils.show(this, "请选择开户行", ResultType.WRONG);
					return b;
				} else if(PhoneValidator.validate(bankAccountInput)) {
					bankAccountInput.requestFocus();
					ToastUtils.show(this, "请填写银行账号", ResultType.WRONG);
					return b;
				} 
			}
			b = true;
		}
		
		return b;
	}
	
	
	/**
	 * Creates the watcher for the medical cost input; onCreate attaches it after the views exist.
	 */
	private void initTextWatcher() {
		costWatcher = new DecimalLimitTextWatcher(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so SuperActivity.onCreate runs with the views
		// already in place.
		setContentView(R.layout.claim_accident_info_layout);
		super.onCreate(savedInstanceState);
		
		occurDate = accidentInfo == null ? "" : accidentInfo.getOccurDate();
		reason = accidentInfo == null ? "" : accidentInfo.getReason();
		result = accidentInfo == null ? "" : accidentInfo.getResult();
		medicalCost = accidentInfo == null ? "" : accidentInfo.getMedicalCost();
		// The saved province and city codes serve both as the names that decide whether initViews
		// shows text and as the codes saved again on submit, so a form saved once keeps its codes
		// if the user does not pick again.
		provinceName = accidentInfo == null ? "" : accidentInfo.getProvinceCode();
		cityName = accidentInfo == null ? "" : accidentInfo.getCityCode();
		provinceCode = TextUtils.isEmpty(provinceName) ? "" : provinceName;
		cityCode = TextUtils.isEmpty(cityName) ? "" : cityName;
		paymentMethod = accidentInfo == null ? "" : accidentInfo.getPaymentMethod();
		occurPlace = accidentInfo == null ? "" : accidentInfo.getOccurPlace();
		occurProcess = accidentInfo == null ? "" : accidentInfo.getOccurProcess();
		accountName = accidentInfo == null ? "" : accidentInfo.getAccountName();
		bankAccount = accidentInfo == null ? "" : accidentInfo.getBankAccount();
		bankBranch = accidentInfo == null ? "" : accidentInfo.getBankBranch();
		
		// initViews must come before the watcher is attached: it creates medicalCostInput, and
		// because the restored cost text is set first, that text does not pass through the
		// watcher.
		initViews();
		initTextWatcher();
		medicalCostInput.addTextChangedListener(costWatcher);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.title_back_tv :
				finish();
				break;
			case R.id.submit_tv :
				
				// Nothing is stored unless validate passes, so a failed check leaves the earlier
				// saved section in SessionData untouched.
				if(validate()) {
					//保存表单
					accidentInfo = new ApplicationForm();			
					accidentInfo.setOccurDate(occurDateView.getText().toString());
					accidentInfo.setReason(reasonView.getText().toString());
					accidentInfo.setResult(resultView.getText().toString());
					// Validation only checks that the field is not empty, so text parseDouble cannot
					// read, such as a lone ".", is refused here with a message and nothing is
					// saved. The value is saved as the double's string, so "12" becomes "12.0".
					double ffee;
					try {
						ffee = Double.parseDouble(medicalCostInput.getText().toString());
					} catch (NumberFormatException e) {
						medicalCostInput.requestFocus();
						ToastUtils.show(this, "请填写正确的实际医疗费用", ResultType.WRONG);
						break;
					}
					accidentInfo.setMedicalCost(ffee+"");
					
					// The codes, not the displayed province and city text, are what is saved.
					accidentInfo.setProvinceCode(provinceCode);
					accidentInfo.setCityCode(cityCode);
					
					accidentInfo.setPaymentMethod(paymentView.getText().toString());
					accidentInfo.setOccurPlace(occurPlaceInput.getText().toString());
					accidentInfo.setOccurProcess(occurProcessInput.getText().toString());
					if(accountSection.getVisibility() == View.VISIBLE) {
						//个人账号
						accidentInfo.setAccountName(accountNameInput.getText().toString());//个人银行账号所有人姓名
						accidentInfo.setBankBranch(bankBranchView.getText().toString());//个人银行账号开户行支行
						accidentInfo.setBankAccount(bankAccountInput.getText().toString());//个人银行账号
						accidentInfo.setBankCode(bankBranchCode);//银行代码
					}
					// Either branch ends with the section stored back in SessionData; a new
					// FormSections is made only when no claim form exists yet.
					FormSections section = SessionData.getClaimForm();
					if(section == null) {
						section = new FormSections();
						section.setAccidentInfo(accidentInfo);
						SessionData.setClaimForm(section);
					} else {
						section.setAccidentInfo(accidentInfo);
						SessionData.setClaimForm(section);
					}
					
					// The screen closes only after the section is stored; a failed number parse
					// above breaks out before this point and keeps the screen open.
					finish();
				}

				break;
			case R.id.claim_accident_occur_date_row :
				// The current date text, or an empty string, is passed as the picker's starting
				// value.
				new DatePickerDialog(this, v, new AccidentInfoTextListener(this), TextUtils.isEmpty(occurDateView.getText().toString()) ? "" : occurDateView.getText().toString()).show();
				
				break;
			case R.id.claim_accident_reason_row :
				new ListPickerDialog(this, v, "请选择出险原因", R.array.claim_accident_reason_list, new AccidentInfoTextCallback(this)).show();
				break;
			case R.id.claim_accident_result_row :
				// The row is made unclickable before the picker opens, so a second tap cannot open
				// another one; nothing in this method makes it clickable again.
				v.setClickable(false);
				new ListPickerDialog(this, v, "请选择出险结果", R.array.claim_accident_result_list, new AccidentSecondTextCallback(this)).show();
				break;
			
			case R.id.claim_accident_province_row :
				
				// The asset is read and parsed on every tap; if parsing fails, only the stack
				// trace is printed and no picker opens.
				String provinceJSON = FileUtils.readAssetText("provincesAndCitiesForClaimReportJSON.txt");
				JSONArray provinceList;
				try {
					provinceList = new JSONArray(provinceJSON);
					new ListPickerDialog(this, v, "请选择保单服务机构(省)", provinceList, new AccidentOptionCallback(this)).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
				
			case R.id.claim_accident_city_row :
				
				// The city list depends on the chosen province, so an empty province text stops
				// here with a prompt.
				if(provinceView.getText().toString().trim().length() < 1) {
					ToastUtils.show(this, "请先选择保单服务机构所在省", ResultType.WRONG);
					break;
				}
				
				//获取对应的 城市  列表
				String cJSON = FileUtils.readAssetText("provincesAndCitiesForClaimReportJSON.txt");
				try {
					JSONArray provinces = new JSONArray(cJSON);
					// Scans every province and opens a picker for each entry whose code equals
					// provinceCode; equals matches only when the JSON code is a string with the
					// same text. Example: provinceCode "A1" and an entry
					// {"code":"A1","cities":[...]} show those cities; with no match, nothing opens
					// and no message appears.
					for(int index = 0; index < provinces.length(); index++) {
						JSONObject tempProvince = (JSONObject)provinces.get(index);
						if(provinceCode.equals(tempProvince.get("code"))) {
							JSONArray cityList = tempProvince.getJSONArray("cities");
							new ListPickerDialog(this, v, "请选择保单服务机构(市)", cityList, new AccidentCodeCallback(this)).show();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// The payment methods come from a string-array resource.
			case R.id.claim_accident_payment_row: //选择领款方式
				new ListPickerDialog(this, v, "请选理赔领款方式", R.array.claim_payment_list, new AccidentPaymentTypeCallback(this)).show();
				break;
			case R.id.claim_accident_payment_section: //选择开户行
				// The bank region list comes from Constants_claim, and the picker has an empty
				// title.
				new ListPickerDialog(this, v, "", Constants_claim.getRegionList(), new AccidentRegionCallback(this)).show();
				break;
		}
	}

}

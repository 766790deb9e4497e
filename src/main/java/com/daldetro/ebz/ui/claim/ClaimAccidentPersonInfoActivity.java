/*
 * Collects the details of the person involved in the claim and saves them as the person section of
 * the SessionData claim form. onCreate restores a saved section into fields, and initViews shows
 * them and sets the gender radios. If the reporter's relation is "本人", the reporter's own details
 * then overwrite the inputs, and an ID card watcher links the ID number to the type, birth date
 * and gender views. On submit, validate runs its checks in order, and only a full pass stores a
 * new BankInfo and closes the screen.
 */
package com.daldetro.ebz.ui.claim;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.claim.model.ApplicationSummary;
import com.daldetro.ebz.claim.model.BankInfo;
import com.daldetro.ebz.claim.model.FormSections;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.DatePickerDialog;
import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.IdCardValidator;

/**
 * 出险人信息
 * 
 */
public class ClaimAccidentPersonInfoActivity extends SuperActivity implements View.OnClickListener{

	private EditText nameInput;
	TextView idTypeView;
	EditText idNumberInput;
	TextView birthDateView;
	
	private RadioGroup genderGroup;
	RadioButton maleButton;
	RadioButton femaleButton;
	
	private String name;
	String gender;
	private String idType;
	private String idNumber;
	private String birthDate;
	
	/**
	 * Read when the activity object is created; it is null when no claim form exists, and onCreate
	 * then falls back to empty strings.
	 */
	private BankInfo personInfo = SessionData.getClaimForm() == null ? null : SessionData.getClaimForm().getPersonInfo();
	
	private void initViews(){
		nameInput = (EditText) findViewById(R.id.claim_accident_person_name);
		idTypeView = (TextView) findViewById(R.id.claim_accident_person_id_type);
		idNumberInput = (EditText) findViewById(R.id.claim_accident_person_id_number);
		
		
		birthDateView = (TextView) findViewById(R.id.claim_accident_person_birth_date);
		
		genderGroup = (RadioGroup) findViewById(R.id.claim_accident_person_gender);
		maleButton = (RadioButton) findViewById(R.id.claim_accident_person_male);
		femaleButton = (RadioButton) findViewById(R.id.claim_accident_person_female);
		
		findViewById(R.id.claim_accident_person_id_type_row).setOnClickListener(this);
		findViewById(R.id.claim_accident_person_birth_date_row).setOnClickListener(this);
		findViewById(R.id.submit_tv).setOnClickListener(this);
		findViewById(R.id.title_back_tv).setOnClickListener(this);
		
		// A saved gender checks the radio whose label equals it, and neither radio is checked if
		// no label matches. With no saved gender, male is checked and its label becomes gender.
		if(!"".equals(gender)) {
			maleButton.setChecked(gender.equals(maleButton.getText().toString()));
			femaleButton.setChecked(gender.equals(femaleButton.getText().toString()));
		} else {
			maleButton.setChecked(true);
			gender = maleButton.getText().toString();
		}
		// Attached after the initial checks, so setting them above does not reach the listener;
		// later changes, including the reporter prefill in onCreate, do reach it.
		genderGroup.setOnCheckedChangeListener(new PersonInfoRadioListener(this));
		
		nameInput.setText(name);
		idTypeView.setText(idType);
		idNumberInput.setText(idNumber);
		birthDateView.setText(birthDate);
	}
	
	/**
	 * Each check shows its own message, and the first failure ends validation. The name must be 2
	 * to 21 characters long, and the ID number goes through IdCardValidator only when the type
	 * text is "身份证". Once all the other checks pass, PhoneValidator.validateIdentity on the ID
	 * number, type, birth date and male radio decides the result.
	 */
	private boolean validate() {
		boolean b = false;
		if(PhoneValidator.validate(nameInput)) {
			ToastUtils.show(this, "请填写出险人姓名", ResultType.WRONG);
			nameInput.requestFocus();
		} else if(nameInput.getText().length() < 2 || nameInput.getText().length() > 21) {
			ToastUtils.show(this, "姓名长度为2为或以上", ResultType.WRONG);
		} else if(PhoneValidator.validate(idTypeView)) {
			ToastUtils.show(this, "请选择出险人证件类型", ResultType.WRONG);
			idTypeView.requestFocus();
		} else if(PhoneValidator.validate(idNumberInput)) {
			ToastUtils.show(this, "请填写出险人证件号", ResultType.WRONG);
			idNumberInput.requestFocus();
		} else if("身份证".equals(idTypeView.getText().toString()) && !IdCardValidator.validate(idNumberInput.getText().toString())) {
			ToastUtils.show(this, "出险人身份证号码不正确", ResultType.WRONG);
		} else if(PhoneValidator.validate(birthDateView)) {
			ToastUtils.show(this, "请选择出险人出生日期", ResultType.WRONG);
			birthDateView.requestFocus();
		} else if(PhoneValidator.validateIdentity(this, idNumberInput.getText().toString(), idTypeView.getText().toString(), birthDateView.getText().toString(),maleButton)){
			b = true;
		}
		
		return b;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The layout is set before super.onCreate runs, as in the other claim screens.
		setContentView(R.layout.claim_accident_person_info_layout);
		
		super.onCreate(savedInstanceState);
		
		name = personInfo == null ? "" : personInfo.getName();
		gender = personInfo == null ? "" : personInfo.getGender();
		idType = personInfo == null ? "" : personInfo.getCertType();
		idNumber = personInfo == null ? "" : personInfo.getCertNo();
		birthDate = personInfo == null ? "" : personInfo.getBirthDate();
		initViews();
		
		// When the reporter is the person involved ("本人"), the reporter's name, ID, birthday and
		// sex replace whatever was restored; "男" checks male, and any other value checks female.
		FormSections section = SessionData.getClaimForm();
		if(section != null) {
			ApplicationSummary summary = section.getReporterInfo();
			if(summary == null) {
				return ;
			}
			if("本人".equals(summary.getRelation())) {
				nameInput.setText(section.getReporterInfo().getName());
				idTypeView.setText(section.getReporterInfo().getCertType());
				idNumberInput.setText(section.getReporterInfo().getCertNo());
				birthDateView.setText(section.getReporterInfo().getBirthday());
				
				if("男".equals(section.getReporterInfo().getSex())) {
					maleButton.setChecked(true);
					femaleButton.setChecked(false);
				} else {
					maleButton.setChecked(false);
					femaleButton.setChecked(true);
				}
			}
		}
		
		// Attached after the fields are filled, so the setText calls above do not pass through it.
		idNumberInput.addTextChangedListener(new IdCardTextWatcher(idNumberInput, idTypeView, birthDateView, maleButton, femaleButton));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		
			case R.id.title_back_tv : 
				finish();
				break;
			case R.id.submit_tv : //保存表单
				
				//校验
				if(validate()) {
					// A new BankInfo replaces any saved person section; gender comes from the
					// field, not from reading the radios here.
					personInfo = new BankInfo();
					personInfo.setName(nameInput.getText().toString());
					personInfo.setIdType(idTypeView.getText().toString());
					personInfo.setIdNumber(idNumberInput.getText().toString());
					personInfo.setGender(gender);
					personInfo.setBirthDate(birthDateView.getText().toString());
					
					FormSections section = SessionData.getClaimForm();
					if(section == null) {
						section = new FormSections();
						section.setPersonInfo(personInfo);
						SessionData.setClaimForm(section);
					} else {
						section.setPersonInfo(personInfo);
						SessionData.setClaimForm(section);
					}
					
					finish();
				}
				break;
			case R.id.claim_accident_person_id_type_row : //选择证件类型
				// The row is made unclickable before its picker opens, so repeated taps cannot
				// stack pickers; nothing here makes it clickable again.
				v.setClickable(false);
				new ListPickerDialog(this, v, "请选择证件类型", R.array.claim_person_id_type_list, new PersonInfoRegionCallback(this)).show();
				break;
			case R.id.claim_accident_person_birth_date_row : //选择日期
				// The current birth date text, or an empty string, is the picker's starting value.
				new DatePickerDialog(this, v, new PersonInfoTextCallback(this), TextUtils.isEmpty(birthDateView.getText().toString()) ? "" : birthDateView.getText().toString()).show();
				break;
		}
	}
	

	    
}

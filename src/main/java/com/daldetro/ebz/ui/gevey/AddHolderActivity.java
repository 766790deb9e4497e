/*
 * Collects the policy holder's details and returns them to the calling screen as result extras.
 * onCreate reads optional starting values and age bounds from the launching Intent, looks up the
 * views, attaches the gender listener, and prefills the fields. Clicks on the relation and ID-type
 * rows go to HolderClickListener, which reaches the private ID-type picker through access$2400.
 * The confirm button runs the checks in onClick in a fixed order, and only if every check passes
 * does submitResult put the values into an Intent and finish with result code 1.
 */
package com.daldetro.ebz.ui.gevey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DateUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.DatePickerDialog;
import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class AddHolderActivity extends SuperActivity implements
		View.OnClickListener {

	/**
	 * Holder name; an empty value is the first check to fail on confirm.
	 */
	private EditText nameEdit;

	/**
	 * Shows the human-readable ID type label; submitResult converts it back to a code with
	 * CodeDictionary.
	 */
	TextView idTypeView;

	EditText idNoEdit;

	private RadioGroup genderGroup;

	RadioButton maleButton, femaleButton;

	/**
	 * Holds the checked radio button's label between calls; submitResult keeps the old value if
	 * neither button is checked.
	 */
	String gender;

	TextView birthdayView;

	private EditText mobileEdit;

	private Button confirmButton;

	private DatePickerDialog datePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_add_holder);
		super.onCreate(savedInstanceState);
		
		// Every extra may be absent; fillFields only prefills when "name" was passed, and the age
		// bounds are only checked when they are non-empty.
		birthdayArg = getIntent().getStringExtra("birthday");
		genderArg = getIntent().getStringExtra("gender");
		idNoArg = getIntent().getStringExtra("idNo");
		idTypeArg = getIntent().getStringExtra("idType");
		mobileArg = getIntent().getStringExtra("mobile");
		nameArg = getIntent().getStringExtra("name");
		maxAgeArg = getIntent().getStringExtra("maxholderage");
		minAgeArg = getIntent().getStringExtra("minholderage");
		
		// Views must exist before listeners are attached and before fillFields writes into them.
		initViews();
		setListeners();
		fillFields();
		
		// Added after fillFields so the prefilled ID number does not fire the watcher; only later
		// typing does.
		idNoEdit.addTextChangedListener(new IdCardTextWatcher(idNoEdit,
				idTypeView,birthdayView,maleButton,femaleButton));
	}

	private void initViews() {

		nameEdit = (EditText) findViewById(R.id.editTextyouname);

		idTypeView = (TextView) findViewById(R.id.textViewStyle);


		idNoEdit = (EditText) findViewById(R.id.editTextCodenumber);

		genderGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		maleButton = (RadioButton) findViewById(R.id.Man);
		femaleButton = (RadioButton) findViewById(R.id.Woman);

		birthdayView = (TextView) findViewById(R.id.textViewBirthday);


		mobileEdit = (EditText) findViewById(R.id.editTextPhone);


		confirmButton = (Button) findViewById(R.id.button2);
		
		View self = findViewById(R.id.relativeLayoutshitoubaorende);
		// The relation row and the ID-type row each get their own HolderClickListener bound to
		// this activity.
		self.setOnClickListener(new HolderClickListener(this));
		findViewById(R.id.relativeLayoutcardtype).setOnClickListener(new HolderClickListener(this));
		
		// Default gender, which holds when no starting values were passed.
		maleButton.setChecked(true);

		confirmButton.setOnClickListener(this);
	}

	/**
	 * Optional age bounds in whole years, passed as strings and parsed with Integer.parseInt, so
	 * any non-empty value must be numeric.
	 */
	private String maxAgeArg,minAgeArg;

	private void showIdTypePicker(View view) {
		// The choices come from R.array.bs_k_idtype, and HolderIdTypeCallback receives the one the
		// user picks.
		new ListPickerDialog(AddHolderActivity.this, view, "请选择证件类型",
				R.array.bs_k_idtype, new HolderIdTypeCallback(
						AddHolderActivity.this)).show();
	}

	// Accessor used by the listener classes of this package
	static void access$2400(AddHolderActivity activity, View view) {
		// Static bridge so listener classes in this package can open the private ID-type picker
		// for this activity.
		activity.showIdTypePicker(view);
	}

	private void fillFields() {
		// "name" acts as the marker for an edit: without it no field is prefilled and the layout
		// defaults stay.
		if (nameArg == null)
			return;

		nameEdit.setText(nameArg);
		birthdayView.setText(birthdayArg);
		
		// Only "M" selects male; any other value, null included, selects female.
		if("M".equals(genderArg)){
			maleButton.setChecked(true);
			femaleButton.setChecked(false);
		}else{
			maleButton.setChecked(false);
			femaleButton.setChecked(true);
			
		}
		idNoEdit.setText(idNoArg);
		// The stored ID type code is turned into its IDTYPE label for display.
		idTypeView.setText(CodeDictionary.getLabel(DictType.IDTYPE, idTypeArg));
		mobileEdit.setText(mobileArg);
		
	}

	private String nameArg;

	private String idTypeArg;

	private String idNoArg;

	private String genderArg;

	private String birthdayArg;

	private String mobileArg;

	final void showBirthdayPicker(View view) {
		// The picker starts from the current birthday, or gets null when the birthday text
		// compares equal to "".
		datePicker = new DatePickerDialog(AddHolderActivity.this, view,
				new HolderBirthdaySelectListener(AddHolderActivity.this),birthdayView.getText().equals("") ? null:birthdayView.getText().toString());
		datePicker.show();
	}

	private void setListeners() {

		genderGroup
				.setOnCheckedChangeListener(new GenderCheckedListener(AddHolderActivity.this));
	}

	/** 设置返回值 */

	private void submitResult() {
		Intent intent = new Intent();

		intent.putExtra("name", nameEdit.getText().toString());
		// Label-to-code lookups mirror fillFields, so a label that was shown can be sent back as
		// the same code.
		intent.putExtra("idType", CodeDictionary.getCode(DictType.IDTYPE, idTypeView.getText().toString()));
		idNoEdit.getText().toString();
		intent.putExtra("idNo", idNoEdit.getText().toString());
		
		if(maleButton.isChecked()){
			gender = maleButton.getText().toString();
		}else if(femaleButton.isChecked()){
			gender = femaleButton.getText().toString();
		}
		// The radio button's visible text is mapped to a GENDER code before it is returned.
		intent.putExtra("gender", CodeDictionary.getCode(DictType.GENDER,gender));
		
		intent.putExtra("birthday", birthdayView.getText().toString());
		intent.putExtra("mobile", mobileEdit.getText().toString());

		// Result code 1 tells the caller that these holder extras are in the Intent.
		setResult(1, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button2:
			
			// Checks run top to bottom, and the first failure shows a toast and stops; break and
			// return have the same effect here.
			if(nameEdit.getText().toString().length()==0){
				ToastUtils.show(this, "请填写投保人姓名", ResultType.WRONG);
				nameEdit.requestFocus();
				break;
			}
			
			if(idTypeView.getText().toString().length()==0){
				ToastUtils.show(this, "请选择证件类型", ResultType.WRONG);
				break;
			}
			
			if(idNoEdit.getText().toString().length()==0){
				ToastUtils.show(this, "请填写证件号码", ResultType.WRONG);
				idNoEdit.requestFocus();
				break;
			}
			
			if(birthdayView.getText().toString().length()==0){
				ToastUtils.show(this, "请选择出生日期", ResultType.WRONG);
				break;
			}
			
			
			// Worked example: if getYearsSince returns 17 and "minholderage" was "18", then 17 <
			// 18, the "不能小于18岁" toast is shown and no result is returned.
			int age = DateUtils.getYearsSince(birthdayView.getText().toString());
			if (!TextUtils.isEmpty(minAgeArg)) {
				
				if (age < Integer.parseInt(minAgeArg)) {
					ToastUtils.show(AddHolderActivity.this, "投保人年龄不能小于" + minAgeArg + "岁",
							ResultType.WRONG);
					return;
				}
			}

			if (!TextUtils.isEmpty(maxAgeArg)) {
				if (age > Integer.parseInt(maxAgeArg)) {
					ToastUtils.show(AddHolderActivity.this, "投保人年龄不能大于" + maxAgeArg + "岁",
							ResultType.WRONG);
					return;
				}
			}
			
			if (!PhoneValidator.isValidPhone(mobileEdit)) {
				ToastUtils.show(AddHolderActivity.this, "请填写正确的手机号码",
						ResultType.WRONG);
				mobileEdit.requestFocus();
				break;
			}
			
			// Final cross-check of ID number, ID type label, birthday and selected gender; the
			// result is only submitted when it returns true.
			if(PhoneValidator.validateIdentity(AddHolderActivity.this, idNoEdit.getText().toString(), 
					idTypeView.getText().toString(), birthdayView.getText().toString(), maleButton)){
			
				submitResult();
			}

			break;

		}
	}

}

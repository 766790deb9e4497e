/*
 * Collects one insured person's relation, name, ID type and number, gender, birthday and mobile,
 * and hands them back to the calling screen as result extras. onCreate binds the views and
 * prefills from intent extras when an existing entry is edited. It then attaches the ID number
 * watcher. When the session card has a holder and no entry is being edited, it fills in the holder
 * as self and locks the identity fields. Picker rows write into text views, and submit validates
 * the form before returning it.
 */
package com.daldetro.ebz.ui.gevey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.activecard.entiies.CardActivationData;
import com.daldetro.ebz.activecard.entiies.CardActivationRequest;
import com.daldetro.ebz.activecard.entiies.InsuredEntry;
import com.daldetro.ebz.activecard.entiies.PersonInfo;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.DatePickerDialog;
import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class AddBeneActivity extends SuperActivity implements View.OnClickListener {
	private RadioGroup genderGroup;
	TextView idTypeView;
	EditText idNumberEdit;
	RadioButton maleRadio, femaleRadio;
	/**
	 * Label of the checked gender radio, captured at submit and mapped to a dictionary code; it is
	 * null until the first submit.
	 */
	String genderValue;
	TextView birthdayView;
	private RelativeLayout relationLayout;
	TextView relationView;
	private RelativeLayout idTypeLayout;
	private RelativeLayout birthdayLayout;
	TextView nameView, mobileView;
	private Button submitButton;
	/**
	 * Set to the self relation label only by the holder prefill in onCreate.
	 */
	String selfLabel;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.add_relation_layout:
			showRelationDialog(v);
			break;
		case R.id.add_idtype_layout:
			showIdTypeDialog(v);
			break;
		case R.id.add_birthday_layout:
			showBirthdayPicker(v);
			break;
		case R.id.add_submit_button:
			// Checks run in this order and stop at the first failure, so one tap shows at most one
			// toast. Relation, name, ID type, number and birthday only need text, and the mobile
			// must pass the format check. The last check receives the ID number, ID type label,
			// birthday and male radio, and the form is returned only if it yields true.
			if (relationView.getText().length() == 0) {
				ToastUtils.show(this, "请选择与投保人关系", ResultType.WRONG);
			} else if (nameView.getText().length() == 0) {
				ToastUtils.show(this, "请填写被保人姓名", ResultType.WRONG);
			} else if (idTypeView.getText().length() == 0) {
				ToastUtils.show(this, "请选择证件类型", ResultType.WRONG);
			} else if (idNumberEdit.getText().length() == 0) {
				ToastUtils.show(this, "请填写证件号码", ResultType.WRONG);
			} else if (birthdayView.getText().length() == 0) {
				ToastUtils.show(this, "请选择出生日期", ResultType.WRONG);
			} else if (!PhoneValidator.isValidMobile(mobileView)) {
				ToastUtils.show(this, "请填写正确的手机号码", ResultType.WRONG);
			} else {
				if (PhoneValidator.validateCardInfo(this,
						idNumberEdit.getText().toString(), idTypeView
								.getText().toString(), birthdayView.getText()
								.toString(), maleRadio)) {
					submitResult();
				}
			}
			break;
		}
	}

	/**
	 * Opens a list picker over the ID type labels, anchored at the tapped row; OwnerNameListener
	 * handles the choice.
	 */
	private void showIdTypeDialog(View v) {
		new ListPickerDialog(this, v, "请选择证件类型", R.array.beneficiary_key_array,
				new OwnerNameListener(this)).show();
	}

	/**
	 * Switches the identity inputs between editable and read-only. Picker rows are enabled or
	 * disabled so taps stop opening dialogs. Text inputs gain or lose both focus modes so they can
	 * or cannot take typing. The gender radios follow the same flag. The relation row is left as
	 * it is.
	 */
	void setFieldsEnabled(boolean enable) {
		idTypeLayout.setFocusable(enable);
		idTypeLayout.setEnabled(enable);
		birthdayLayout.setFocusable(enable);
		birthdayLayout.setEnabled(enable);
		idTypeView.setFocusable(enable);
		birthdayView.setFocusable(enable);
		nameView.setFocusable(enable);
		nameView.setFocusableInTouchMode(enable);
		mobileView.setFocusable(enable);
		mobileView.setFocusableInTouchMode(enable);
		idNumberEdit.setFocusable(enable);
		idNumberEdit.setFocusableInTouchMode(enable);
		maleRadio.setEnabled(enable);
		femaleRadio.setEnabled(enable);
	}
	
	/**
	 * Prefills the form when the caller passes an existing entry, detected only by a non-null name
	 * extra. The idType extra is a dictionary code shown as its label. Gender code 1 or 2 checks
	 * the matching radio; any other value keeps male from initViews.
	 */
	private void fillFromIntent() {
		Intent intent = getIntent();
		String alterName = intent.getStringExtra("name");
		if ((alterName != null)) {
			String alterData = intent.getStringExtra("birthday");
			birthdayView.setText(alterData);
			String alternation = intent.getStringExtra("relTohldr");
			relationView.setText(alternation);
			String alternationIdtype = intent.getStringExtra("idType");
			alternation = CodeDictionary.getLabel(DictType.JTIDTYPE,
					alternationIdtype);
			idTypeView.setText(alternation);
			String alternationidNumberEdit = intent.getStringExtra("idNo");
			idNumberEdit.setText(alternationidNumberEdit);
			alternation = intent.getStringExtra("name");
			nameView.setText(alternation);
			String alterMoblie = intent.getStringExtra("mobile");
			mobileView.setText(alterMoblie);
			String alternationGender = intent.getStringExtra("gender");
			if ("1".equals(alternationGender)) {
				maleRadio.setChecked(true);
				femaleRadio.setChecked(false);
			} else if ("2".equals(alternationGender)) {
				maleRadio.setChecked(false);
				femaleRadio.setChecked(true);
			}
		}
	}

	private void initViews() {
		relationView = (TextView) this.findViewById(R.id.tv_add_relation);
		idTypeView = (TextView) this.findViewById(R.id.tv_add_idtype);
		birthdayView = (TextView) this.findViewById(R.id.tv_add_birthday);
		relationLayout = (RelativeLayout) this
				.findViewById(R.id.add_relation_layout);
		relationLayout.setOnClickListener(this);
		idTypeLayout = (RelativeLayout) this
				.findViewById(R.id.add_idtype_layout);
		idTypeLayout.setOnClickListener(this);
		birthdayLayout = (RelativeLayout) this
				.findViewById(R.id.add_birthday_layout);
		birthdayLayout.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.add_submit_button);
		nameView = (TextView) findViewById(R.id.et_add_name);
		idNumberEdit = (EditText) findViewById(R.id.et_add_id_number);
		genderGroup = (RadioGroup) findViewById(R.id.rg_add_gender);
		maleRadio = (RadioButton) findViewById(R.id.male_radio);
		femaleRadio = (RadioButton) findViewById(R.id.female_radio);
		mobileView = (TextView) findViewById(R.id.et_add_telphone);

		// Male starts checked, so submit finds a checked radio even when no prefill sets gender
		// and the user never touches it.
		maleRadio.setChecked(true);
		submitButton.setOnClickListener(this);

	}

	private void showRelationDialog(View v) {
		new ListPickerDialog(this, v, "请选择与被保人的关系",
				R.array.activecard_relation_key_array,
				new RelationSelectListener(this)).show();
	}

	private void showBirthdayPicker(View v) {
		// The picker starts from the current birthday text, which is empty on a fresh form, and
		// its result goes to IdTypeSelectListener.
		new DatePickerDialog(this, v, new IdTypeSelectListener(this),
				birthdayView.getText().toString()).show();
	}

	/**
	 * Packs the form into result extras and closes the screen. The ID type and gender labels are
	 * turned back into codes through the same dictionary types used for prefilling. Name, ID
	 * number, birthday, phone and relation go out as displayed text. The result code is 3, not
	 * RESULT_OK, so the caller must test for 3.
	 */
	private void submitResult() {
		Intent intent = new Intent();

		intent.putExtra("editTextName", nameView.getText().toString());
		String idListText = idTypeView.getText().toString();
		String idListCode = CodeDictionary.getCode(DictType.JTIDTYPE,
				idListText);
		intent.putExtra("textViewStyle", idListCode);
		intent.putExtra("editTextCodenumber", idNumberEdit.getText().toString());
		if (maleRadio.isChecked()) {
			genderValue = maleRadio.getText().toString();
		} else if (femaleRadio.isChecked()) {
			genderValue = femaleRadio.getText().toString();
		}
		String generCode = CodeDictionary.getCode(DictType.JTGENDER,
				genderValue);
		intent.putExtra("sex", generCode);
		intent.putExtra("Birthday", birthdayView.getText().toString());
		intent.putExtra("phone", mobileView.getText().toString());
		intent.putExtra("textViewShibeibaorende",
				relationView.getText().toString());

		setResult(3, intent);
		finish();
	}

	private void setGenderListener() {

		genderGroup
				.setOnCheckedChangeListener(new RelationRadioListener(this));
	}

	/**
	 * Copies the session card holder into the form, using the same code-to-label and gender
	 * handling as onCreate. It does nothing when the session card or its request is missing.
	 * Unlike the onCreate path, it neither sets the relation nor locks the fields.
	 */
	final void fillFromActiveCard() {
		CardActivationData activeData = SessionData.getActiveCard();
		if (activeData == null) return;
		CardActivationRequest activeCardRequest = activeData.request;
		if (activeCardRequest == null) return;
		PersonInfo holder = activeCardRequest.holder;
		List<InsuredEntry> insureds = activeCardRequest.insureds;
		if (holder != null) {
			String name = holder.name;
			String idType = holder.idType;
			String idNo = holder.idNo;
			String gender = holder.gender;
			String birthday = holder.birthday;
			String mobile = holder.mobile;
			idTypeView.setText(CodeDictionary.getLabel(DictType.JTIDTYPE,
					idType));
			birthdayView.setText(birthday);
			nameView.setText(name);
			mobileView.setText(mobile);
			idNumberEdit.setText(idNo);
			if ("1".equals(gender)) {
				maleRadio.setChecked(true);
				femaleRadio.setChecked(false);
			} else if ("2".equals(gender)) {
				maleRadio.setChecked(false);
				femaleRadio.setChecked(true);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews runs before the other steps here because they all read the fields it assigns.
		setContentView(R.layout.activity_addbene);
		super.onCreate(savedInstanceState);
		initViews();
		fillFromIntent();
		setGenderListener();
		// The watcher is attached after the intent prefill, so that prefill's text does not reach
		// it, while the holder's ID number set below does.
		idNumberEdit.addTextChangedListener(new IdCardTextWatcher(idNumberEdit,
				idTypeView, birthdayView, maleRadio, femaleRadio));
		// Without a session card or its request, the screen stays fully editable with only the
		// defaults or the intent prefill.
		CardActivationData activeData = SessionData.getActiveCard();
		if (activeData == null) return;
		CardActivationRequest activeCardRequest = activeData.request;
		if (activeCardRequest == null) return;
		PersonInfo holder = activeCardRequest.holder;
		List<InsuredEntry> insureds = activeCardRequest.insureds;
		// A present holder, when no existing entry is being edited, means the beneficiary is the
		// holder ("本人"). The relation is fixed to self and the identity fields are locked against edits.
		if (holder != null && getIntent().getStringExtra("name") == null) {
			selfLabel = "本人";
			String name = holder.name;
			String idType = holder.idType;
			String idNo = holder.idNo;
			String gender = holder.gender;
			String birthday = holder.birthday;
			String mobile = holder.mobile;
			idTypeView.setText(CodeDictionary.getLabel(DictType.JTIDTYPE,
					idType));
			birthdayView.setText(birthday);
			nameView.setText(name);
			mobileView.setText(mobile);
			idNumberEdit.setText(idNo);
			if ("1".equals(gender)) {
				maleRadio.setChecked(true);
				femaleRadio.setChecked(false);
			} else if ("2".equals(gender)) {
				maleRadio.setChecked(false);
				femaleRadio.setChecked(true);
			}
			relationView.setText("本人");
			setFieldsEnabled(false);
		}
	}
}

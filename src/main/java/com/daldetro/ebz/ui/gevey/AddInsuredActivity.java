/*
 * Adds a new insured person or edits an existing one for the card being activated, using the
 * session's CardActivationData. onCreate reads an "index" extra, where -1 means add and any other
 * value selects an entry of request.insureds, and reads the age limits and their units from the
 * applicant. loadInsuredData fills the form either from that entry or from the policy holder. When
 * the form shows the holder, setEditable(false) locks the identity fields. On confirm, isPass runs
 * the required-field, ID, age, phone and identity checks, and submitResult returns the values with
 * result code 2 for an add or 4 for an edit.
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
import com.daldetro.ebz.common.util.DateUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.DatePickerDialog;
import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.IdCardValidator;

import java.util.List;

public class AddInsuredActivity extends SuperActivity implements
		View.OnClickListener {

	TextView idTypeView, relationView, birthdayView;
	EditText nameEdit, idNoEdit, mobileEdit;
	private RadioGroup genderGroup;
	RadioButton maleButton, femaleButton;
	private String gender;
	/**
	 * Clickable rows that open the relation, ID-type and birthday pickers; setEditable toggles
	 * only the last two.
	 */
	private RelativeLayout selfLayout, idTypeLayout, birthdayLayout;
	private Button confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_add_insured);
		super.onCreate(savedInstanceState);
		initViews();
		// Must be read before initConfirmText and loadInsuredData, which both branch on it.
		index = getIntent().getIntExtra("index", -1);
		cardInfo = SessionData.getActiveCard();
		// With no active card there are no age limits or insured data, so the screen closes at
		// once.
		if (cardInfo == null) {
			finish();
			return;
		}
		// Both limits are maps holding "ageNum", the bound, and "type", the unit: Y for years, M
		// for months, D for days.
		maxAgeArg = (String) cardInfo.applicant.insuredMaxAge.get("ageNum");
		maxAgeType = (String) cardInfo.applicant.insuredMaxAge.get("type");
		minAgeArg = (String) cardInfo.applicant.insuredMinAge.get("ageNum");
		minAgeType = (String) cardInfo.applicant.insuredMinAge.get("type");
		initConfirmText();
		loadInsuredData();
		setListeners();
		// Added last, so the values prefilled above do not fire the ID-number watcher.
		idNoEdit.addTextChangedListener(new IdCardTextWatcher(idNoEdit,
				idTypeView, birthdayView, maleButton, femaleButton));
	}

	private void initViews() {

		relationView = (TextView) findViewById(R.id.textViewShitoubaorende);
		idTypeView = (TextView) findViewById(R.id.textViewStyle);
		birthdayView = (TextView) findViewById(R.id.textViewBirthday);
		confirmButton = (Button) findViewById(R.id.buttonAddInsured);

		nameEdit = (EditText) findViewById(R.id.editTextyouname);

		idNoEdit = (EditText) findViewById(R.id.editTextCodenumber);
		genderGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		maleButton = (RadioButton) findViewById(R.id.Man);
		femaleButton = (RadioButton) findViewById(R.id.Woman);
		mobileEdit = (EditText) findViewById(R.id.editTextPhone);
		selfLayout = (RelativeLayout) findViewById(R.id.relativeLayoutshitoubaorende);
		idTypeLayout = (RelativeLayout) findViewById(R.id.relativeLayoutcardtype);
		birthdayLayout = (RelativeLayout) findViewById(R.id.relativeLayoutbirthday);
		selfLayout.setOnClickListener(this);
		idTypeLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		addButton = findViewById(R.id.button3);
		// This button has its own listener class, apart from the onClick switch below.
		addButton.setOnClickListener(new InsuredConfirmClickListener(
				AddInsuredActivity.this));
	}

	private View addButton;

	private void showIdTypePicker(View view) {
		// Uses R.array.ufb_k_idtype, a different list from the holder screen, and hands the choice
		// to InsuredIdTypeCallback.
		new ListPickerDialog(AddInsuredActivity.this, view, "请选择证件类型",
				R.array.ufb_k_idtype, new InsuredIdTypeCallback(
						AddInsuredActivity.this)).show();
	}

	// Accessor used by the listener classes of this package
	static void access$2500(AddInsuredActivity activity, boolean editable) {
		// Static bridge so listener classes in this package can lock or unlock the form.
		activity.setEditable(editable);
	}

	private String maxAgeArg, minAgeArg;

	private String maxAgeType, minAgeType;

	/**
	 * The type argument is the relation label, which goes straight into relationView.
	 */
	private void fillFields(String idType, String idNo, String birthday,
			String name, String mobile, String sex, String type) {
		idTypeView
				.setText(CodeDictionary.getLabel(DictType.JTIDTYPE, idType));
		birthdayView.setText(birthday);
		nameEdit.setText(name);
		mobileEdit.setText(mobile);
		idNoEdit.setText(idNo);
		// Sex codes here are "1" for male and "2" for female; any other value leaves the current
		// buttons alone, which is male by default from initConfirmText.
		if ("1".equals(sex)) {
			maleButton.setChecked(true);
			femaleButton.setChecked(false);

		} else if ("2".equals(sex)) {
			maleButton.setChecked(false);
			femaleButton.setChecked(true);
		}
		relationView.setText(type);
	}

	private void setEditable(boolean editable) {
		// The rows are disabled as well as made unfocusable so they cannot open pickers. The edit
		// boxes also lose touch focus so they cannot be typed into. The relation row is not
		// touched, so the relation can still be changed while the form is locked.
		idTypeLayout.setFocusable(editable);
		idTypeLayout.setEnabled(editable);
		birthdayLayout.setFocusable(editable);
		birthdayLayout.setEnabled(editable);
		idTypeView.setFocusable(editable);
		birthdayView.setFocusable(editable);
		nameEdit.setFocusable(editable);
		nameEdit.setFocusableInTouchMode(editable);
		mobileEdit.setFocusable(editable);
		mobileEdit.setFocusableInTouchMode(editable);
		idNoEdit.setFocusable(editable);
		idNoEdit.setFocusableInTouchMode(editable);
		maleButton.setEnabled(editable);
		femaleButton.setEnabled(editable);
	}

	private void setListeners() {
		confirmButton.setOnClickListener(this);
	}

	private void showRelationPicker(View view) {
		// The user's choice goes to RelationSelectCallback, which acts on this activity.
		new ListPickerDialog(AddInsuredActivity.this, view, "请选择与投保人的关系",
				R.array.ufb_k_relation, new RelationSelectCallback(
						AddInsuredActivity.this)).show();
	}

	private void showBirthdayPicker(View v) {
		// Unlike the holder screen, this always passes the current birthday text, even when it is
		// empty.
		new DatePickerDialog(AddInsuredActivity.this, v,
				new InsuredBirthdaySelectListener(AddInsuredActivity.this),birthdayView.getText().toString()).show();
	}

	/**
	 * -1 is the sentinel for adding; any other value is a position in request.insureds and
	 * switches the screen to edit mode.
	 */
	int index = -1;

	/**
	 * Set to "本人" when the form shows the holder's own data.
	 */
	String selfLabelString = "";

	private void initConfirmText() {
		if (index != -1)
			confirmButton.setText("修改");
		else
			confirmButton.setText("添加");
		// Male is the default until loaded data says otherwise.
		maleButton.setChecked(true);
	}

	private boolean findSelfIndex() {
		if ("本人".equals(relationView.getText())) {
			List<InsuredEntry>list = cardInfo.request.insureds;
			if(list!=null&&list.size()>0){
				for (int i = 0; i < list.size(); i++) {
					if ("本人".equals(list.get(i).relation))
						index++;
				}
				return true;
			}
		}
		return true;
	}

	private CardActivationData cardInfo;

	private String insuredname;

	private void loadInsuredData() {
		// Reads the session again rather than using cardInfo; a missing session or request leaves
		// the form blank.
		CardActivationData session = SessionData.getActiveCard();
				
		if (session != null) {
			CardActivationRequest sessionRequest = session.request;
			if(sessionRequest!=null){
			PersonInfo holder = sessionRequest.holder;
			
			List<InsuredEntry> insureds = sessionRequest.insureds;
			
				if (insureds != null && insureds.size() > 0) {
					// Edit mode: index must be a valid position in insureds, or get(index) throws.
					if (insureds != null && insureds.size() > 0 && index != -1) {
						nameArg = insureds.get(index).name;
						idTypeArg = insureds.get(index).idType;
						idNoArg = insureds.get(index).idNo;
						genderArg = insureds.get(index).gender;
						birthdayArg = insureds.get(index).birthday;
						mobileArg = insureds.get(index).mobile;
						insuredname = insureds.get(index).relation;
	
						// An entry whose relation is "本人" is shown with the holder's current data
						// rather than the stored entry, and is locked; this branch needs a
						// non-null holder.
						if ("本人".equals(insuredname)) {
							selfLabelString = "本人";
							String name = holder.name;
							String idType = holder.idType;
							String idNo = holder.idNo;
							String sex = holder.gender;
							String birthday = holder.birthday;
							String mobile = holder.mobile;
							fillFields(idType, idNo, birthday, name, mobile, sex, "本人");
							setEditable(false);
						} else {
							fillFields(idTypeArg, idNoArg, birthdayArg, nameArg,
									mobileArg, genderArg, insuredname);
							setEditable(true);
						}
	
					} else {
						// Insureds exist but none was chosen, so the form starts blank and
						// editable.
						fillFields("", "", "", "", "", "", "");
						setEditable(true);
					}
	
				} else {
					// With no insureds yet, the holder is offered as the first insured ("本人"),
					// locked, and the holder values are also kept in the *Arg fields.
					if (holder != null) {
						// 如果没有被保人，那么显示投保人信息
						selfLabelString = "本人";
						nameArg = holder.name;
						idTypeArg = holder.idType;
						idNoArg =  holder.idNo;
						genderArg = holder.gender;
						birthdayArg = holder.birthday;
						mobileArg = holder.mobile;
	
						String name = holder.name;
						String idType = holder.idType;
						String idNo = holder.idNo;
						String sex = holder.gender;
						String birthday = holder.birthday;
						String mobile = holder.mobile;
						fillFields(idType, idNo, birthday, name, mobile, sex, "本人");
						setEditable(false);
					}
				}
			}
		} 
	}
	
	/** 校验数据 */
	private boolean isPass() {
		// Each branch that fails shows one toast and then drops to the final return false; only
		// the last else can reach true.
		if (relationView.getText().length() == 0) {
			ToastUtils.show(AddInsuredActivity.this, "请选择与投保人关系",
					ResultType.WRONG);
		} else if (nameEdit.getText().length() == 0) {
			ToastUtils.show(this, "请填写被保人姓名", ResultType.WRONG);
		} else if (idTypeView.getText().length() == 0) {
			ToastUtils.show(this, "请选择证件类型", ResultType.WRONG);
		} else if (idNoEdit.getText().length() == 0) {
			ToastUtils.show(this, "请填写证件号码", ResultType.WRONG);
		}else if("居民身份证".equals(idTypeView.getText().toString())
				&& !IdCardValidator.isValidIdCard(idNoEdit.getText().toString())){
			ToastUtils.show(this, "投保人身份证号码格式错误", ResultType.WRONG);
		} else if (birthdayView.getText().length() == 0) {
			ToastUtils.show(AddInsuredActivity.this, "请选择出生日期", ResultType.WRONG);
		} else {
			
			// Age is computed in all three units, and each limit's type picks which one to
			// compare.
			int years = DateUtils.getYearsSince(birthdayView.getText().toString());
			int months = DateUtils.getMonthsSince(birthdayView.getText().toString());
			int days = DateUtils.getDaysSince(birthdayView.getText().toString());
			
			/** 年龄大限制 */

			if (maxAgeType.equals("Y")) {
				if (!TextUtils.isEmpty(maxAgeArg)) {
					if (years > Integer.parseInt(maxAgeArg)) {
						ToastUtils.show(AddInsuredActivity.this, "被保人年龄不能大于"
								+ maxAgeArg + "岁", ResultType.WRONG);
						return false;
					}
				}
			} else if (maxAgeType.equals("M")) {
				if (!TextUtils.isEmpty(maxAgeArg)) {
					if (months > Integer.parseInt(maxAgeArg)) {
						ToastUtils.show(AddInsuredActivity.this, "被保人年龄不能大于"
								+ maxAgeArg + "月", ResultType.WRONG);
						return false;
					}
				}
			} else if (maxAgeType.equals("D")) {
				if (!TextUtils.isEmpty(maxAgeArg)) {
					if (days > Integer.parseInt(maxAgeArg)) {
						ToastUtils.show(AddInsuredActivity.this, "被保人年龄不能大于"
								+ maxAgeArg + "天", ResultType.WRONG);
						return false;
					}
				}
			}

			/** 年龄小限制 */
			if (minAgeType.equals("Y")) {
				if (!TextUtils.isEmpty(minAgeArg)) {
					if (years < Integer.parseInt(minAgeArg)) {
						ToastUtils.show(AddInsuredActivity.this, "被保人年龄不能小于"
								+ minAgeArg + "岁", ResultType.WRONG);
						return false;
					}
				}
			} else if (minAgeType.equals("M")) {
				// Worked example: type "M" with minAgeArg "6", and getMonthsSince returning 4; 4 <
				// 6, so the "不能小于6月" toast is shown and the check fails.
				if (!TextUtils.isEmpty(minAgeArg)) {
					if (months < Integer.parseInt(minAgeArg)) {
						ToastUtils.show(AddInsuredActivity.this, "被保人年龄不能小于"
								+ minAgeArg + "月", ResultType.WRONG);
						return false;
					}
				}
			} else if (minAgeType.equals("D")) {
				if (!TextUtils.isEmpty(minAgeArg)) {
					if (days < Integer.parseInt(minAgeArg)) {
						ToastUtils.show(AddInsuredActivity.this, "被保人年龄不能小于"
								+ minAgeArg + "天", ResultType.WRONG);
						return false;
					}
				}
			}
			if (!PhoneValidator.isValidPhone(mobileEdit)) {
				ToastUtils.show(AddInsuredActivity.this, "请填写正确的手机号码",
						ResultType.WRONG);
				return false;
			}
			
			// Same cross-check as on the holder screen; if it fails, control falls through to
			// return false.
			if(PhoneValidator.validateIdentity(this, idNoEdit.getText().toString(), idTypeView.getText().toString(),
					birthdayView.getText().toString(), maleButton))
				return true;
		}
		return false;
	}

	private void submitResult() {
		Intent intent = new Intent();

		// The extra keys are named after the view ids, so the receiver must use these exact
		// strings.
		intent.putExtra("textViewShitoubaorende", relationView.getText().toString());
		intent.putExtra("editTextName", nameEdit.getText().toString());
		intent.putExtra("textViewStyle", CodeDictionary.getCode(DictType.JTIDTYPE, idTypeView.getText().toString()));
		intent.putExtra("editTextCodenumber", idNoEdit.getText().toString());
	
		// Female whenever male is not checked; the label maps to a JTGENDER code.
		if(maleButton.isChecked()){
			gender = maleButton.getText().toString();
		}else{
			gender = femaleButton.getText().toString();
		}
		
		intent.putExtra("sex",CodeDictionary.getCode(DictType.JTGENDER,gender));
		intent.putExtra("Birthday", birthdayView.getText().toString());
		intent.putExtra("phone", mobileEdit.getText().toString());

		// An edit returns the same index with code 4 so the caller can replace that entry; an add
		// returns code 2 without an index.
		if (index != -1) {
			intent.putExtra("index", index);
			setResult(4, intent);
		} else
			setResult(2, intent);
		finish();
	}

	/**
	 * Copies the session holder's identity into the fields with the same code rules as fillFields.
	 * It leaves the relation text and the locked state unchanged.
	 */
	final void fillSelfData() {

		CardActivationData session = SessionData.getActiveCard();
		if (session != null) {
			CardActivationRequest sessionRequest = session.request;
			if(sessionRequest!=null){
			PersonInfo holder = sessionRequest.holder;
		
				if (holder != null) {
					String name = holder.name;
					String idType = holder.idType;
					String idNo = holder.idNo;
					String gender = holder.gender;
					String birthday = holder.birthday;
					String mobile = holder.mobile;
		
					idTypeView.setText(CodeDictionary.getLabel(DictType.JTIDTYPE,idType));
					birthdayView.setText(birthday);
					nameEdit.setText(name);
					mobileEdit.setText(mobile);
					idNoEdit.setText(idNo);
					if ("1".equals(gender)) {
						maleButton.setChecked(true);
						femaleButton.setChecked(false);
					} else if ("2".equals(gender)) {
						maleButton.setChecked(false);
						femaleButton.setChecked(true);
		
					}
				}
			}
		}
	}

	private String nameArg;

	private String idTypeArg;

	private String idNoArg;

	private String genderArg;

	private String birthdayArg;

	private String mobileArg;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relativeLayoutshitoubaorende:
			showRelationPicker(selfLayout);
			break;
		case R.id.relativeLayoutcardtype:
			showIdTypePicker(idTypeLayout);
			break;
		case R.id.relativeLayoutbirthday:
			showBirthdayPicker(birthdayLayout);
			break;
		case R.id.buttonAddInsured:

			// Submits only when every check passes; otherwise the toast from isPass stays on
			// screen.
			if (isPass())
				submitResult();
			break;
		}
	}
}

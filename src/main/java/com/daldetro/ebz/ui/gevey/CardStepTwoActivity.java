/*
 * Runs the second step of card activation. The holder is typed into on-screen fields, while
 * insureds and the beneficiary come back from child activities as Intent extras. Everything is
 * written into the CardActivationData read from SessionData in onCreate, so initViews must run
 * only after that lookup succeeds. Tapping a section title toggles its content and rotates an
 * arrow. Submit runs checkInsuredInput, then saveInsuredInfo, then checkBeneficiary, and only then
 * starts ActivateCardTask. onSubmitResult opens step three when the ApiResult succeeds and shows a
 * toast with its error message when it fails.
 */
package com.daldetro.ebz.ui.gevey;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.activecard.entiies.BeneficiaryInfo;
import com.daldetro.ebz.activecard.entiies.CardActivationData;
import com.daldetro.ebz.activecard.entiies.InsuredEntry;
import com.daldetro.ebz.activecard.entiies.PersonInfo;
import com.daldetro.ebz.activecard.task.ActivateCardTask;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DateUtils;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.DatePickerDialog;
import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.IdCardValidator;

import java.util.List;

/**
 * A single onClick handles every title, content area and the submit button by switching on the
 * view id, so each newly registered view needs its own case there.
 */
public class CardStepTwoActivity extends SuperActivity implements View.OnClickListener {

    /**
     * Both AddBeneActivity and AddInsuredActivity are started with this code, and onActivityResult
     * tells their replies apart only by resultCode. Its case is written as the literal 1, so
     * changing this value alone would stop every reply from being handled.
     */
    private static final int ADD_INSURED_REQUEST = 1;

    private RelativeLayout holderLayout;
    private RelativeLayout insuredLayout;
    private RelativeLayout beneficiaryLayout;
    private RelativeLayout legalHeirLayout;
    private LinearLayout legalHeirContainer;
    private LinearLayout beneficiaryContainer;
    private LinearLayout addInsuredContainer;

    private LinearLayout insuredListContainer;
    private LinearLayout holderContainer;
    private TextView beneficiaryNameText;
    private ImageView arrowHolder;
    private ImageView arrowInsured;
    private ImageView arrowBeneficiary;
    private ImageView arrowLegalHeir;
    private Button submitButton;
    TextView effectDateText;
    TextView idTypeText;
    EditText idNumberEdit;
    RadioButton maleRadio;
    RadioButton femaleRadio;
    TextView birthdayText;
    private EditText holderNameEdit;
    private TextView mobileText;
    private TextView insuredNameText;
    /**
     * Shared request state that every validator, save step and result handler reads or mutates.
     * onCreate finishes the activity when no active card is in session.
     */
    CardActivationData policyApplication;
    // 投保人
    private boolean holderExpanded = false;
    // 被保人
    private boolean insuredExpanded = false;
    // 受益人
    private boolean beneficiaryExpanded = false;
    /**
     * Tracks the section whose title is add_beneficiary_title and whose content opens the
     * effect-date picker. initViews makes that title unclickable when the effect date is fixed.
     */
    private boolean legalHeirExpanded = false;
    boolean flag = false;
    
    /**
     * Binds the views and registers this activity as click listener. It then seeds
     * request.inforceDate from the applicant's effect-date settings, so it needs policyApplication
     * to be non-null before it runs.
     */
    private void initViews() {
    	effectDateText = (TextView) findViewById(R.id.effect_date_value);
        holderLayout = (RelativeLayout) findViewById(R.id.holder_title);
        insuredLayout = (RelativeLayout) findViewById(R.id.insured_title);
        beneficiaryLayout = (RelativeLayout) findViewById(R.id.beneficiary_title);
        legalHeirLayout = (RelativeLayout) findViewById(R.id.add_beneficiary_title);
        legalHeirContainer = (LinearLayout) findViewById(R.id.add_beneficiary_content);
        beneficiaryContainer = (LinearLayout) findViewById(R.id.beneficiary_content);
        addInsuredContainer = (LinearLayout) findViewById(R.id.add_insured_content);
        submitButton = (Button) findViewById(R.id.submit);
        arrowHolder = (ImageView) findViewById(R.id.holderImage);
        arrowInsured = (ImageView) findViewById(R.id.insuredImage);
        arrowBeneficiary = (ImageView) findViewById(R.id.beneficiaryImage);
        arrowLegalHeir = (ImageView) findViewById(R.id.add_beneficiaryImage);
        insuredListContainer = (LinearLayout) findViewById(R.id.insured_list);
        holderContainer = (LinearLayout) findViewById(R.id.holder_content);
        beneficiaryNameText = (TextView) findViewById(R.id.beneficiary_name);
        holderNameEdit = (EditText) findViewById(R.id.holder_name);
        findViewById(R.id.input_owner_btn).setOnClickListener(new BirthdayPickerClickListener(this));
        idTypeText = (TextView) findViewById(R.id.holder_id_type);
        mobileText = (TextView) findViewById(R.id.holder_mobile_no);
        idNumberEdit = (EditText) findViewById(R.id.holder_id_number);
        maleRadio = (RadioButton) findViewById(R.id.holder_male);
        femaleRadio = (RadioButton) findViewById(R.id.holder_female);
        birthdayText = (TextView) findViewById(R.id.holder_birthday);
        findViewById(R.id.holder_type_btn).setOnClickListener(new IdTypePickerClickListener(this));

        holderLayout.setOnClickListener(this);
        insuredLayout.setOnClickListener(this);
        beneficiaryLayout.setOnClickListener(this);
        legalHeirLayout.setOnClickListener(this);
        beneficiaryContainer.setOnClickListener(this);
        addInsuredContainer.setOnClickListener(this);
        legalHeirContainer.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Type "1" means one fixed date, which is shown and copied into the request. Every other
        // type is read as a "begin,end" range.
        if (policyApplication.applicant.effectDateType.equals("1")) {
			//固定生效日期
			effectDateText.setVisibility(View.VISIBLE);
			effectDateText.setText(policyApplication.applicant.fixedEffectDate);
			// Blocks the date picker section so a fixed date cannot be replaced.
			legalHeirLayout.setClickable(false);
			arrowLegalHeir.setVisibility(View.INVISIBLE);
			//给request对象里面设置固定日期
			policyApplication.request.inforceDate = policyApplication.applicant.fixedEffectDate;
		} else {
			//时间段的情况
			try {
				// For a range "A,B", A becomes both the displayed date and inforceDate. A range
				// with no comma yields the whole string as A. A null range throws, and the catch
				// only logs it, leaving inforceDate as it was.
				String[] dates = policyApplication.applicant.effectDateRange
						.split(",");
				String beginDate = dates[0];
				effectDateText.setText(beginDate);
				policyApplication.request.inforceDate = beginDate;
			} catch (Exception e) {
				Log.e("激活卡", "填充开始日期异常", e);
			}
		}
        // Copies the beneficiary type so the submitted request carries the same "0"/"1"/"2" mode
        // that onClick and checkBeneficiary branch on.
        policyApplication.request.bnfrType = policyApplication.applicant.beneficiaryType;
    }

    /**
     * Appends one row showing the insured at index. The row's click listener keeps that index, so
     * rows must stay in list order; removeInsured rebuilds them all, and result code 4 finds a row
     * by the same position.
     */
    private void addInsuredView(int index) {
        LinearLayout insuredRow = (LinearLayout) getLayoutInflater().inflate(R.layout.insured_row, null);
        TextView insuredNameText = (TextView) insuredRow.findViewById(R.id.insured_name_text);
        insuredNameText.setText(policyApplication.request.insureds.get(index).name);
        insuredRow.setOnClickListener(new EditInsuredClickListener(this, index));
        insuredListContainer.addView(insuredRow);
        insuredListContainer.requestLayout();
    }

    /**
     * Checks the whole request rather than only the beneficiary. It needs a holder, at least one
     * insured, and a beneficiary when the type is "0". For effect-date type "0" it also needs a
     * chosen date inside the range and at most one insured with relation "本人". The first failing
     * check shows a message and returns false.
     */
    private boolean checkBeneficiary() {
        boolean result = false;
        if (this.policyApplication.request.holder == null) {
        	ToastUtils.show(this, "请填写投保人信息", ResultType.WRONG);
        }else if (this.policyApplication.request.insureds == null || this.policyApplication.request.insureds.isEmpty()) {
        	ToastUtils.show(this, "请填写被保人信息", ResultType.WRONG);
        }else if (this.policyApplication.request.beneficiary == null && this.policyApplication.applicant.beneficiaryType.equals("0")) {
        	ToastUtils.show(this, "请填写受益人信息", ResultType.WRONG);
        } else {									
        	// Only type "0" is range-checked here; a fixed date ("1") was already set by
        	// initViews.
        	if (policyApplication.applicant.effectDateType.equals("0")) {
				//时间段的情况
				if(TextUtils.isEmpty(effectDateText.getText().toString())){
					ToastUtils.show(this,"请选择生效日期",ResultType.WRONG);
					return result;
				}
				// Both ends come from the same "begin,end" string that initViews split. The
				// message shows them so the user knows the allowed window.
				String beginDate = policyApplication.applicant.effectDateRange
						.split(",")[0];
				String endDate = policyApplication.applicant.effectDateRange
						.split(",")[1];
				boolean isDateInRange = DateUtils.isDateInRange(effectDateText
						.getText().toString(), beginDate, endDate);
				if(!isDateInRange){
					DialogUtils.showConfirmDialog(this, "请选择"+beginDate+"至"+endDate+"之间的日期",new NoopClickListener(this));
					return result;
				}
			}
        	{
                // Counts insureds whose relation is "本人". For example, relations 本人, 子女, 本人 give
                // selfCount 2, and the submit is rejected.
                List<InsuredEntry> l = this.policyApplication.request.insureds;
                if (l != null) {
                    int selfCount = 0;
                    if (l.size() > 0) {
                        for (int i = 0; i < l.size(); i++) {
                            if ("本人".equals(l.get(i).relation)) {
                                selfCount++;
                            }
                        }
                        if (selfCount > 1) {
                        	ToastUtils.show(this, "被保险人只能有一个本人", ResultType.WRONG);
                            return result;
                        }
                    }
                }
            }
        	result = true;
        }
        return result;
    }

    /**
     * Despite its name, this builds a fresh PersonInfo for the holder from the on-screen fields
     * and replaces request.holder. The id type label is mapped to a code through CodeDictionary
     * with JTIDTYPE. Gender is "1" only when the male radio is checked, so an unchecked pair gives
     * "2". Callers run checkInsuredInput first.
     */
    final void saveInsuredInfo() {
        this.policyApplication.request.holder = new PersonInfo();
        this.policyApplication.request.holder.name = this.holderNameEdit.getText().toString();
        this.policyApplication.request.holder.idType = CodeDictionary.getCode(DictType.JTIDTYPE, this.idTypeText.getText().toString());
        this.policyApplication.request.holder.idNo = this.idNumberEdit.getText().toString();
        this.policyApplication.request.holder.gender = this.maleRadio.isChecked() ? "1" : "2";
        this.policyApplication.request.holder.birthday = this.birthdayText.getText().toString();
        this.policyApplication.request.holder.mobile = this.mobileText.getText().toString();
    }

    /**
     * Validates the holder fields in a fixed order, stopping at the first failure with a message.
     * The order is name, id type, id number, id-card format, birthday, age bounds, mobile, and
     * finally PhoneValidator.validateIdInfo, whose result is returned.
     */
    private boolean checkInsuredInput() {
    	boolean result;
    	
    	if (this.holderNameEdit.getText().toString().length() == 0) {
    		ToastUtils.show(this, "请填写投保人姓名", ResultType.WRONG);
    		result = false;
    		this.holderNameEdit.requestFocus();
    	}else if (this.idTypeText.getText().toString().length() == 0) {
    		ToastUtils.show(this, "请选择投保人证件类型", ResultType.WRONG);
    		result = false;
    	}else if (this.idNumberEdit.getText().toString().length() == 0) {
    		ToastUtils.show(this, "请填写投保人证件号码", ResultType.WRONG);
    		result = false;
    		this.idNumberEdit.requestFocus();
    	}else if("居民身份证".equals(this.idTypeText.getText().toString())&&
    			!IdCardValidator.isValid(this.idNumberEdit.getText().toString())) {
    		ToastUtils.show(this, "投保人身份证号码格式错误", ResultType.WRONG);
    		result = false;
    	}
    	// 出生日期判断
    	else if (this.birthdayText.getText().length() == 0) {
    		ToastUtils.show(this, "请选择投保人出生日期", ResultType.WRONG);
    		result = false;
    	} else {
    		// 读取年龄上下限配置
    		String strHolderAgeHightestNum = (String) policyApplication.applicant.holderMaxAge
    				.get("ageNum");
    		// Each bound is a map with "ageNum" and unit "type" (Y, M or D). An empty ageNum skips
    		// that bound, and any other unit skips its bound entirely.
    		String strHolderAgeHightestUnit = (String) policyApplication.applicant.holderMaxAge
    				.get("type");
    		String strHolderAgeLowestNum = (String) policyApplication.applicant.holderMinAge
    				.get("ageNum");
    		String strHolderAgeLowestUnit = (String) policyApplication.applicant.holderMinAge
    				.get("type");
    		// 计算投保人年龄
    		int age = DateUtils.getYearsSince(this.birthdayText.getText()
    				.toString());
    		int month = DateUtils
    				.getMonthsSince(this.birthdayText.getText().toString());
    		int day = DateUtils.getDaysSince(this.birthdayText.getText()
    				.toString());
    		// 投保人年龄高低筛选
    		// 最大年龄判断
    		if (strHolderAgeHightestUnit.equals("Y")) {
    			// Comparisons are strict. With ageNum "60" and unit Y, age 60 passes and age 61 is
    			// rejected; a minimum of "18" rejects age 17 but accepts 18.
    			if (!TextUtils.isEmpty(strHolderAgeHightestNum)
    					&& age > Integer.parseInt(strHolderAgeHightestNum)) {
    				ToastUtils.show(this, "投保人年龄不能大于" + strHolderAgeHightestNum
    						+ "岁", ResultType.WRONG);
    				return false;
    			}
    		} else if (strHolderAgeHightestUnit.equals("M")) {
    			if (!TextUtils.isEmpty(strHolderAgeHightestNum)
    					&& month > Integer.parseInt(strHolderAgeHightestNum)) {
    				ToastUtils.show(this, "投保人年龄不能大于" + strHolderAgeHightestNum
    						+ "月", ResultType.WRONG);
    				return false;
    			}
    		} else if (strHolderAgeHightestUnit.equals("D")) {
    			if (!TextUtils.isEmpty(strHolderAgeHightestNum)
    					&& day > Integer.parseInt(strHolderAgeHightestNum)) {
    				ToastUtils.show(this, "投保人年龄不能大于" + strHolderAgeHightestNum
    						+ "天", ResultType.WRONG);
    				return false;
    			}
    		}
    		// 最小年龄判断
    		if (strHolderAgeLowestUnit.equals("Y")) {
    			if (!TextUtils.isEmpty(strHolderAgeLowestNum)
    					&& age < Integer.parseInt(strHolderAgeLowestNum)) {
    				ToastUtils.show(this, "投保人年龄不能小于" + strHolderAgeLowestNum
    						+ "岁", ResultType.WRONG);
    				return false;
    			}
    		} else if (strHolderAgeLowestUnit.equals("M")) {
    			if (!TextUtils.isEmpty(strHolderAgeLowestNum)
    					&& month < Integer.parseInt(strHolderAgeLowestNum)) {
    				ToastUtils.show(this, "投保人年龄不能小于" + strHolderAgeLowestNum
    						+ "月", ResultType.WRONG);
    				return false;
    			}
    		} else if (strHolderAgeLowestUnit.equals("D")) {
    			if (!TextUtils.isEmpty(strHolderAgeLowestNum)
    					&& day < Integer.parseInt(strHolderAgeLowestNum)) {
    				ToastUtils.show(this, "投保人年龄不能小于" + strHolderAgeLowestNum
    						+ "天", ResultType.WRONG);
    				return false;
    			}
    		}
    		// 电话号码判断
    		if (!PhoneValidator.isValidMobile(this.mobileText.getText().toString())) {
    			ToastUtils.show(this, "请填写正确的手机号码", ResultType.WRONG);
    			result = false;
    			this.mobileText.requestFocus();
    		}else{
    			result = PhoneValidator.validateIdInfo(this, this.idNumberEdit.getText().toString(), this.idTypeText.getText().toString(), this.birthdayText.getText().toString(), this.maleRadio);
    		}
    	};
    	
        return result;

    }

    /**
     * Order matters: the holder is validated and written into request.holder before
     * checkBeneficiary runs. As a result, that method's missing-holder check always passes on this
     * path.
     */
    private boolean validateAndSave() {
        boolean result = false;
        if (this.checkInsuredInput()) {
            this.saveInsuredInfo();
            result = this.checkBeneficiary();
        }
        return result;
    }

    /**
     * After removing the entry, every row is dropped and re-added so each row's stored index
     * matches the shifted list. A row listener left with an old index would edit the wrong
     * insured. The add entry is then shown again without checking maxInsuredCount.
     */
    public void removeInsured(int removeIndex) {
        this.policyApplication.request.insureds.remove(removeIndex);
        this.insuredListContainer.removeAllViews();
        this.insuredListContainer.requestLayout();

        int i = 0;
        while (i < this.policyApplication.request.insureds.size()) {
            this.addInsuredView(i);
            ++i;
        }
        this.insuredListContainer.requestLayout();
        this.addInsuredContainer.setVisibility(View.VISIBLE);

    }

    /**
     * On success this opens step three and finishes this screen, so Back does not return to it.
     * Build.VERSION.SDK is a string parsed to an int to decide whether the slide transition is
     * applied.
     */
    public void onSubmitResult(ApiResult result) {
        if (result.isSuccess()) {
            Intent intent = new Intent(this, CardStepThreeActivity.class);
            this.startActivity(intent);
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 5) {
                this.overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
            }
            this.finish();
        } else {
        	ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
            return;
        }

    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (resultCode == 1) {// 投保人
				// Replaces the holder with an empty PersonInfo and writes only the returned name
				// into the name field. saveInsuredInfo later rebuilds the holder from the fields.
				policyApplication.request.holder = new PersonInfo();
				String name = data.getStringExtra("name");
				String type1 = data.getStringExtra("idType");
				String number = data.getStringExtra("idNo");
				String sexflag = data.getStringExtra("gender");
				String birthday = data.getStringExtra("birthday");
				String mo = data.getStringExtra("mobile");
				holderNameEdit.setText(name);
			} else if (resultCode == 2) {// 被保险人
				// The extras of an insured reply use these keys, which differ from the holder's
				// keys.
				String drawwho = data.getStringExtra("textViewShitoubaorende");
				String name = data.getStringExtra("editTextName");
				String type1 = data.getStringExtra("textViewStyle");
				String number = data.getStringExtra("editTextCodenumber");
				String sexflag = data.getStringExtra("sex");
				String birthday = data.getStringExtra("Birthday");
				String mo = data.getStringExtra("phone");
				InsuredEntry aInsured = new InsuredEntry();
				aInsured.name = name;
				aInsured.idNo = number;
				aInsured.idType = type1;
				aInsured.gender = sexflag;
				aInsured.birthday = birthday;
				aInsured.mobile = mo;
				aInsured.relation = drawwho;
				// Appends the new insured and then redraws every row. With maxInsuredCount "3",
				// the third addition gives 3 rows, which is not below 3, so the add entry is
				// hidden.
				policyApplication.request.insureds.add(aInsured);

				insuredListContainer.setVisibility(View.VISIBLE);
				insuredListContainer.removeAllViews();
				for (int i = 0; i < policyApplication.request.insureds.size(); i++) {
					addInsuredView(i);
				}
				if (insuredListContainer.getChildCount() < Integer
						.parseInt(policyApplication.applicant.maxInsuredCount)) {
					addInsuredContainer.setVisibility(View.VISIBLE);
				} else {
					addInsuredContainer.setVisibility(View.GONE);
				}

			} else if (resultCode == 3) {// 受益人，来自添加
				// A reply replaces the beneficiary as a whole rather than merging into the
				// previous one.
				policyApplication.request.beneficiary = new BeneficiaryInfo();
				String beneName = data.getStringExtra("textViewShibeibaorende");
				String name = data.getStringExtra("editTextName");
				String type1 = data.getStringExtra("textViewStyle");
				String number = data.getStringExtra("editTextCodenumber");
				String sexflag = data.getStringExtra("sex");
				String birthday = data.getStringExtra("Birthday");
				String mo = data.getStringExtra("phone");
				policyApplication.request.beneficiary.relation = beneName;
				policyApplication.request.beneficiary.name = name;
				policyApplication.request.beneficiary.idType = type1;
				policyApplication.request.beneficiary.idNo = number;
				policyApplication.request.beneficiary.gender = sexflag;
				policyApplication.request.beneficiary.birthday = birthday;
				policyApplication.request.beneficiary.mobile = mo;

				beneficiaryContainer.setVisibility(View.VISIBLE);
				beneficiaryNameText.setText(name);

			} else if (resultCode == 4) {// 被保险人修改界面返回结果
				String drawwho = data.getStringExtra("textViewShitoubaorende");
				String name = data.getStringExtra("editTextName");
				String type1 = data.getStringExtra("textViewStyle");
				String number = data.getStringExtra("editTextCodenumber");
				String sexflag = data.getStringExtra("sex");
				String birthday = data.getStringExtra("Birthday");
				String mo = data.getStringExtra("phone");
				// The edit reply must carry the index of an existing insured; get(-1) would throw
				// if it were absent. The matching row is found at the same position because rows
				// follow list order.
				int index = data.getIntExtra("index", -1);
				policyApplication.request.insureds.get(index).birthday = birthday;
				policyApplication.request.insureds.get(index).gender = sexflag;
				policyApplication.request.insureds.get(index).idNo = number;
				policyApplication.request.insureds.get(index).idType = type1;
				policyApplication.request.insureds.get(index).mobile = mo;
				policyApplication.request.insureds.get(index).name = name;
				policyApplication.request.insureds.get(index).relation = drawwho;

				LinearLayout insuredRow = (LinearLayout) insuredListContainer
						.getChildAt(index);
				TextView insuredNameText = (TextView) insuredRow
						.findViewById(R.id.insured_name_text);
				insuredNameText
						.setText(policyApplication.request.insureds.get(index).name);
				insuredListContainer.setVisibility(View.VISIBLE);
				insuredListContainer.requestLayout();
			} else if (resultCode == 5) {
				// A removal reply without an index yields -1 and is ignored.
				int index = data.getIntExtra("index", -1);
				if (index != -1) {
					removeInsured(index);
				}
			}
		}
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the beneficiary section. When opening, the label follows beneficiaryType:
            // "0" shows the chosen beneficiary's name or a prompt, "1" shows 法定继承人, and "2" shows
            // 被保险人本人.
            case R.id.beneficiary_title:
                if (!beneficiaryExpanded) {
                    beneficiaryExpanded = true;
                    showAnimation(arrowBeneficiary);
                    beneficiaryContainer.setVisibility(View.VISIBLE);
                    if (policyApplication.applicant.beneficiaryType.equals("0")) {
                        if (policyApplication.request.beneficiary != null) {
                            beneficiaryNameText.setText(policyApplication.request.beneficiary.name);
                        } else {
                            beneficiaryNameText.setText("请指定受益人");
                        }
                    } else if (policyApplication.applicant.beneficiaryType.equals("1")) {
                        beneficiaryNameText.setText("法定继承人");
                    } else if (policyApplication.applicant.beneficiaryType.equals("2")) {
                        beneficiaryNameText.setText("被保险人本人");
                    }
                } else {
                    beneficiaryExpanded = false;
                    showAnimation2(arrowBeneficiary);
                    beneficiaryContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.beneficiary_content:
                // Only a designated beneficiary ("0") can be edited. The current beneficiary, if
                // any, is passed as extras so AddBeneActivity opens prefilled.
                if (policyApplication.applicant.beneficiaryType.equals("0")) {
                    Intent intent = new Intent(this, AddBeneActivity.class);
                    if (policyApplication.request.beneficiary != null) {
                        intent.putExtra("birthday",
                                policyApplication.request.beneficiary.birthday);
                        intent.putExtra("gender", policyApplication.request.beneficiary.gender);
                        intent.putExtra("idNo", policyApplication.request.beneficiary.idNo);
                        intent.putExtra("idType", policyApplication.request.beneficiary.idType);
                        intent.putExtra("mobile", policyApplication.request.beneficiary.mobile);
                        intent.putExtra("name", policyApplication.request.beneficiary.name);
                        intent.putExtra("relTohldr",
                                policyApplication.request.beneficiary.relation);
                    }
                    startActivityForResult(intent, ADD_INSURED_REQUEST);
                }
                break;
            case R.id.holder_title:
                if (!holderExpanded) {
                    holderExpanded = true;
                    showAnimation(arrowHolder);
                    holderContainer.setVisibility(View.VISIBLE);
                } else {
                    showAnimation2(arrowHolder);
                    holderContainer.setVisibility(View.GONE);
                    holderExpanded = false;
                }
                break;
            case R.id.insured_title:
                if (!insuredExpanded) {
                    insuredExpanded = true;
                    showAnimation(arrowInsured);
                    // The add entry stays visible only while the row count is below
                    // maxInsuredCount, the same rule that result code 2 applies.
                    if (insuredListContainer.getChildCount() < Integer
                            .parseInt(policyApplication.applicant.maxInsuredCount)) {
                        addInsuredContainer.setVisibility(View.VISIBLE);
                    } else {
                        addInsuredContainer.setVisibility(View.GONE);
                    }
                    insuredListContainer.setVisibility(View.VISIBLE);
                } else {
                    insuredExpanded = false;
                    showAnimation2(arrowInsured);
                    addInsuredContainer.setVisibility(View.GONE);
                    insuredListContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.add_insured_content:
                // The holder must pass validation and is saved before an insured can be added. The
                // insured age limits are passed as plain ageNum strings, without their units.
                if (checkInsuredInput()) {
                    saveInsuredInfo();
                    Intent intent = new Intent(this, AddInsuredActivity.class);
                    intent.putExtra("maxInsuredAge",
                            (String) policyApplication.applicant.insuredMaxAge.get("ageNum"));
                    intent.putExtra("minInsuredAge",
                            (String) policyApplication.applicant.insuredMinAge.get("ageNum"));
                    startActivityForResult(intent, ADD_INSURED_REQUEST);
                }
                break;
            case R.id.add_beneficiary_title:
                if (!legalHeirExpanded) {
                    legalHeirExpanded = true;
                    showAnimation(arrowLegalHeir);
                    legalHeirContainer.setVisibility(View.VISIBLE);
                } else {
                    legalHeirExpanded = false;
                    showAnimation2(arrowLegalHeir);
                    legalHeirContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.add_beneficiary_content:
            	// An empty date text is passed as null so the picker does not start from an empty
            	// string. EffectDateCallback receives the chosen date.
            	new DatePickerDialog(CardStepTwoActivity.this, v,
						new EffectDateCallback(CardStepTwoActivity.this),
								effectDateText.getText().toString()
										.equals("") ? null : effectDateText
										.getText().toString()).show();
                break;
            case R.id.submit:
                // ActivateCardTask starts only after the holder is validated and saved and the
                // whole request passes checkBeneficiary.
                if (validateAndSave()) {
                	new ActivateCardTask(this).execute();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and policyApplication is checked before
        // initViews, which dereferences it.
        super.setContentView(R.layout.card_activate_step_two);
        super.onCreate(savedInstanceState);
        policyApplication = SessionData.getActiveCard();
        if (policyApplication == null) {
            finish();
            return;
        }
        this.initViews();
        // The watcher ties the id number to the id type, birthday and gender radios, so those
        // fields can follow the number as it is typed.
        IdCardTextWatcher idCardTextWatcher = new IdCardTextWatcher(this.idNumberEdit,
                this.idTypeText, this.birthdayText, this.maleRadio, this.femaleRadio);
        this.idNumberEdit.addTextChangedListener(idCardTextWatcher);
        this.submitButton
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new FlagLayoutListener(this));
    }

    @Override
    protected void onDestroy() {
        // Resets the section flags so they are all false again once the screen is destroyed.
        super.onDestroy();
        holderExpanded = false;
        insuredExpanded = false;
        beneficiaryExpanded = false;
        legalHeirExpanded = false;
        
    }

    /**
     * Rotates the arrow from 0 to 90 degrees about its centre in 100 ms. fillAfter keeps the final
     * angle, so an open section's arrow stays turned until showAnimation2 runs.
     */
    public void showAnimation(View view) {
        float centerX = view.getWidth() / 2.0f;
        float centerY = view.getHeight() / 2.0f;
        RotateAnimation openAnimation = new RotateAnimation(0.0f, 90.0f, centerX, centerY);
        openAnimation.setDuration(100);
        openAnimation.setFillAfter(true);
        view.startAnimation(openAnimation);
    }

    /**
     * Undoes showAnimation by rotating from 90 back to 0 degrees; callers pair it with clearing
     * the matching expanded flag.
     */
    public void showAnimation2(View view) {
        float centerX = view.getWidth() / 2.0f;
        float centerY = view.getHeight() / 2.0f;
        RotateAnimation closeAnimation = new RotateAnimation(90.0f, 0.0f, centerX, centerY);
        closeAnimation.setDuration(100);
        closeAnimation.setFillAfter(true);
        view.startAnimation(closeAnimation);
    }

}

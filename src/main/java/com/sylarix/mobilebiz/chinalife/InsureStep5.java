/*
 * Collects the policyholder's and vehicle owner's details for a car insurance application kept in
 * a CarInsuranceInfo that the application object shares across steps. onCreate fetches that
 * object, fills the inputs from it, and locks or hides fields according to its flags. nextStep
 * validates the inputs, writes them back and sends request 1. onDataLoaded then stores the
 * returned notice, saves the policy and opens InsureStep6 with the same "json" extra this screen
 * received. initViews writes the inputs back without validation, so leaving through the back key
 * or action 1 keeps the edits in the shared object.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.bean.DictCode;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.widget.SelectView;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.calnenix.mobile.analytics.f;
import com.calnenix.mobile.analytics.n;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class InsureStep5 extends BaseActivity {

	// 姓名输入
	InputView insuredNameInput;
	// 身份证输入
	InputView idNumberInput;
	// 手机号输入
	private InputView phoneInput;
	// 邮箱输入
	private InputView emailInput;
	// 投保人地址
	private InputView insuredAddressInput;
	// 邮编
	private InputView insuredCodeInput;
	// 是否同车主
	InputView sameAsOwnerToggle;
	// 车主人姓名
	InputView ownerNameInput;
	// 车主人身份证
	InputView ownerIdInput;
	// 保险公司选择
	private SelectView carOwnerSelect;
	// 保单号
	private InputView insurerNameInput;
	// 保险公司与保单号布局
	private ViewGroup supplierLayout;

	/**
	 * Raw JSON from the "json" extra. onCreate checks it for the optional address and postcode
	 * keys, and it is forwarded unchanged to InsureStep6.
	 */
	private String jsonData;

	/**
	 * Shared with the other steps through the application and null when nothing is cached.
	 * initViews and nextStep check for null before using it.
	 */
	CarInsuranceInfo insureInfo;

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else {
			try {
				// getString throws JSONException when "CarShipNotice" is absent. Either catch only
				// shows a dialog, and InsureStep6 is still opened below.
				insureInfo.setPolicyType(result.getDataObject().getString("CarShipNotice"));
				insureInfo.savePolicy(this);
			} catch (JSONException e) {
				DialogUtils.showError(this, "json解析失败！");
			} catch (Exception e) {
				DialogUtils.showError(this, "保存投保信息失败");
			}

			// 跳转下一步
			Intent intent = new Intent(this, InsureStep6.class);
			intent.putExtra("json", jsonData);
			this.startActivity(intent);
		}
	}

	@Override
	protected void onActionClick(int index) {
		super.onActionClick(index);
		switch (index) {
		// Action 1 saves the current inputs without validating them.
		case 1:
			this.initViews();
			break;
		}

	}

	/**
	 * 将控件中的输入保存到投保信息
	 */
	public void initViews() {
		if (insureInfo == null) {
			return;
		}

		// 保险公司共享
		if (supplierLayout.getVisibility() == View.VISIBLE) {
			insureInfo.setSupplierCode(carOwnerSelect.getSelectedKey());
			insureInfo.setSupplierName(carOwnerSelect.getSelectedValue());
			insureInfo.setPolicyNo(insurerNameInput.getText());
		}

		insureInfo.setInsured(insuredNameInput.getText());
		// The ID type is always recorded as "01" with a fixed label text, here for the insured and
		// below for the owner.
		insureInfo.setInsuredIdType("01");
		insureInfo.setInsuredName("居民身份证");
		// A blank input leaves the previously stored value untouched. nextStep, by contrast,
		// overwrites every field, blanks included.
		if (!"".equals(idNumberInput.getText()) && idNumberInput.getText() != null) {
			insureInfo.setInsuredIdNo(idNumberInput.getText());
		}
		if (!"".equals(phoneInput.getText()) && phoneInput.getText() != null) {
			insureInfo.setInsuredMobile(phoneInput.getText());
		}
		if (!"".equals(emailInput.getText()) && emailInput.getText() != null) {
			insureInfo.setInsuredEmail(emailInput.getText());
		}
		if (!"".equals(insuredAddressInput.getText()) && insuredAddressInput.getText() != null) {
			insureInfo.setInsuredAddress(insuredAddressInput.getText());
		}
		if (!"".equals(insuredCodeInput.getText()) && insuredCodeInput.getText() != null) {
			insureInfo.setInsuredCode(insuredCodeInput.getText());
		}
		insureInfo.setFlag(sameAsOwnerToggle.getText());

		insureInfo.setOwnerIdType("01");
		insureInfo.setOwnerName("居民身份证");
		// With flag "Y" (same as owner) the owner's ID copies the insured ID; otherwise it comes
		// from the owner ID input.
		insureInfo.setOwnerIdNo("Y".equals(insureInfo.getFlag()) ? idNumberInput.getText() : ownerIdInput.getText());
	}

	public void nextStep(View v) {
		if (insureInfo == null) {
			DialogUtils.showError(this, "获取缓存投保信息失败！");
			return;
		}

		// checkRequired gates everything after it. Each later rule returns after showing its own
		// dialog, so only the first failing rule is reported and nothing is saved.
		if (InputValidator.checkRequired(this, new InputView[]{insuredNameInput, idNumberInput, phoneInput, ownerIdInput})) {
			
			//验证日期是否一致
			if(!"".equals(insureInfo.getInsureAge()) && idNumberInput.getText().length() >= 14){
				String strIDNum = idNumberInput.getText().toString();
				// Characters 6-13 of the ID number are read as yyyyMMdd and joined as yyyy-MM-dd,
				// e.g. digits 19900512 give 1990-05-12. An ID shorter than 14 characters skips
				// this comparison.
				String birth = strIDNum.subSequence(6, 10)+"-"+strIDNum.subSequence(10, 12)+"-"+strIDNum.subSequence(12, 14);

				if(!insureInfo.getInsureAge().equals(birth)){
					DialogUtils.showError(this, "您的出生日期与之前录入的出生年月不一致，请返回修改");
					return;
				}
			}
			
			//验证邮箱
			if ("11000000".equals(insureInfo.getCityCode())) {
				if ("".equals(emailInput.getText())) {
					DialogUtils.showError(this, "邮箱不能为空");
					return;
				}
			}

			// 验证邮编
			if (!"".equals(insuredCodeInput.getText()) && !InputValidator.isPostcode(insuredCodeInput.getText())) {
				DialogUtils.showError(this, "邮编格式不正确");
				return;
			}

			// 投保人/被保人姓名基本判断
			if ("3310000".equals(insureInfo.getComCode())) {
				// 姓名只能为汉字且2-4个字符
				Pattern namePattern = Pattern.compile("^[\u4e00-\u9fa5]{2,4}$");
				if (!namePattern.matcher(insuredNameInput.getText()).matches()) {
					DialogUtils.showError(this, "投保人/被保人姓名不合法！");
					return;
				}
			}

			// 保险公司校验
			if (supplierLayout.getVisibility() == View.VISIBLE) {
				// When the supplier layout is shown, insurerNameInput.validate decides whether the
				// supplier and policy number are accepted.
				if (!insurerNameInput.validate()) {
					DialogUtils.showError(this, "请填写保险公司与保单号！");
					return;
				}

				// 保险公司共享
				insureInfo.setSupplierCode(carOwnerSelect.getSelectedKey());
				insureInfo.setSupplierName(carOwnerSelect.getSelectedValue());
				insureInfo.setPolicyNo(insurerNameInput.getText());
				
			}

			// 同车主逻辑判断
			if (sameAsOwnerToggle.getToggleButton().isChecked()
					&& (!insuredNameInput.getText().equals(ownerNameInput.getText()) || !idNumberInput.getText()
							.equals(ownerIdInput.getText()))) {
				DialogUtils.showError(this, "投保人/被保险人的姓名与此车(行驶证的)车主信息并不相同!");
				return;
			} else if (!sameAsOwnerToggle.getToggleButton().isChecked()
					&& idNumberInput.getText().equals(ownerIdInput.getText())) {
				DialogUtils.showError(this, "投保人/被保险人与此车(行驶证的)车主信息不相同时，身份证不能相同");
				return;
			}

			// 保存用户输入
			insureInfo.setInsured(insuredNameInput.getText());
			insureInfo.setInsuredIdType("01");
			insureInfo.setInsuredName("居民身份证");
			insureInfo.setInsuredIdNo(idNumberInput.getText());
			insureInfo.setInsuredMobile(phoneInput.getText());
			insureInfo.setInsuredEmail(emailInput.getText());
			insureInfo.setInsuredAddress(insuredAddressInput.getText());
			insureInfo.setInsuredCode(insuredCodeInput.getText());
			insureInfo.setFlag(sameAsOwnerToggle.getText());

			insureInfo.setOwnerIdType("01");
			insureInfo.setOwnerName("居民身份证");
			insureInfo.setOwnerIdNo("Y".equals(insureInfo.getFlag()) ? idNumberInput.getText() : ownerIdInput.getText());

			f.c(insureInfo.getComCode());
			// The reply is handled in onDataLoaded, which does not look at the request code.
			runTableRequest(1, "userInfo", "getUserInfo", insureInfo.buildInsuredParams());
		}
	}

	@Override
	public void onBackPressed() {
		// Copies the inputs into the shared object before the base back handling runs.
		this.initViews();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insure_step5_layout);
		setTitleBarLeft(true, "输入投保信息");

		insuredNameInput = (InputView) findViewById(R.id.insured_name_input);
		idNumberInput = (InputView) findViewById(R.id.id_number_input);
		phoneInput = (InputView) findViewById(R.id.insured_phone_input);
		emailInput = (InputView) findViewById(R.id.insured_email_input);
		insuredAddressInput = (InputView) findViewById(R.id.insured_address_input);
		insuredCodeInput = (InputView) findViewById(R.id.insured_yb_input);

		sameAsOwnerToggle = (InputView) findViewById(R.id.insured_same_as_owner_toggle);
		ownerNameInput = (InputView) findViewById(R.id.owner_name_input);
		ownerIdInput = (InputView) findViewById(R.id.owner_id_input);

		insurerNameInput = (InputView) findViewById(R.id.car_insurer_name_edit);
		supplierLayout = (ViewGroup) findViewById(R.id.supplier_toggle_on);

		insureInfo = ((CustomApplication)getApplication()).getCustomerInfo();
		// Returning here leaves the views unbound to data; initViews and nextStep then do nothing.
		if(insureInfo==null){
			DialogUtils.showError(this, "获取缓存投保信息失败！");
			return;
		}
		
		jsonData = getIntent().getStringExtra("json");

		// 数据中没有地址、邮编字段时隐藏对应输入项
		JSONObject result;
		try {
			// The address and postcode inputs are hidden when their keys are missing from the
			// passed JSON. A parse failure leaves both visible.
			result = new JSONObject(jsonData);
			if (!result.has("InsuredAdd")) {
				insuredAddressInput.setVisibility(View.GONE);
			}

			if (!result.has("InsuredCode")) {
				insuredCodeInput.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 该城市代码下邮箱为必填
		if ("11000000".equals(insureInfo.getCityCode())) {
			// The label, title and hint are kept in step with nextStep, which rejects an empty
			// email only for this city code.
			emailInput.setLableText("邮箱");
			emailInput.getEditText().setTitle("邮箱");
			emailInput.getEditText().setHint("邮箱");
		} else {
			emailInput.setLableText("邮箱  [选填]");
			emailInput.getEditText().setTitle("邮箱  [选填]");
			emailInput.getEditText().setHint("邮箱  [选填]");
		}

		insuredNameInput.setText(insureInfo.getInsured());
		idNumberInput.setText(insureInfo.getInsuredIdNo());
		phoneInput.setText(insureInfo.getInsuredMobile());
		emailInput.setText(insureInfo.getInsuredEmail());
		insuredAddressInput.setText(insureInfo.getInsuredAddress());
		insuredCodeInput.setText(insureInfo.getInsuredCode());

		sameAsOwnerToggle.setText(insureInfo.getFlag());
		ownerNameInput.setText(insureInfo.getCarOwner());
		ownerIdInput.setText(insureInfo.getOwnerIdNo());

		// For this company code both ID inputs are read-only.
		if ("3510100".equals(insureInfo.getComCode())) {
			idNumberInput.setEditAble(false);
			ownerIdInput.setEditAble(false);
		}

		// A false isBzFlag locks the owner name and a false isBusFlag locks the insured name. When
		// both are false, the toggle keeps its stored value and is locked too.
		if (!insureInfo.isBzFlag()) {
			ownerNameInput.setEditAble(false);
		}

		if (!insureInfo.isBusFlag()) {
			insuredNameInput.setEditAble(false);
		}

		if (!insureInfo.isBzFlag() && !insureInfo.isBusFlag()) {
			sameAsOwnerToggle.setEditAble(false);

			if ("Y".equals(insureInfo.getFlag())) {
				ownerNameInput.setVisibility(View.GONE);
				ownerIdInput.setVisibility(View.GONE);
			}
		} else {
			// 默认为同车主
			sameAsOwnerToggle.setEditAble(true);// 选中状态是可以改变的
			sameAsOwnerToggle.setText("Y");
			ownerNameInput.setVisibility(View.GONE);
			ownerIdInput.setVisibility(View.GONE);

			// When only the business flag is set, the insured name is copied from the owner name
			// (filled from getCarOwner above) and locked.
			if (!insureInfo.isBzFlag() && insureInfo.isBusFlag()) {
				// 投保人与车主保持一致
				insuredNameInput.setText(ownerNameInput.getText());
				insuredNameInput.setEditAble(false);
			}

			ownerIdInput.setText(idNumberInput.getText());
			ownerIdInput.setEditAble(false);
		}

		// 是否同车主切换事件
		sameAsOwnerToggle.setOnCheckedChangeListener(new InsureStep5CheckedListener(this));
		idNumberInput.addTextWatcher(new IdNumberWatcher(this));

		// Supplier selection is skipped when BzPolicyNo is "Y" or a policy number is already
		// stored; in that case carOwnerSelect stays null.
		if ("Y".equals(insureInfo.getBzPolicyNo()) || (insureInfo.getPolicyNo()!= null && !"".equals(insureInfo.getPolicyNo()))) {
			supplierLayout.setVisibility(View.GONE);
		} else {
			carOwnerSelect = ((InputView) findViewById(R.id.car_insurer_name)).getSelectView();
			// The options come from the "supplier" dictionary type.
			carOwnerSelect.setSelectOptions(DictCode.queryByType(this, "supplier"));
		}
	}
}

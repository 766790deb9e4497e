/*
 * Builds the form for entering either the policyholder or an insured person, and turns its inputs
 * into AccAppnt or AccInsured beans. The layout is inflated once. initViews binds the InputView
 * rows and registers this view as the hosting AccidentStep3New's text callback. updateVisibility
 * then shows or hides rows from mode and productCode. Because productCode starts null, callers
 * must call setProductCode before setCustomerInfo, validateInput or the build methods, so the
 * product-specific rows and field routing apply. An insured form also gates submission on
 * checkVerifyCode.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.AccidentStep3New;
import com.sylarix.mobilebiz.chinalife.CustomApplication;
import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.TextValueListener;
import com.sylarix.mobilebiz.chinalife.bean.AccAppnt;
import com.sylarix.mobilebiz.chinalife.bean.AccCont;
import com.sylarix.mobilebiz.chinalife.bean.AccInsured;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import java.util.Map;
import java.util.Timer;

/**
 * 投保人/被保人信息录入控件
 */
public class AccidentCustomNew extends LinearLayout implements TextValueListener {
	private static final String TAG = "AccidentCustomNew";

	/**
	 * Mode values. The AttributeSet constructor reads mode from styleable index 0 and defaults to
	 * MODE_SIMPLE. In updateVisibility any value other than MODE_SIMPLE takes the relation branch,
	 * but setInsuRelationSameToApp acts only on exactly MODE_RELATION.
	 */
	public static final int MODE_SIMPLE = 1;
	public static final int MODE_RELATION = 2;

	private Context context;

	private int mode;

	TextView sendCodeButton;// 获取验证码

	Timer timer;

	int countdown;

	/**
	 * Read only by checkVerifyCode, and nothing in this class sets it to true. While it stays
	 * false, an insured form fails verification with the prompt to request a code first.
	 */
	boolean verified = false;// 是否已获取验证码

	Handler handler = new CountdownHandler(this);

	SmsCountdownTask stepListener;

	/**
	 * Copied into AppExtraP by getAccAppnt. Nothing in this class assigns it, so it is null unless
	 * set from elsewhere in the package.
	 */
	String extraInfo;

	/**
	 * checkVerifyCode looks this up by the key "mobile", so it must be non-null whenever verified
	 * is true, or that lookup throws.
	 */
	Map<String, String> verifyParams;

	private LinearLayout insuredPanel;
	private InputView addressInput;
	private InputView birthdayInput;
	private InputView emailInput;
	private InputView idNumberInput;
	private InputView idTypeInput;
	InputView mobileInput;
	private InputView nameInput;
	private InputView occupationInput;
	private InputView postalCodeInput;
	private InputView relationInput;
	private InputView sexInput;
	private InputView validUntilLongInput;
	private InputView validUntilInput;
	private InputView phoneInput;

	private InputView structureInput;

	private InputView structureTypeInput;

	private InputView jobInput;

	private TextView titleText;

	/**
	 * Changed only by setInsuRelationSameToApp, and only in MODE_RELATION; in any other mode it
	 * stays false.
	 */
	private boolean relationSame;// 投保人与被保人是否相同 true：相同

	/**
	 * Null until setProductCode. The codes "023" and "026" decide which rows are shown and which
	 * inputs feed the zip code and address fields; any other value, including null, gets the
	 * default routing.
	 */
	private String productCode;

	public AccidentCustomNew(Context context) {
		// The AttributeSet constructor runs with null attributes, which inflates the layout, sets
		// mode to MODE_SIMPLE and runs initViews. initViews is then called a second time here,
		// binding the same views again.
		this(context, null);
		this.initViews(context);
	}

	public AccidentCustomNew(Context context, int mode) {
		// Mode is taken as given, without range checking. The context must be an AccidentStep3New
		// (see initViews).
		super(context, null);
		this.context = context;
		this.mode = mode;
		LayoutInflater.from(context).inflate(R.layout.accident_custom_new,
				this);
		this.initViews(context);
	}

	public AccidentCustomNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.AccidentCustom);
		// Index 0 of the AccidentCustom styleable holds the mode; recycle returns the array to the
		// framework pool.
		this.mode = typedArray.getInt(0, MODE_SIMPLE);
		typedArray.recycle();
		LayoutInflater.from(context).inflate(R.layout.accident_custom_new,
				this);
		this.initViews(context);
	}

	/**
	 * 根据输入构建被保人信息
	 * 
	 * @param mode
	 * @return
	 */
	public AccInsured buildInsured(int mode) {
		// Select rows store their keys in the coded fields (relation, sex, ID type) and their
		// displayed texts in ExtraU, ExtraV and ExtraX, which the display widgets show.
		AccInsured insured = new AccInsured();
		insured.setInsuRelationToApp(this.relationInput.getSelectView()
				.getSelectedKey());
		insured.setIsMainInsured("Y");// 是否主被保人

		insured.setInsuName(this.nameInput.getText());
		insured.setInsuSex(this.sexInput.getSelectView().getSelectedKey());
		insured.setInsuBirthday(this.birthdayInput.getText());
		insured.setInsuIdType(this.idTypeInput.getSelectView().getSelectedKey());
		insured.setInsuIdNo(this.idNumberInput.getText());
		// Inputs map to bean fields by position, not by name: occupationInput fills InsuEmail,
		// postalCodeInput fills InsuTelephone, phoneInput fills InsuAddress and addressInput fills
		// InsuDriveNo. The same routing is used in getAccAppnt and setCustomerInfo.
		insured.setInsuEmail(occupationInput.getText());// 职业
		insured.setInsuTelephone(postalCodeInput.getText());
		insured.setInsuMobile(mobileInput.getText());
		// The parameter shadows the mode field. A value of 9 takes the zip code from
		// validUntilLongInput; any other value takes it from validUntilInput.
		if (mode == 9) {
			insured.setInsuZipCode(validUntilLongInput.getText());
		} else
			insured.setInsuZipCode(validUntilInput.getText());

		insured.setInsuAddress(phoneInput.getText());

		insured.setExtraU(relationInput.getText());
		insured.setExtraV(sexInput.getText());
		insured.setExtraX(idTypeInput.getText());
		insured.setInsuDriveNo(addressInput.getText());// 住址
		insured.setInsuAddressDetail(structureInput.getText());
		insured.setInsuStructure(structureTypeInput.getSelectView()
				.getSelectedKey());
		// ExtraB keeps the structure type's label next to InsuStructure's key; for example, key
		// "2" stores its option text here.
		insured.setExtraB(structureTypeInput.getSelectView().getSelectedValue());
		return insured;
	}

	/**
	 * 以投保人信息构建本人被保人
	 * 
	 * @return
	 */
	public AccInsured buildInsuredFromAppnt(AccidentCustomNew appntCustom) {
		// Builds a self insured. Identity and contact data come from the other control's
		// getAccAppnt, while the relation text, address detail and structure still come from this
		// control's own inputs.
		AccAppnt appnt = appntCustom.getAccAppnt();
		AccInsured insured = new AccInsured();
		// Numbered "1" and related as "1" (self), unlike buildInsured, which takes the relation
		// from the select row and leaves InsuNo unset.
		insured.setInsuNo("1");
		insured.setInsuRelationToApp("1");// 与投保人关系 1 = 本人
		insured.setIsMainInsured("Y");// 是否主被保人
		insured.setInsuName(appnt.getAppName());
		insured.setInsuSex(appnt.getAppSex());
		insured.setInsuBirthday(appnt.getAppBirthday());
		insured.setInsuIdType(appnt.getAppIdType());
		insured.setInsuIdNo(appnt.getAppIdNo());
		insured.setInsuEmail(appnt.getAppEmail());
		insured.setInsuTelephone(appnt.getAppTelephone());
		insured.setInsuMobile(appnt.getAppMobile());
		// For "023", the zip comes from the appnt bean (which getAccAppnt fills only for "023")
		// and the residence from this control's addressInput. Otherwise the zip comes from
		// validUntilLongInput and InsuDriveNo is left unset. The check uses this control's
		// productCode, not appntCustom's.
		if ("023".equals(productCode)) {
			insured.setInsuZipCode(appnt.getAppZipCode());
			insured.setInsuDriveNo(addressInput.getText());// 住址
		} else {
			insured.setInsuZipCode(validUntilLongInput.getText());
		}
		insured.setInsuAddress(appnt.getAppAddress());

		insured.setExtraU(relationInput.getText());
		insured.setExtraV(appnt.getAppExtraM());// 客户性别
		insured.setExtraX(appnt.getAppExtraN());// 证件类型
		insured.setInsuAddressDetail(structureInput.getText());
		insured.setInsuStructure(structureTypeInput.getSelectView()
				.getSelectedKey());
		insured.setExtraB(structureTypeInput.getSelectView().getSelectedValue());
		return insured;
	}

	/**
	 * 控件初始化
	 */
	private void initViews(Context context) {
		// The context must be an AccidentStep3New, or the cast below throws ClassCastException.
		// Registering this view lets the activity push text into onValueChanged.
		this.timer = new Timer();
		((AccidentStep3New) context).setCallback(this);
		this.relationInput = ((InputView) this.findViewById(R.id.inputView));
		this.nameInput = ((InputView) this.findViewById(R.id.inputView1));
		this.sexInput = ((InputView) this.findViewById(R.id.inputView4));
		// Sex keys "1" and "2" are only the defaults; setSexKeyValues can replace them.
		this.sexInput.getSelectView().setSelectOptions(
				new String[][] { { "1", "男" }, { "2", "女" } });
		this.birthdayInput = ((InputView) this.findViewById(R.id.inputView5));
		this.birthdayInput.setText("");
		this.addressInput = ((InputView) this.findViewById(R.id.inputView16));
		this.idTypeInput = ((InputView) this.findViewById(R.id.inputView2));
		this.idNumberInput = ((InputView) this.findViewById(R.id.inputView3));
		this.occupationInput = ((InputView) this.findViewById(R.id.inputView11));
		this.postalCodeInput = ((InputView) this.findViewById(R.id.inputView10));
		this.mobileInput = ((InputView) this.findViewById(R.id.inputView6));
		this.validUntilInput = ((InputView) this.findViewById(R.id.inputView13));
		this.validUntilLongInput = ((InputView) this.findViewById(R.id.inputView20));
		this.phoneInput = ((InputView) this.findViewById(R.id.inputView12));

		this.structureInput = ((InputView) this.findViewById(R.id.inputView22));

		this.structureTypeInput = ((InputView) this.findViewById(R.id.inputView24));

		this.jobInput = ((InputView) this.findViewById(R.id.inputView21));

		this.structureTypeInput
				.getSelectView()
				.setSelectOptions(
						new String[][] { { "1", "钢、钢混结构" }, { "2", "砖混结构" } });

		this.titleText = (TextView) findViewById(R.id.textView);

		insuredPanel = (LinearLayout) this.findViewById(R.id.panel2);

		this.emailInput = (InputView) findViewById(R.id.inputView25);
		this.sendCodeButton = (TextView) findViewById(R.id.button3);
		// Taps on the code button go to SendCodeClickListener, which receives both this view and
		// the context.
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this,
				context));// 获取验证码监听

		// productCode is still null here, so this first pass applies only the mode-based rules;
		// setProductCode runs it again.
		updateVisibility();
	}

	/**
	 * 更新视图状态
	 */
	public void updateVisibility() {
		// Rows are only hidden or shown. A row hidden by an earlier call is not shown again later,
		// except validUntilInput in the non-"026" simple branch, so changing productCode twice can
		// leave rows hidden from the first call.
		if (mode == MODE_SIMPLE) {
			relationInput.setVisibility(View.GONE);
			addressInput.setVisibility(View.GONE);
			structureInput.setVisibility(View.GONE);
			structureTypeInput.setVisibility(View.GONE);
			jobInput.setVisibility(View.GONE);

			// In simple mode, "026" hides both validity rows and the phone row; "023" or null
			// shows the short validity row and hides the long one.
			if ("026".equals(productCode)) {
				validUntilInput.setVisibility(View.GONE);
				phoneInput.setVisibility(View.GONE);
				validUntilLongInput.setVisibility(View.GONE);
			} else {
				validUntilInput.setVisibility(View.VISIBLE);
				validUntilLongInput.setVisibility(View.GONE);
			}
			nameInput.setBackgroundResource(R.drawable.bgedt);
			phoneInput.setBackgroundResource(R.drawable.bgedt);
		} else {
			// Relation mode always hides the insured panel here; only "023" and "026" change
			// further rows.
			insuredPanel.setVisibility(View.GONE);
			if ("023".equals(productCode)) {
				structureInput.setVisibility(View.GONE);
				structureTypeInput.setVisibility(View.GONE);
				phoneInput.setBackgroundResource(R.drawable.bgedt);
				jobInput.setVisibility(View.GONE);
			} else if ("026".equals(productCode)) {
				addressInput.setVisibility(View.GONE);
				validUntilInput.setVisibility(View.GONE);
				validUntilLongInput.setVisibility(View.VISIBLE);
				jobInput.setVisibility(View.VISIBLE);
				titleText.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 应用保单信息
	 * 
	 * @param accCont
	 */
	public void applyCont(AccCont accCont, int type, String drivedNo) {
		// Type 9 shows the policy's ExtraS in jobInput and locks it; type 10 puts drivedNo into
		// addressInput; any other type changes nothing.
		if (type == 9) {
			this.jobInput.setText(accCont.getExtraS());
			this.jobInput.setEditAble(false);// 不可编辑
		} else if (type == 10) {
			this.addressInput.setText(drivedNo);
		}
	}

	/**
	 * 设置客户信息
	 * 
	 * @param customerInfo
	 */
	public void setCustomerInfo(CustomerInfo customerInfo) {
		// Prefills with the same positional routing as the build methods: email goes to
		// occupationInput, home phone to postalCodeInput and address to phoneInput.
		this.nameInput.setText(customerInfo.getUserName());
		// An empty gender keeps the current sex selection instead of clearing it.
		if (!"".equals(customerInfo.getGender())) {
			this.sexInput.getSelectView().setSelectedKey(
					customerInfo.getGender());
		}
		this.birthdayInput.setText(customerInfo.getBirthdate());
		this.idTypeInput.getSelectView().setSelectedKey(
				customerInfo.getCertificateType());
		this.idNumberInput.setText(customerInfo.getIdNo());
		this.occupationInput.setText(customerInfo.getEmailAddress());
		this.postalCodeInput.setText(customerInfo.getHomePhone());
		this.mobileInput.setText(customerInfo.getMobilePhone());
		// Zip routing depends on productCode, so setProductCode must come first for "026" to fill
		// validUntilLongInput.
		if ("026".equals(productCode)) {
			this.validUntilLongInput.setText(customerInfo.getZipCode());
		} else {
			this.validUntilInput.setText(customerInfo.getZipCode());
		}
		this.phoneInput.setText(customerInfo.getAddress());
	}

	/**
	 * 输入回调
	 */
	@Override
	public void onValueChanged(String value) {
		// Called through the TextValueListener registered in initViews; the pushed value replaces
		// the residence field's text.
		this.addressInput.setText(value);
	}

	/**
	 * 输入验证
	 * 
	 * @return
	 */
	public boolean validateInput() {
		boolean rslt = false;
		// One of four field lists is chosen. A visible insured panel adds sendCodeButton, and
		// "026" adds validUntilLongInput and jobInput. The result is whatever
		// InputValidator.validate returns for that list.
		if (insuredPanel.getVisibility() == View.VISIBLE) {
			if ("026".equals(productCode)) {
				rslt = InputValidator.validate(context, nameInput, idTypeInput,
						idNumberInput, sexInput, addressInput,
						validUntilLongInput, birthdayInput, mobileInput,
						occupationInput, structureInput, jobInput,
						structureTypeInput, sendCodeButton);
			} else {
				rslt = InputValidator.validate(context, nameInput, idTypeInput,
						idNumberInput, sexInput, addressInput, birthdayInput,
						mobileInput, occupationInput, structureInput,
						structureTypeInput, sendCodeButton);
			}
		} else {
			if ("026".equals(productCode)) {
				rslt = InputValidator.validate(context, new InputView[] { nameInput,
						idTypeInput, idNumberInput, sexInput, addressInput,
						validUntilLongInput, birthdayInput, mobileInput,
						occupationInput, structureInput, jobInput,
						structureTypeInput });
			} else {
				rslt = InputValidator.validate(context, new InputView[] { nameInput,
						idTypeInput, idNumberInput, sexInput, addressInput,
						birthdayInput, mobileInput, occupationInput,
						structureInput, structureTypeInput });
			}
		}

		return rslt;
	}

	/**
	 * 被保人界面是否显示
	 * 
	 * @return
	 */
	public boolean isInsuredPanelVisible() {
		return insuredPanel.getVisibility() == View.VISIBLE;
	}

	/**
	 * 验证码检验 对被保人而言
	 * 
	 * @return
	 */
	public boolean checkVerifyCode() {
		boolean result = false;
		// Only the insured form (panel visible) is checked; the policyholder form always passes.
		// The insured check passes when verified is true and the mobile field still equals the
		// number stored under "mobile" in verifyParams, so editing the number after requesting a
		// code fails.
		if (insuredPanel.getVisibility() == View.VISIBLE) {
			// 被保人
			if (!verified) {
				DialogUtils.showError(context, "请先获取验证码");
			} else if (!mobileInput.getText().equals(
					verifyParams.get("mobile"))) {
				DialogUtils.showError(context, "验证码不正确");
			} else {
				result = true;
			}
		} else {
			// 投保人
			result = true;
		}
		return result;
	}

	/**
	 * 设置投保人与被保人关系相同
	 * relationInput:与投保人关系：本人
	 */
	public void applyRelationSame() {
		// relationInput is locked even outside MODE_RELATION, where the call before it has no
		// effect.
		setInsuRelationSameToApp(true);
		relationInput.setEditAble(false);
	}

	/**
	 * 隐藏被保人面板
	 */
	public void hideInsuredPanel() {
		insuredPanel.setVisibility(View.GONE);
	}

	/**
	 * 与投保人关系是否相同
	 * 
	 * @return
	 */
	public boolean isRelationSame() {
		return relationSame;
	}

	public AccAppnt getAccAppnt() {
		AccAppnt appnt = new AccAppnt();
		// The context must be an Activity whose Application is a CustomApplication. AppNo falls
		// back to "" when no policy info is stored.
		CustomerInfo policyInfo = ((CustomApplication) ((Activity) context)
				.getApplication()).getPolicyInfo();
		appnt.setAppNo(policyInfo == null ? "" : policyInfo.getCustomerId());// 投保人客户号
		appnt.setAppName(nameInput.getText());
		appnt.setAppSex(sexInput.getSelectView().getSelectedKey());
		appnt.setAppBirthday(birthdayInput.getText());
		appnt.setAppIdType(idTypeInput.getSelectView().getSelectedKey());
		appnt.setAppIdNo(idNumberInput.getText());
		appnt.setAppEmail(occupationInput.getText());// 注意职业和邮箱的顺序
		appnt.setAppTelephone(postalCodeInput.getText());
		appnt.setAppMobile(mobileInput.getText());
		// Zip code and address are filled only for "023"; for other products they keep the bean's
		// defaults.
		if ("023".equals(productCode)) {
			appnt.setAppZipCode(validUntilInput.getText());
			appnt.setAppAddress(phoneInput.getText());
		}

		// AppSex and AppIdType hold the selected keys, while AppExtraM and AppExtraN keep the
		// displayed texts that the display widgets show.
		appnt.setAppExtraM(sexInput.getText());
		appnt.setAppExtraN(idTypeInput.getText());
		appnt.setAppExtraO(emailInput.getText());
		appnt.setAppExtraP(extraInfo);
		return appnt;
	}

	/**
	 * 获取投保人证件类型
	 * 
	 * @return
	 */
	public String getAppntIDType() {
		return idTypeInput.getSelectView().getSelectedKey();
	}

	/**
	 * 获取产品编码
	 * 
	 * @return
	 */
	public String getProductCode() {
		return productCode;
	}

	/**
	 * 设置证件类型
	 */
	public void setIDTypeKeyValues(String[][] keyValues) {
		this.idTypeInput.getSelectView().setSelectOptions(keyValues);
	}

	/**
	 * 设置被保人与投保人关系是否为本人
	 * 
	 * @param same
	 */
	public void setInsuRelationSameToApp(boolean same) {
		// Nothing happens unless mode is exactly MODE_RELATION. With same true, relation key "1"
		// is selected, the identity and contact rows are hidden and the product-specific rows are
		// shown; with false, the identity rows are restored.
		if (this.mode == MODE_RELATION)
			if (same) {
				this.relationSame = true;
				this.relationInput.getSelectView().setSelectedKey("1");
				this.relationInput.setBackgroundResource(R.drawable.bgedt);
				this.nameInput.setVisibility(View.GONE);
				this.sexInput.setVisibility(View.GONE);
				this.birthdayInput.setVisibility(View.GONE);
				this.idTypeInput.setVisibility(View.GONE);
				this.idNumberInput.setVisibility(View.GONE);
				this.occupationInput.setVisibility(View.GONE);

				// For "023" the residence row stays visible and the structure rows are hidden. For
				// "026" the structure, job and long validity rows are shown instead of the
				// residence row.
				if ("023".equals(productCode)) {
					this.structureInput.setVisibility(View.GONE);
					this.structureTypeInput.setVisibility(View.GONE);
					this.addressInput.setVisibility(View.VISIBLE);
					this.validUntilLongInput.setVisibility(View.GONE);
					this.addressInput.setBackgroundResource(R.drawable.bgedt);
				} else if ("026".equals(productCode)) {
					this.addressInput.setVisibility(View.GONE);
					this.structureInput.setVisibility(View.VISIBLE);
					this.jobInput.setVisibility(View.VISIBLE);
					this.structureTypeInput.setVisibility(View.VISIBLE);
					this.structureTypeInput
							.setBackgroundResource(R.drawable.bgedt);
					this.validUntilLongInput.setVisibility(View.VISIBLE);
					this.validUntilLongInput
							.setBackgroundResource(R.drawable.bgedt);
				}
				this.mobileInput.setVisibility(View.GONE);
				this.validUntilInput.setVisibility(View.GONE);
				this.phoneInput.setVisibility(View.GONE);
			} else {
				this.relationSame = false;
				this.relationInput.setBackgroundResource(R.drawable.bgedt);
				this.nameInput.setVisibility(View.VISIBLE);
				this.sexInput.setVisibility(View.VISIBLE);
				this.birthdayInput.setVisibility(View.VISIBLE);
				this.idTypeInput.setVisibility(View.VISIBLE);
				this.idNumberInput.setVisibility(View.VISIBLE);
				this.occupationInput.setVisibility(View.VISIBLE);
				// Unlike the true branch, validUntilInput is shown again only for "023"; for other
				// codes it keeps whatever visibility it had.
				if ("023".equals(productCode)) {
					this.structureInput.setVisibility(View.GONE);
					this.structureTypeInput.setVisibility(View.GONE);
					this.validUntilInput.setVisibility(View.VISIBLE);
					this.phoneInput.setBackgroundResource(R.drawable.bgedt);
					this.addressInput.setVisibility(View.VISIBLE);
				} else if ("026".equals(productCode)) {
					this.addressInput.setVisibility(View.GONE);
					this.structureInput.setVisibility(View.VISIBLE);
					this.jobInput.setVisibility(View.VISIBLE);
					this.structureTypeInput.setVisibility(View.VISIBLE);
					this.validUntilLongInput.setVisibility(View.VISIBLE);
					this.structureTypeInput
							.setBackgroundResource(R.drawable.bgedt);
					this.phoneInput.setBackgroundResource(R.drawable.bgedt);
				}
				this.mobileInput.setVisibility(View.VISIBLE);
				this.phoneInput.setVisibility(View.VISIBLE);
			}
	}

	/**
	 * 设置产品编码
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
		// Rerunning updateVisibility applies the product rules that were skipped while productCode
		// was null.
		updateVisibility();
	}

	/**
	 * 设置与投保人关系
	 */
	public void setRelationToAppKeyValues(String[][] keyValues) {
		this.relationInput.getSelectView().setSelectOptions(keyValues);
	}

	/**
	 * 设置性别
	 */
	public void setSexKeyValues(String[][] keyValues) {
		this.sexInput.getSelectView().setSelectOptions(keyValues);
	}

}

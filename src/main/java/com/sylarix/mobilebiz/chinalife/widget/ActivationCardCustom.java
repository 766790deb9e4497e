/*
 * Builds a form for one insured person by inflating activation_card_custom_input into this layout.
 * The mode is read either from attribute index 0 of the AccidentCustom styleable or from an int
 * constructor argument. initViews binds the child inputs, fills their option lists and hides views
 * for that mode. The mode-specific methods applyBeneficiaryType, setRelationSameToApp and
 * resetRelationToSelf each return early unless the mode matches. Listener objects built with this
 * are attached to selects, the ID number field and the delete view. validateRequiredFields checks
 * the inputs, and getAccAppnt and getCardCustom copy the current values into beans. Every view
 * field stays null until a constructor has inflated the layout and run initViews.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobilebiz.chinalife.CustomApplication;
import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.AccAppnt;
import com.sylarix.mobilebiz.chinalife.bean.CardCustom;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

/**
 * 被保险人信息
 * 
 */
public class ActivationCardCustom extends LinearLayout {
	// 被保险人
	public final static int MODE_ONE = 1;
	/**
	 * Mode values that initViews and the mode-guarded methods compare against; any other value
	 * leaves every view visible after initViews.
	 */
	public final static int MODE_TWO = 2;
	public final static int MODE_THREE = 3;
	public final static int MODE_FOUR = 4;
	/**
	 * Cast to Activity in getAccAppnt, so that method needs an Activity context.
	 */
	private Context context;
	/**
	 * Set once at construction and read by initViews; the public setters check it again on every
	 * call.
	 */
	private int mode;
	/**
	 * Each entry is a key and display label; setIsIDCard drops the entry at index 0, so the "I"
	 * entry must stay first.
	 */
	public static final String[][] ID_TYPE_OPTIONS = new String[][] {
			new String[] { "I", "身份证" }, new String[] { "S", "军人证" },
			new String[] { "P", "护照" }, new String[] { "R", "在华居住证" },
			new String[] { "O", "其它" } };
	public static final String[][] SEX_OPTIONS = new String[][] {
			new String[] { "M", "男" }, new String[] { "F", "女" },
			new String[] { "O", "其他" }, new String[] { "U", "未知" } };
	/**
	 * Key "5" is the self relation that resetRelationToSelf and setRelationSameToApp select.
	 */
	public static final String[][] RELATION_OPTIONS = new String[][] {
			new String[] { "1", "配偶" }, new String[] { "2", "父母" },
			new String[] { "3", "子女" }, new String[] { "4", "亲属" },
			new String[] { "5", "本人" }, new String[] { "6", "被监护人" } };
	
	/**
	 * The layout must be inflated before initViews, because initViews finds every child by id.
	 */
	public ActivationCardCustom(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.AccidentCustom);
		// With null attrs, as from the one-argument constructor, the default applies and mode
		// becomes MODE_ONE.
		mode = a.getInt(0, MODE_ONE);
		a.recycle();
		LayoutInflater.from(context).inflate(R.layout.activation_card_custom_input, this);
		initViews(context);
	}

	public ActivationCardCustom(Context context) {
		this(context,null);
		
	}

	/**
	 * Skips styled attributes and assigns mode before initViews, because initViews branches on it.
	 */
	public ActivationCardCustom(Context context,int mode) {
		super(context,null);
		this.context = context;
		this.mode=mode;
		LayoutInflater.from(context).inflate(R.layout.activation_card_custom_input, this);
		initViews(context);
	}
	/**
	 * In MODE_TWO, replaces the relation options with the single self entry, so "5" is the only
	 * choice left.
	 */
	public void resetRelationToSelf(){
		if(mode!=MODE_TWO){
			return;
		}
		setRelationToAppKeyValues(new String[][]{new String[]{"5","本人"}});
	}
	/**
	 * 设置受益人类别
	 * 
	 * @param key
	 * @param isRelationSelf
	 *            关系是否为本人
	 */
	public void applyBeneficiaryType(String key, boolean isRelationSelf) {
		// Only group-policy mode (MODE_THREE) reacts; other modes leave every view unchanged.
		if(mode!=MODE_THREE){
			return ;
		}
		beneficiaryInput.getSelectView().setSelectedKey(key);
		// Key "0" shows the full personal field set and hides the insured number, email, telephone
		// and delete views. Keys other than "0", "1" and "2" only change the selected key.
		if ("0".equals(key)) {
			beneficiaryInput.setEditAble(true);
			relationInput.setVisibility(View.VISIBLE);
			appntNameInput.setVisibility(View.VISIBLE);
			sexInput.setVisibility(View.VISIBLE);
			appntIdNoInput.setVisibility(View.VISIBLE);
			idTypeInput.setVisibility(View.VISIBLE);
			appntBirthdayInput.setVisibility(View.VISIBLE);
			addressInput.setVisibility(View.VISIBLE);
			contactInput.setVisibility(View.VISIBLE);
			insuNoInput.setVisibility(View.GONE);
			emailInput.setVisibility(View.GONE);
			telephoneInput.setVisibility(View.GONE);
			deleteView.setVisibility(View.GONE);
		} else if ("1".equals(key) || "2".equals(key)) {
			// The selector is locked only for key "1" with isRelationSelf true; key "2", or "1"
			// with false, stays editable.
			beneficiaryInput.setEditAble(("1".equals(key) && isRelationSelf) ? false
					: true);
			relationInput.setVisibility(View.GONE);
			appntNameInput.setVisibility(View.GONE);
			sexInput.setVisibility(View.GONE);
			appntIdNoInput.setVisibility(View.GONE);
			idTypeInput.setVisibility(View.GONE);
			appntBirthdayInput.setVisibility(View.GONE);
			addressInput.setVisibility(View.GONE);
			telephoneInput.setVisibility(View.GONE);
			contactInput.setVisibility(View.GONE);
			emailInput.setVisibility(View.GONE);
			deleteView.setVisibility(View.GONE);
		}
	}

	private TextView insuTitle;
	private InputView insuNoInput;
	private InputView beneficiaryInput;
	private InputView relationInput;
	private InputView appntNameInput;
	/**
	 * Package-private, unlike most of the other inputs, so other classes in this package can reach
	 * them.
	 */
	InputView idTypeInput;
	InputView appntBirthdayInput;
	private InputView sexInput;
	InputView appntIdNoInput;
	private InputView contactInput;

	private InputView addressInput;
	private InputView emailInput;
	private InputView telephoneInput;

	/**
	 * Views are bound and listeners attached first, then the default option lists are set, and
	 * only then does the mode branch hide views.
	 */
	private void initViews(Context context) {
		insuTitle = (TextView) findViewById(R.id.custom_insured_title);
		insuNoInput = (InputView) findViewById(R.id.custom_insured_no);
		beneficiaryInput = (InputView) findViewById(R.id.custom_income_isbpk);
		// These keys match the "0", "1" and "2" branches in applyBeneficiaryType.
		beneficiaryInput.getSelectView().setSelectOptions(
				new String[][] { new String[] { "0", "指定受益人" },
						new String[] { "1", "法定受益人" },
						new String[] { "2", "被保险人本人" } });
		beneficiaryInput
				.setOnSelectedListener(new ActivationTypeListener(this));
		relationInput = (InputView) findViewById(R.id.custom_relation_to_appnt);
		appntNameInput = (InputView) findViewById(R.id.custom_appnt_name);
		sexInput = (InputView) findViewById(R.id.custom_appnt_sex);

		appntBirthdayInput = (InputView) findViewById(R.id.custom_appnt_birthday);
		idTypeInput = (InputView) findViewById(R.id.custom_appnt_idtype);
		appntIdNoInput = (InputView) findViewById(R.id.custom_appnt_idno);
		appntIdNoInput
				.addTextWatcher(new ActivationIdCardTextWatcher(this));
		appntIdNoInput.setVerify(7);
		idTypeInput.getSelectView().setOnSelectedListener(
				new ActivationVerifyListener(this));
		addressInput = (InputView) findViewById(R.id.custom_appnt_address);
		telephoneInput = (InputView) findViewById(R.id.custom_appnt_telephone);
		contactInput = (InputView) findViewById(R.id.custom_appnt_contact);
		emailInput = (InputView) findViewById(R.id.custom_appnt_email);

		deleteView = findViewById(R.id.custom_delete);
		deleteView.setOnClickListener(new DeleteClickListener(this));

		// Defaults for every mode; resetRelationToSelf or setIsIDCard can narrow them later.
		setSexKeyValues(SEX_OPTIONS);
		setIDTypeKeyValues(ID_TYPE_OPTIONS);
		setRelationToAppKeyValues(RELATION_OPTIONS);
		if(mode==MODE_ONE){
			// 单被保险人
			insuTitle.setVisibility(View.GONE);
			insuNoInput.setVisibility(View.GONE);
			beneficiaryInput.setVisibility(View.GONE);
			relationInput.setVisibility(View.GONE);
			deleteView.setVisibility(View.GONE);
		}else if(mode==MODE_TWO){
			// 多被保险人
			insuNoInput.setLableText("被保险人" + insuNoInput.getLableText());
			beneficiaryInput.setVisibility(View.GONE);
			emailInput.setVisibility(View.GONE);
			telephoneInput.setVisibility(View.GONE);
			relationInput.setLableText("被保险人"
					+ relationInput.getLableText());
			// Only MODE_TWO attaches a listener to the relation select.
			relationInput.setOnSelectedListener(new RelationSelectListener(
					this));
		}else if(mode==MODE_THREE){
			// 团单被保险人
			insuTitle.setVisibility(View.GONE);
			insuNoInput.setVisibility(View.GONE);
			emailInput.setVisibility(View.GONE);
			telephoneInput.setVisibility(View.GONE);
			deleteView.setVisibility(View.GONE);
		}else if(mode==MODE_FOUR){
			// MODE_FOUR keeps the insured number and relation inputs visible but hides the title
			// and beneficiary views.
			insuTitle.setVisibility(View.GONE);
			beneficiaryInput.setVisibility(View.GONE);
			emailInput.setVisibility(View.GONE);
			telephoneInput.setVisibility(View.GONE);
			deleteView.setVisibility(View.GONE);
		}
	}

	/**
	 * 关系填写自己
	 */
	public void lockSelfRelation() {
		// The relation preset only happens in MODE_TWO, but the relation input is made read-only
		// in every mode.
		setRelationSameToApp(true);
		relationInput.setEditAble(false);
	}

	/**
	 * 文本框验证
	 * 
	 * @param beneficiaryType
	 *            受益人类别，为“0”时另需验证姓名
	 * @return 是否验证通过
	 */
	public boolean validateRequiredFields(String beneficiaryType) {
		boolean isWarnAddress = false;
		boolean isWarnContact = false;
		boolean isWarnTelephone = false;
		// True only when address and contact are both null or empty.
		isWarnAddress = (addressInput.getText() == null || "".equals(addressInput
				.getText()))
				&& (contactInput.getText() == null || "".equals(contactInput
						.getText()));
		// Despite the names, isWarnContact tests the contact input and isWarnTelephone tests the
		// address input.
		isWarnContact = contactInput.getText() == null
				|| "".equals(contactInput.getText());
		isWarnTelephone = addressInput.getText() == null
				|| "".equals(addressInput.getText());
		// 地址和联系人都为空时才要求填写，否则以证件类型占位
		if ("0".equals(beneficiaryType)) {
			// Because isWarnAddress already implies that both fields are empty, the last two
			// arguments are contactInput and addressInput when both are blank, and idTypeInput
			// twice otherwise. For example, with address "x" and contact "", neither field is
			// required.
			return InputValidator.validateInputs(context, relationInput,
					appntNameInput, idTypeInput, appntIdNoInput, sexInput,
					appntBirthdayInput,
					isWarnAddress && isWarnContact ? contactInput : idTypeInput,
					isWarnAddress ? (isWarnTelephone ? addressInput : idTypeInput)
							: idTypeInput);
		} else {
			// Same list minus appntNameInput: the name is only required for beneficiary type "0".
			return InputValidator.validateInputs(context, relationInput,
					idTypeInput, appntIdNoInput, sexInput, appntBirthdayInput,
					isWarnAddress && isWarnContact ? contactInput : idTypeInput,
					isWarnAddress ? (isWarnTelephone ? addressInput : idTypeInput)
							: idTypeInput);
		}
	}

	private View deleteView;
	/**
	 * Package-private and stored by setOnInsuDeleteListener; it stays null until that is called.
	 */
	ActivationCardListener insuDeleteListener;

	/**
	 * 更新Background
	 */
	public void updateBackgrounds() {
		// Only the first visible child gets a top or panel background, and only the last child
		// gets a bottom or panel background; middle children are left alone.
		LinearLayout container = (LinearLayout) findViewById(R.id.custom_insured_container);
		int child = container.getChildCount();
		View tmp;
		for (int i = 0; i < child; ++i) {
			tmp = container.getChildAt(i);
			if (tmp.getVisibility() != View.GONE) {
				// This looks only at the next child, so a gone neighbour gives the panel
				// background. For example, with children A gone, B visible and C gone, B gets
				// input_panel.
				if (i < child - 1 && container.getChildAt(i + 1).getVisibility() != View.GONE) {
					tmp.setBackgroundResource(R.drawable.input_above_nor);
				} else {
					tmp.setBackgroundResource(R.drawable.input_panel);
				}
				break;
			}
		}
		// Skipped when the container has fewer than two children. When the first visible child is
		// also the last one, the panel background set in the loop is replaced here by
		// input_below_nor.
		if (child-1 >= 1) {
			tmp = container.getChildAt(child - 1);
			if (tmp.getVisibility() != View.GONE) {
				tmp.setBackgroundResource(R.drawable.input_below_nor);
			} else {
				tmp.setBackgroundResource(R.drawable.input_panel);
			}
		}
	}

	/**
	 * 由当前输入生成投保人信息
	 * 
	 * @return {@link com.sylarix.mobilebiz.chinalife.bean.AccAppnt}
	 */
	public AccAppnt getAccAppnt() {
		AccAppnt appnt = new AccAppnt();
		// Throws ClassCastException unless the context is an Activity whose application is a
		// CustomApplication.
		CustomApplication app = (CustomApplication) ((Activity) context)
				.getApplication();
		CustomerInfo policy = app.getPolicyInfo();
		// With no policy info, the applicant number is the empty string.
		appnt.setAppNo((policy == null ? "" : policy.getCustomerId()));
		appnt.setAppName(appntNameInput.getText());
		appnt.setAppSex(sexInput.getSelectView().getSelectedKey());
		appnt.setAppBirthday(appntBirthdayInput.getText());
		appnt.setAppIdType(idTypeInput.getSelectView().getSelectedKey());
		appnt.setAppIdNo(appntIdNoInput.getText());
		appnt.setAppAddress(addressInput.getText());
		appnt.setAppTelephone(telephoneInput.getText());
		appnt.setAppMobile(contactInput.getText());
		appnt.setAppEmail(emailInput.getText());
		// The extra fields take the select labels (getText), while setAppSex and setAppIdType
		// above take the option keys.
		appnt.setAppExtraM(sexInput.getText());
		appnt.setAppExtraN(idTypeInput.getText());
		return appnt;
	}
	public CardCustom getCardCustom(){
		CardCustom custom=new CardCustom();
		// A hidden number input yields "1". This covers MODE_ONE and MODE_THREE, and MODE_TWO
		// after setInsuNo(1).
		custom.setCustomNo(insuNoInput.getVisibility()==View.VISIBLE?insuNoInput.getText():"1");
		custom.setRelationCode(relationInput.getSelectView().getSelectedKey());
		// The custom type is always the constant "Y", whatever the mode.
		custom.setCustomType("Y");
		custom.setCustomName(appntNameInput.getText());
		custom.setGenderCode(sexInput.getSelectView().getSelectedKey());
		custom.setBirthDate(appntBirthdayInput.getText());
		custom.setIdTypeCode(idTypeInput.getSelectView().getSelectedKey());
		custom.setIdNo(appntIdNoInput.getText());
		custom.setAddress(addressInput.getText());
		custom.setTelephone(telephoneInput.getText());
		custom.setMobile(contactInput.getText());
		custom.setEmail(emailInput.getText());
		// Values are read whether or not their views are visible, so hidden fields still feed the
		// bean.
		custom.setRelationName(relationInput.getText());
		custom.setGenderName(sexInput.getText());
		custom.setIdTypeName(idTypeInput.getText());
		custom.setBeneficiaryRelation(beneficiaryInput.getSelectView().getSelectedKey());
		return custom;
	}

	/**
	 * @param keyValues 同SEX_OPTIONS
	 */
	public void setSexKeyValues(String[][] keyValues) {
		sexInput.getSelectView().setSelectOptions(keyValues);
	}

	/**
	 * 设置证件类型选项
	 * 
	 * @param keyValues
	 */
	public void setIDTypeKeyValues(String[][] keyValues) {
		idTypeInput.getSelectView().setSelectOptions(keyValues);
	}

	/**
	 * 设置与投保人关系的选项
	 * 
	 * @param keyValues
	 */
	public void setRelationToAppKeyValues(String[][] keyValues) {
		relationInput.getSelectView().setSelectOptions(keyValues);
	}

	/**
	 * 设置被保险人编号
	 * 
	 * @param no
	 */
	public void setInsuNo(int no) {
		// In MODE_TWO, number 1 hides the number and delete views, and any other number shows the
		// delete view. insuNoInput is never made visible again here.
		if (mode==MODE_TWO) {
			if (no == 1) {
				insuNoInput.setVisibility(View.GONE);
				deleteView.setVisibility(View.GONE);
			} else {
				deleteView.setVisibility(View.VISIBLE);
			}
		}
		insuNoInput.setText(String.valueOf(no));
		// Set in every mode, even where the title is hidden; for example, no = 3 gives "第3被保险人".
		insuTitle.setText("第" + no + "被保险人");
	}

	/**
	 * 设置为身份证
	 * 
	 * @param isIDCard
	 */
	public void setIsIDCard(String isIDCard) {
		// Only "0" changes the options. The copy takes ID_TYPE_OPTIONS indices 1 to 4 into a
		// 4-element array, so the "I" entry is dropped; any other value leaves the current
		// options.
		if ("0".equals(isIDCard)) {
			// 更新idType选项
			String[][] keyValues = new String[ID_TYPE_OPTIONS.length - 1][];
			System.arraycopy(ID_TYPE_OPTIONS, 1, keyValues, 0,
					ID_TYPE_OPTIONS.length - 1);
			setIDTypeKeyValues(keyValues);
		}
	}

	/**
	 * 设置删除监听器
	 * 
	 * @param sexListener
	 */
	public void setOnInsuDeleteListener(ActivationCardListener sexListener) {
		this.insuDeleteListener = sexListener;
	}

	/**
	 * 设置是否与投保人一致
	 * 
	 * @param same
	 */
	public void setRelationSameToApp(boolean same) {
		// Only MODE_TWO reacts. When same is false, the relation selection is left as it was.
		if(mode!=MODE_TWO){
			return;
		}
		if (same) {
			// Selects self and hides every personal field, since they would duplicate the
			// applicant's data.
			relationInput.getSelectView().setSelectedKey("5");
			beneficiaryInput.setVisibility(View.GONE);
			appntNameInput.setVisibility(View.GONE);
			sexInput.setVisibility(View.GONE);
			appntIdNoInput.setVisibility(View.GONE);
			idTypeInput.setVisibility(View.GONE);
			appntBirthdayInput.setVisibility(View.GONE);
			addressInput.setVisibility(View.GONE);
			telephoneInput.setVisibility(View.GONE);
			contactInput.setVisibility(View.GONE);
			emailInput.setVisibility(View.GONE);
		} else {
			// Shows the personal fields again, but the beneficiary, telephone and email views stay
			// hidden, which matches the MODE_TWO layout set in initViews.
			beneficiaryInput.setVisibility(View.GONE);
			appntNameInput.setVisibility(View.VISIBLE);
			sexInput.setVisibility(View.VISIBLE);
			appntIdNoInput.setVisibility(View.VISIBLE);
			idTypeInput.setVisibility(View.VISIBLE);
			appntBirthdayInput.setVisibility(View.VISIBLE);
			addressInput.setVisibility(View.VISIBLE);
			telephoneInput.setVisibility(View.GONE);
			contactInput.setVisibility(View.VISIBLE);
			emailInput.setVisibility(View.GONE);
		}
	}
}

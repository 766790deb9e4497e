/*
 * Collects applicant and insured details for one accident-insurance product, checks them, and
 * hands the filled AccCont on to AccidentStep4. The product's settings come from
 * CardListLoader.products at the Intent's "Index". The product code in productParams[1] switches
 * form layout, validation and prefill rules throughout. Control runs from onCreate, which builds
 * and prefills the forms, to nextStep, optionally through a verification-code request, and on into
 * initViews. initViews copies the forms into accCont, checks each insured and sends judgeUserType.
 * onDataLoaded chains the server replies until AccidentStep4 starts, and the notices that
 * AccidentStep4 returns are stored in notices.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.widget.TileListView;
import com.sylarix.mobilebiz.chinalife.adapter.ToggleQuestionAdapter;
import com.sylarix.mobilebiz.chinalife.bean.AccAppnt;
import com.sylarix.mobilebiz.chinalife.bean.AccCont;
import com.sylarix.mobilebiz.chinalife.bean.AccInsured;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.widget.AccidentCustom;
import com.sylarix.mobilebiz.chinalife.widget.AccidentCustomCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AccidentStep3 extends BaseActivity {

	private CustomApplication customApp;
	private AccidentCustom applicantForm;
	private AccidentCustom firstInsuredForm;
	/**
	 * Every insured form in entry order: index 0 is the layout's first insured panel and later
	 * ones come from addInsuredForm. initViews reads this list back to front.
	 */
	List<AccidentCustom> insuredForms = new ArrayList<AccidentCustom>();
	InputView referralCodeView;
	InputView referralTypeView;
	private InputView sameAsApplicantView;
	private InputView hiddenView;
	private TileListView productList;
	LinearLayout insuredContainer;
	View addInsuredButton;

	/**
	 * Product row from CardListLoader.products: [1] product code, [6] the String[] given to
	 * ToggleQuestionAdapter, [7] {minAge, maxAge}, [8] a Boolean or Boolean[] that decides
	 * sameAsApplicant.
	 */
	protected Object[] productParams;
	AccCont accCont;
	ToggleQuestionAdapter productAdapter;
	private boolean sameAsApplicant;
	/**
	 * Three Y/N notice flags passed to AccidentStep4 and replaced by the array it returns in
	 * onActivityResult.
	 */
	String[] notices = new String[] { "N", "N", "N" };
	/**
	 * Set to "Y" by show() for the declaration row that was opened; only indexes 0 and 1 are ever
	 * written.
	 */
	private String[] selectedFlags = new String[] { "N", "N", "N" };
	private String[] dialogItems;
	/**
	 * Position in CardListLoader.products from the "Index" extra; at index 8 insured built from
	 * the applicant also get the contract's destination values.
	 */
	private int stepIndex;

	/**
	 * Numbers the new form one past the current count, so with only the first insured listed it
	 * becomes insured 2. It appends the form both to the end of insuredContainer and to
	 * insuredForms, keeping numbering and list order aligned. It shares the delete callback and
	 * the product's ID-type list with the other forms.
	 */
	final void addInsuredForm() {
		AccidentCustom custom = new AccidentCustom(this, 2);
		custom.setInsuNo(insuredForms.size() + 1);
		custom.setSexKeyValues(CardListLoader.genderCodes);
		custom.setIDTypeKeyValues(CardListLoader.getRiskNames((String) productParams[1]));
		custom.setOnInsuDeleteListener(insuDeleteListener);
		insuredContainer.addView(custom, insuredContainer.getChildCount());
		insuredForms.add(custom);
	}

	
	/**
	 * Field inside the applicant form, filled from the result of request 1000.
	 */
	private InputView extraInputView;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// R.string.app_name doubles as the request code used when starting AccidentStep4, and
		// R.string.back as its result code; the returned Notices replace the defaults.
		if (requestCode == R.string.app_name && resultCode == R.string.back) {
			notices = data.getStringArrayExtra("Notices");
		} else if (requestCode == 1000 && resultCode == 6) {
			// Request 1000 returning result 6 writes its "value" extra into the applicant's extra
			// field.
			extraInputView.setText(data.getStringExtra("value"));
		}
		
	}

	
	/**
	 * One callback instance is shared by every added insured form, so a delete in any of them
	 * reaches this activity.
	 */
	private AccidentCustomCallback insuDeleteListener = new AccidentStep3RemoveCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accident_step3_another);
		setTitleBarLeft(true, "填写信息");
		Intent intent = getIntent();
		stepIndex = intent.getIntExtra("Index", 0);
		productParams = CardListLoader.products[stepIndex];
		accCont = intent.getParcelableExtra("AccCont");
		customApp = (CustomApplication) getApplication();
		// Without the cached contract nothing else is set up, so views and listeners stay unbound
		// after this error.
		if (accCont == null) {
			DialogUtils.showError(this, "获取缓存信息失败！");
			return;
		}

		applicantForm = (AccidentCustom) findViewById(R.id.applicant_panel);
		extraInputView = (InputView) applicantForm.findViewById(R.id.regional_extra);
		firstInsuredForm = (AccidentCustom) findViewById(R.id.insured_panel);
		firstInsuredForm.setInsuRelationSameToApp(true);
		// A single Boolean sets sameAsApplicant and, when true, copies applicant data into the
		// first insured; for a Boolean[] only element 1 is used.
		if (productParams[8] instanceof Boolean) {
			sameAsApplicant = (Boolean) productParams[8];
			if (sameAsApplicant) {
				firstInsuredForm.setSameAsAppnt();
			}
		} else if ((Boolean[]) productParams[8] instanceof Boolean[]) {
			Boolean[] flags = (Boolean[]) productParams[8];
			sameAsApplicant = flags[1];
		}
		firstInsuredForm.setInsuNo(1);
		insuredForms.add(firstInsuredForm);

		sameAsApplicantView = (InputView) findViewById(R.id.same_as_applicant);
		referralTypeView = (InputView) findViewById(R.id.addresser_type);
		referralCodeView = (InputView) findViewById(R.id.add_code);
		referralCodeView.getEditText().setHint("推荐人代码/手机号");
		referralTypeView.getSelectView().addTextChangedListener(new SelectTextWatcher(this));

		productList = (TileListView) findViewById(R.id.duty_selections);
		// The adapter's answers later become the duty order, and its isChanged() state can stop
		// the purchase in initViews.
		productAdapter = new ToggleQuestionAdapter(this, (String[]) productParams[6]);
		productList.setAdapter(productAdapter);

		insuredContainer = (LinearLayout) findViewById(R.id.insured_wrapper);
		addInsuredButton = findViewById(R.id.another_insured);
		addInsuredButton.setOnClickListener(new AccidentStep3NextClick(this));

		// Products 038, 039 and 040 reveal three extra sections, offer only sex key "2" to the
		// applicant and hide the first insured's Job field; isInsuredComplete matches this by
		// skipping the occupation check for them.
		if ("038".equals((String) productParams[1]) || "039".equals((String) productParams[1])
				|| "040".equals((String) productParams[1])) {
			((RelativeLayout) findViewById(R.id.hos_cashing)).setVisibility(RelativeLayout.VISIBLE);
			((RelativeLayout) findViewById(R.id.yearly)).setVisibility(RelativeLayout.VISIBLE);
			((LinearLayout) findViewById(R.id.item_zhengshu)).setVisibility(LinearLayout.VISIBLE);
			String[][] keyValues = new String[][] { { "2", "女性" } };
			applicantForm.setSexKeyValues(keyValues);
			hiddenView = (InputView) firstInsuredForm.findViewById(R.id.Job);
			hiddenView.setVisibility(View.GONE);
		} else {
			((RelativeLayout) findViewById(R.id.hos_cashing)).setVisibility(RelativeLayout.GONE);
			((RelativeLayout) findViewById(R.id.yearly)).setVisibility(RelativeLayout.GONE);
			((LinearLayout) findViewById(R.id.item_zhengshu)).setVisibility(LinearLayout.GONE);
			applicantForm.setSexKeyValues(CardListLoader.genderCodes);
		}

		applicantForm.setIDTypeKeyValues(CardListLoader.getRiskNames((String) productParams[1]));
		firstInsuredForm.setSexKeyValues(CardListLoader.genderCodes);
		firstInsuredForm.setIDTypeKeyValues(CardListLoader.getRiskNames((String) productParams[1]));

		// Product 009 swaps the first insured's relation choices for the child list and preselects
		// its first entry.
		if ("009".equals(productParams[1].toString())) {
			firstInsuredForm.setRelationToAppKeyValues(CardListLoader.childRelationCodes);
			InputView insuredRelationView = (InputView) firstInsuredForm
					.findViewById(R.id.accident_custom_relation_to_appnt);
			insuredRelationView.getSelectView().setSelectedIndex(0);
		}

		// init form
		if (accCont.isLoggedIn()) {
			// The branches are tried in order, each only when cis is non-null. For a non-"T" user,
			// a product other than 007/038/039/040 whose risk list lacks the user's certificate
			// type is refused. 007 or 038-040 without a match is prefilled with the relation
			// locked. 038-040 with a match also requires gender "2". Any other product with a
			// match is prefilled with the relation locked. "T" users, and 007 with a match, are
			// prefilled only.
			applicantForm.hideVerify();
			CustomerInfo cis = customApp.getPolicyInfo();
			if (cis != null && !"T".equals(cis.getLfUserLevel()) && !"007".equals((String) productParams[1])
					&& !"038".equals((String) productParams[1]) && !"039".equals((String) productParams[1])
					&& !"040".equals((String) productParams[1])
					&& !CardListLoader.containsRisk((String) productParams[1], cis.getCertificateType())) {
				DialogUtils.showConfirm(this, "很抱歉,您不符合投保该产品的条件!", new AccidentStep3InsureBackClick(this));
			}
			else if (cis != null && !"T".equals(cis.getLfUserLevel()) && "007".equals((String) productParams[1])
					&& !CardListLoader.containsRisk((String) productParams[1], cis.getCertificateType())) {
				applicantForm.setAppntInfo(cis);
				applicantForm.setRelationEditable(false, (String) productParams[1]);
			} else if (cis != null && !"T".equals(cis.getLfUserLevel())
					&& ("038".equals((String) productParams[1]) || "039".equals((String) productParams[1])
							|| "040".equals((String) productParams[1]))
					&& !CardListLoader.containsRisk((String) productParams[1], cis.getCertificateType())) {
				applicantForm.setAppntInfo(cis);
				applicantForm.setRelationEditable(false, (String) productParams[1]);
			} else if (cis != null && !"T".equals(cis.getLfUserLevel())
					&& ("038".equals((String) productParams[1]) || "039".equals((String) productParams[1])
							|| "040".equals((String) productParams[1]))
					&& CardListLoader.containsRisk((String) productParams[1], cis.getCertificateType())) {
				String exStr = "";
				if (!"2".equals(cis.getGender())) {
					exStr = "很抱歉,您不符合投保该产品的条件!";
					DialogUtils.showConfirm(this, exStr, new AccidentStep3HomeClick(this));
				} else {
					applicantForm.setAppntInfo(cis);
					// In this branch the insured part is locked instead of the relation.
					applicantForm.setInsuredEditable(false, (String) productParams[1]);
				}
			}
			else if (cis != null && !"T".equals(cis.getLfUserLevel()) && !"007".equals((String) productParams[1])) {
				applicantForm.setAppntInfo(cis);
				applicantForm.setRelationEditable(false, (String) productParams[1]);
			} else if (cis != null) {
				applicantForm.setAppntInfo(cis);
			}
		}

		// When the insured must be the applicant no extra insured can be added; otherwise a second
		// insured form is added at once and a layout listener is attached to the container.
		if (sameAsApplicant) {
			addInsuredButton.setVisibility(View.GONE);
		} else {
			addInsuredForm();
			insuredContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AccidentStep3LayoutListener(this));
		}
	}

	/**
	 * Products 038-040 check only required fields, then the verification code, and also demand the
	 * health declaration checkbox; other products run the full input validation. When the verify
	 * section is visible, a PurchaseVerification request with code 10 is sent, and its successful
	 * reply reaches initViews through onDataLoaded's last branch. Otherwise initViews runs
	 * directly here.
	 */
	public void nextStep(View view) {
		if ("038".equals((String) productParams[1]) || "039".equals((String) productParams[1])
				|| "040".equals((String) productParams[1])) {
			if (!applicantForm.validateRequired() || !firstInsuredForm.validateRequired()
					|| !applicantForm.checkVerifyCode()) {
				return;
			}
			if (applicantForm.isVerifyVisible()) {
				AccAppnt appnt = applicantForm.getAccAppnt();
				runTableRequest(10, "accidentNew", "PurchaseVerification",
						new String[][] { { "Sid", appnt.getAppExtraP() },
								{ "VerificationCode", appnt.getAppExtraO() } });
			}
			CheckBox box = (CheckBox) findViewById(R.id.healthy_legal);
			if (!box.isChecked()) {
				DialogUtils.showError(this, "请确认您同意以上声明！");
				return;
			}
		} else if (!applicantForm.validateInputs()
				|| !firstInsuredForm.validateInputs() || !applicantForm.checkVerifyCode()) {
			return;
		} else if (applicantForm.isVerifyVisible()) {
			AccAppnt appnt = applicantForm.getAccAppnt();
			runTableRequest(10, "accidentNew", "PurchaseVerification",
					new String[][] { { "Sid", appnt.getAppExtraP() }, { "VerificationCode", appnt.getAppExtraO() } });
		}
		if (!applicantForm.isVerifyVisible()) {
			initViews();
		}
	}

	/**
	 * Relation "M" needs only an occupation, and for 038-040 not even that. "S", "C" and "P" need
	 * every personal field non-empty plus an occupation, and any other relation, including null,
	 * fails. An occupation counts as present when at least one of the big, medium or small codes
	 * is non-empty. Because "".equals(null) is false, a null field passes these checks.
	 */
	public boolean isInsuredComplete(AccInsured insured) {
		if ("M".equals(insured.getInsuRelationToApp())) {
			if (!"038".equals((String) productParams[1]) && !"039".equals((String) productParams[1])
					&& !"040".equals((String) productParams[1])) {
				return "".equals(insured.getOccBigCode()) && "".equals(insured.getOccMediumCode())
						&& "".equals(insured.getOccSmallCode()) ? false : true;
			} else {
				return true;
			}
		} else if ("S".equals(insured.getInsuRelationToApp()) || "C".equals(insured.getInsuRelationToApp())
				|| "P".equals(insured.getInsuRelationToApp())) {
			if ("".equals(insured.getInsuName()) || "".equals(insured.getInsuSex())
					|| "".equals(insured.getInsuBirthday()) || "".equals(insured.getInsuIdType())
					|| "".equals(insured.getInsuIdNo()) || "".equals(insured.getInsuEmail())
					|| "".equals(insured.getInsuMobile())) {
				return false;
			}
			if ("".equals(insured.getOccBigCode()) && "".equals(insured.getOccMediumCode())
					&& "".equals(insured.getOccSmallCode())) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Reads one digit and treats even as female: the 15th character of a 15-character ID or the
	 * 17th of an 18-character one. For example, an 18-character number whose 17th character is 4
	 * gives true and one with 7 gives false. Other lengths give false, a non-digit there makes
	 * parseInt throw NumberFormatException, and a null ID throws NullPointerException.
	 */
	public boolean isFemaleIdNumber(String strID) {
		if (strID.length() == 15) {
			if ((Integer.parseInt(strID.substring(14, 15)) % 2) == 0) {
				return true;
			} else {
				return false;
			}
		} else if (strID.length() == 18) {
			if ((Integer.parseInt(strID.substring(16, 17)) % 2) == 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Rebuilds accCont's applicant and insured list from the forms and checks each insured in
	 * turn, stopping at the first failure with an error dialog. It then fills the count,
	 * beneficiary and register fields, and unless the question answers changed it ends by sending
	 * judgeUserType with request code 5.
	 */
	public void initViews() {
		// combine data into bean object
		AccAppnt appnt = applicantForm.getAccAppnt();
		accCont.setApplicant(appnt);
		// Clearing first keeps repeated calls from piling up insured entries.
		accCont.getInsuredList().clear();

		// Walking backwards puts the last-added form first in the insured list, so the first
		// insured panel ends up last.
		for (int i = insuredForms.size() - 1; i >= 0; i--) {
			AccidentCustom custom = insuredForms.get(i);
			// A form marked as same relation is built from the applicant form instead of its own
			// fields.
			if (custom.isRelationSame()) {
				AccInsured relation = custom.buildInsuredFromAppnt(applicantForm);
				if (stepIndex == 8) {
					relation.setDestination(accCont.getExtraY());
					relation.setDestinationAdd(accCont.getExtraX());
				}
				accCont.addInsured(relation);
			} else {
				accCont.addInsured(custom.getAccInsured());
			}
		}

		// validate data
		int minAge, maxAge;
		Date insuDate, insuPlanDate;
		ArrayList<AccInsured> insuredList = accCont.getInsuredList();
		for (int i = 0; i < insuredList.size(); i++) {
			AccInsured insured = accCont.getInsuredList().get(i);
			if (!isInsuredComplete(insured)) {
				DialogUtils.showError(AccidentStep3.this, "录入信息不完整");
				return;
			}
			// Ages are read per insured from productParams[7]; minAge is in years when positive,
			// while a negative value is reported in days.
			int[] ages = (int[]) productParams[7];
			minAge = ages[0];
			maxAge = ages[1];
			insuPlanDate = DateUtil.parseDate(accCont.getEffectStartDate(), "yyyy-MM-dd");
			insuDate = DateUtil.parseDate(insured.getInsuBirthday(), "yyyy-MM-dd");

			// For 038-040 both IDs must read as female and both sex keys must be "2"; failing
			// either test gives the same error.
			if ("038".equals((String) productParams[1]) || "039".equals((String) productParams[1])
					|| "040".equals((String) productParams[1])) {
				if (isFemaleIdNumber(insured.getInsuIdNo()) && isFemaleIdNumber(applicantForm.getAccAppnt().getAppIdNo())) {
					if ("2".equals(insured.getInsuSex()) && "2".equals(applicantForm.getAccAppnt().getAppSex())) {
					
					} else {
						DialogUtils.showError(this, "很抱歉,您不符合投保该产品的条件!必须为女性才能投保此产品");
						return;
					}
				} else {
					DialogUtils.showError(this, "很抱歉,您不符合投保该产品的条件!必须为女性才能投保此产品");
					return;
				}
			}
			
			// 判断被保险人与投保人是否为配偶
			if (("S".equals(insured.getInsuRelationToApp()) && (("1".equals(insured.getInsuSex()) && "1".equals(applicantForm.getAccAppnt().getAppSex()))
					|| ("0".equals(insured.getInsuSex()) && "0".equals(applicantForm.getAccAppnt().getAppSex()))))) {
				// Reached when a spouse relation "S" pairs equal sex keys, both "1" or both "0".
				DialogUtils.showError(AccidentStep3.this, "投保人与被保人的性别不符");
				return;
			}
			// A negative minimum is negated for the message, and the birth date is shifted with
			// addDays before the same comparison. A positive one adds that many years, so with
			// minAge 18 an insured whose 18th birthday falls after the effect start date is
			// refused. A minimum of 0 skips the check.
			if (minAge < 0) {
				minAge = 0 - minAge;
				insuDate = DateUtil.addDays(insuDate, 0 - minAge);
				if (DateUtil.compareDates(insuDate, insuPlanDate) > 0) {
					DialogUtils.showError(AccidentStep3.this, "被保险人" + insured.getInsuName() + "须年满" + minAge + "日！");
					return;
				}
			} else if (minAge != 0) {
				insuDate = DateUtil.addYearsToDate(insuDate, minAge);
				if (DateUtil.compareDates(insuDate, insuPlanDate) > 0) {
					DialogUtils.showError(AccidentStep3.this, "被保险人" + insured.getInsuName() + "须年满" + minAge + "周岁！");
					return;
				}
			}

			// insuDate now holds the 18th birthday; a start date before it means a minor, and only
			// relation "C" allows that.
			insuDate = DateUtil.addYearsToDate(DateUtil.parseDate(insured.getInsuBirthday(), "yyyy-MM-dd"), 18);
			if (!"C".equals(insured.getInsuRelationToApp()) && DateUtil.compareDates(insuDate, insuPlanDate) > 0) {
				DialogUtils.showError(AccidentStep3.this, "被保险人" + insured.getInsuName() + "未满18周岁，投保人须为被保险人的子女！");
				return;
			}
			// Reuses the 18th-birthday date: when the insured must be the applicant, an adult with
			// any relation other than "M" is refused.
			if (sameAsApplicant && !"M".equals(insured.getInsuRelationToApp())
					&& DateUtil.compareDates(insuDate, insuPlanDate) < 0) {
				DialogUtils.showError(AccidentStep3.this, "被保险人必须为投保人本人");
				return;
			}

			// Restarts from the birth date because insuDate was shifted above; with maxAge 65 the
			// insured is refused once the 65th birthday is before the effect start date.
			insuDate = DateUtil.parseDate(insured.getInsuBirthday(), "yyyy-MM-dd");
			insuDate = DateUtil.addYearsToDate(insuDate, maxAge);
			if (DateUtil.compareDates(insuDate, insuPlanDate) < 0) {
				DialogUtils.showError(AccidentStep3.this, "被保险人" + insured.getInsuName() + "须在" + maxAge + "周岁以下！");
				return;
			}
		}
		accCont.setCopy("1");
		accCont.setInsuredNum(String.valueOf(accCont.getInsuredList().size()));
		// Only key "0" yields "0"; any other key, or none selected, yields "1".
		String newBene = "0".equals(sameAsApplicantView.getSelectView().getSelectedKey()) ? "0" : "1";
		accCont.setBnfNum(newBene);

		// fetch register info
		CustomerInfo cis = customApp.getPolicyInfo();
		// A logged-in non-"T" user registers with the stored certificate; everyone else registers
		// with the applicant's own ID type and number.
		if (accCont.isLoggedIn() && cis != null && !"T".equals(cis.getLfUserLevel())) {
			accCont.setRegisterIdType(cis.getCertificateType());
			accCont.setRegisterIdNo(cis.getIdNo());
		} else {
			accCont.setRegisterIdType(appnt.getAppIdType());
			accCont.setRegisterIdNo(appnt.getAppIdNo());
		}

		// A changed question answer stops here with a confirm dialog and no request; otherwise the
		// product code goes to analytics and judgeUserType is sent, with its reply handled under
		// code 5.
		if (productAdapter.isChanged()) {
			DialogUtils.showConfirmCancel(AccidentStep3.this,
					"尊敬的客户，您修改了被保险人告知，说明不具备该产品的投保条件，将不能继续进行投保，您确认放弃该次投保吗？", new AccidentStep3InsureClick(this),
					null);
		} else {
			com.calnenix.mobile.analytics.a_2.b(accCont.getProductCode());
			runTableRequest(5, "accidentNew", "judgeUserType",
					new String[][] { { "IdentifyType", appnt.getAppIdType() }, { "IdentifyNumber", appnt.getAppIdNo() },
							{ "IsLogin", accCont.isLoggedIn() ? "Y" : "N" } });
		}
	}

	/**
	 * Called with a declaration row view. It hides accident_step3_2 and shows accident_step3_3
	 * inside that row, marks selectedFlags and opens AccidentStep4_1 with the row's title and
	 * matching text. Rows other than accident_step3 and accident_step3_4 fall back to index 0. The
	 * title is read from child 3, so the row must keep a TextView there.
	 */
	public void show(View view) {
		view.findViewById(R.id.accident_step3_2).setVisibility(View.GONE);
		view.findViewById(R.id.accident_step3_3).setVisibility(View.VISIBLE);
		Intent intent = new Intent();

		int buttonId = view.getId();
		int res = 0;

		intent.putExtra("rightButton", "确定");
		ViewGroup vg = (ViewGroup) view;
		intent.putExtra("title", ((TextView) vg.getChildAt(3)).getText());
		switch (buttonId) {
		case R.id.accident_step3:
			res = 0;
			break;
		case R.id.accident_step3_4:
			res = 1;
			break;
		}

		selectedFlags[res] = "Y";
		if (intent != null) {
			intent.setClass(AccidentStep3.this, AccidentStep4_1.class);
			// Joins every string of the chosen array, each followed by a newline, into the text
			// passed as "data".
			String situation = "";
			if (res == 0) {
				dialogItems = AccidentStep3.this.getResources().getStringArray(R.array.medical_xml_entry_2);
				for (int i = 0; i < getResources().getStringArray(R.array.medical_xml_entry_2).length; i++) {
					situation = situation + dialogItems[i] + "\n";
				}
			} else {
				dialogItems = AccidentStep3.this.getResources().getStringArray(R.array.medical_xml_entry_3);
				for (int i = 0; i < getResources().getStringArray(R.array.medical_xml_entry_3).length; i++) {
					situation = situation + dialogItems[i] + "\n";
				}
			}
			intent.putExtra("data", situation);
			AccidentStep3.this.startActivity(intent);
		}
	}

	/**
	 * Any failed reply is shown as an error. A message containing 推荐人, the same word used in the
	 * referral code hint, is shown instead as a yes/no dialog. Successful replies are routed by
	 * request code.
	 */
	@Override
	public void onDataLoaded(int reqCode, ApiResult result) {
		super.onDataLoaded(reqCode, result);
		if (!result.isSuccess()) {
			if (result.getError().contains("推荐人")) {
				DialogUtils.showTwoButtonDialog(this, result.getError(), "是", "否", new AccidentStep3StepFourClick(this),
						new AccidentStep3NoOpClick(this));
			} else {
				DialogUtils.showError(this, result.getError());
			}
		} else if (reqCode == 0) {
			// Code 0 is the salesManQuery reply: the question answers are saved as duty order and
			// AccidentStep4 starts with the reply JSON and Flag set.
			JSONObject json = result.getDataObject();
			accCont.setDutyOrder(productAdapter.getAnswers());
			Intent intent = new Intent(AccidentStep3.this, AccidentStep4.class);
			intent.putExtra("Index", getIntent().getIntExtra("Index", 0));
			intent.putExtra("AccCont", accCont);
			intent.putExtra("Notices", notices);
			intent.putExtra("Flag", true);
			intent.putExtra("jsString", json.toString());
			startActivityForResult(intent, R.string.app_name);
		} else if (reqCode == 5) {
			if ("".equals(referralCodeView.getText())) {
				accCont.setDutyOrder(productAdapter.getAnswers());
				Intent intent = new Intent(AccidentStep3.this, AccidentStep4.class);
				intent.putExtra("Index", getIntent().getIntExtra("Index", 0));
				intent.putExtra("AccCont", accCont);
				intent.putExtra("Notices", notices);
				startActivityForResult(intent, R.string.app_name);
			} else {
				CustomerInfo cis = ((CustomApplication) getApplication()).getPolicyInfo();
				if (referralTypeView.getSelectView().getSelectedKey() == null) {
					DialogUtils.showError(this, "请输入推荐人类型");
				} else {
					// An empty CustomerID is sent when no customer info is cached.
					runTableRequest(0, "accident", "salesManQuery",
							new String[][] {
									{ "CustomerID", cis == null ? "" : cis.getCustomerId() },
									{ "SalemanLoginType", referralTypeView.getSelectView().getSelectedKey() },
									{ "ReferralCode", referralCodeView.getText() }, { "ChangeType", "01" } });
				}
			}
		} else {
			// Any other code, such as the verification reply 10 sent from nextStep, continues into
			// initViews.
			initViews();
		}
	}

}

/*
 * Runs the third step of an accident-insurance purchase: it collects applicant and insured
 * details, checks them, fills the shared AccCont and opens AccidentStep4New. The flow is a chain
 * of server requests, each picked up by onDataLoaded through its request code. nextStep runs
 * request 10 when the applicant's panel is visible, and that request's success calls initViews;
 * otherwise nextStep calls initViews directly. initViews validates, then sends request 5, whose
 * success either moves on at once or sends request 0 to check the referrer. Request 0's success
 * starts step 4.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.widget.TileListView;
import com.sylarix.mobilebiz.chinalife.adapter.TextQuestionAdapter;
import com.sylarix.mobilebiz.chinalife.bean.AccAppnt;
import com.sylarix.mobilebiz.chinalife.bean.AccCont;
import com.sylarix.mobilebiz.chinalife.bean.AccInsured;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.widget.AccidentCustomNew;
import com.calnenix.mobile.analytics.a_2;
import com.calnenix.mobile.analytics.n;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AccidentStep3New extends BaseActivity {
	protected static final String TAG = "AccidentStep3New";

	/**
	 * 告知内容
	 */
	String[] notices = new String[]{"N","N","N"};

	private AccidentCustomNew applicantCustom;
	AccidentCustomNew insuredCustom;
	private TileListView tileList;
	TextQuestionAdapter tileAdapter;

	/**
	 * Holds the insured views that initViews turns into insured records; onCreate adds only
	 * insuredCustom.
	 */
	private List<AccidentCustomNew> customViews = new ArrayList<AccidentCustomNew>();
	private InputView relationInput;
	private InputView insuredRelationInput;

	AccCont accCont;
	private CustomApplication app;

	InputView referralCodeInput;
	private InputView salesmanTypeInput;

	/**
	 * Key and label pairs for the referrer-type selector; the set with the extra "04" option is
	 * used only for product code "026".
	 */
	private String[][] typeOptions = new String[][]{{"02","寿险"},{"03","财险"},{"00","一般"}};
	private String[][] typeOptionsWithStaff = new String[][]{{"02","寿险"},{"03","财险"},{"04","员工"},{"00","一般"}};

	// 页面相关字段
	private InputView remarkInput;
	// applnat
	InputView appntIdInput;
	InputView appntSelectInput;
	InputView appntBirthInput;
	InputView appntGenderInput;
	// insured
	InputView insuredIdInput;
	InputView insuredSelectInput;
	InputView insuredBirthInput;
	InputView insuredGenderInput;
	InputView drivingLicenseInput;

	/**
	 * Row of CardListLoader.products picked by index: element 1 is the product code, 6 the notice
	 * question texts, and 7 an int array of minimum and maximum insured age.
	 */
	protected Object[] productParams;

	int index;
	public TextValueListener callback;

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		super.onDataLoaded(requestCode, result);
		if(!result.isSuccess()){
			if(result.getError().contains("推荐人")){
				DialogUtils.showTwoButtonDialog(this,
						result.getError(), "是", "否", new AccidentStep3NewNextClick(this), new AccidentStep3NewNoOpClick(this));
			} else{
				DialogUtils.showError(this, result.getError());
			}
		} else{
			if(requestCode == 0){
				JSONObject dataObject = result.getDataObject();
				accCont.setDutyOrder(tileAdapter.getAnswers());
				//页面跳转

				Intent intent = new Intent(this,AccidentStep4New.class);
				intent.putExtra("Index", index);
				intent.putExtra("AccCont", accCont);
				intent.putExtra("Notices",notices);
				intent.putExtra("Flag",true);
				intent.putExtra("jsString",dataObject.toString());
				// Step 4 is started with R.id.id_request so onActivityResult can read back the
				// notices it returns.
				startActivityForResult(intent,R.id.id_request);

			} else if(requestCode == 5){
				// An empty referral code skips the referrer query (request 0) and goes straight to
				// step 4, without the extra flag and JSON.
				if("".equals(referralCodeInput.getText())){
					accCont.setDutyOrder(tileAdapter.getAnswers());
					//页面跳转
					Intent intent = new Intent(this,AccidentStep4New.class);
					intent.putExtra("Index", index);
					intent.putExtra("AccCont", accCont);
					intent.putExtra("Notices",notices);
					startActivityForResult(intent,R.id.id_request);
				} else{
					CustomerInfo customerInfo = ((CustomApplication) getApplication()).getPolicyInfo();
					if(salesmanTypeInput.getSelectView().getSelectedKey() == null){
						DialogUtils.showError(this, "请输入推荐人类型");
					}else{
						// When no customer info is cached, an empty CustomerID is sent.
						runTableRequest(0, "accident", "salesManQuery",
								new String[][]{
										{"CustomerID",customerInfo==null?"":customerInfo.getCustomerId()},
										{"SalemanLoginType",salesmanTypeInput.getSelectView().getSelectedKey()},
										{"ReferralCode",referralCodeInput.getText()},
										{"ChangeType", "01"}
						});
					}
				}
			} else{
				// Any other code, such as 10 from the purchase verification, continues into
				// initViews.
				initViews();
			}
		}
	}

	public void setCallback(TextValueListener callback) {
		this.callback = callback;
	}

	/**
	 * Rebuilds the insured list from the views, then returns at the first failed check with an
	 * error dialog; only when every check passes does it fill the counts and register ID and send
	 * request 5.
	 */
	public void initViews(){
		AccAppnt appnt = applicantCustom.getAccAppnt();
		accCont.setApplicant(appnt);
		accCont.getInsuredList().clear();
		for(int i=customViews.size()-1;i>=0;i--){
			AccidentCustomNew custom = customViews.get(i);
			// An insured marked as the same person as the applicant is built from the applicant
			// view's data instead of its own fields.
			if(custom.isRelationSame()){
				AccInsured insured = custom.buildInsuredFromAppnt(applicantCustom);
				insured.setExtraA(accCont.getInsuredInfo());
				accCont.addInsured(insured);
			} else{
				AccInsured insured = custom.buildInsured(index);
				insured.setExtraA(accCont.getInsuredInfo());
				accCont.addInsured(insured);
			}
		}

		// Matching ID numbers are only allowed when the relation key is "01".
		if(appntIdInput.getText().equals(insuredIdInput.getText()) && !"01".equals(insuredRelationInput.getSelectView().getSelectedKey())){
			DialogUtils.showError(this, "投保人证件号码与被保人相同，请修改！");
			return;
		}
		Date appntBirth = DateUtil.parseDate(appntBirthInput.getText(), "yyyy-MM-dd");
		Date insuredBirth = DateUtil.parseDate(insuredBirthInput.getText(), "yyyy-MM-dd");
		String relation = insuredRelationInput.getSelectView().getSelectedKey();
		// Relation "9" needs different genders; "10" rejects a positive compareDates of insured
		// against applicant birth date, and "11" a negative one, each with its own message.
		if("9".equals(relation) && appntGenderInput.getText().equals(insuredGenderInput.getText())){
			DialogUtils.showError(this, "性别相同，请修改信息！");
			return;
		} else if("10".equals(relation) && DateUtil.compareDates(insuredBirth, appntBirth)>0){
			DialogUtils.showError(this, "被保险人年龄小于投保人年龄，请修改信息！");
			return;
		} else if("11".equals(relation) && DateUtil.compareDates(insuredBirth, appntBirth)<0){
			DialogUtils.showError(this, "被保险人年龄大于投保人年龄，请修改信息！");
			return;
		}



		// 被保人年龄校验
		for(int i=0;i<accCont.getInsuredList().size();i++){
			AccInsured insured = accCont.getInsuredList().get(i);
			// Example: minAge -30 means the insured's birth date plus 30 days must not be after
			// the effect date; minAge 18 uses 18 years instead; zero skips the lower check.
			int[] ages = (int[])productParams[7];
			int minAge = ages[0];
			int maxAge = ages[1];
			Date effectDate = DateUtil.parseDate(accCont.getEffectStartDate(), "yyyy-MM-dd");
			Date birth = DateUtil.parseDate(insured.getInsuBirthday(), "yyyy-MM-dd");
			if(minAge < 0){//按天算
				if(DateUtil.compareDates(DateUtil.addDays(birth, -minAge),effectDate)>0){
					DialogUtils.showError(this, "被保险人"+insured.getInsuName()+"须年满"+Math.abs(minAge)+"日！");
					return;
				}
			} else if(minAge != 0){
				if(DateUtil.compareDates(DateUtil.addYearsToDate(birth, minAge),effectDate)>0){
					DialogUtils.showError(this, "被保险人"+insured.getInsuName()+"须年满"+minAge+"周岁！");
					return;
				}
			}
			// 最大年龄校验
			if(DateUtil.compareDates(DateUtil.addYearsToDate(birth, maxAge),effectDate)<0){
				DialogUtils.showError(this, "被保险人"+insured.getInsuName()+"须在"+maxAge+"周岁以下！");
				return;
			}
		}


		accCont.setCopy("1");
		accCont.setInsuredNum(String.valueOf(accCont.getInsuredList().size()));
		// Beneficiary count is "0" when the beneficiary selector's key is "0", and "1" for any
		// other key.
		accCont.setBnfNum("0".equals(relationInput.getSelectView().getSelectedKey()) ? "0" : "1");

		CustomerInfo customerInfo = app.getPolicyInfo();
		// The register ID comes from the applicant when not logged in, when no customer info is
		// cached, or when the user level is "T"; otherwise it comes from the account.
		if(!accCont.isLoggedIn()|| customerInfo == null || "T".equals(customerInfo.getLfUserLevel())){
			accCont.setRegisterIdType(appnt.getAppIdType());
			accCont.setRegisterIdNo(appnt.getAppIdNo());
		} else{
			accCont.setRegisterIdType(customerInfo.getCertificateType());
			accCont.setRegisterIdNo(customerInfo.getIdNo());
		}


		//提前判断告知修改
		if (tileAdapter.isChanged()) {
			DialogUtils.showConfirmCancel(this, "尊敬的客户，您修改了被保险人告知，说明不具备该产品的投保条件，将不能继续进行投保，您确认放弃该次投保吗？", new AccidentStep3NewInsureClick(this), null);
			return;
		}

		a_2.b(accCont.getProductCode());
		runTableRequest(5, "accidentNew", "judgeUserType", new String[][]{
				{"IdentifyType",appnt.getAppIdType()},
				{"IdentifyNumber",appnt.getAppIdNo()},
				{"IsLogin",accCont.isLoggedIn()?"Y":"N"}
		});
	}

	/**
	 * Click handler: checks both views and the applicant's verify code before choosing the next
	 * request.
	 */
	public void nextStep(View v){
		if (!applicantCustom.validateInput() || !insuredCustom.validateInput()) {
			return;
		}
		if(!applicantCustom.checkVerifyCode()){
			return;
		}

		if(!"".equals(InputValidator.normalizeInput(drivingLicenseInput.getText().toString())) && index==10){
			DialogUtils.showError(this, "请正确填写机动车驾驶证号");
			return;
		}

		// onCreate hides this panel for logged-in users, so they skip request 10 and go straight
		// to initViews; otherwise the Sid and code kept in the applicant's extra fields are
		// checked first.
		if(applicantCustom.isInsuredPanelVisible()){
			AccAppnt appnt = applicantCustom.getAccAppnt();
			runTableRequest(10, "accidentNew", "PurchaseVerification", new String[][] {
				{"Sid",appnt.getAppExtraP()},
				{"VerificationCode",appnt.getAppExtraO()}
			});
		} else{
			initViews();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == R.id.id_request && resultCode == R.string.back){
			notices = data.getStringArrayExtra("Notices");
		} else if(requestCode==1000&&resultCode==6){
			remarkInput.setText(data.getStringExtra("value"));
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wins_accident3new_viewnotaxes);
		setTitleBarLeft(true, "填写信息");

		Intent intent = getIntent();
		index = intent.getIntExtra("Index", 0);
		// The Index extra, 0 by default, picks the product row used for titles, questions, ages
		// and ID types.
		productParams = CardListLoader.products[index];

		accCont = intent.getParcelableExtra("AccCont");
		app = (CustomApplication) getApplication();
		// Without an AccCont the screen stops after the error, leaving its views unbound.
		if(accCont == null){
			DialogUtils.showError(this, "获取缓存信息失败！");
			return;
		}
		// The applicant and insured views share inner IDs, so each field is looked up inside its
		// own view.
		applicantCustom = (AccidentCustomNew) findViewById(R.id.id_applicantcustom);
		appntIdInput = (InputView) applicantCustom.findViewById(R.id.inputView3);
		appntSelectInput = (InputView) applicantCustom.findViewById(R.id.inputView2);
		appntBirthInput = (InputView) applicantCustom.findViewById(R.id.inputView5);
		remarkInput = (InputView) applicantCustom.findViewById(R.id.id_remarkValue);
		appntGenderInput = (InputView) applicantCustom.findViewById(R.id.inputView4);
		appntSelectInput.getSelectView().setOnSelectedListener(new AccidentStep3NewVerifyCallback(this));
		appntIdInput.addTextWatcher(new AccidentStep3NewIdNoWatcher(this));

		insuredCustom = (AccidentCustomNew) findViewById(R.id.id_insuredcustom);
		insuredIdInput = (InputView) insuredCustom.findViewById(R.id.inputView3);
		insuredSelectInput = (InputView) insuredCustom.findViewById(R.id.inputView2);
		insuredBirthInput = (InputView) insuredCustom.findViewById(R.id.inputView5);
		insuredGenderInput = (InputView) insuredCustom.findViewById(R.id.inputView4);
		drivingLicenseInput = (InputView) insuredCustom.findViewById(R.id.inputView16);
		insuredSelectInput.getSelectView().setOnSelectedListener(new AccidentStep3NewInsuredVerifyCallback(this));
		insuredIdInput.addTextWatcher(new AccidentStep3NewInsuredIdWatcher(this));
		insuredRelationInput = (InputView) insuredCustom.findViewById(R.id.inputView);
		insuredRelationInput.setOnSelectedListener(new AccidentStep3NewRelationCallback(this));
		applicantCustom.setProductCode(productParams[1].toString());
		insuredCustom.setProductCode(productParams[1].toString());
		insuredCustom.applyCont(accCont, index, "");
		customViews.add(insuredCustom);
		relationInput = (InputView) findViewById(R.id.id_bnf);

		referralCodeInput = (InputView) findViewById(R.id.id_referralCode2);
		referralCodeInput.getEditText().setHint("推荐人代码/手机号");

		salesmanTypeInput = (InputView) findViewById(R.id.id_salesmanType2);
		// Only product "026" offers the staff referrer type.
		if("026".equals(productParams[1].toString())){
			salesmanTypeInput.getSelectView().setSelectOptions(typeOptionsWithStaff);
		} else{
			salesmanTypeInput.getSelectView().setSelectOptions(typeOptions);
		}
		salesmanTypeInput.getSelectView().setOnSelectedListener(new AccidentStep3NewReferrerCallback(this));

		tileList = (TileListView) findViewById(R.id.id_tiles);
		// Notice questions come from element 6 of the product row.
		tileAdapter = new TextQuestionAdapter(this, (String[])productParams[6]);
		tileList.setAdapter(tileAdapter);

		applicantCustom.setIDTypeKeyValues(CardListLoader.getRiskNames((String)productParams[1]));
		insuredCustom.setIDTypeKeyValues(CardListLoader.getRiskNames((String)productParams[1]));
		// Products "023" and "026" each get their own relation code list; any other product keeps
		// the view's own list.
		if("023".equals(productParams[1].toString())){
			insuredCustom.setRelationToAppKeyValues(CardListLoader.parentRelationCodes);
		} else if("026".equals(productParams[1].toString())){
			insuredCustom.setRelationToAppKeyValues(CardListLoader.parentRelationCodesAlt);
		}
		insuredCustom.setInsuRelationSameToApp(true);
		// Logged-in users get the applicant filled from their account and the panel hidden, which
		// nextStep reads to skip request 10.
		if(accCont.isLoggedIn()){
			CustomerInfo user = app.getPolicyInfo();
			applicantCustom.setCustomerInfo(user);
			applicantCustom.hideInsuredPanel();
		}
	}
}

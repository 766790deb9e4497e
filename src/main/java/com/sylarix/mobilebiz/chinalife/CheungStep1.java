/*
 * Collects the issue place, sex, birthday, payment and amount choices, asks the server for a
 * premium, and then starts the purchase. The options cascade through productTree, which is parsed
 * from the baofei.xml asset: its children are the sex options, and restoreFromCheung walks sex,
 * then age, then payway, then duration nodes. click sends a type 0 CaluPremium request, and the
 * reply fills premium and the summary. buy(View) checks that result and sends a type 1 JustBuy
 * request; a "Y" reply packs the form into cheung and opens CheungStep2. Result code 2 from that
 * screen carries a Cheung back, which restoreFromCheung loads into the form again.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.bean.TreeElement;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.util.TreeXmlParser;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.widget.OnTimeChangeListener;
import com.sylarix.mobile.widget.SelectView;
import com.sylarix.mobilebiz.chinalife.bean.Cheung;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.widget.ThreeLineDialog;
import com.sylarix.mobilebiz.chinalife.widget.ThreeLineDialogBuilder;

import java.text.DateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投保第一步：选择签发地、性别、生日等信息并计算保费
 */
public class CheungStep1 extends BaseActivity {
	/**
	 * 保单签发地省份代码
	 */
	String provinceCode;
	/**
	 * 保单签发地
	 */
	String provinceName;
	/**
	 * 保单签发城市ID
	 */
	String cityCode;
	String cityName;
	InputView issuePlaceInput;
	SelectView sexSelect;
	private InputView birthdayInput;
	SelectView paywaySelect;
	SelectView durationSelect;
	private InputView amountInput;
	private TextView effectiveDateText;
	private View summaryContainer;
	private TextView summarySex;
	private TextView summaryBirthday;
	private TextView summaryDuration;
	private TextView summaryPayway;
	private TextView summaryAmount;
	private TextView summaryPremium;
	TreeElement productTree;
	TreeElement sexNode;
	TreeElement ageNode;
	TreeElement paywayNode;
	int age;
	private String premium;
	ThreeLineDialog customerDialog;
	private AlertDialog alertDialog;
	Cheung cheung;
	String[][] pairs = new String[2][2];
	/**
	 * Checked by buy(View) before the premium is; while true, buying is refused with a request to
	 * recalculate the premium.
	 */
	boolean dataChanged = false;

	/**
	 * Shows a choice dialog titled with the issue place label, and the callback receives the same
	 * type and items so it can tell which level was picked. For type 1 the items are also stored
	 * on the application under "ComList", so code outside this dialog can reach them.
	 */
	void showChoiceDialog(int type,String[][] items) {
		SelectionResultCallback callback = new SelectionResultCallback(this,
				type, items);
		if (type==1) {
			CustomApplication application  = (CustomApplication) getApplication();
			application .putExtra("ComList", items);
		}
		ChoiceDialog.create2(this, this.issuePlaceInput.getLableText())
				.setItems(items)// 每项中的文本
				.setCallback(callback)// 设置监听器对象
				.show();
	}
	/**
	 * Copies the form into cheung for CheungStep2, putting each value into a fixed Cheung field
	 * whatever that field is called. For example, the province code goes into stateName and the
	 * city name into applicantPhone. restoreFromCheung reads the same getters back, so any change
	 * here must be mirrored there.
	 */
	private void fillCheung(CustomerInfo policyInfo) {

		cheung.setStateName(provinceCode);
		cheung.setApplicantName(provinceName);
		cheung.setApplicantId(cityCode);
		cheung.setApplicantPhone(cityName);
		// Gender and birthdate come from the on-screen selects, so edits made on this screen are
		// saved here.
		cheung.setApplicantAddress(sexSelect.getSelectedKey());
		cheung.setInsuredId(birthdayInput.getText().toString());
		cheung.setInsuredPhone(durationSelect.getSelectedKey());
		cheung.setInsuredAddress(durationSelect.getSelectedValue());
		cheung.setBeneficiaryName(paywaySelect.getSelectedKey());
		cheung.setBeneficiaryId(paywaySelect.getSelectedValue());
		cheung.setBeneficiaryPhone(amountInput.getSelectView().getSelectedKey());
		cheung.setBeneficiaryAddress(amountInput.getSelectView().getSelectedValue());
		cheung.setPremiumAmount(effectiveDateText.getText().toString());
	}
	/**
	 * Loads region items for the given code and level and shows them; any exception from loading
	 * or showing ends in a single error dialog instead of propagating.
	 */
	final void loadIssueAddress(int type, String code, int level) {
		try {
			showChoiceDialog(type, CardListLoader.loadRegionItems(this, code,
					level));
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showError(this, "获取保单签发地失败！");
		}
	}
	/**
	 * Sends the type 1 JustBuy request with the calculated premium and the stored customer id.
	 * buy(View) checks that a premium exists and that policy info is stored before calling this,
	 * while onActivityResult calls it directly on result code -1.
	 */
	private void buy() {
		CustomApplication app = (CustomApplication)getApplication();
		runTableRequest(1, "xninsure", "JustBuy",new String[][]{
				{"Premium",premium},
				{"CustomerID",app.getPolicyInfo().getCustomerId()}	
		});
	}
	
	private void initViews() {
		this.issuePlaceInput = ((InputView) findViewById(R.id.customer_info));
		this.sexSelect = ((InputView) findViewById(R.id.inputView3)).getSelectView();
		this.birthdayInput = ((InputView) findViewById(R.id.birthdate));
		this.durationSelect = ((InputView) findViewById(R.id.privatePremiumDuration))
				.getSelectView();
		this.paywaySelect = ((InputView) findViewById(R.id.paymentMethod)).getSelectView();
		this.amountInput = ((InputView) findViewById(R.id.insuredAmount));
		this.effectiveDateText = ((TextView) findViewById(R.id.effecttiveDateInput));
		this.summaryContainer = findViewById(R.id.total_container);
		this.summarySex = ((TextView) findViewById(R.id.invoiceCode));
		this.summaryBirthday = ((TextView) findViewById(R.id.relatedProductNo2));
		this.summaryDuration = ((TextView) findViewById(R.id.profession));
		this.summaryPayway = ((TextView) findViewById(R.id.startDate));
		this.summaryAmount = ((TextView) findViewById(R.id.paymentYears));
		this.summaryPremium = ((TextView) findViewById(R.id.bizTypeName));
	}

	/**
	 * Exceptions are swallowed here, and initData reads productTree right after, so the asset has
	 * to parse.
	 */
	private void loadProductTree() {
			try {
				this.productTree = TreeXmlParser.parseTree(getAssets().open("baofei.xml"));
			} catch (Exception e) {
			}
	}
	private void initData() {
		this.sexSelect.setSelectOptions(this.productTree.toArray());//性别
		amountInput.getSelectView().setSelectOptions(CodeTables.amountOptions);
		// The effective date defaults to the day after the current date.
		effectiveDateText.setText(DateUtil.addDays(DateUtil.getCurrentDate(), 1));
		// A fresh Cheung is created here; onActivityResult may later replace it with the one
		// CheungStep2 returns.
		cheung = new Cheung();
	
	}
	private void bindListeners() {
		// The issue place is picked through the click listener rather than typed, so editing is
		// turned off.
		this.issuePlaceInput.setEditAble(false);
		this.issuePlaceInput.setOnClickListener(new ComListPickListener(this));
		this.sexSelect.setOnSelectedListener(new AgeSelectCallback(this));
		this.paywaySelect.setOnSelectedListener(new SubOptionSelectCallback(this));
		this.durationSelect.setOnSelectedListener(new LogSelectCallback(this));
		this.birthdayInput.getTimePicker().setOnTimeChangeListener(this.birthdayListener);
	}
	
	TextWatcher textWatcher = new DirtyTextWatcher(this);

	/**
	 * 生日选择
	 */
	OnTimeChangeListener birthdayListener = new BirthdateSelectListener(
			this);

	View.OnClickListener dialogChoiceListener = new DialogChoiceListener(this);
	/**
	 * Copies the current selections and the server premium into the summary block and only then
	 * makes it visible; it is called after a successful premium calculation.
	 */
	private void showSummary() {
		summarySex.setText(sexSelect.getText().toString());
		summaryBirthday.setText(birthdayInput.getText().toString());
		summaryDuration.setText(durationSelect.getText().toString());
		summaryPayway.setText(paywaySelect.getText().toString());
		summaryAmount.setText(amountInput.getSelectView().getText().toString());
		summaryPremium.setText(premium);
		summaryContainer.setVisibility(View.VISIBLE);
	}

	private void restoreFromCheung() {
		
		// When a city name is stored, the issue place shows as province-city, so names A and B
		// give "A-B"; otherwise only the province name is shown.
		if (cheung.getApplicantPhone()!= null && !"".equals(cheung.getApplicantPhone())) {
			issuePlaceInput.setText(new StringBuilder(String.valueOf(cheung.getApplicantName())).append("-").append(cheung.getApplicantPhone()).toString());
		}else{
			issuePlaceInput.setText(cheung.getApplicantName());
		}
		provinceCode = cheung.getStateName();
		cityCode = cheung.getApplicantId();
		sexSelect.setSelectedKey(cheung.getApplicantAddress());
		birthdayInput.getTimePicker().setTime(cheung.getInsuredId());
		// Uses the default-locale date format, so the birthday text must match it or parsing
		// throws into the catch below.
		DateFormat dateFormat = DateFormat.getDateInstance();

		try {
			age = DateUtil.getAge(dateFormat.parse(birthdayInput.getText()));
			// Rebuilds the cascade in order: each select gets its options before its saved key is
			// applied, and the next node is taken from that select's index. The age node is looked
			// up by its decimal text, so age 30 finds child "30". Any failure skips the remaining
			// levels, but the amount is still restored after the try.
			sexNode = productTree.getChild(sexSelect.getSelectedIndex());
			ageNode = sexNode.findChild(""+age);
			paywaySelect.setSelectOptions(ageNode.toArray());
			paywaySelect.setSelectedKey(cheung.getBeneficiaryName());
			paywayNode = ageNode.getChild(paywaySelect.getSelectedIndex());
			durationSelect.setSelectOptions(paywayNode.toArray());
			durationSelect.setSelectedKey(cheung.getInsuredPhone());
		} catch (Exception e) {
			e.printStackTrace();
		}
		amountInput.getSelectView().setSelectedKey(cheung.getBeneficiaryPhone());
	}
	/**
	 * The order matters: views must be bound before initData fills them, and the tree must be
	 * parsed before initData reads it.
	 */
	@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.cheung2before);
				initViews();
				loadProductTree();
				initData();
				bindListeners();
			}
	@Override
			protected void onActivityResult(int requestCode, int resultCode,
					Intent data) {
				Log.d("onActivityResult", "" + requestCode + " " + resultCode);
				// Switches on resultCode, not requestCode. -1 matches Activity.RESULT_OK, and 2 is
				// what CheungStep2 sets when the user backs out with an edited Cheung.
				switch (resultCode) {
				case -1:
					buy();
					break;
				case 2:
					cheung = ((Cheung) data.getParcelableExtra("Cheung"));
					restoreFromCheung();
					break;
				}
		}

	@Override
		public void onDataLoaded(int type, ApiResult result) {
			super.onDataLoaded(type, result);
			if (result.isSuccess()) {
				// Type 0 is the premium calculation sent by click; type 1 is the JustBuy reply
				// requested by buy().
				if(type==0){
					JSONObject data = result.getDataObject();
					try {
						premium = data.getString("Premium");
						showSummary();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if (type==1) {
					try {
						if ("Y".equals(result.getFlag())) {
							Intent intent = new Intent(this, CheungStep2.class);
							CustomApplication app = (CustomApplication) getApplication();
							CustomerInfo policyInfo = app.getPolicyInfo();
							// isChange tells CheungStep2 whether the birthday or sex on this
							// screen differs from the stored customer info; either difference sets
							// it to true.
							if (!policyInfo.getBirthdate().equals(birthdayInput.getText())||
									!policyInfo.getGender().equals(sexSelect.getSelectedKey())) {
								intent.putExtra("isChange", true);
							} else {
								intent.putExtra("isChange", false);
							}
							fillCheung(policyInfo);
							intent.putExtra("Cheung", cheung);
							intent.putExtra("Type", 0);
							intent.putExtra("TreeElement", productTree);
							// Uses request code 0; the answer returns through onActivityResult,
							// which looks only at the result code.
							startActivityForResult(intent, 0);
						} else {
							
							// Any flag other than "Y" shows the server error in a confirm dialog
							// whose listener is given this activity.
							DialogUtils.showConfirm(this, result.getError(),new DelayedFinishClickListener(this));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}  else {
				DialogUtils.showError(this, result.getError());
			}
		}
	public void buy(View view) {
			// Takes the hour and minute from the first two colon-separated fields of the current
			// time.
			String[] time = DateUtil.getCurrentTime().split(":");
			int i = Integer.valueOf(time[0]).intValue();
			int j = Integer.valueOf(time[1]).intValue();
			// 维护时间：每日23:00至次日2:30
			if ((i >= 23) || (i < 2) || ((i == 2) && (j < 30))) {
				DialogUtils.showError(
						this,
						"对不起，系统维护时间，每日23：0至次日2：30。请您在其他时间购买本产品。谢谢您对中国人寿的支持。");
				return;
			}

			if (this.dataChanged) {
				DialogUtils.showError(this, "请重新计算保费");
				return;
			}
			if (premium == null || "".equals(premium)) {
				DialogUtils.showError(this, "请先计算保费");
				return;
			}

			// The premium is parsed as a decimal, so 149.99 is refused and 150 passes.
			if (Double.valueOf(premium) < 150) {
				DialogUtils.showError(this, "您的保费未达到150元，无法从网上购买");
				return;
			}

			CustomApplication application = (CustomApplication) getApplication();
			// Without stored customer info the purchase stops and the customer dialog is shown
			// instead; its static title, message and button views all share dialogChoiceListener.
			if (application.getPolicyInfo() == null) {
				if (this.alertDialog == null) {
					customerDialog = new ThreeLineDialogBuilder(this)
							.create();
					ThreeLineDialog.titleView.setOnClickListener(this.dialogChoiceListener);
					ThreeLineDialog.messageView.setOnClickListener(this.dialogChoiceListener);
					ThreeLineDialog.buttonView.setOnClickListener(this.dialogChoiceListener);
					customerDialog.show();
					return;
				}
				customerDialog.show();
				return;

			}

			// Every check has passed, so JustBuy is sent.
			buy();
		}
	/**
	 * Validates every input view first. The age check uses the age field, which starts at 0, so 17
	 * is refused and 18 goes on to the type 0 CaluPremium request carrying the region codes,
	 * selected keys and dates.
	 */
	public void click(View view) {
		if (InputValidator.validateInputs(this, this.issuePlaceInput,
				this.sexSelect,this.birthdayInput,this.durationSelect, this.paywaySelect, this.amountInput)) {
			if (age<18) {
				DialogUtils.showError(this, "未满18周岁，不允许投保！");
			} else {
				runTableRequest(0, "xninsure", "CaluPremium", new String[][] { { "Province", provinceCode },
						{ "City", cityCode },{"Sex",sexSelect.getSelectedKey()},{ "Age", new StringBuilder(String.valueOf(age)).toString() },{"Birthday",birthdayInput.getText().toString()},
						{ "DurationIns",durationSelect.getSelectedKey()},
						{ "Payway", paywaySelect.getSelectedKey()},{ "Amount", amountInput.getSelectView().getSelectedKey()},
						{ "EffectiveDate", effectiveDateText.getText().toString() } });
			}
		}
	}
}

/*
 * Premium trial-calculation screen for six products, selected by the "FLAG" extra values "0" to
 * "5". onCreate maps the flag to a product code, title, hint and set of visible tabs, then calls
 * initViews. initViews turns the choice fields secondOptionSelected, paymentModeIndex and
 * longTermSelected into the highlighted tabs and into the values coverageSelection,
 * paymentFrequency and coverageTerm. Every tab, both labels and the optional layout share one
 * CalculationClickListener, and the birth-date picker feeds an AgeTextWatcher. In onDataLoaded,
 * request 1 fills in the premium, and request 0 opens an InsuranceApplyPopup built from the
 * returned array.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.widget.InputViewNew;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class ElectriCoinCalculation extends BaseActivity {
	private TextView annualTab, semiAnnualTab, quarterlyTab, monthlyTab, shortTermTab, option1Tab, option2Tab;

	InputViewNew birthDateInput, amountInput;

	private InputViewNew periodInput;

	private Calendar calendar;

	private InsuranceApplyPopup popup;

	private TextView titleText;

	private LinearLayout layoutA,optionalLayout;
	

	/**
	 * Choice state read by initViews: false selects option1 and the short-term tab, true selects
	 * option2 and the long-term tab.
	 */
	boolean secondOptionSelected = false, longTermSelected = false;

	private TextView hintText, paymentTypeLabel;

	/**
	 * Payment tab index read by initViews: 0 annual, 1 semi-annual, 2 quarterly, 3 monthly, and 4
	 * highlights the semi-annual tab with a single-payment label; any other value leaves the
	 * payment tabs and paymentFrequency unchanged.
	 */
	int paymentModeIndex = 0;

	private int selectedIndex = 0;

	private TextView riderTitle;

	ImageView arrowIcon;

	TextView premiumText, longTermTab;

	private TextView leftLabel, rightLabel;

	Boolean renewFlagBoxed = false;
	/**
	 * initViews derives paymentFrequency "1" to "4", coverageSelection "1" or "2" and coverageTerm
	 * "1D", "5Y", "10Y" or "20Y"; premium is cleared on every initViews call and set only by
	 * request 1.
	 */
	String productFlag, paymentFrequency, renewFlag = "N", premium, productCode, coverageSelection, coverageTerm;
	/**
	 * Captured once in onCreate; currentMonth comes from Calendar.MONTH and is zero-based, so
	 * March is 2.
	 */
	int currentYear, currentMonth, currentDay, currentField;

	/**
	 * Both listeners are built as field initializers, before onCreate runs, and are attached to
	 * views later in onCreate.
	 */
	TextWatcher timeWatcher = new AgeTextWatcher(this);

	View.OnClickListener optionClickListener = new CalculationClickListener(this);

	/**
	 * Updates the highlighted tabs and the selected options, and clears the shown premium.
	 */
	final void initViews() {
		// Every branch in this method clears premium and its text, so a figure computed for
		// earlier choices never stays on screen.
		if (secondOptionSelected == false) {
			option1Tab.setBackgroundResource(R.drawable.ele_select);
			option1Tab.setTextColor(getResources().getColor(R.color.black));
			option2Tab.setBackgroundResource(R.drawable.ele_noselect);
			option2Tab.setTextColor(getResources().getColor(R.color.gray));
			coverageSelection = "1";
			premium = null;
			premiumText.setText(premium);
		} else {
			option1Tab.setBackgroundResource(R.drawable.ele_noselect);
			option1Tab.setTextColor(getResources().getColor(R.color.gray));
			option2Tab.setBackgroundResource(R.drawable.ele_select);
			option2Tab.setTextColor(getResources().getColor(R.color.black));
			coverageSelection = "2";
			premium = null;
			premiumText.setText(premium);
		}
		// 设置付款频率(多选一)

		switch (this.paymentModeIndex) {
		case 0:

			annualTab.setBackgroundResource(R.drawable.ele_select);
			annualTab.setTextColor(getResources().getColor(R.color.black));

			semiAnnualTab.setBackgroundResource(R.drawable.ele_noselect);
			semiAnnualTab.setTextColor(getResources().getColor(R.color.gray));

			quarterlyTab.setBackgroundResource(R.drawable.ele_noselect);
			quarterlyTab.setTextColor(getResources().getColor(R.color.gray));

			monthlyTab.setBackgroundResource(R.drawable.ele_noselect);
			monthlyTab.setTextColor(getResources().getColor(R.color.gray));

			// Product "4" relabels this tab "趸交" in onCreate, so index 0 means a single payment
			// there; both labels still send frequency "1".
			if ("4".equals(productFlag)) {
				paymentTypeLabel.setText("一次交清需支付保费");
				paymentFrequency = "1";
			} else {
				paymentTypeLabel.setText("每年需支付保费");
				paymentFrequency = "1";
			}

			premium = null;
			premiumText.setText(premium);
			break;

		case 1:
			semiAnnualTab.setBackgroundResource(R.drawable.ele_select);
			semiAnnualTab.setTextColor(getResources().getColor(R.color.black));

			annualTab.setBackgroundResource(R.drawable.ele_noselect);
			annualTab.setTextColor(getResources().getColor(R.color.gray));

			quarterlyTab.setBackgroundResource(R.drawable.ele_noselect);
			quarterlyTab.setTextColor(getResources().getColor(R.color.gray));

			monthlyTab.setBackgroundResource(R.drawable.ele_noselect);
			monthlyTab.setTextColor(getResources().getColor(R.color.gray));
			// Product "4" shows "年交" on this tab, so index 1 sends the yearly frequency "1" rather
			// than the semi-annual "2" used by other products.
			if ("4".equals(productFlag)) {
				paymentTypeLabel.setText("每年需支付保费");
				paymentFrequency = "1";
			} else {
				paymentTypeLabel.setText("每半年需支付保费");
				paymentFrequency = "2";
			}

			premium = null;
			premiumText.setText(premium);

			break;

		case 2:
			quarterlyTab.setBackgroundResource(R.drawable.ele_select);
			quarterlyTab.setTextColor(getResources().getColor(R.color.black));

			annualTab.setBackgroundResource(R.drawable.ele_noselect);
			annualTab.setTextColor(getResources().getColor(R.color.gray));

			semiAnnualTab.setBackgroundResource(R.drawable.ele_noselect);
			semiAnnualTab.setTextColor(getResources().getColor(R.color.gray));

			monthlyTab.setBackgroundResource(R.drawable.ele_noselect);
			monthlyTab.setTextColor(getResources().getColor(R.color.gray));

			paymentTypeLabel.setText("每季度需支付保费");
			paymentFrequency = "3";

			premium = null;
			premiumText.setText(premium);

			break;

		case 3:
			monthlyTab.setBackgroundResource(R.drawable.ele_select);
			monthlyTab.setTextColor(getResources().getColor(R.color.black));

			annualTab.setBackgroundResource(R.drawable.ele_noselect);
			annualTab.setTextColor(getResources().getColor(R.color.gray));

			semiAnnualTab.setBackgroundResource(R.drawable.ele_noselect);
			semiAnnualTab.setTextColor(getResources().getColor(R.color.gray));

			quarterlyTab.setBackgroundResource(R.drawable.ele_noselect);
			quarterlyTab.setTextColor(getResources().getColor(R.color.gray));

			paymentTypeLabel.setText("每月需支付保费");
			paymentFrequency = "4";

			premium = null;
			premiumText.setText(premium);

			break;

		case 4:

			// Index 4 reuses the semi-annual tab's highlight but labels the premium as a single
			// payment, with frequency "1".
			semiAnnualTab.setBackgroundResource(R.drawable.ele_select);
			semiAnnualTab.setTextColor(getResources().getColor(R.color.black));

			annualTab.setBackgroundResource(R.drawable.ele_noselect);
			annualTab.setTextColor(getResources().getColor(R.color.gray));

			quarterlyTab.setBackgroundResource(R.drawable.ele_noselect);
			quarterlyTab.setTextColor(getResources().getColor(R.color.gray));

			monthlyTab.setBackgroundResource(R.drawable.ele_noselect);
			monthlyTab.setTextColor(getResources().getColor(R.color.gray));

			paymentTypeLabel.setText("趸交需支付保费");
			paymentFrequency = "1";
			premium = null;
			premiumText.setText(premium);
			break;

		}

		// 设置保险期间

		if (longTermSelected == false) {
			// Short term gives "1D" only when product "4" is at index 0, and "10Y" otherwise;
			// product "4" at index 1, for example, gives "10Y".
			shortTermTab.setBackgroundResource(R.drawable.ele_select);
			shortTermTab.setTextColor(getResources().getColor(R.color.black));

			longTermTab.setBackgroundResource(R.drawable.ele_noselect);
			longTermTab.setTextColor(getResources().getColor(R.color.gray));
			if ("4".equals(productFlag) && paymentModeIndex == 0){
				coverageTerm = "1D";
			}else{
				coverageTerm = "10Y";
			}
			premium = null;
			premiumText.setText(premium);
		} else {
			// Long term maps to "5Y" for product "5", whose long-term tab reads "5 年", and to
			// "20Y" for every other product.
			if ("5".equals(productFlag)) {
				longTermTab.setBackgroundResource(R.drawable.ele_select);
				longTermTab.setTextColor(getResources().getColor(R.color.black));

				shortTermTab.setBackgroundResource(R.drawable.ele_noselect);
				shortTermTab.setTextColor(getResources().getColor(R.color.gray));
				coverageTerm = "5Y";
				premium = null;
				premiumText.setText(premium);
			} else {
				longTermTab.setBackgroundResource(R.drawable.ele_select);
				longTermTab.setTextColor(getResources().getColor(R.color.black));

				shortTermTab.setBackgroundResource(R.drawable.ele_noselect);
				shortTermTab.setTextColor(getResources().getColor(R.color.gray));
				coverageTerm = "20Y";
				premium = null;
				premiumText.setText(premium);

			}

		}

	}

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);

		// A failed request of any id shows only the error dialog.
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else {

			if (requestId == 1) {
				JSONObject jsonObject = result.getDataObject();
				// optString returns "" for a missing Premium key, so the field then shows just
				// "￥".
				premium = jsonObject.optString("Premium");
				premiumText.setText("￥" + premium);
			} else if (requestId == 0) {
				JSONArray premiumJsonArray = result.getData();

				// The popup receives the last premium from request 1, which is null if initViews
				// has run since, together with the current payment label text.
				popup = new InsuranceApplyPopup(this, premiumJsonArray, premium, paymentTypeLabel.getText().toString());
				popup.showAtLocation((View) this.findViewById(R.id.top), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				// Dims the activity window to alpha 0.7 behind the popup.
				lp.alpha = 0.7f;
				getWindow().setAttributes(lp);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.electri_calculation);
		setTitleBarStyledRight(true, "保费试算", null, R.color.electriTitle);
		Intent intent = getIntent();
		calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH);
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		
		productFlag = intent.getStringExtra("FLAG");
		layoutA = (LinearLayout) findViewById(R.id.layoutA);
		titleText = (TextView) findViewById(R.id.title);
		optionalLayout = (LinearLayout) findViewById(R.id.optionalLayout);
		riderTitle = (TextView) findViewById(R.id.riderTitle);
		arrowIcon = (ImageView) findViewById(R.id.arrow);
		annualTab = (TextView) findViewById(R.id.annual);
		semiAnnualTab = (TextView) findViewById(R.id.semiAnnual);
		quarterlyTab = (TextView) findViewById(R.id.quarterly);
		monthlyTab = (TextView) findViewById(R.id.monthly);
		shortTermTab = (TextView) findViewById(R.id.shortTerm);
		longTermTab = (TextView) findViewById(R.id.longTerm);
		periodInput = (InputViewNew) findViewById(R.id.period);
		hintText = (TextView) findViewById(R.id.notice);


		paymentTypeLabel = (TextView) findViewById(R.id.paymentTypeLabel);

		birthDateInput = (InputViewNew) findViewById(R.id.birthDate);
		amountInput = (InputViewNew) findViewById(R.id.insuranceAmount);

		// Each flag selects a product code and adjusts the layout; an unrecognized or missing flag
		// leaves productCode null and every view at its layout default.
		if ("0".equals(productFlag)) {
			productCode = "045";
			titleText.setText("示例安鑫两全保险(2014版)");
			optionalLayout.setVisibility(View.GONE);
			periodInput.setText("25年");
			hintText.setText("投保金额需为10万元的整数倍，最高可保50万元");
		} else if ("1".equals(productFlag)) {
			productCode = "047";
			layoutA.setVisibility(View.GONE);
			// INVISIBLE keeps the hidden tab's space, unlike GONE, so the remaining payment tabs
			// keep their positions.
			quarterlyTab.setVisibility(View.INVISIBLE);
			periodInput.setText("合同生效日-被保险人年满30周岁");
			hintText.setText("投保金额需为1万元的整数倍，最高可保50万元");
		} else if ("2".equals(productFlag)) {
			productCode = "046";
			optionalLayout.setVisibility(View.GONE);
			titleText.setText("示例附加鸿康至尊版重大疾病保险");
			longTermTab.setVisibility(View.VISIBLE);
			
			periodInput.setText("合同生效日-被保险人年满80周岁");
			hintText.setText("投保金额需为1千元的整数倍，最高可保50万元");
		} else if ("3".equals(productFlag)) {
			productCode = "048";
			titleText.setText("示例附加鸿康提前给付重大疾病保险(2013版)");
			riderTitle.setText("示例附加鸿康长期意外伤害保险(2013版)");
			periodInput.setText("30年");
			hintText.setText("投保金额需为1万元的整数倍，最高可保50万元");
		} else if ("4".equals(productFlag)) {
			productCode = "049";
			titleText.setText("示例附加如E贝贝少儿两全保险");
			optionalLayout.setVisibility(View.GONE);
			periodInput.setText("合同生效日-被保险人年满25周岁");
			hintText.setText("");
			quarterlyTab.setVisibility(View.INVISIBLE);
			semiAnnualTab.setText("年交");
			annualTab.setText("趸交");
			// The sum insured for this product is fixed at 100000, and its field is disabled.
			amountInput.setText("100000");
			amountInput.getEditText().setEnabled(false);
		} else if ("5".equals(productFlag)) {
			productCode = "050";
			titleText.setText("如意随行意外伤害住院定额给付医疗保险");
			optionalLayout.setVisibility(View.GONE);
			periodInput.setText("30年");
			hintText.setText("投保金额为1万元的整数倍，最高可保50万元 ");
			quarterlyTab.setVisibility(View.INVISIBLE);
			semiAnnualTab.setVisibility(View.INVISIBLE);
			monthlyTab.setVisibility(View.INVISIBLE);
			// The long-term tab is made visible only for products "2" and "5".
			longTermTab.setVisibility(View.VISIBLE);
			longTermTab.setText("5 年");
		}

		birthDateInput.getTimePicker().addTextChangedListener(timeWatcher);

		// The insurance period text is fixed per product above, so the field is made read-only.
		periodInput.setEditAble(false);

		optionalLayout.setOnClickListener(optionClickListener);

		option1Tab = (TextView) findViewById(R.id.option1);
		option2Tab = (TextView) findViewById(R.id.option2);
		leftLabel = (TextView) findViewById(R.id.left);
		rightLabel = (TextView) findViewById(R.id.right);

		// option1Tab, option2Tab and premiumText must all be found before initViews runs, because
		// initViews writes to each of them.
		premiumText = (TextView) findViewById(R.id.premium);

		// The first call sets the defaults: option1, index 0 and short term, so product "0" starts
		// with coverageSelection "1", paymentFrequency "1" and coverageTerm "10Y", while product
		// "4" gets "1D".
		initViews();

		// One listener instance serves every tab, the left and right labels and the optional
		// layout.
		shortTermTab.setOnClickListener(optionClickListener);
		longTermTab.setOnClickListener(optionClickListener);
		option1Tab.setOnClickListener(optionClickListener);
		option2Tab.setOnClickListener(optionClickListener);
		annualTab.setOnClickListener(optionClickListener);
		semiAnnualTab.setOnClickListener(optionClickListener);
		quarterlyTab.setOnClickListener(optionClickListener);
		monthlyTab.setOnClickListener(optionClickListener);
		leftLabel.setOnClickListener(optionClickListener);
		rightLabel.setOnClickListener(optionClickListener);

	}

}

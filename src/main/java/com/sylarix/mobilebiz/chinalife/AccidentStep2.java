/*
 * Collects the policy options for an accident or travel insurance product and turns them into an
 * AccCont that is handed to the next step. onCreate loads a product row and its quote table,
 * builds the period choices and option list, defaults the start date to tomorrow and runs
 * calculatePremium. Later changes to the period, options or start date go through callback classes
 * back into this activity. nextStep recomputes the premium, has buildDuties read the row
 * calculatePremium found, and fills the contract. It then either asks the user to sign in,
 * resuming in onActivityResult, or goes straight to goToNextStep.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseLayoutShowActivity;
import com.sylarix.mobile.util.MoneyUtil;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.widget.SelectView;
import com.sylarix.mobile.widget.TileListView;
import com.sylarix.mobilebiz.chinalife.adapter.OptionListAdapter;
import com.sylarix.mobilebiz.chinalife.bean.AccCont;
import com.sylarix.mobilebiz.chinalife.bean.AccDuty;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.widget.ThreeLineDialog;
import com.sylarix.mobilebiz.chinalife.widget.ThreeLineDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AccidentStep2 extends BaseActivity {
	/**
	 * Matched in onActivityResult to tell the sign-in result apart from other returning
	 * activities.
	 */
	private final int requestCode = 100;

	/**
	 * Static, so the 500 ms double-tap guard in isRapidClick is shared by every instance of this
	 * screen.
	 */
	private static long lastClickTime;

	InputView comInput;
	private InputView startDateInput;
	private InputView periodInput;
	private InputView endDateInput;
	
	InputView destinationInput;
	InputView destinationTypeInput;

	private TileListView policyList;
	private LinearLayout dateInfoLayout;
	private TextView startDateText, endDateText, premiumText;

	String partnerCodeFirst, partnerCode;
	
	/**
	 * Rows of the quote table: column 0 is a period key such as "7D", "3M" or "1Y". Column 1 is
	 * the premium as an Integer or another number. Column 2 is either null or an int[] of option
	 * selections. Column 3 is a String[] of "code,name,amount,premium" duty entries.
	 */
	private Object[][] productTable;

	/**
	 * Row chosen by calculatePremium for product types 009 and 011; buildDuties reads its duty
	 * column, so the premium must be computed first.
	 */
	private Object[] selectedProduct;
	private String actionsId;
	protected Object[] productRow;
	protected double premium;
	/**
	 * nextStep accepts only values from 1 to 14; it starts at 2 and is changed only outside this
	 * class.
	 */
	long effectDayOffset = 2;

	String productType;
	AccCont accidentContract;
	int selectedIndex;
	String[][] areaSelections = new String[2][2];

	@Override
	protected void onActionClick(int actionId) {
		// Only action 2 is handled: it opens a static layout screen describing the purchase flow.
		if (actionId == 2) {
			Intent intent = new Intent(this, BaseLayoutShowActivity.class);
			intent.putExtra("title", "手机投保流程");
			intent.putExtra("rightButton", "完成");
			intent.putExtra("layout", String.valueOf(R.layout.diplomacy_description));
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_accident2);
		setTitleBarRightIcon(true, "方案选择", R.drawable.help_icon);
		Intent intent = getIntent();
		int productIndex = intent.getIntExtra("Index", 0);

		// Column 1 of the product row is the product type code that selects the premium and duty
		// branches below.
		this.productRow = CardListLoader.products[productIndex];
		this.productType = productRow[1].toString();

		// Eight null placeholders let optionIndexes.get(selectedIndex) return null instead of
		// throwing for indexes 0 to 7.
		for (int i = 0; i < 8; i++) { // 先用null占位
			this.optionIndexes.add(null);
			this.optionLabels.add(null);
		}

		// 优先使用AccidentStep1.quoteTable中的保费、责任数据
		this.productTable = AccidentStep1.quoteTable == null ? (Object[][]) this.productRow[4]
				: AccidentStep1.quoteTable;

		this.actionsId = intent.getStringExtra("ActionsId");

		this.comInput = (InputView) this.findViewById(R.id.username_area);
		this.startDateInput = (InputView) this.findViewById(R.id.start_date);
		Date now = new Date();
		// Adds 86,400 seconds to the current time, cut to whole seconds, so the default start date
		// is tomorrow.
		now.setTime(1000 * ((now.getTime() / 1000) + 24 * 60 * 60));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		this.startDateInput.setText(sdf.format(now));
		this.periodInput = (InputView) this.findViewById(R.id.period);
		this.endDateInput = (InputView) this.findViewById(R.id.end_date);
		destinationInput = (InputView) findViewById(R.id.destination);
		destinationTypeInput = (InputView) findViewById(R.id.destination_type);
		destinationTypeInput.getSelectView().setSelectOptions(
				CardListLoader.travelPurposes);
		destinationTypeInput.getSelectView().setOnSelectedListener(
				new AccidentStep2ResultCallback(this));
		destinationInput.setEditAble(false);
		destinationInput
				.setOnClickListener(new AccidentStep2ClickListener(this));
		// The destination and travel-purpose inputs are kept only for the product at index 8.
		if (productIndex != 8) {
			destinationInput.setVisibility(View.GONE);
			destinationTypeInput.setVisibility(View.GONE);
		}
		this.policyList = (TileListView) this.findViewById(R.id.policy_list);

		this.dateInfoLayout = (LinearLayout) this
				.findViewById(R.id.date_info_bar);
		this.dateInfoLayout.setVisibility(View.GONE);
		this.startDateText = (TextView) this.findViewById(R.id.start_date_info);
		this.endDateText = (TextView) this.findViewById(R.id.end_date_info);
		this.premiumText = (TextView) this.findViewById(R.id.premium_info);

		String[][] periodOptions = new String[this.productTable.length][2];
		StringBuilder addedKeys = new StringBuilder();
		int countKey = 0;
		// Builds one period choice per distinct key. For example "3M" becomes {"3M","3个月"}, "1Y"
		// becomes {"1Y","1年"}, and any other suffix is labelled in days.
		for (int i = 0; i < this.productTable.length; i++) {
			String key = String.valueOf(this.productTable[i][0]);
			String value = key.substring(0, key.length() - 1);
			// Keys are wrapped in commas so that "1M" is not taken as already present inside
			// ",11M,".
			if (!addedKeys.toString().contains("," + key + ",")) {
				addedKeys.append("," + key + ",");
				String unit = "天";
				if (key.endsWith("M")) {
					unit = "个月";
				} else if (key.endsWith("Y")) {
					unit = "年";
				}
				value += unit;
				periodOptions[countKey++] = new String[] { key, value };
			}
		}

		SelectView periodSelect = this.periodInput.getSelectView();
		String[][] keyPuses = new String[countKey][2];
		// periodOptions was sized for every table row; copying only countKey entries drops the
		// unused null slots left by duplicate keys.
		System.arraycopy(periodOptions, 0, keyPuses, 0, keyPuses.length);
		periodSelect.setSelectOptions(keyPuses);
		periodSelect.setOnSelectedListener(new AccidentStep2ConfirmCallback(this));
		this.startDateInput.getTimePicker()
				.setOnTimeChangeListener(new AccidentStep2DateValidator(this));

		this.comInput.setEditAble(false);
		this.comInput.setOnClickListener(new AccidentStep2ComListClickListener(
				this));

		Object[][] table5 = (Object[][]) this.productRow[5];
		this.policyAdapter = new OptionListAdapter(this, table5, 0);
		this.policyList.setAdapter(policyAdapter);
		this.policyList
				.setOnItemClickListener(new AccidentStep2ItemClickListener(this));

		// A null column 2 means the premium depends only on the period, so the row picked on the
		// previous step (PolicyIndex) sets the period.
		if (this.productTable[0][2] == null) {
			
			periodSelect.setSelectedKey(String.valueOf(this.productTable[intent.getIntExtra(
					"PolicyIndex", 0)][0]));			
			if ("009".equals(productType)||"011".equals(productType)) {
				
				// For 009 the first option row takes PolicyIndex % 2, and for 011 row 3 does;
				// PolicyIndex 3 selects choice 1.
				this.policyAdapter.setSelection("009".equals(productType)?0:3,intent.getIntExtra(
						"PolicyIndex", 0) % 2);
			}
		} else {
			// When rows carry option combinations, PolicyIndex instead selects the choice in the
			// first option row.
			this.policyAdapter.setSelection(0,intent.getIntExtra("PolicyIndex", 0));
		}

		String[][] comNames = CardListLoader.locateRegionCodes(this);
		if (comNames != null) {
			// With one region level both codes are the same; with two, the first level is the
			// company and the second the city, shown as "first-second".
			if (comNames.length == 1) {
				this.partnerCodeFirst = comNames[0][0];
				this.partnerCode = this.partnerCodeFirst;
				this.comInput.setText(comNames[0][1]);
			} else {
				this.partnerCodeFirst = comNames[0][0];
				this.partnerCode = comNames[1][0];
				this.comInput.setText(comNames[0][1] + "-" + comNames[1][1]);
			}
		}

		this.calculatePremium(productType);
	}

	protected OptionListAdapter policyAdapter;

	/**
	 * Loads the region list for a level and opens the picker; any failure, including a failed
	 * load, ends in an error dialog rather than an exception.
	 */
	final void loadComList(int inputi, String productId, int j) {
		try {
			String[][] displayCardList = CardListLoader.loadRegionItems(this,
					productId, j);

			this.showComPicker(inputi, displayCardList);
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showError(this, "获取保单签发地失败！");
		}
	}

	void showComPicker(int level, String[][] displayCardList) {
		AccidentStep2AreaCallback callback = new AccidentStep2AreaCallback(this, level,
				displayCardList);

		// The first-level list is stored in the application under "ComList" so it can be read
		// after the dialog closes.
		if (level == 1) {
			((CustomApplication) this.getApplication()).putExtra("ComList",
					displayCardList);
		}

		ChoiceDialog
				.create2(this,
						comInput.getLableText())
				.setItems(displayCardList)
				.setCallback(callback).show();
	}

	/**
	 * Entry point of the next button: validation must pass and the start offset must be in range
	 * before anything is built.
	 */
	public void nextStep(View v) {
		boolean result = InputValidator.validateRequired(this,
				new InputView[] { this.comInput, this.startDateInput,
						this.periodInput, this.destinationInput });
		if (!result)
			return;

		if (effectDayOffset > 14 || effectDayOffset < 1) {
			DialogUtils.showError(this, "保险合同生效日不能早于投保当日的次日，且不能晚于投保当日之后15日");
			return;
		}

		// Premium and duties are recomputed here, so the contract reflects the current selections
		// even if a listener did not fire.
		this.calculatePremium(this.productType);

		this.buildDuties();

		accidentContract = new AccCont();
		accidentContract.setActionsId(this.actionsId);

		accidentContract.setProductCode((String) productRow[1]);
		accidentContract.setEffectStartDate(this.startDateInput.getText());
		accidentContract.setInsuranceEndDate(this.endDateInput.getText());

		// Splits the period key, e.g. "6M" into period "6" and flag "M"; keys without M or Y count
		// as days.
		String periodStr = "D";
		String periodValue = this.periodInput.getSelectView().getSelectedKey();
		if (periodValue.endsWith("M")) {
			periodStr = "M";
		} else if (periodValue.endsWith("Y")) {
			periodStr = "Y";
		}

		accidentContract.setInsurancePeriod(periodValue.substring(0,
				periodValue.length() - 1));
		accidentContract.setInsuYearFlag(periodStr);
		accidentContract.setPremium(MoneyUtil
				.format(String
						.valueOf(this.premium)));
		accidentContract.setInsuredInfo("");
		accidentContract.setCopy("1");
		accidentContract.setComPanyNo(this.partnerCodeFirst);
		accidentContract.setCityNo(this.partnerCode);
		accidentContract.setInsuredNum("1");
		accidentContract.setStatutoryBnf("0");
		accidentContract.setBnfNum("1");
		accidentContract.setExtraS(this.comInput.getText());
		accidentContract.setDuties(this.dutyList);

		accidentContract.setInsuredOrder(this.policyAdapter.getSelections());
		// selectedExtra is only ever non-empty when it carries a trailing separator, which is cut
		// off before storing.
		if (selectedExtra != null && !"".equals(selectedExtra)) {
			accidentContract.setExtraX(selectedExtra.substring(0,
					selectedExtra.length() - 1));
		}
		accidentContract.setExtraY(channel);

		com.calnenix.mobile.analytics.a_2.a(accidentContract
				.getProductCode());
		// The same listener is attached to all three views of the sign-in prompt; it is shown only
		// when no customer info is held.
		this.dialog = new ThreeLineDialogBuilder(this).create();
		ThreeLineDialog.titleView.setOnClickListener(this.clickListener);
		ThreeLineDialog.messageView.setOnClickListener(this.clickListener);
		ThreeLineDialog.buttonView.setOnClickListener(this.clickListener);

		CustomerInfo info = ((CustomApplication) this.getApplication())
				.getPolicyInfo();
		if (info == null) {
			dialog.show();
		} else {
			com.calnenix.mobile.analytics.a_2.login(accidentContract
					.getProductCode());
			accidentContract.setLoggedIn(true);
			accidentContract.setCustomerId(info.getCustomerId());
			goToNextStep();
		}
	}

	ThreeLineDialog dialog;
	View.OnClickListener clickListener = new AccidentStep2DialogClickListener(
			this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Resumes nextStep after sign-in. accidentContract was set in nextStep before the prompt,
		// and the customer info is expected to be present now.
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			accidentContract.setLoggedIn(true);
			CustomerInfo info = ((CustomApplication) this.getApplication())
					.getPolicyInfo();
			accidentContract.setCustomerId(info.getCustomerId());
			goToNextStep();
		}
	}

	/**
	 * Does nothing until both start date and period are filled; otherwise it refreshes the end
	 * date and then picks the premium in one of three ways.
	 */
	void calculatePremium(String product) {
		 int SNUM = 2;
		if (InputValidator.isFilled(this, this.startDateInput,
				this.periodInput)) {
			this.updateEndDate();

			Object[][] stable = productTable;
			if("009".equals(product)||"011".equals(product)){
				
				String period = this.periodInput.getSelectView().getSelectedKey();
				
				int listlen = this.policyAdapter.getCount();
				int selection = 0;
				int i = 0;
				// Uses the selection of the first enabled option row only.
				for (i = 0; i < listlen; i++) {

					if (this.policyAdapter.isEnabled(i)) {
						selection = this.policyAdapter.getSelection(i);
						break;
					}
				}
				// Keeps the rows for the chosen period in table order and picks by selection. With
				// rows "1M", "1Y"(a), "1Y"(b), period "1Y" and selection 1, the premium comes from
				// b.
				List list = new ArrayList();
				for (int j = 0; j < stable.length; j++) {
					if(stable[j][0].equals(period)){
						list.add(stable[j]);
					}
				}				
				this.selectedProduct = (Object[]) list.get( selection );

				// Integer premiums are divided by 1.0 so every premium is kept as a double.
				if(  selectedProduct[1] instanceof Integer ){
					this.premium = Integer.parseInt(selectedProduct[1].toString())/1.0;
				} else {
					this.premium = Double.parseDouble(selectedProduct[1].toString());
				}
			}else 
			if (stable[0][2] != null) {// 多种保费组合档次

				int listlen = this.policyAdapter.getCount();

				// Collects one selection per option row; the premium comes from the first table
				// row whose int[] has the same length and values.
				int[] orders = new int[listlen];
				for (int i = 0; i < listlen; i++) {
					orders[i] = this.policyAdapter.getSelection(i);
				}

				for (int i = 0; i < stable.length; i++) {
					int[] cols = (int[]) stable[i][2];
					if (Arrays.equals(orders, cols)) {

						if( stable[i][1] instanceof Integer ){
							this.premium = Integer.parseInt(stable[i][SNUM-1].toString())/1.0;
						}else {
							this.premium = Double.parseDouble(stable[i][SNUM-1].toString());
						}
						
						break;
					} else {
						// The error appears only after the last row fails to match, and the
						// premium then keeps its previous value.
						if(i == stable.length-1){
							DialogUtils.showError(this, "保费计算条件不足！");
						}
					}
				}
				
			} else {
				// Indexes the table by the period's position in the select list, so this relies on
				// one row per period in the same order as the distinct keys.
				if( stable[this.periodInput.getSelectView().getSelectedIndex()][SNUM-1] instanceof Integer ){
					this.premium = Integer.parseInt(stable[this.periodInput.getSelectView().getSelectedIndex()][SNUM-1].toString())/1.0;
				} else{
					this.premium = Double.parseDouble(stable[this.periodInput.getSelectView().getSelectedIndex()][SNUM-1].toString());
				}
			}

			this.premiumText.setText(MoneyUtil.format(String
					.valueOf(this.premium)) + "元");
		}
	}

	final void goToNextStep() {
		Intent intent = new Intent();
		// Product codes 023 and 026 continue to AccidentStep3New, all others to AccidentStep3,
		// with the same extras.
		if ("023".equals(productRow[1]) || "026".equals(productRow[1]) ) {
			intent.setClass(this, AccidentStep3New.class);
		} else {
			intent.setClass(this, AccidentStep3.class);
		}
		intent.putExtra("Index", this.getIntent().getIntExtra("Index", 0));
		intent.putExtra("AccCont", accidentContract);
		intent.putExtra("falg", false);
		startActivity(intent);
	}

	private ArrayList<AccDuty> dutyList = new ArrayList<AccDuty>();
	String selectedExtra = "";
	String channel = "diplomacy";

	/**
	 * Rebuilds dutyList from the row matching the current premium choice; each
	 * "code,name,amount,premium" string becomes one AccDuty.
	 */
	private void buildDuties() {
		this.dutyList.clear();
		// This local shadows the field of the same name and holds the whole table; the 009/011
		// branch reads the field explicitly.
		Object[][] selectedProduct = this.productTable;

		if ("009".equals(productType) || "011".equals(productType)) {
			for (int i = 0; i < ((String[]) this.selectedProduct[3]).length; i++) {
				String string = ((String[]) this.selectedProduct[3])[i]
						.toString();

				String[] dutyInfos = string.split(",");
				AccDuty d = new AccDuty();
				d.setDutyCode(dutyInfos[0]);
				d.setDutyName(dutyInfos[1]);
				d.setAmount(dutyInfos[2]);
				d.setPremium(dutyInfos[3]);
				this.dutyList.add(d);
			}
		} else {
			// Without combinations, the duties come from the row at the period's select index, as
			// in calculatePremium.
			if (selectedProduct[0][2] == null) { 
				String[] duties = (String[]) selectedProduct[this.periodInput
						.getSelectView().getSelectedIndex()][3];

				for (int i = 0; i < duties.length; i++) {
					String[] dutyInfos = duties[i].split(",");
					AccDuty d = new AccDuty();
					d.setDutyCode(dutyInfos[0]);
					d.setDutyName(dutyInfos[1]);
					d.setAmount(dutyInfos[2]);
					d.setPremium(dutyInfos[3]);

					this.dutyList.add(d);
				}
			} else { // 多种保费组合档次

				for (int row = 0; row < selectedProduct.length; row++) {
					double rowPremium = selectedProduct[row][1] instanceof Integer ? Integer.parseInt(selectedProduct[row][1].toString())/1.0 : Double.parseDouble(selectedProduct[row][1].toString());
					// Rows are matched by premium value, so if two rows share a premium the first
					// one's duties are used.
					if (this.premium == rowPremium) {
						String[] duties = (String[]) selectedProduct[row][3];
						for (int i = 0; i < duties.length; i++) {
							String[] dutyInfos = duties[i].split(",");
							AccDuty d = new AccDuty();
							d.setDutyCode(dutyInfos[0]);
							d.setDutyName(dutyInfos[1]);
							d.setAmount(dutyInfos[2]);
							d.setPremium(dutyInfos[3]);
							this.dutyList.add(d);
						}
						break;
					}
				}
			}
		}
	}

	private void updateEndDate() {
		Date startDate = DateUtil.parseDate(this.startDateInput.getText(),
				"yyyy-MM-dd");
		String value = this.periodInput.getSelectView().getSelectedKey();
		// The period key loses its last character to give the count, e.g. "12M" gives 12; a
		// non-numeric prefix would throw NumberFormatException.
		int period = Integer.parseInt(value.substring(0, value.length() - 1));

		Date enddate = null;
		if (value.endsWith("M")) {
			enddate = DateUtil.addMonthsToDate(startDate, period);
		} else if (value.endsWith("Y")) {
			enddate = DateUtil.addYearsToDate(startDate, period);
		} else {
			enddate = DateUtil.addDays(startDate, period);
		}
		Calendar c = Calendar.getInstance();
		c.setTime(enddate);
		// One day is taken off so start and end days both count: a "7D" period ends six days after
		// the start.
		c.add(Calendar.DATE, -1);
		enddate = c.getTime();

		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
		this.endDateInput.setText(sdf2.format(enddate));

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		this.startDateText.setText(sdf.format(startDate));
		this.endDateText.setText("至" + sdf.format(enddate));
		this.dateInfoLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Kept index-aligned with the eight placeholders from onCreate; the multi-select destination
	 * dialog reads its preset choices here.
	 */
	ArrayList<int[]> optionIndexes = new ArrayList<int[]>();
	ArrayList<String[][]> optionLabels = new ArrayList<String[][]>();


	public static synchronized boolean isRapidClick() {
		long time = System.currentTimeMillis();
		// lastClickTime moves only on an accepted click, so taps within 500 ms of the last
		// accepted one keep returning true.
		if (time - lastClickTime < 500) {
			return true;
		} else {
			lastClickTime = time;
			return false;
		}
	}

	/**
	 * Same loading and error pattern as loadComList, but for destination regions.
	 */
	final void showDestinationList(int inputi, String productId, int j) {
		try {
			String[][] displayCardList = CardListLoader.loadRegionItems(this,
					productId, j);

			this.showDestinationPicker(inputi, displayCardList);
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showError(this, "获取出境目的地失败！");
		}
	}

	private void showDestinationPicker(int multipleStyle, String[][] items) {
		// Style 2 builds a multi-select dialog preset from optionIndexes at selectedIndex; other
		// styles use a single-choice list.
		if (multipleStyle == 2) {
			AccidentStep2ListCallback callback = new AccidentStep2ListCallback(this, items);
			ChoiceDialog
					.create2(this, "出境目的地选择")
					.setMultiItems(items, true,
							this.optionIndexes.get(this.selectedIndex))
					.setCallback(callback);
		} else {
			AccidentStep2PickCallback callback = new AccidentStep2PickCallback(this);
			ChoiceDialog
					.create2(this, "出境目的地选择")
					.setItems(items)
					.setCallback(callback).show();
		}
	}
}

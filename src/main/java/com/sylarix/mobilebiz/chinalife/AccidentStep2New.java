/*
 * Second step of an accident-insurance purchase: the user picks a city, a start date, a coverage
 * period and, for some products, plan options, and the screen shows the end date and the premium.
 * onCreate loads the product row and a duty table, fills the period selector, computes a first
 * premium, then requests the branch code list; onDataLoaded turns the reply into areaList and
 * detects the city. nextStep recomputes the premium and duties, builds an AccCont, and either goes
 * straight to step 3 when customer info exists or shows a confirmation dialog. Duty table rows are
 * read as period key, premium, plan selection array or null, and duty strings.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseLayoutShowActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.util.MoneyUtil;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.widget.SelectView;
import com.sylarix.mobile.widget.TileListView;
import com.sylarix.mobilebiz.chinalife.adapter.OptionListAdapter;
import com.sylarix.mobilebiz.chinalife.bean.AccCont;
import com.sylarix.mobilebiz.chinalife.bean.AccDuty;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.TreeNode;
import com.sylarix.mobilebiz.chinalife.widget.ThreeLineDialog;
import com.sylarix.mobilebiz.chinalife.widget.ThreeLineDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * 意外险第二步，选择日期，方案，和产品
 */
public class AccidentStep2New extends BaseActivity {
	private static final String TAG = "AccidentStep2New";
	/**
	 * Compared in onActivityResult; only a result carrying this code and RESULT_OK resumes to step
	 * 3.
	 */
	private final int requestCode = 100;
	
	InputView cityInput;
	private InputView startDateInput, endDateInput;
	private InputView periodInput;
	private InputView extraInputA;
	private InputView extraInputB;
	private TileListView policyList;
	protected OptionListAdapter planAdapter;
	private LinearLayout premiumLayout; // 选择好日期后显示的框
	private TextView startDateText, endDateText, premiumText;
	
	protected Object[] product;
	/**
	 * Row layout: [0] period key such as "7D", [1] premium as Integer or other number, [2] int[]
	 * of plan selections or null, [3] String[] of duty strings. Whether [0][2] is null decides how
	 * a row is chosen in refreshPremium, loadDuties and onCreate.
	 */
	private Object[][] dutyTable;
	
	private int index,homeIndex;
	String cityCode;
	private String actionsId;
	private String channelCode = "";
	
	/**
	 * Set by refreshPremium; loadDuties later picks duties by exact equality with this value.
	 */
	protected double premium;//计算出来的保费
  	private ArrayList<AccDuty> accDuties = new ArrayList<AccDuty>();
	/**
	 * Seconds, not milliseconds: onCreate multiplies by 1000 before building a Date.
	 */
	private long startDateMillis ; // 开始日期的秒
	/**
	 * nextStep accepts only values from 1 to 179; it starts at 2.
	 */
	long insureDays = 2L;
	
 	AccCont accCont;
	List<TreeNode> areaList = new ArrayList<TreeNode>();
	ThreeLineDialog confirmDialog;
	
	
	/**
	 * One listener instance is shared by the title, message and button views of the confirmation
	 * dialog.
	 */
	View.OnClickListener confirmClickListener = new AccidentStep2NewDialogClickListener(this);
	

	/**
	 * 显示区域项目列表
	 */
	private void showAreaDialog(int index, String[][] items) {
		// The callback gets the same items array and index, so a choice can be mapped back to its
		// row.
		AccidentStep2ChoiceCallback callback = new AccidentStep2ChoiceCallback(this, items,
				index);
		ChoiceDialog.create2(this, "地区").setItems(items).setCallback(callback)
				.show();
	}
 
	// 显示区域表
	final void showAreaList(int index, List<TreeNode> areaList) {
		try {
			// Each dialog row is [label1, label2, label4] of one node; any exception while
			// building the rows shows a load error instead of the dialog.
			String[][] areas = new String[areaList.size()][];
			for (int i = 0; i < areas.length; i++) {
				TreeNode node = areaList.get(i);
				areas[i] = new String[] { node.getLabel1(), node.getLabel2(), node.getLabel4() };
			}
			showAreaDialog(index, areas);
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showError(this, "获取地区失败！");
		}
	}
	
	// 请求机构代码列表
	final void initViews() {
		// Request type 0 with no parameters; the reply is handled in onDataLoaded.
		runTableRequest(0, "insure", "getNoCarComCode", new String[0][]);
	}
	
	/**
	 * 获取城市
	 */
	private void locateCity() {
		CustomApplication app = (CustomApplication) getApplication();
		BDLocation location = app.getLocation();
        // When a location with a city exists but no key matches, cityCode and the input keep their
        // earlier values.
        if (location != null && location.getCity()!=null) {
    		String city= location.getCity();
    		//去掉市
    		city=city.substring(0, city.length()-1);
    		//遍历所有城市
    		for(String name:PolicyHelper.codeNameLookup.keySet()){
    			// Substring match on the name, so a trimmed "杭州" matches a key containing it; the
    			// first match in the key set's iteration order wins.
    			if(name.contains(city)){
    				cityCode = PolicyHelper.codeNameLookup.get(name);
    				cityInput.setText(city);
    				return;
    			}
    		}
		}else{
			cityCode="";
			cityInput.setText("");
		}
	}
	
	/**
	 * 根据起始日期和期间计算终止日期和保费
	 */
	final void refreshPremium() {
		if (InputValidator.validateFields(this, startDateInput,periodInput)) {
			Date startDate = DateUtil.parseDate(startDateInput.getText(), "yyyy-MM-dd");
		
			SelectView spinner = periodInput.getSelectView();
			String period = spinner.getSelectedKey();
			// Strips the one-letter unit: "7D" gives 7, "3M" gives 3.
			int periodNum = Integer.parseInt(period.substring(0,
				period.length()- 1));
			Date endDate ;
			if(period.endsWith("M"))//按月
				endDate = DateUtil.addMonthsToDate(startDate,periodNum);
			else if(period.endsWith("Y"))//按年
				endDate = DateUtil.addYearsToDate(startDate,periodNum);
			else//按日
				endDate = DateUtil.addDays(startDate,periodNum);
			
			// The end date is one day before start plus period, so a start on the 1st with period
			// 1M ends on the last day of that month.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(endDate);
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			endDate = calendar.getTime();

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			endDateInput.setText(sdf.format(endDate));
			
			SimpleDateFormat ldf = new SimpleDateFormat("yyyy年MM月dd日");
			startDateText.setText(ldf.format(startDate));
			endDateText.setText(ldf.format(endDate));
			premiumLayout.setVisibility(View.VISIBLE);
			
			// With plan arrays, the row is the one whose array equals the current selection of
			// every plan item; without them, the selected period index doubles as the row index.
			if (dutyTable[0][2] != null) {
		 		int[] plan = new int[planAdapter.getCount()]; 
				for(int i = 0 ;i < plan.length ; i++){
					plan[i] = planAdapter.getSelection(i);
				}
				for(int i=0; i < dutyTable.length; i++){
					if(Arrays.equals(plan,(int[])dutyTable[i][2])){
						 // Integer premiums are converted through their text and divided by 1.0d,
						 // so both cases end as a double.
						 if (dutyTable[i][1] instanceof Integer)
							 premium = Integer.parseInt(dutyTable[i][1].toString()) / 1.0d;
						 else 
							 premium = Double.parseDouble(dutyTable[i][1].toString());
 						break;
					}
					// Reached only when the last row did not match; premium then keeps its
					// previous value.
					if(i == dutyTable.length - 1){
					 	DialogUtils.showError(AccidentStep2New.this, "保费计算条件不足！");
					 }
				}
			}else{
				 // Relies on period options and duty rows sharing the same order and count.
				 if (dutyTable[spinner.getSelectedIndex()][1] instanceof Integer)
					 premium = Integer.parseInt(dutyTable[spinner.getSelectedIndex()][1].toString()) / 1.0d;
					 else 
						 premium = Double.parseDouble(dutyTable[spinner.getSelectedIndex()][1].toString());
					  
			}
			premiumText.setText(MoneyUtil.formatMoney(premium+"")+"元");
		
		}
	}
	
	
	// 获取保费对应的险种
	private void loadDuties() {
		accDuties.clear();
		// Picks the first row whose premium equals the one refreshPremium set, so two rows with
		// the same premium resolve to the earlier one.
		if (dutyTable[0][2] != null) {
			for(int i = 0; i < dutyTable.length; i++){
				double p ;
				if (dutyTable[i][1] instanceof Integer){
					p=Integer.parseInt(dutyTable[i][1].toString()) / 1.0d;
				 }else
					p= Double.parseDouble(dutyTable[i][1].toString());
				if(p == premium){
					//取出险种信息
					String[] duties = (String[]) dutyTable[i][3];
					for (int j = 0; j < duties.length; j++) {
						// 险种,份数,期缴保费,保险费,纯风险保费
						String[] pieces = duties[j].split(",");
						AccDuty accDuty = new AccDuty();
						accDuty.setDutyCode(pieces[0]);
						accDuty.setCopies(pieces[1]);
						accDuty.setPeriodPremium(pieces[2]);
						accDuty.setPremium(pieces[3]);
						accDuties.add(accDuty);
					}
			 		break;
				}
			}
		} else {
			// 险种,份数,期缴保费,保险费,纯风险保费
			int selectedIndex = periodInput.getSelectView().getSelectedIndex();
			String[] duties = (String[]) dutyTable[selectedIndex][3];
			for (int i = 0; i < duties.length; i++) {
				String[] pieces = duties[i].split(",");
				AccDuty accDuty = new AccDuty();
				accDuty.setDutyCode(pieces[0]);
				accDuty.setCopies(pieces[1]);
				accDuty.setPeriodPremium(pieces[2]);
				accDuty.setPremium(pieces[3]);
				accDuties.add(accDuty);
			}
		}
	}
	
	
	  
	/**
	 * The Index extra is forwarded unchanged so the next step can find the same product.
	 */
	final void goToStep3() {
		Intent intent = new Intent();
		// 023和026使用新的第三步
		if("023".equals(product[1])||"026".equals(product[1]))
			intent.setClass(this, AccidentStep3New.class);
		else
			intent.setClass(this, AccidentStep3.class);
		intent.putExtra("Index", getIntent().getIntExtra("Index", 0));
		intent.putExtra("AccCont", accCont);
 		startActivity(intent);
	}
 	
	
	@Override
	public void onDataLoaded(int type, ApiResult result) {
		super.onDataLoaded(type,result);
		if (result.isSuccess()) {
			JSONArray data = result.getData();
			if (data != null) {
				// Replaces areaList with the parsed tree before locateCity runs, so the city
				// dialog works on the fresh list.
				areaList = PolicyHelper.parseComCodeTree(data.toString());
				locateCity();
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}
	
	
	@Override
	protected void onActionClick(int actionId) {
		// Only action 2 is handled; it opens a help page whose layout id is passed as a string.
		switch (actionId) {
			case 2:
				Intent intent = new Intent(this,
						BaseLayoutShowActivity.class);
				intent.putExtra("title", "手机投保流程");
				intent.putExtra("rightButton", "完成");
				intent.putExtra("layout", String.valueOf(R.layout.help_accident_process));
				startActivity(intent);
				break;
		}
	}
	
	 
	/**
	 * 下一步
	 */
	public void nextStep(View v) {
		if (InputValidator.validate(this, new InputView[] { cityInput, startDateInput, periodInput, extraInputA })) {
			// Rejects the step before any premium or contract work is done.
			if(insureDays > 179L || insureDays < 1L){
				DialogUtils.showError(this, "保险合同生效日不能早于投保当日的次日，且不能晚于投保当日之后180日");
				return;
			}
			
			//更新保费
			refreshPremium();
			//获取险种
			loadDuties();
			
			accCont = new AccCont();
			accCont.setActionsId(actionsId);
			accCont.setProductCode((String) product[1]);// 险种
			
			// Dates are sent with a fixed midnight time.
			accCont.setEffectStartDate(startDateInput.getText() + " 00:00:00");
			accCont.setInsuranceEndDate(endDateInput.getText() + " 00:00:00");
			
			// Splits the key into number and unit: "3M" gives period "3" and flag "M"; a key
			// ending in neither M nor Y is treated as days.
			String period = periodInput.getSelectView().getSelectedKey();
			String insuYearFlag = "D";
			if (period.endsWith("M"))
				insuYearFlag = "M";
			else if (period.endsWith("Y"))
				insuYearFlag = "Y";
			period = period.substring(0, period.length() - 1);
			
			accCont.setInsurancePeriod(period);
			accCont.setInsuYearFlag(insuYearFlag);
			accCont.setPremium(MoneyUtil.formatMoney(premium+""));
			// The id is looked up by the same formatted premium string stored on the contract.
			accCont.setNoCarId(CardListLoader.lookupCache.get(MoneyUtil.formatMoney(premium+"")));
			accCont.setInsuredInfo("");
			accCont.setCopy("1");
			accCont.setComPanyNo(channelCode);
			accCont.setCityNo(cityCode);
			
			accCont.setInsuredNum("1");
			accCont.setStatutoryBnf("0");
			accCont.setBnfNum("1");
			accCont.setExtraS(cityInput.getText());
			
			accCont.setDuties(accDuties);
			accCont.setInsuredOrder(planAdapter.getSelections());
			
			com.calnenix.mobile.analytics.a_2.a(accCont.getProductCode());
			// The listeners are set on static views of ThreeLineDialog, so they apply to whichever
			// dialog was created last.
			confirmDialog =  new ThreeLineDialogBuilder(this).create();
			ThreeLineDialog.titleView.setOnClickListener(confirmClickListener);
			ThreeLineDialog.messageView.setOnClickListener(confirmClickListener);
			ThreeLineDialog.buttonView.setOnClickListener(confirmClickListener);
			CustomerInfo info = ((CustomApplication) getApplication())
					.getPolicyInfo();
			// Without stored customer info the dialog is shown and step 3 waits; otherwise the
			// contract is completed and step 3 opens at once.
			if (info == null)
				confirmDialog.show();
			else {
				com.calnenix.mobile.analytics.a_2.login(accCont.getProductCode());
				// 补全用户信息
				accCont.setLoggedIn(true);
				accCont.setCustomerId(info.getCustomerId());
				goToStep3();
			}
 		} 
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == this.requestCode) {
			if (resultCode == RESULT_OK) {
				// 补全用户信息
				accCont.setLoggedIn(true);
				CustomerInfo info = ((CustomApplication) getApplication())
						.getPolicyInfo();
				
				// Assumes customer info is stored by the time this result arrives; a null here
				// throws.
				accCont.setCustomerId(info.getCustomerId());

				goToStep3();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate.
		com.calnenix.mobile.analytics.n.a(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.accident_step2);
		setTitleBarRightIcon(true, "方案选择", R.drawable.icon_help);

		Intent intent = getIntent();
		index = intent.getIntExtra("Index", 0);
		homeIndex = getIntent().getIntExtra("homeindexs", 0);
		product = CardListLoader.products[index];
	 
		// A table set by AccidentStep1New takes precedence over the one stored in the product row.
		dutyTable = AccidentStep1New.dutyTable==null? 
				(Object[][]) product[4]:AccidentStep1New.dutyTable;
		
		actionsId = intent.getStringExtra("ActionsId");
		 
 		// 选择框
		cityInput = (InputView) findViewById(R.id.step2_city);
		
		startDateInput = (InputView) findViewById(R.id.step2_start_date);
		Date startDate = new Date();
		// Now in seconds plus 86400, so the default start date is tomorrow.
		startDateMillis = (startDate.getTime() / 1000 + 60 * 60 * 24);//日历+1天
		startDate.setTime(startDateMillis * 1000); 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		startDateInput.setText(sdf.format(startDate));

		periodInput = (InputView) findViewById(R.id.step2_period);
		endDateInput = (InputView) findViewById(R.id.step2_end_date);

		extraInputA = (InputView) findViewById(R.id.step2_extra_a);
		extraInputB = (InputView) findViewById(R.id.step2_extra_b);
		extraInputA.setVisibility(View.GONE);
		extraInputB.setVisibility(View.GONE);

		policyList = (TileListView) findViewById(R.id.step2_policy_list);
		premiumLayout = (LinearLayout) findViewById(R.id.pay_info);
		premiumLayout.setVisibility(View.GONE);
		startDateText = (TextView) findViewById(R.id.pay_info_date1);
		endDateText = (TextView) findViewById(R.id.pay_info_date2);
		premiumText = (TextView) findViewById(R.id.pay_info_premium);

		// 加载险种小周期
		String[][] periods = new String[dutyTable.length][2];
		StringBuilder sb = new StringBuilder();
		int periodIndex = 0;
		// Deduplicates period keys in table order by storing them as ",key," in the builder; the
		// commas keep "1M" from matching inside "11M". Keys 7D, 7D, 1M give options 7D "7天" and 1M
		// "1个月", with periodIndex 2.
		for (int i = 0; i < periods.length; i++) {
			String current = String.valueOf(dutyTable[i][0]);
			String periodNum = current.substring(0, current.length() - 1);
			String period = "," + current + ",";
			if (!sb.toString().contains(period)) {
				sb.append(period);
				String periodLabel = periodNum + "天";
				if(current.endsWith("M"))//按月
					periodLabel = periodNum + "个月";
				else if(current.endsWith("Y"))//按年
					periodLabel = periodNum + "年";
				periods[periodIndex++] = new String[] { current, periodLabel };
			}
		}
		// 设置周期显示
		SelectView spinner = periodInput.getSelectView();
		// Trims the unused tail of periods so the selector gets no null rows.
		String[][] newPeriods = new String[periodIndex][];
		System.arraycopy(periods, 0, newPeriods, 0, periodIndex);
		spinner.setSelectOptions(newPeriods);

		spinner.setOnSelectedListener(new AccidentStep2NewCallback(this));

		// 监听器 处理日期选择时的事件
		startDateInput.getTimePicker().setOnTimeChangeListener(
				new AccidentStep2NewDateValidator(this));

		// 城市选择
		cityInput.setEditAble(false);
		cityInput.setOnClickListener(new AccidentStep2NewClick(this));
		

		// 方案选择
		planAdapter = new OptionListAdapter(this, (Object[][]) (product[5]),
				index);
		policyList.setAdapter(planAdapter);
		policyList.setOnItemClickListener(new AccidentStep2ItemClickListener2(this));

		// PolicyIndex selects a period when rows carry no plan arrays; otherwise it is passed to
		// planAdapter.setSelection for position 0.
		if (dutyTable[0][2] == null) {
			spinner.setSelectedIndex(intent.getIntExtra("PolicyIndex", 0));
		} else {
			// 方案选择
			planAdapter.setSelection(0, intent.getIntExtra("PolicyIndex", 0));
		}

		// The first premium is computed from these defaults before the branch request is sent.
		refreshPremium();
		initViews();

	}
}

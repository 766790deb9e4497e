/*
 * Runs the first screen of a car insurance application: it picks a region, shows or hides form
 * rows by region rules, restores a cached application, and on submit validates the inputs, copies
 * them into a CarInsuranceInfo, stores the car locally and sends the car query. initCity sets
 * regionCode and regionPrefix and ends in applyRegionRules, which sends the getDate request. The
 * reply to that request (type 1) sets startDate and endDate and only then checks the cache, so the
 * date inputs and the unfinished-application dialog wait on it. onDataLoaded dispatches every
 * server reply by request type: 0 referral check, 1 dates, 2 car query, 3 frequently used cars.
 * regionCode, the visibility of lastPolicyLayout and purchaseDateLayout, driverData and the shared
 * insurance object carry state between these steps, and nextStep reads view visibility to decide
 * which values to send.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.j256.ormlite.dao.Dao;
import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseLayoutShowActivity;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.CheckCodeDialog;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.widget.SelectView;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.TreeNode;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;
import com.sylarix.mobilebiz.chinalife.bean.VehicleInfo;
import com.sylarix.mobilebiz.chinalife.widget.ThreeLineDialog;
import com.sylarix.mobilebiz.chinalife.widget.ThreeLineDialogBuilder;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are looked up in onCreate, and every other method dereferences them, so
 * each one assumes onCreate has already run.
 */
public class InsureStep1 extends BaseActivity {

	/**
	 * Set only from Date1 and Date2 of the getDate reply (request type 1), and null until then.
	 * onRestart treats an empty startDate as a sign to reload the region and the dates.
	 */
	protected String startDate, endDate;
	private LinearLayout inputContainer;
	LinearLayout lastPolicyLayout, purchaseDateLayout;
	InputView purchaseDate;
	SelectView regionSelect;
	InputView plateNumber, vehicleType, frameNumber, seatCount, issueDate,
			fzData, ownerName, specialFlag, engineNo, vinNo, insuredFlag,
			idNumber;
	SelectView paymentYearSelect, discountSelect;

	private LinearLayout accidentLayout;
	private InputView accidentNo, accidentType;
	private SelectView salesTypeSelect;
	private UserInfo userInfo;
	private CustomerInfo loginUser;

	InputView salesmanTypeInput, referralCodeInput;
	UserInfo salesmanInfo;
	InputView commercialToggle, commercialStartDate, compulsoryToggle,
			compulsoryStartDate, lastYearPremium, lastPolicyEndDate;

	private TextView hintLabel;// "期望的保险生效日期" 或 "期待的投保车险"
	CarInsuranceInfo insurance;

	/**
	 * Keyed by regionCode. Each value lists the views applyRegionRules hides for that region, and
	 * a code with no entry hides nothing.
	 */
	private Map<String, View[]> hiddenViewsByRegion;
	private LinearLayout driverLayout;
	InputView hasLocalDriver, drivingArea, driverFlag, driverInfoInput;
	private JSONArray oftenCars;// 常用车辆查询返回的数据
	private ChoiceDialog carChooser;
	ThreeLineDialog tipDialog;
	/**
	 * Rows read from the local vehicle table by loadSavedCars, replaced on each successful query.
	 */
	List<VehicleInfo> savedCars;
	private Dao<VehicleInfo, String> carDao;

	protected CustomApplication app;
	protected CarInsuranceInfo previousInsurance;
	protected String defaultCity = "";
	private String carSerialNo = "", styleSerialNo = "";
	/**
	 * Result of checkDateRange, which keeps the previous value when a date cannot be parsed.
	 */
	boolean dateInRange = false;
	/**
	 * Set by showUnfinishedDialog, so loadInsuranceCache shows the tip dialog at most once per
	 * activity instance.
	 */
	private boolean dialogShown = false;
	/**
	 * Driver details from onActivityResult or from the cache. An empty string means none were
	 * entered, and nextStep rejects that in the driver regions when driverFlag reads Y.
	 */
	String driverData = "";

	private final int limit = 100;
	/**
	 * Maps a plate number to its stored VehicleInfo, so nextStep updates an existing row instead
	 * of inserting a second one. A later row with the same plate replaces the earlier map entry.
	 */
	private Map<String, VehicleInfo> savedCarsByPlate = new HashMap<String, VehicleInfo>();
	List<TreeNode> regions = new ArrayList<TreeNode>();
	/**
	 * regionCode drives every region rule in this class and stays at 11000000 until initCity reads
	 * a lookup value. regionPrefix becomes the default text of the plate input.
	 */
	String regionCode = "11000000", regionPrefix = "";

	/**
	 * Rows of code and label for driving-area choices.
	 */
	private String[][] areaOptions = { { "03", "本省,自治区,直辖市" }, { "04", "中国境内(不含港澳台)" },
			{ "05", "本省内或单程500公里以内" }, { "06", "场内" },
			{ "08", "跨省(市，区)" }, { "11", "中华人民共和国(不含港澳台)" },
			{ "12", "有固定行驶路线" }, { "81", "港澳本地" } };

	/**
	 * Key and label pairs for the referral type selector. The keys 02, 03 and 00 are the only
	 * types that fillSalesman and the type 0 reply handle.
	 */
	String[][] salesmanTypeOptions = { { "02", "寿险" }, { "03", "财险" },
			{ "00", "一般" } };

	public InsureStep1() {
		super();
	}

	/**
	 * 弹出地区选择框
	 * 
	 * @param level
	 *            地区选择的级别
	 * @param options
	 *            地区选择对话框中的选项
	 */
	private void showRegionPicker(int level, String[][] options) {
		// The listener receives the same options and the level, so it can map the chosen item back
		// to its row.
		OptionSelectListener onSelectListener = new OptionSelectListener(this,
				options, level);
		ChoiceDialog.create2(this, "地区").setItems(options)
				.setOnSelectListener(onSelectListener).show();
	}

	/**
	 * 用缓存的投保信息填充页面
	 * 
	 * @param totalPolicyInfo
	 *            投保的车险信息
	 */
	void fillInsureForm(CarInsuranceInfo totalPolicyInfo) {
		// Each input is restored from the getter it is paired with here, for example idNumber from
		// getMobile and seatCount from getFrameNo. nextStep writes the values back with the same
		// pairing, so the two methods must change together.
		regionSelect.setSelectedKey(totalPolicyInfo.getComCode());

		// compulsoryToggle is set before the visibility block below, because that block reads its
		// text to decide whether the last-policy section shows.
		compulsoryToggle.setText(totalPolicyInfo.getBzRelationFlag());
		commercialToggle.setText(totalPolicyInfo.getBusRelationFlag());

		// For city code 11000000 both start dates stay blank, because nextStep fills them from
		// startDate there instead of from the inputs.
		compulsoryStartDate
				.setText("11000000".equals(totalPolicyInfo.getCityCode()) ? ""
						: totalPolicyInfo.getBzStartDate());
		commercialStartDate
				.setText("11000000".equals(totalPolicyInfo.getCityCode()) ? ""
						: totalPolicyInfo.getBusStartDate());

		paymentYearSelect.setSelectedKey(totalPolicyInfo.getRunMileRate());

		ownerName.setText(totalPolicyInfo.getCarOwner());
		idNumber.setText(totalPolicyInfo.getMobile());
		vehicleType.setText(totalPolicyInfo.getBrandName());
		frameNumber.setText(totalPolicyInfo.getEngineNo());
		lastPolicyEndDate.setText(totalPolicyInfo.getLastGetDate());

		lastYearPremium.setText(totalPolicyInfo.getLastGetYear());
		// 缓存中没有上次缴费年度时，默认为去年
		if ((lastPolicyLayout.getVisibility() == View.VISIBLE)
				&& ("".equals(totalPolicyInfo.getLastGetYear()))) {
			// This test reads the visibility lastPolicyLayout had before this call, since the
			// block below may change it. A current date whose first four characters are YYYY
			// yields YYYY minus one.
			lastYearPremium.setText(""
					+ (Integer.parseInt(DateUtil.getCurrentDate().substring(0,
							4)) - 1));
		}

		plateNumber.setText(totalPolicyInfo.getLicenseNo());
		issueDate.setText(totalPolicyInfo.getRegistDate());
		fzData.setText(totalPolicyInfo.getFzData());
		seatCount.setText(totalPolicyInfo.getFrameNo());
		insuredFlag.setText(totalPolicyInfo.getInsured());
		specialFlag.setText(totalPolicyInfo.getFlag());
		engineNo.setText(totalPolicyInfo.getOwnerIdNo());
		vinNo.setText(totalPolicyInfo.getInsuredIdNo());

		String cityCode = totalPolicyInfo.getCityCode();
		// The purchase date replaces the last-policy section only when the cached license flag is
		// Y and the city is one of these three codes. Otherwise the five listed codes hide both
		// sections. Any other city shows the last-policy section only when the compulsory toggle
		// reads Y.
		if ("Y".equals(totalPolicyInfo.getLicenseFlag())
				&& ("3500000".equals(cityCode) || "3350200".equals(cityCode) || "3370100"
						.equals(cityCode))) {
			purchaseDateLayout.setVisibility(View.VISIBLE);// 购置日期
			purchaseDate.setText(totalPolicyInfo.getGmDate());// 购置日期
			lastPolicyLayout.setVisibility(View.GONE);// 不显示上次投保信息
		} else {
			if ("3500000".equals(cityCode)) {
				purchaseDateLayout.setVisibility(View.GONE);
			}
			if ("44030000".equals(totalPolicyInfo.getCityCode())
					|| "11000000".equals(totalPolicyInfo.getCityCode())
					|| "3500000".equals(totalPolicyInfo.getCityCode())
					|| "3440600".equals(totalPolicyInfo.getCityCode())
					|| "3120000".equals(totalPolicyInfo.getCityCode())) {
				purchaseDateLayout.setVisibility(View.GONE);
				lastPolicyLayout.setVisibility(View.GONE);
			} else {
				if ("Y".equals(compulsoryToggle.getText())) {
					purchaseDateLayout.setVisibility(View.GONE);
					lastPolicyLayout.setVisibility(View.VISIBLE);
				} else {
					purchaseDateLayout.setVisibility(View.GONE);
					lastPolicyLayout.setVisibility(View.GONE);
				}
			}
		}

		hasLocalDriver.setText(totalPolicyInfo.getAreaFlag());
		drivingArea.getSelectView().setSelectedKey(totalPolicyInfo.getAreaCode());// 行驶区域
		driverFlag.setText(totalPolicyInfo.getAgreeDriverFlag());
		driverData = totalPolicyInfo.getCarDriverData();// 驾驶员信息
		// Only a non-empty driver string changes the label; a null or empty one leaves the label
		// as it was.
		if (driverData != null && !"".equals(driverData)) {
			driverInfoInput.setText("已录入");
		}

		accidentNo.setText(totalPolicyInfo.getInsureAge());
		accidentType.getSelectView()
				.setSelectedKey(totalPolicyInfo.getInsureSex());

		salesTypeSelect.setSelectedKey(totalPolicyInfo.getDistrictCode());

		// The three type options are set again before the key is chosen, so the cached key is
		// picked from the full list.
		salesmanTypeInput.getSelectView().setSelectOptions(salesmanTypeOptions);
		salesmanTypeInput.getSelectView().setSelectedKey(
				totalPolicyInfo.getSalesmanLoginType()); // 推荐人类型
		referralCodeInput.setText(totalPolicyInfo.getReferralCode()); // 推荐人代码

	}

	/**
	 * 根据推荐人类型，填写推荐人的信息
	 */
	private void fillSalesman(String loginSalesmanType, boolean isFormUser) {
		// 02寿险
		if ("02".equals(loginSalesmanType)) {
			// Each type clears the fields it does not use and fills the rest. The source is the
			// clerk (userInfo) when isFormUser is true and the logged-in customer otherwise. For
			// type 02, ExtraE and ExtraF are always emptied. A type other than 02, 03 or 00 leaves
			// salesmanInfo unchanged.
			salesmanInfo.setExtraE("");
			salesmanInfo.setExtraF("");

			if (isFormUser) {
				salesmanInfo.setExtraN("");
				salesmanInfo.setUserName(userInfo.getUserName());
				salesmanInfo.setExtraG(userInfo.getExtraG());
				salesmanInfo.setBranchName(userInfo.getBranchName());

			} else {
				salesmanInfo.setExtraG("");
				salesmanInfo.setUserName(loginUser.getSalesmanName());
				salesmanInfo.setExtraN(loginUser.getSalesmanSex());
				salesmanInfo.setBranchName(loginUser.getDepartmentNo());
			}

		}
		// 03财险
		if ("03".equals(loginSalesmanType)) {
			// Type 03 blanks the branch and ExtraN. From the customer it takes team code, ident
			// number and job number for ExtraE, ExtraF and ExtraG.
			salesmanInfo.setBranchName("");
			salesmanInfo.setExtraN("");
			salesmanInfo
					.setExtraE(isFormUser ? userInfo.getExtraE() : loginUser
							.getTeamCode());
			salesmanInfo.setExtraF(isFormUser ? userInfo.getExtraF()
					: loginUser.getIdentNumber());
			salesmanInfo.setExtraG(isFormUser ? userInfo.getExtraG()
					: loginUser.getJobNum());
			salesmanInfo.setUserName(isFormUser ? userInfo.getUserName()
					: loginUser.getSalesmanName());
		}
		// 00一般
		if ("00".equals(loginSalesmanType)) {
			// Type 00 keeps only the name and the branch and empties all four extra fields.
			salesmanInfo.setExtraE("");
			salesmanInfo.setExtraF("");
			salesmanInfo.setExtraG("");
			salesmanInfo.setExtraN("");
			salesmanInfo.setUserName(isFormUser ? userInfo.getUserName()
					: loginUser.getSalesmanName());
			salesmanInfo.setBranchName(isFormUser ? userInfo.getBranchName()
					: loginUser.getDepartmentNo());
		}
	}

	/**
	 * 弹出地区列表选择框
	 * 
	 * @param level
	 *            地区选择的级别
	 * @param nodes
	 *            地区选择对话框中的选项
	 */
	void showRegionList(int level, List<TreeNode> nodes) {
		try {
			// Each row holds labels 1, 2, 4, 5 and 3 in that order, and an empty list yields no
			// rows. Any exception while reading the nodes or opening the picker ends in one error
			// dialog.
			String[][] childOptions = new String[nodes.size()][];
			for (int i = 0; i < childOptions.length; i++) {
				TreeNode node = nodes.get(i);
				childOptions[i] = new String[] { node.getLabel1(),
						node.getLabel2(), node.getLabel4(), node.getLabel5(),
						node.getLabel3() };
			}

			showRegionPicker(level, childOptions);
		} catch (Exception e) {
			e.printStackTrace();

			DialogUtils.showError(this, "获取地区失败！");
		}
	}

	/**
	 * 加载缓存的投保信息，提示继续或重新投保
	 * 
	 * @param policyKey
	 *            投保城市代码
	 */
	private void loadInsuranceCache(String policyKey) {
		try {
			// A failed load shows an error and returns before any dialog, leaving insurance
			// unassigned by this call.
			insurance = CarInsuranceInfo.loadPolicy(this, policyKey);
		} catch (Exception e) {
			DialogUtils.showError(this, "获取投保缓存信息失败");
			return;
		}

		CustomerInfo oldCustomer = app.getPolicyInfo();
		if (insurance != null) {
			String brand = insurance.getBrandCode();
			// Payment counts as unfinished only when the cached brand code is 5 or 6, its policy
			// date field is 0, and diffByFormat(endDate, vehicle kind) is zero or less. endDate
			// must already hold the getDate reply, which is why this method runs from the type 1
			// reply.
			boolean needContinuePay = (("5".equals(brand)) || ("6"
					.equals(brand)))
					&& ("0".equals(insurance.getPolicyDate()))
					&& (DateUtil.diffByFormat(endDate,
							insurance.getVehicleKind()) <= 0);
			// One listener serves both buttons and is given needContinuePay, so the same object
			// handles the continue-payment and continue-application cases.
			NextStepClickListener unfinishedClickListener = new NextStepClickListener(
					this, needContinuePay, oldCustomer);
			if (needContinuePay) {
				DialogUtils.showTwoButtonDialog(this, "您上次投保缴费未完成！",
						"继续缴费", "重新投保", unfinishedClickListener,
						unfinishedClickListener);
			} else {
				DialogUtils.showTwoButtonDialog(this, "您上次投保未完成！",
						"继续投保", "重新投保", unfinishedClickListener,
						unfinishedClickListener);
			}
		} else if (oldCustomer == null && !dialogShown) {
			showUnfinishedDialog();
		}
	}

	/**
	 * 根据两个日期相隔的月数，决定购置日期与上次投保信息的显示
	 */
	void checkDateRange(String busStartDate, String policyKey) {
		try {
			// Months from 0 to 9 inclusive count as in range. For example, 0 or 9 gives true,
			// while 10 or -1 gives false. A ParseException keeps the earlier dateInRange value.
			if ((DateUtil.getMonthsBetween(busStartDate, policyKey) >= 0)
					&& (DateUtil.getMonthsBetween(busStartDate, policyKey) <= 9)) {
				dateInRange = true;
			} else {
				dateInRange = false;
			}
		} catch (ParseException e) {
			e.printStackTrace();

		}

		// For 3500000 only the purchase date reacts, and lastPolicyLayout is left as it is. The
		// purchase date shows when the dates are in range and the compulsory toggle reads Y, and
		// is hidden otherwise.
		if ("3500000".equals(regionCode))
		{
			if (dateInRange) {
				if ("Y".equals(compulsoryToggle.getText())) {
					purchaseDateLayout.setVisibility(View.VISIBLE);// 购置日期
				} else {
					purchaseDateLayout.setVisibility(View.GONE);// 购置日期
				}
			} else {
				purchaseDateLayout.setVisibility(View.GONE);// 购置日期
			}
		}

		// For these two codes the sections exclude each other. In range, the last-policy section
		// is hidden and the purchase date shows with compulsory Y. Out of range, the purchase date
		// is hidden and the last-policy section shows only with compulsory Y.
		if ("3350200".equals(regionCode) || "3370100".equals(regionCode))
		{
			if (dateInRange) {
				if ("Y".equals(compulsoryToggle.getText())) {
					purchaseDateLayout.setVisibility(View.VISIBLE);// 购置日期
				} else {
					purchaseDateLayout.setVisibility(View.GONE);// 购置日期
				}
				lastPolicyLayout.setVisibility(View.GONE);
			} else {
				if ("Y".equals(compulsoryToggle.getText())) {
					lastPolicyLayout.setVisibility(View.VISIBLE);// 上次投保
				} else {
					lastPolicyLayout.setVisibility(View.GONE);// 上次投保
				}
				purchaseDateLayout.setVisibility(View.GONE);// 购置日期
			}
		}
	}

	/**
	 * 为页面初始化取得投保城市
	 */
	final void initCity() {
		// defaultCity stays in use only when there is no located city.
		String city = defaultCity;

		// 有定位信息时，按定位城市选择投保城市
		BDLocation location = app.getLocation();
		if (location != null && location.getCity() != null) {
			city = location.getCity();
			// The last character of the located city is dropped, so a three-character name becomes
			// its first two. The first lookup key containing that short name, in the map's
			// iteration order, sets the single region option. If no key matches, the options are
			// left unchanged.
			String shortName = city.substring(0, city.length() - 1);
			for (String code : PolicyHelper.codeNameLookup.keySet()) {
				if (code.contains(shortName)) {
					String comCode = PolicyHelper.codeNameLookup.get(code);

					regionSelect.setSelectOptions(new String[][] { { comCode,
							shortName } });
					regionSelect.setSelectedValue(shortName);
					break;
				}
			}
		} else {
			// Without a location, the single option has defaultCity as its key and an empty label.
			regionSelect
					.setSelectOptions(new String[][] { { defaultCity, "" } });
			regionSelect.setSelectedKey(defaultCity);
		}

		// A null or empty key skips the lookup, so regionCode and regionPrefix keep their earlier
		// values.
		if (regionSelect.getSelectedKey() != null
				&& !"".equals(regionSelect.getSelectedKey())) {
			// The lookup value is expected to be "prefix&&regionCode". values[0] becomes the plate
			// prefix and values[1] the region code. A key missing from the lookup causes a
			// NullPointerException, and a value without "&&" causes an
			// ArrayIndexOutOfBoundsException.
			String[] values = PolicyHelper.codeNameLookup.get(
					regionSelect.getSelectedKey()).split("&&");
			regionCode = values[1];
			regionPrefix = values[0];
		}

		// Runs last because the rules need the regionCode and regionPrefix set above.
		applyRegionRules();
	}

	/**
	 * 加载商业险起期与交强险起期所需的日期
	 */
	private void loadDate() {
		// Sends request type 1. Its reply in onDataLoaded sets startDate and endDate and then
		// loads the cache for the same region key.
		runTableRequest(1, "insure", "getDate", new String[][] { { "ComCode",
				regionSelect.getSelectedKey() } });
	}

	/**
	 * 清除推荐人信息
	 */
	private void clearSalesman() {
		// Empties every salesmanInfo field that nextStep copies into the application, so no
		// referral data goes with it.
		salesmanInfo.setExtraE("");
		salesmanInfo.setExtraF("");
		salesmanInfo.setExtraG("");
		salesmanInfo.setUserName("");
		salesmanInfo.setBranchName("");
		salesmanInfo.setExtraN("");
	}

	/**
	 * 按所选地区调整各输入项的显示和默认值
	 * 
	 * @see InsureStep1#onCreate
	 */
	final void applyRegionRules() {
		// This local copy shadows the field, so every check below uses the value held on entry.
		String regionCode = this.regionCode;
		View border = null;

		int viewCount = inputContainer.getChildCount();
		// Children from the last one down to index 1 are shown again and their InputView
		// backgrounds restored, so each region starts from the full form. Index 0 is never touched
		// here.
		for (int i = viewCount - 1; i >= 1; i--) {// 先进行复原处理
			border = inputContainer.getChildAt(i);
			if (border.getVisibility() == View.GONE)
				border.setVisibility(View.VISIBLE);
			if (border instanceof InputView) {
				border.setBackgroundResource(R.drawable.cell_background);
			}
		}

		// The last-policy section is shown by default, and only the region's hidden list or later
		// rules hide it.
		lastPolicyLayout.setVisibility(View.VISIBLE);
		// 隐藏该地区不需要的输入项
		View[] hiddenViews = hiddenViewsByRegion.get(regionCode);

		if (hiddenViews != null) {
			for (int i = hiddenViews.length - 1; i >= 0; i--) {
				hiddenViews[i].setVisibility(View.GONE);
			}
		}

		for (int i = viewCount - 1; i >= 1 && inputContainer.getChildAt(i).getVisibility() == View.GONE; i--)
			;

		// The prefix becomes the plate input's default text. A plate that does not start with the
		// prefix is cleared, so a plate typed under another region is dropped.
		plateNumber.getEditText().setDefText(regionPrefix);
		if (!plateNumber.getText().startsWith(regionPrefix)) {
			plateNumber.setText("");
		}
		// Only 3320100 sets the not-delete flag on the plate input, and every other region clears
		// it again.
		if ("3320100".equals(regionCode)) {
			plateNumber.getEditText().setNotdelete(true);
		} else {
			plateNumber.getEditText().setNotdelete(false);
		}

		// The last payment year can be edited in every region except 3310000.
		lastYearPremium.setEditAble(!"3310000".equals(regionCode));

		// Requests the dates for the selected region key each time these rules are applied, so the
		// start dates follow the region.
		loadDate();

		fzData.getTimePicker().setMinDate("1900-01-01");

		// These five regions clear the first registration date.
		if (("3440600".equals(regionCode))
				|| ("3510100".equals(regionCode))
				|| ("3410100".equals(regionCode))
				|| ("3350200".equals(regionCode))
				|| ("3500000".equals(regionCode))
		) {
			issueDate.setText("");
		}

		// The issue date is cleared for the six codes in the inner list.
		if (!"3310000".equals(regionCode)
				&& ("3320100".equals(regionCode)
						|| "3350100".equals(regionCode)
						|| "3620100".equals(regionCode) || "3450100".equals(regionCode)
						|| "3520100".equals(regionCode)
						|| "3210200".equals(regionCode)
				)) {
			fzData.setText("");
		}

		// 行驶区域,驾驶员信息
		if (regionCode.equals("3210100") || regionCode.equals("3460100")
				|| regionCode.equals("3610100") || regionCode.equals("3140100")
				|| regionCode.equals("3210200") || regionCode.equals("3330200")) {
			driverLayout.setVisibility(View.VISIBLE);

			if (regionCode.equals("3610100") || regionCode.equals("3210100")
					|| regionCode.equals("3460100")
					|| regionCode.equals("3140100")
					|| regionCode.equals("3210200")
					|| regionCode.equals("3330200")) {
				driverFlag.setVisibility(View.GONE);
				driverInfoInput.setVisibility(View.GONE);
			}

			drivingArea.getSelectView().setSelectOptions(
					new String[][] { { "03", "本省,自治区,直辖市" } });// 默认显示本省
			drivingArea.getSelectView().setSelectedKey("03");

		} else {
			driverLayout.setVisibility(View.GONE);
		}

		// The accident section is shown again and its number cleared each time the rules run.
		accidentLayout.setVisibility(View.VISIBLE);
		accidentNo.setText("");

		// The sales type row appears only for 3350100, with options from the district table of the
		// selected region key.
		if (regionCode.equals("3350100")) {
			((InputView) salesTypeSelect.getParent()).setVisibility(View.VISIBLE);
			salesTypeSelect.setSelectOptions(PolicyHelper
					.getDistrictTable(regionSelect.getSelectedKey()));
		} else {
			((InputView) salesTypeSelect.getParent()).setVisibility(View.GONE);
		}
	}

	/**
	 * 显示一个对话框，用以提示用户进行必要的处理。
	 */
	final void showUnfinishedDialog() {
		// The title, message and button views are static on ThreeLineDialog, so the listener goes
		// onto those of the dialog just built. dialogShown then stops loadInsuranceCache from
		// showing the dialog again.
		tipDialog = new ThreeLineDialogBuilder(this).create();
		ThreeLineDialog.titleView.setOnClickListener(dialogClickListener);
		ThreeLineDialog.messageView.setOnClickListener(dialogClickListener);
		ThreeLineDialog.buttonView.setOnClickListener(dialogClickListener);
		tipDialog.show();
		dialogShown = true;
	}


	/**
	 * 常用车辆选择框的选择监听
	 */
	AmountInputListener carSelectListener = new CarModelSelectListener(this);

	/**
	 * 加载已保存的车辆信息
	 */
	private void loadSavedCars() {
		try {

			// Map entries are added or replaced here but never removed, so plates no longer in the
			// table stay mapped. A SQLException leaves savedCars as it was.
			savedCars = carDao.queryForAll();
			int count = savedCars == null ? 0 : savedCars.size();
			VehicleInfo car = null;
			for (int index = 0; index < count; index++) {
				car = savedCars.get(index);
				savedCarsByPlate.put(car.getLicenseNo(), car);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDataLoaded(int requestType, ApiResult result) {

		try {
			// Failures are handled first. Only a type 0 reply whose error contains the referral
			// message offers a yes/no dialog; any other failure shows its error text.
			if (!result.isSuccess()) {
				if (requestType == 0 && result.getError().contains("推荐人信息有误")) {

					DialogUtils.showTwoButtonDialog(this, result.getError(),
							"是", "否",
							new CarQueryClickListener(this),
							new NoOpClickListener8(this));
				} else
					DialogUtils.showError(this, result.getError());

			} else if (requestType == 1) {

				// getString throws JSONException when Date1 or Date2 is missing. That exception
				// reaches the outer catch, which shows the time error.
				startDate = result.getDataObject().getString("Date1");
				endDate = result.getDataObject().getString("Date2");

				// The two regions without start date inputs hide both fields. Elsewhere both
				// fields take startDate as their minimum and their initial value.
				if (("11000000".equals(regionSelect.getSelectedKey()))
						|| ("3500000".equals(regionSelect.getSelectedKey()))) {
					commercialStartDate.setVisibility(View.GONE);
					compulsoryStartDate.setVisibility(View.GONE);
				} else {
					commercialStartDate.setVisibility(View.VISIBLE);
					compulsoryStartDate.setVisibility(View.VISIBLE);
					compulsoryToggle.setBackgroundResource(R.drawable.cell_background);
					commercialStartDate.getTimePicker().setMinDate(startDate);
					commercialStartDate.setText(startDate);
					compulsoryStartDate.getTimePicker().setMinDate(startDate);
					compulsoryStartDate.setText(startDate);
				}

				hintLabel
						.setText((!("11000000".equals(regionSelect
								.getSelectedKey())))
								&& (!("3500000".equals(regionSelect
										.getSelectedKey()))) ? "期望的保险生效日期"
								: "期待的投保车险");
				// The last policy end date defaults to the day before startDate, so a start on day
				// D plus one gives day D.
				lastPolicyEndDate.setText(DateUtil.addDays(startDate, -1));
				// Both toggles are checked before the cache check, so the form starts with both
				// policy types selected.
				commercialToggle.getToggleButton().setChecked(true);
				compulsoryToggle.getToggleButton().setChecked(true);

				// This call comes last because needContinuePay compares against the endDate set
				// above.
				loadInsuranceCache(regionSelect.getSelectedKey());

			} else if (requestType == 2) {

				// The flag of the car query reply picks the next step: YA opens step 2, YB opens
				// step 3, YC shows the service result, and YI asks for check codes. Any other flag
				// does nothing.
				if ("YA".equals(result.getFlag())) {
					Intent intent = new Intent(this, InsureStep2.class);
					intent.putExtra("json", result.getDataObject().toString());
					startActivity(intent);
				} else if ("YB".equals(result.getFlag())) {

					Intent intent = new Intent(this, InsureStep3.class);
					intent.putExtra("json", result.getDataObject().toString());
					startActivity(intent);
				} else if ("YC".equals(result.getFlag())) {
					InsureFlowHelper.showServiceResult(this, result);
				} else if ("YI".equals(result.getFlag())) {

					// 需要输入校验码
					carSerialNo = result.getDataObject().optString(
							"CarSerialNo");
					styleSerialNo = result.getDataObject().optString(
							"StyleSerialNo");
					JSONObject checkCodeJsonObject = result.getDataObject();

					String BusCheckFlag = checkCodeJsonObject
							.optString("BusCheckFlag");
					String BZCheckFlag = checkCodeJsonObject
							.optString("BZCheckFlag");
					String CheckCodeBus = checkCodeJsonObject
							.optString("CheckCodeBus");
					String CheckCodeBZ = checkCodeJsonObject
							.optString("CheckCodeBZ");

					// Each check code type is passed only when its flag is 1; otherwise an empty
					// marker is passed.
					CheckCodeDialog checkCodeDialog = new CheckCodeDialog(this,
							carSerialNo, styleSerialNo,
							("1".equals(BusCheckFlag)) ? "BS" : "",
							("1".equals(BZCheckFlag)) ? "BZ" : "",
							CheckCodeBus, CheckCodeBZ);
					checkCodeDialog.show();
				}

			} else if (requestType == R.id.btn_confirm) {

				// A reply keyed by the confirm button id opens step 4 with the reply data.
				Intent intent = new Intent(this, InsureStep4.class);
				intent.putExtra("json", result.getDataObject().toString());
				startActivity(intent);
			} else if (requestType == 3) {
				// The list is kept in oftenCars, so initViews reopens the chooser without a new
				// request. Each row uses the same plate label as both key and text.
				oftenCars = result.getData();
				int carCount = oftenCars == null ? 0 : oftenCars.length();

				String name;
				String[][] options = new String[carCount][];
				for (int index = 0; index < carCount; index++) {
					name = "车牌号:" + oftenCars.optJSONObject(index).optString("LicenseNo");

					options[index] = new String[] { name, name };
				}

				carChooser.setItems(options);
				carChooser.setOnSelectListener(carSelectListener);
				carChooser.show();

			} else if (requestType == 0) {

				// Reply to the salesManSet request from nextStep. nextStep has already created
				// insurance before sending that request.
				try {
					JSONObject dataObj = result.getDataObject();

					// For a customer login (flag N), the confirmed referral is also marked and
					// copied onto loginUser.
					if ("N".equals(((CustomApplication) getApplication())
							.getLoginFlag()) && loginUser != null) {
						loginUser.setHaveSalesMan("Y");
						loginUser.setSalesmanType(dataObj
								.getString("salemanType"));
						loginUser.setSalesmanCode(dataObj
								.getString("salemanCode"));
						loginUser.setTeamCode(dataObj.getString("teamCode"));
						loginUser.setIdentNumber(dataObj
								.getString("identNumber"));
						loginUser.setJobNum(dataObj.getString("jobNum"));
						loginUser.setSalesmanName(dataObj
								.getString("salemanName"));
						loginUser
								.setSalesmanSex(dataObj.getString("salemanSex"));
						loginUser.setDepartmentNo(dataObj
								.getString("departmentNo"));
					}

					// salesmanInfo is rebuilt from the reply by the same per-type rules as
					// fillSalesman, and an unknown type leaves it unchanged.
					if ("02".equals(dataObj.getString("salemanType"))) {

						salesmanInfo.setExtraE("");
						salesmanInfo.setExtraF("");
						salesmanInfo.setExtraG("");
						salesmanInfo
								.setUserName(dataObj.getString("salemanName"));
						salesmanInfo.setExtraN(dataObj.getString("salemanSex"));
						salesmanInfo.setBranchName(dataObj
								.getString("departmentNo"));

					} else if ("03".equals(dataObj.getString("salemanType"))) {

						salesmanInfo.setExtraE(dataObj.getString("teamCode"));
						salesmanInfo.setExtraF(dataObj
								.getString("identNumber"));
						salesmanInfo.setExtraG(dataObj.getString("jobNum"));
						salesmanInfo.setUserName(dataObj
								.getString("salemanName"));
						salesmanInfo.setExtraN("");
						salesmanInfo.setBranchName("");

					} else if ("00".equals(dataObj.getString("salemanType"))) {

						salesmanInfo.setExtraE("");
						salesmanInfo.setExtraF("");
						salesmanInfo.setExtraG("");
						salesmanInfo.setExtraN("");
						salesmanInfo
								.setUserName(dataObj.getString("salemanName"));
						salesmanInfo.setBranchName(dataObj
								.getString("departmentNo"));
					}

					// The referral fields are copied again, overwriting what nextStep set before
					// the request, and then the car query goes out as request type 2.
					insurance
							.setSalesmanLoginType(salesmanTypeInput
									.getSelectView().getSelectedKey() == null ? ""
									: salesmanTypeInput.getSelectView()
											.getSelectedKey());// 推荐人类型
					insurance.setReferralCode(referralCodeInput.getText());// 推荐人代码
					insurance.setAgentCode(salesmanInfo.getExtraE());
					insurance.setAgentName(salesmanInfo.getExtraF());
					insurance.setAgentRole(salesmanInfo.getExtraG());
					insurance.setChannelCode(salesmanInfo.getUserName());
					insurance.setChannelName(salesmanInfo.getBranchName());
					insurance.setBizType(salesmanInfo.getExtraN());

					boolean commercialSelected = "Y".equals(insurance.getBusRelationFlag());
					boolean compulsorySelected = "Y".equals(insurance.getBzRelationFlag());
					String policyKey = insurance.getComCode();
					com.calnenix.mobile.analytics.f.a(commercialSelected, compulsorySelected, policyKey);

					runMapRequest(2, "insure", "CarQuery", insurance.toMap());
				} catch (JSONException e) {
					// A JSONException here stops before the car query and leaves only a stack
					// trace.
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {

			DialogUtils.showError(this, "获取时间失败");
		}
	}

	@Override
	protected void onActionClick(int buttonIndex) {
		// Button 2 opens the static flow page, and button 6 lists the locally saved cars.
		if (buttonIndex == 2) {
			Intent intent = new Intent(this, BaseLayoutShowActivity.class);
			intent.putExtra("title", "手机投保流程");// 标题
			intent.putExtra("rightButton", "完成");// 右边按钮
			intent.putExtra("layout", String
					.valueOf(R.layout.chinalife_insure_end_page));
			startActivity(intent);
		} else if (buttonIndex == 6) {

			loadSavedCars();

			// An empty local table shows an error instead of an empty chooser.
			if ((savedCars == null) || (savedCars.size() == 0)) {
				DialogUtils.showError(this, "没有数据！");
				return;
			}

			int carCount = savedCars == null ? 0 : savedCars.size();

			String name;
			String[][] options = new String[carCount][];
			for (int index = 0; index < carCount; index++) {

				name = "车牌号:" + savedCars.get(index).getLicenseNo();

				options[index] = new String[] { name, name };
			}

			carChooser.setItems(options);
			carChooser.setOnSelectListener(carSelectListener);
			carChooser.show();
		}
	}

	public void initViews() {
		// The server list is requested only while oftenCars is null; once the type 3 reply sets
		// it, later calls just reopen the chooser. The session token is sent as the UserName
		// parameter.
		if (oftenCars == null) {

			CustomerInfo customerInfo = ((CustomApplication) getApplication())
					.getPolicyInfo();
			if (customerInfo != null) {
				runTableRequest(3, "insurecar", "getOftenCar", new String[][] { { "UserName",
						customerInfo.getSessionToken() } });
			} else {
				DialogUtils.showError(this, "请先登录");
			}
		} else {
			carChooser.show();
		}
	}

	public void nextStep(View v) {
		// Each failed check shows one message and returns before insurance is created or changed.
		if (InputValidator.validate(this, new InputView[] { plateNumber,
				vehicleType, frameNumber, seatCount, issueDate, fzData,
				ownerName, insuredFlag, idNumber, engineNo, vinNo })) {

			// A start date is required only for a selected policy type and only outside 11000000
			// and 3500000, where the inputs are hidden and startDate is used instead.
			if ("Y".equals(commercialToggle.getText())
					&& "".equals(commercialStartDate.getText()) &&

					!("11000000".equals(regionCode))
					&& !("3500000".equals(regionCode))) {
				DialogUtils.showError(this, "请输入商业险生效日期");
				return;
			}

			if ("Y".equals(compulsoryToggle.getText())
					&& "".equals(compulsoryStartDate.getText()) &&
					!("11000000".equals(regionCode))
					&& !("3500000".equals(regionCode))) {
				DialogUtils.showError(this, "请输入交强险生效日期");
				return;
			}

			// 上次缴费年度和上次保单止期是否必填
			if (lastPolicyLayout.getVisibility() == View.VISIBLE) {
				if ("".equals(lastYearPremium.getText())) {
					DialogUtils.showError(this, "请输入上次缴费年度");
					return;
				}
				if ("".equals(lastPolicyEndDate.getText())) {
					DialogUtils.showError(this, "请输入上次保单止期");
					return;
				}
			}

			// 校验初登日期不能晚于发证日期
			if ((issueDate.getVisibility() == View.VISIBLE)
					&& (fzData.getVisibility() == View.VISIBLE)) {
				if (DateUtil.diffByFormat(fzData.getTimePicker().getTime(),
						issueDate.getTimePicker().getTime()) < 0) {
					DialogUtils.showError(this, "初登日期不能晚于发证日期");
					return;
				}
			}

			// While the purchase date is shown, a positive diffByFormat(purchaseDate, issueDate)
			// is rejected.
			if ((purchaseDateLayout.getVisibility() == View.VISIBLE)
					&& (DateUtil.diffByFormat(purchaseDate.getTimePicker()
							.getTime(), issueDate.getTimePicker().getTime()) > 0)) {
				DialogUtils.showError(this, "车辆购买日期必须早于或等于车辆初次登记日期");
				return;
			}

			// This check reads the checked state of the toggle buttons rather than the Y text used
			// elsewhere.
			if (!compulsoryToggle.getToggleButton().isChecked()
					&& !commercialToggle.getToggleButton().isChecked()) {
				DialogUtils.showError(this, "商业险和交强险必须投保一项！");
				return;
			}

			// The name rule applies to 3310000 only for plates starting with 沪, and always to
			// 3520100 and 3460100. A three-character name in the 一 to 龥 range passes, while a
			// one-character or five-character name fails.
			if (((("3310000".equals(regionCode))
					&& plateNumber.getText().startsWith("沪")) ||

					("3520100".equals(regionCode)) || ("3460100"
						.equals(regionCode))) &&
					// 车主姓名仅允许为2到4个中文
					!(Pattern.compile("^[一-龥]{2,4}$").matcher(
							ownerName.getText()).matches())) {

				DialogUtils.showError(this, "车主姓名不合法！");
				return;
			}

			// In the six driver regions, a local driver (Y) needs a driving area and driverFlag Y
			// needs driver data. applyRegionRules hides driverFlag there, so the second check
			// depends on the text set in onCreate or restored from the cache.
			if ("3210100".equals(regionCode) || "3460100".equals(regionCode)
					|| "3610100".equals(regionCode)
					|| "3140100".equals(regionCode)
					|| "3210200".equals(regionCode)
					|| "3330200".equals(regionCode)) {
				if ("Y".equals(hasLocalDriver.getText())
						&& "".equals(drivingArea.getText())) {
					DialogUtils.showError(this, "请选择行驶区域");
					return;
				}

				if ("Y".equals(driverFlag.getText()) && "".equals(driverData)) {
					DialogUtils.showError(this, "请录入驾驶员信息");
					return;
				}
			}

			// 填写了推荐人代码时必须选择推荐人类型
			if ((salesmanTypeInput.getSelectView().getSelectedKey() == null)
					&& !"".equals(referralCodeInput.getText())) {
				DialogUtils.showError(this, "请输入推荐人类型");
				return;
			} else if ((salesmanTypeInput.getSelectView().getSelectedKey() != null)
					&& "".equals(referralCodeInput.getText())) {
				salesmanTypeInput.getSelectView().setSelectOptions(
						salesmanTypeOptions);
			}

			// Created only when nothing was cached or built before; otherwise the existing object
			// is reused and overwritten field by field.
			if (insurance == null) {
				insurance = new CarInsuranceInfo();
			}

			insurance.setBzRelationFlag(compulsoryToggle.getText());// 是否投保交强险
			insurance.setBusRelationFlag(commercialToggle.getText());// 是否投保商业险
			// Outside 11000000 and 3500000, the compulsory start goes into BzStartDate and the
			// commercial start into BusStartDate. In those two regions each one becomes startDate if
			// selected and empty otherwise.
			if ((!("11000000".equals(regionCode)))
					&& (!("3500000".equals(regionCode)))) {
				insurance.setBzStartDate(compulsoryStartDate.getText());
				insurance.setBusStartDate(commercialStartDate.getText());
			} else {
				insurance
						.setBzStartDate("Y".equals(compulsoryToggle.getText()) ? startDate
								: "");
				insurance
						.setBusStartDate("Y".equals(commercialToggle.getText()) ? startDate
								: "");

				// In these two regions BzPolicyNo receives the compulsory toggle text.
				insurance.setBzPolicyNo(compulsoryToggle.getText());
			}

			// For 3140100 the run mileage rate is fixed at 20000. Elsewhere the payment year is
			// sent only while its row is visible, and otherwise it is blank.
			if ("3140100".endsWith(regionCode)) {
				insurance.setRunMileRate("20000");
			} else if (((InputView) paymentYearSelect.getParent()).getVisibility() == View.VISIBLE) {
				insurance.setRunMileRate(paymentYearSelect.getSelectedKey());
			} else {
				insurance.setRunMileRate("");
			}

			// The add-on count is set only while the discount row is visible; otherwise insurance
			// keeps its earlier value.
			if (((InputView) discountSelect.getParent()).getVisibility() == View.VISIBLE) {
				insurance.setAddonCount(discountSelect.getSelectedKey());
			}
			if (purchaseDateLayout.getVisibility() == View.VISIBLE) {
				insurance.setGmDate(purchaseDate.getText());// 购置日期
			} else {
				insurance.setGmDate("");
			}
			// With the last-policy section hidden, some regions still send derived values. 3440600
			// uses the commercial start date, 3500000 uses startDate, and 3120000 with compulsory
			// Y uses the day before the compulsory start. Each of them sets the last year to the
			// current year minus one.
			if (lastPolicyLayout.getVisibility() == View.VISIBLE) {
				insurance.setLastGetDate(lastPolicyEndDate.getText());
				insurance.setLastGetYear(lastYearPremium.getText());
			} else if ("3440600".endsWith(regionCode)) {
				insurance.setLastGetDate(commercialStartDate.getText());
				insurance.setLastGetYear(""
						+ (Integer.parseInt(DateUtil.getCurrentDate().substring(
								0, 4)) - 1));
			} else if ("3500000".endsWith(regionCode)) {
				insurance.setLastGetDate(startDate);
				insurance.setLastGetYear(""
						+ (Integer.parseInt(DateUtil.getCurrentDate().substring(
								0, 4)) - 1));
			} else if ("3120000".endsWith(regionCode)) {
				if ("Y".equals(compulsoryToggle.getText())) {
					insurance.setLastGetDate(DateUtil.addDays(compulsoryStartDate.getText(),-1));
					insurance.setLastGetYear(""
							+ (Integer.parseInt(DateUtil.getCurrentDate()
									.substring(0, 4)) - 1));
				} else {
					insurance.setLastGetDate("");
					insurance.setLastGetYear("");
				}
			} else {
				insurance.setLastGetDate("");
				insurance.setLastGetYear("");
			}

			if (accidentLayout.getVisibility() == View.VISIBLE) {
				// A failed check here returns after insurance has been partly updated but before
				// it is saved or sent.
				if (!InputValidator.validate(this, new InputView[] {
						accidentType, accidentNo }))
					return;
				insurance.setInsureAge(accidentNo.getText());
				insurance.setInsureSex(accidentType.getSelectView()
						.getSelectedKey());
			} else {
				insurance.setInsureAge("");
				insurance.setInsureSex("");
			}

			if (((InputView) salesTypeSelect.getParent()).getVisibility() == View.VISIBLE) {
				if (!InputValidator.validateSelection(this, salesTypeSelect))
					return;
				insurance.setDistrictCode(salesTypeSelect.getSelectedKey());
			} else {
				insurance.setDistrictCode("");
			}

			// Without a logged-in customer the customer id is sent empty.
			insurance
					.setCustomerId(loginUser == null ? "" : loginUser
							.getCustomerId());

			insurance
					.setSalesmanLoginType((salesmanTypeInput.getSelectView()
							.getSelectedKey() == null) ? ""
							: salesmanTypeInput.getSelectView()
									.getSelectedKey());
			insurance.setReferralCode(referralCodeInput.getText());
			// Agent and channel values come from salesmanInfo as prepared in onCreate, and the
			// type 0 reply may replace them before the car query.
			insurance.setAgentCode(salesmanInfo.getExtraE());
			insurance.setAgentName(salesmanInfo.getExtraF());
			insurance.setAgentRole(salesmanInfo.getExtraG());

			insurance.setChannelCode(salesmanInfo.getUserName());
			insurance.setChannelName(salesmanInfo.getBranchName());
			insurance.setBizType(salesmanInfo.getExtraN());

			insurance.setCarOwner(ownerName.getText());
			insurance.setMobile(idNumber.getText());
			insurance.setBrandName(vehicleType.getText());
			insurance.setEngineNo(frameNumber.getText());
			insurance.setLicenseNo(plateNumber.getText());
			// Registration and issue dates are sent only while their inputs are visible, but the
			// saved car below stores them regardless.
			insurance
					.setRegistDate(issueDate.getVisibility() == View.VISIBLE ? issueDate
							.getText() : "");
			insurance.setFzData(fzData.getVisibility() == View.VISIBLE ? fzData
					.getText() : "");
			insurance.setFrameNo(seatCount.getText());
			insurance.setOwnerIdNo(engineNo.getText());
			insurance.setInsuredIdNo(vinNo.getText());
			insurance.setComCode(regionSelect.getSelectedKey());
			insurance.setInsurerName(regionSelect.getSelectedValue());
			insurance.setCityCode(regionCode);
			insurance.setInsured(this.insuredFlag.getText());
			insurance.setFlag(this.specialFlag.getText());

			insurance.setInsuredMobile(idNumber.getText());
			insurance.setOperatorId(app.getOperatorId());
			insurance.setBusTeamCode(app.getBusTeamCode());
			insurance.setDistributionId(app.getDeliveryId());
			insurance.setServiceName(app.getServiceName());

			// BzFlag is true when the owner name input is hidden, BusFlag when the insured input
			// is hidden, and RenewFlag follows the purchase date section.
			insurance.setBzFlag((ownerName.getVisibility() != View.VISIBLE));

			insurance.setBusFlag((insuredFlag.getVisibility() == View.VISIBLE) ? false
					: true);
			if (purchaseDateLayout.getVisibility() == View.VISIBLE) {
				insurance.setRenewFlag("Y");
			} else {
				insurance.setRenewFlag("N");
			}

			if ("3210100".equals(regionCode) || "3460100".equals(regionCode)
					|| "3610100".equals(regionCode)
					|| "3140100".equals(regionCode)
					|| "3210200".equals(regionCode)
					|| "3330200".equals(regionCode)) {
				// Driver values are sent only for the six driver regions, and the area code only
				// when the local-driver switch reads Y.
				insurance.setAreaFlag(hasLocalDriver.getText());
				if ("Y".equals(hasLocalDriver.getText())) {
					insurance.setAreaCode(drivingArea.getSelectView()
							.getSelectedKey() == null ? "" : drivingArea
							.getSelectView().getSelectedKey());
				} else {
					insurance.setAreaCode("");
				}
				insurance.setAgreeDriverFlag(driverFlag.getText());
				insurance.setCarDriverData(driverData);
			} else {
				insurance.setAreaFlag("");
				insurance.setAreaCode("");
				insurance.setAgreeDriverFlag("");
				insurance.setCarDriverData("");
			}

			// 保存为常用车辆
			VehicleInfo car;
			// A known plate reuses its stored car, so the row is updated. A new plate is put in
			// the map before the insert, so it stays mapped even if the insert throws.
			if (savedCarsByPlate.containsKey(plateNumber.getText())) {
				car = savedCarsByPlate.get(plateNumber.getText());
			} else {
				car = new VehicleInfo();
			}
			car.setComeCode(regionSelect.getSelectedKey());
			car.setRuleComCode(regionCode);
			car.setComeName(regionSelect.getSelectedValue());
			car.setAddonCount(discountSelect.getSelectedKey());
			car.setBrandName(vehicleType.getText());
			car.setCarOwner(ownerName.getText());
			car.setOwnerIdNo(engineNo.getText());
			car.setEngineNo(frameNumber.getText());
			car.setFrameNo(seatCount.getText());
			car.setFzData(fzData.getText());
			car.setGmDate(purchaseDate.getText());
			car.setInsured(insuredFlag.getText());
			car.setInsuredIdNo(vinNo.getText());
			car.setLicenseNo(plateNumber.getText());
			car.setMobile(idNumber.getText());
			car.setRegistDate(issueDate.getText());
			car.setRunMileRate(paymentYearSelect.getSelectedKey());
			try {
				if (savedCarsByPlate.containsKey(plateNumber.getText())) {
					carDao.update(car);
				} else {
					savedCarsByPlate.put(plateNumber.getText(), car);
					carDao.create(car);
				}

			} catch (SQLException e) {
				e.printStackTrace();
			}

			try {
				// The previous cached application is cleared only when it has the same region key.
				// Then this one is saved under its key and passed to the application object.
				if (previousInsurance != null
						&& previousInsurance.getComCode().equals(
								insurance.getComCode())) {
					previousInsurance.clearPolicy(this);
				}
				insurance.saveComCode(this, insurance.getComCode());
				insurance.savePolicy(this);
				app.setUserInfo(insurance);

				// 填写了推荐人时先提交推荐人信息，否则直接查询车辆
				if ((salesmanTypeInput.getSelectView().getSelectedKey() != null)
						&& !"".equals(referralCodeInput.getText())) {
					runTableRequest(
							0,
							"accident",
							"salesManSet",
							new String[][] {
									{
											"CustomerID",
											loginUser == null ? ""
													: loginUser
															.getCustomerId() },
									{
											"SalemanLoginType",
											salesmanTypeInput.getSelectView()
													.getSelectedKey() },
									{ "ReferralCode", referralCodeInput.getText() },
									{ "ChangeType", "01" } });
				} else {
					boolean commercialSelected = "Y".equals(insurance.getBusRelationFlag());
					boolean compulsorySelected = "Y".equals(insurance.getBzRelationFlag());
					String policyKey = insurance.getComCode();
					com.calnenix.mobile.analytics.f.a(commercialSelected, compulsorySelected, policyKey);

					runMapRequest(2, "insure", "CarQuery", insurance.toMap());
				}
			} catch (Exception e) {

				// Any failure while saving or sending shows one message, but the car row above has
				// already been written.
				DialogUtils.showError(this, "保存投保信息失败");
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Driver data is accepted only for the driver request with result btn_confirm. The
		// brand value is accepted only for the car type request with its confirm result.
		if ((requestCode == R.string.back)
				&& (resultCode == R.id.btn_confirm)) {
			driverData = data.getStringExtra("CarDriverData");
			driverInfoInput.setText("已录入");
		} else if (requestCode == R.string.app_ok
				&& resultCode == R.string.cancel) {
			vehicleType.setText(data.getStringExtra("value"));
		}
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstance);
		setContentView(R.layout.chinalife_insure_step1);

		Intent intent = getIntent();
		setTitleBarBottom(true, "车险投保", "常用车辆",
				R.drawable.chinalife_get_often_car);

		// The region tree is parsed from the comcodes extra given by the caller.
		regions = PolicyHelper.parseComCodeTree(intent
				.getStringExtra("comcodes"));

		app = ((CustomApplication) getApplication());
		// loginUser and userInfo are read once here; the prefill below and later referral handling
		// depend on them.
		loginUser = app.getPolicyInfo();
		userInfo = app.getClerkInfo();
		com.calnenix.mobile.analytics.f.a();

		driverLayout = (LinearLayout) findViewById(R.id.chinalife_driverInfoLayout);
		hasLocalDriver = (InputView) findViewById(R.id.chinalife_hasLocalDriver);
		// Both driver switches start at N and the info label at not entered, so nothing is
		// required until the user changes them.
		hasLocalDriver.setText("N");
		drivingArea = (InputView) findViewById(R.id.chinalife_drivingArea);
		driverFlag = (InputView) findViewById(R.id.chinalife_driverFlag);
		driverFlag.setText("N");
		driverInfoInput = (InputView) findViewById(R.id.chinalife_driverInfo);
		driverInfoInput.setEditAble(false);
		driverInfoInput.setOnClickListener(new DriverInfoClickListener(this));
		driverInfoInput.setText("未录入");

		// 常用车辆选择框
		carChooser = ChoiceDialog.create2(this, "请选择");
		inputContainer = (LinearLayout) findViewById(R.id.chinalife_inputContainer);
		lastPolicyLayout = (LinearLayout) findViewById(R.id.chinalife_lastPolicyLayout);
		purchaseDateLayout = (LinearLayout) findViewById(R.id.chinalife_layout_purchaseDate);

		// 选择地区
		regionSelect = ((InputView) findViewById(R.id.chinalife_region))
				.getSelectView();
		regionSelect.setOnSelectedListener(new StepSelectCallback(this));

		plateNumber = (InputView) findViewById(R.id.plate_number);
		vehicleType = (InputView) findViewById(R.id.chinalife_vehicle_type);
		frameNumber = (InputView) findViewById(R.id.chinalife_frame_number);
		seatCount = (InputView) findViewById(R.id.chinalife_seat_count);
		seatCount.setVerify(9);
		// 初次登记日期
		issueDate = (InputView) findViewById(R.id.chinalife_issue_date);
		// Neither the first registration date nor the issue date can be set later than today.
		issueDate.getTimePicker().setMaxDate(DateUtil.getCurrentDate());
		issueDate.setText("");

		// 发证日期
		fzData = (InputView) findViewById(R.id.chinalife_fzdata);
		fzData.getTimePicker().setMaxDate(DateUtil.getCurrentDate());
		fzData.setText("");

		ownerName = (InputView) findViewById(R.id.chinalife_owner_name);
		specialFlag = (InputView) findViewById(R.id.chinalife_special_flag);
		engineNo = (InputView) findViewById(R.id.chinalife_engine_number);
		vinNo = (InputView) findViewById(R.id.chinalife_vin_number);
		insuredFlag = (InputView) findViewById(R.id.chinalife_insured_flag);

		idNumber = (InputView) findViewById(R.id.owner_idnumber);

		paymentYearSelect = ((InputView) findViewById(R.id.chinalife_payment_year)).getSelectView();
		discountSelect = ((InputView) findViewById(R.id.chinalife_discount_select)).getSelectView();

		commercialToggle = (InputView) findViewById(R.id.chinalife_commercial_toggle);
		commercialStartDate = (InputView) findViewById(R.id.chinalife_commercial_start_date);
		compulsoryToggle = (InputView) findViewById(R.id.chinalife_compulsory_toggle);
		compulsoryStartDate = (InputView) findViewById(R.id.chinalife_compulsory_start_date);

		lastYearPremium = (InputView) findViewById(R.id.chinalife_last_year_premium);
		lastPolicyEndDate = (InputView) findViewById(R.id.chinalife_last_policy_end_date);

		// 默认使用去年
		lastYearPremium.setText(String.valueOf(Integer.parseInt(lastYearPremium.getText()) - 1));

		purchaseDate = (InputView) findViewById(R.id.chinalife_purchase_date);
		hintLabel = (TextView) findViewById(R.id.chinalife_hint_label);

		InputView paymentYearView = (InputView) paymentYearSelect.getParent();
		InputView discountView = (InputView) discountSelect.getParent();

		accidentLayout = (LinearLayout) findViewById(R.id.chinalife_accident_info);
		accidentType = (InputView) findViewById(R.id.chinalife_accident_type);
		accidentNo = (InputView) findViewById(R.id.chinalife_accidient_no);

		salesTypeSelect = ((InputView)findViewById(R.id.input_sales_type)).getSelectView();

		salesmanTypeInput = (InputView) findViewById(R.id.chinalife_salesman_type);
		salesmanTypeInput.getSelectView().setSelectOptions(
				salesmanTypeOptions);
		referralCodeInput = (InputView) findViewById(R.id.chinalife_referral_code);
		referralCodeInput.getEditText().setHint("推荐人代码/手机号");
		salesmanInfo = new UserInfo();

		// 按登录方式预填推荐人信息
		if ("Y".equals(((CustomApplication) getApplication()).getLoginFlag())) {
			salesmanTypeInput.getSelectView().setSelectedKey(
					userInfo.getUserType());
			referralCodeInput.setText(userInfo.getReferralCode());
			fillSalesman(userInfo.getUserType(), true);
		} else if (loginUser != null) {
			if ("Y".equals(loginUser.getHaveSalesMan())) {
				salesmanTypeInput.getSelectView().setSelectedKey(
						loginUser.getSalesmanType());
				referralCodeInput.setText(loginUser.getSalesmanCode());
				fillSalesman(loginUser.getSalesmanType(), false);
			} else {
				clearSalesman();
			}
		} else {
			clearSalesman();
		}

		// Built after both row views are found, since it receives the discount and payment year
		// rows.
		hiddenViewsByRegion = new FieldVisibilityMap(this, discountView,
				paymentYearView);

		// One listener object handles all five switches below.
		InsureStep1CheckedListener checkedChangeListener = new InsureStep1CheckedListener(
				this);

		specialFlag.setText("N");
		specialFlag.setOnCheckedChangeListener(checkedChangeListener);
		compulsoryToggle.setOnCheckedChangeListener(checkedChangeListener);
		commercialToggle.setOnCheckedChangeListener(checkedChangeListener);
		hasLocalDriver.setOnCheckedChangeListener(checkedChangeListener);
		driverFlag.setOnCheckedChangeListener(checkedChangeListener);
		commercialStartDate.getTimePicker().setOnTimeChangeListener(
				new InsureStep1DateListener(this));
		compulsoryStartDate.getTimePicker().setOnTimeChangeListener(
				new InsureStep1SelectListener(this));
		ownerName.addTextWatcher(new PlateNumberWatcher(this));
		plateNumber.addTextWatcher(new OwnerNameWatcher(this));
		// The vehicle type is not typed in; its value arrives through onActivityResult or from the
		// cache.
		vehicleType.setEditAble(false);
		vehicleType.setOnClickListener(new CarTypeClickListener(this));

		issueDate.getTimePicker()
				.setOnTimeChangeListener(new DateChangeListener(this));
		lastPolicyEndDate.getTimePicker().setOnTimeChangeListener(
				new YearChangeListener(this));

		BizPreferences preferences = new BizPreferences(this);

		FirstUseClickListener listener = new FirstUseClickListener(this,
				preferences);

		// Without the first_use preference the notice dialog is shown and initCity is not called
		// here; otherwise initCity runs at once.
		if (!preferences.contains("first_use")) {
			DialogUtils
					.showTwoButtonDialog(
							this,
							"本平台适用于非营业家庭自用轿车。如果您是新车未上牌或新购二手车，请致电4000000000进行投保！",
							"不再提示", "查看流程", listener, listener);
		} else {
			initCity();
		}

		try {

			// carDao must be set before loadSavedCars. A SQLException leaves carDao null and the
			// plate map empty.
			carDao = getDatabaseHelper().getDao(VehicleInfo.class);
			loadSavedCars();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// codeNameLookup is static, so clearing it empties it for every other reader in the
		// process, including initCity.
		PolicyHelper.codeNameLookup.clear();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// On return to this screen, the compulsory switch text is restored from the last built
		// application.
		if (insurance != null) {
			compulsoryToggle.setText(insurance.getBzRelationFlag());
		}

		// Region and dates are reloaded only when no getDate reply has set startDate. initCity
		// also reaches loadDate through applyRegionRules, so two getDate requests go out on this
		// path.
		if ((startDate == null) || "".equals(startDate)) {
			initCity();
			loadDate();
		}
	}

	/**
	 * 未完成投保提示框中各项的点击监听
	 */
	View.OnClickListener dialogClickListener = new LoginDialogClickListener(this);

}

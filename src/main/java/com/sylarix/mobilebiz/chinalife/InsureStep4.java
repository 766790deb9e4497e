/*
 * Drives the screen where the user picks coverage kinds and sees a premium quote. onCreate copies
 * base, vehicle and frame data from the Intent's JSON into the application-held policy object. It
 * loads the filtered coverage kinds from the local database, splits them into main and extra
 * lists, and then renders that same JSON through applyResponse. User edits go through
 * resetPremiums, which zeroes the figures and marks the quote outdated until calcPremium's request
 * comes back through onDataLoaded. nextStep refuses an outdated quote, packs totals and checked
 * kinds into the policy object, and sends the request whose result opens InsureStep5.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.stmt.QueryBuilder;
import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.bean.DictCode;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.CheckCodeDialog;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.widget.SelectView;
import com.sylarix.mobilebiz.chinalife.adapter.CheckableItemAdapter;
import com.sylarix.mobilebiz.chinalife.adapter.ChoiceListAdapter;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.sylarix.mobilebiz.chinalife.bean.InsuranceKind;
import com.sylarix.mobilebiz.chinalife.bean.PremiumInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most results are written into policyInfo, the object held by the application, rather than kept
 * only in this activity's fields.
 */
public class InsureStep4 extends BaseActivity {

	/**
	 * Comes from the application; when it is null, onCreate shows an error and returns before any
	 * view field or adapter is set.
	 */
	CarInsuranceInfo policyInfo;
	
	protected InputView policyNoInput;
	protected SelectView supplierSelect;

	private ViewGroup supplierContainer;

	/**
	 * Holds every kind from the filtered query, ordered by RISKTYPE and then ORDERID; mainKinds
	 * gets those with risk type "1" and extraKinds gets the rest, in the same order.
	 */
	protected List<InsuranceKind> allKinds;
	protected List<InsuranceKind> mainKinds = new ArrayList<InsuranceKind>();
	protected List<InsuranceKind> extraKinds = new ArrayList<InsuranceKind>();
	/**
	 * Deductible-waiver rows built from PayInfo; each row keeps the waived kind's code in bzCode,
	 * and that code is matched against main kind codes throughout.
	 */
	protected List<PremiumInfo> deductKinds = new ArrayList<PremiumInfo>();

	/**
	 * Maps a kind code to its kind; when a code repeats, the later kind in query order wins. A
	 * BusInfo code missing from this map is treated as a deductible row instead.
	 */
	protected Map<String, InsuranceKind> kindByCode = new HashMap<String, InsuranceKind>();

	protected ListView mainKindList;
	protected ListView extraKindList;
	protected ListView deductList;

	private CheckableItemAdapter mainKindAdapter;
	private CheckableItemAdapter extraKindAdapter;
	private ChoiceListAdapter deductAdapter;

	private TextView marketPriceText;
	private TextView discountPriceText;

	private TextView busFeeText;
	private TextView bzFeeText;
	private TextView taxText;
	private TextView oldPriceText;
	private TextView newPriceText;
	private TextView thriftText;

	private TextView hintText;

	/**
	 * Set just before a premium request is sent. onDataLoaded drops request-1 results while it is
	 * false, and the back key restores the last response instead of finishing while it is true.
	 */
	private boolean premiumRequestPending = false;
	/**
	 * Set by resetPremiums and cleared by applyResponse; nextStep blocks while it is true.
	 */
	private boolean premiumOutdated = false;

	/**
	 * Counts applyResponse calls, including the first one from onCreate, so a value of 1 marks the
	 * first response.
	 */
	private int calcCount = 0;

	/**
	 * Both bounds come from NewCarPurchasePriceFloatRate on every response, and an empty or
	 * missing value becomes 0.
	 */
	double minPurchasePrice;// 购置价下限
	double maxPurchasePrice;// 购置价上限
	String carSerialNo;
	String actualValue;// 车损险实际保额
	String styleSerialNo;// 车损险保额

	/**
	 * Passed to CheckCodeDialog so the dialog's outcome comes back to this activity.
	 */
	Handler resultHandler = new InsureStep4Handler(this);

	// 保存上一次计费的响应数据，取消请求时用于恢复显示
	private String lastResponse;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_chinalife_step4_plan);
		setTitleBarRightIcon(true, "精确报价", R.drawable.ic_action_help);

		policyInfo = ((CustomApplication) getApplication()).getCustomerInfo();
		if(policyInfo == null) {
			DialogUtils.showError(this, "获取缓存投保信息失败！");
			return;
		}

		hintText = (TextView) findViewById(R.id.hint);
		// The hint is shown only when PolicyHelper reports that the policy is not selectable.
		if (PolicyHelper.isSelectable(policyInfo)) {
			hintText.setVisibility(View.GONE);
		} else {
			hintText.setVisibility(View.VISIBLE);
		}

		supplierContainer = (ViewGroup) findViewById(R.id.supplier_container);
		mainKindList = (ListView) findViewById(R.id.main_kind_list);
		extraKindList = (ListView) findViewById(R.id.extra_kind_list);
		deductList = (ListView) findViewById(R.id.deduct_list);

		supplierSelect = ((InputView) findViewById(R.id.supplier))
				.getSelectView();
		policyNoInput = (InputView) findViewById(R.id.policy_no);

		ViewGroup priceContainer;
		priceContainer = (ViewGroup) findViewById(R.id.price_container);
		// price_container and price_details reuse the same item_*_value ids, so each lookup is
		// scoped to its own container to get distinct views.
		marketPriceText = (TextView) priceContainer
				.findViewById(R.id.item_value);
		discountPriceText = (TextView) priceContainer
				.findViewById(R.id.item_second_value);

		priceContainer = (ViewGroup) findViewById(R.id.price_details);
		busFeeText = (TextView) priceContainer.findViewById(R.id.item_value);
		bzFeeText = (TextView) priceContainer
				.findViewById(R.id.item_second_value);
		taxText = (TextView) priceContainer.findViewById(R.id.item_third_value);
		newPriceText = (TextView) priceContainer
				.findViewById(R.id.item_fourth_value);
		oldPriceText = (TextView) priceContainer
				.findViewById(R.id.item_fifth_value);
		thriftText = (TextView) priceContainer
				.findViewById(R.id.item_sixth_value);

		// 为各列表设置数据源
		mainKindAdapter = new CheckableItemAdapter(this, policyInfo);
		extraKindAdapter = new CheckableItemAdapter(this, policyInfo);
		deductAdapter = new ChoiceListAdapter(this, policyInfo);

		mainKindList.setAdapter(mainKindAdapter);
		extraKindList.setAdapter(extraKindAdapter);
		deductList.setAdapter(deductAdapter);

		// 为主列表和附加险列表设置点击响应
		extraKindList.setOnItemClickListener(kindClickListener);
		mainKindList.setOnItemClickListener(kindClickListener);
		deductList.setOnItemClickListener(deductClickListener);

		// The same JSON feeds both the policyInfo fields below and the first applyResponse call.
		String json = getIntent().getStringExtra("json");
		try {
			JSONObject data = new JSONObject(json);
			// 保存基本信息
			JSONObject subData = data.getJSONObject("BaserInfo");
			policyInfo.setAreaName(subData.getString("AreaName"));
			policyInfo.setConfigModel(subData.getString("ConfigModel"));
			// 投保日
			if (!"".equals(subData.optString("BusStartDate"))) {
				policyInfo.setBusStartDate(subData.optString("BusStartDate"));
			}
			if (!"".equals(subData.optString("BZStartDate"))) {
				policyInfo.setBzStartDate(subData.optString("BZStartDate"));
			}
			// (商业险)保险到期日
			policyInfo.setBusEndDate(subData.getString("BusEndDate"));
			// (交强险)保险到期日
			policyInfo.setBzEndDate(subData.getString("BZEndDate"));
			// UserYear, SeatCount and GTFlag are optional; getString would throw JSONException if
			// they were missing, so has() guards them.
			if (subData.has("UserYear")) {
				policyInfo.setUserYear(subData.getString("UserYear"));
			}
			if (subData.has("SeatCount")) {// 座位数
				policyInfo.setSeatCount(subData.getString("SeatCount"));
			}
			policyInfo.setSsProposalNo(subData.optString("SsProposalNo"));
			policyInfo.setPurchasePrice(subData.optString("PurchasePrice"));

			// 保存车辆信息
			subData = data.getJSONArray("VehicleModelList").getJSONObject(0);
			policyInfo.setFuelType(subData.getString("FuleType"));
			policyInfo.setVehicleWeight(subData.getString("VehicleWeight"));
			policyInfo.setExhaustCapacity(subData.getString("ExhaustCapacity"));
			policyInfo.setSumWeight(subData.getString("SumWeight"));
			policyInfo.setBrandName(subData.getString("BrandName"));
			policyInfo.setImportFlag(subData.getString("ImportFlag"));
			if (subData.has("GTFlag")) {
				policyInfo.setGtFlag(subData.getString("GTFlag"));
			}

			// 保存车架号码信息
			subData = data.getJSONArray("CarQueryList").getJSONObject(0);
			carSerialNo = subData.getString("CarSerialNo");
			policyInfo.setEngineNo(subData.getString("EngineNo"));
			policyInfo.setRegistDate(subData.getString("RegistDate"));
			policyInfo.setFrameNo(subData.getString("FrameNo"));
			policyInfo.setVehicleBrand(subData.getString("VehicleBrand1"));
			policyInfo.setColor(subData.getString("Color"));

			// PolicyHelper adds its conditions to this builder before the ordering and query run.
			QueryBuilder groupBuilder = getDatabaseHelper()
					.getDao(InsuranceKind.class).queryBuilder();

			// 按投保信息筛选险种
			PolicyHelper.applyKindCodeFilter(policyInfo, groupBuilder);

			groupBuilder.orderBy("RISKTYPE", true).orderBy("ORDERID", true);
			allKinds = groupBuilder.query();

			if (allKinds == null) {
				DialogUtils.showError(this, "查找险种信息失败！");
			}
			int size = allKinds.size();
			for (int i = 0; i < size; i++) {
				InsuranceKind kind = allKinds.get(i);
				// The risk type "1" decides the list; for example, a kind with risk type "2" goes
				// to extraKinds.
				if ("1".equals(kind.getRiskType())) {
					mainKinds.add(kind);
				} else {
					extraKinds.add(kind);
				}
				kindByCode.put(kind.getKindCode(), kind);
			}

			// 使用处理计费的方法处理这里的显示
			applyResponse(json);

		} catch (SQLException e) {
			// Each failure shows a dialog and leaves the activity open, possibly with only some
			// fields filled.
			DialogUtils.showError(this, "查询数据库异常！");
		} catch (JSONException e) {
			DialogUtils.showError(this, "json解析失败！");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理计费请求的响应数据
	 * 
	 * @param  json
	 */
	void applyResponse(String json) {
		try {
			// Any applied response, whether fresh, initial or restored by the back key, makes the
			// figures current again, so nextStep may proceed.
			premiumOutdated = false;

			calcCount++;

			// 取消所有险种勾选状态
			int size = allKinds.size();
			// Kinds are cleared first so that only kinds listed in BusInfo end up checked.
			for (int i = 0; i < size; i++) {
				allKinds.get(i).reset();
			}

			// 填充已选险种保费和保额或赔偿比例
			JSONObject data = new JSONObject(json);
			JSONObject subData = data.getJSONObject("SumFeeInfo");

			marketPriceText.setText("市场标准价:¥" + subData.getString("SumOld"));
			// 设置市场标准价的删除线
			marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			discountPriceText.setText("优惠价:¥" + subData.getString("SumNew"));

			busFeeText.setText("¥" + subData.getString("SumBusFee"));
			bzFeeText.setText("¥" + subData.getString("SumBZFee"));
			taxText.setText("¥" + subData.getString("SumTax"));
			newPriceText.setText("¥" + subData.getString("SumNew"));
			oldPriceText.setText("¥" + subData.getString("SumOld"));
			thriftText.setText("¥" + subData.getString("Thrift"));

			// 指定地区在保费明细上显示分摊金额
			ViewGroup extraCostContainer = (ViewGroup) findViewById(R.id.extra_cost);
			// For these two company codes the extra-cost rows come from share values already on
			// policyInfo, not from this response.
			if ("11000000".equals(policyInfo.getComCode())
					|| "3500000".equals(policyInfo.getComCode())) {
				extraCostContainer.setVisibility(View.VISIBLE);

				TextView lsTaxText = (TextView) extraCostContainer
						.findViewById(R.id.item_value);
				lsTaxText.setText(policyInfo.getBusTaxShare());

				TextView yearFeeText = (TextView) extraCostContainer
						.findViewById(R.id.item_second_value);
				yearFeeText.setText(policyInfo.getBusFeeShare());

				JSONObject bzInfo = data.getJSONObject("BZInfo");
				if ("Y".equals(bzInfo.optString("BZRealationFlag"))) {
					TextView safeFeeText = (TextView) extraCostContainer
							.findViewById(R.id.item_third_value);
					safeFeeText.setText(policyInfo.getBzTaxShare());

					TextView thriftFeeText = (TextView) extraCostContainer
							.findViewById(R.id.item_fourth_value);
					thriftFeeText.setText(policyInfo.getBzFeeShare());
				} else {
					// Hides the fourth and fifth children by position, so the child order in the
					// extra_cost layout must match these rows.
					extraCostContainer.getChildAt(3).setVisibility(View.GONE);
					extraCostContainer.getChildAt(4).setVisibility(View.GONE);
				}

			} else {
				extraCostContainer.setVisibility(View.GONE);
			}

			// 填充可选不计免赔险种
			if(lastResponse == null && data.optJSONArray("PayInfo") != null) {
				JSONArray deducts = data.getJSONArray("PayInfo");
				deductKinds.clear();
				int lenDeduct = deducts.length();
				for (int i = 0; i < lenDeduct; i++) {
					JSONObject deObj = deducts.optJSONObject(i);

					// A row is kept only if its code has a name in kindNameMap and is also a
					// loaded kind.
					if (!kindNameMap.containsKey(deObj.getString("KindCode"))
							|| !kindByCode.containsKey(deObj
									.getString("KindCode"))) {
						continue;
					}

					// For this company code, 15 or more seats drops rows B and L, and 4 to 14
					// seats drops only L. For example, 7 seats keeps B and drops L, while 15 seats
					// drops both.
					if ("3150100".equals(policyInfo.getComCode())) {
						if (policyInfo.getSeatCountInt() >= 15
								&& ("B".equals(deObj.getString("KindCode")) || "L"
										.equals(deObj.getString("KindCode")))) {
							continue;
						} else if (policyInfo.getSeatCountInt() > 3
								&& "L".equals(deObj.getString("KindCode"))) {
							continue;
						}
					}

					// 保存险种信息
					PremiumInfo deductPrim = new PremiumInfo();
					deductPrim.setBzCode(deObj.getString("KindCode"));
					deductPrim.setBusCode(kindNameMap.get(deObj.getString("KindCode")));
					deductPrim.setRemark(kindDescMap.get(deObj.getString("KindCode")));
					deductPrim.setChecked(false);
					deductPrim.setDisplayPremium("");
					deductKinds.add(deductPrim);
				}
				deductAdapter.setItems(deductKinds);
				deductAdapter.notifyDataSetChanged();
			}
			// 保存 购置价上下限
			JSONObject price = data.getJSONObject("NewCarPurchasePriceFloatRate");
			minPurchasePrice = "".equals(price.optString("NewCarPurchasePriceMin")) ?
					0 : Double.parseDouble(price.optString("NewCarPurchasePriceMin"));
			maxPurchasePrice = "".equals(price.optString("NewCarPurchasePriceMax")) ?
					0 : Double.parseDouble(price.optString("NewCarPurchasePriceMax"));

			// Each BusInfo entry either updates a loaded kind or, if its code is not a kind,
			// checks the waiver row with that code. A code that matches neither is ignored.
			JSONArray riskVos = data.getJSONArray("BusInfo");
			// 修改险种保费
			int rskLen = riskVos.length();
			for (int i = 0; i < rskLen; i++) {
				JSONObject kindPrim = riskVos.optJSONObject(i);
				InsuranceKind kind = kindByCode.get(kindPrim
						.getString("KindCode"));
				if (kind == null) {
					for (int j = 0; j < deductKinds.size(); j++) {
						PremiumInfo premiumInfo = deductKinds.get(j);
						if (kindPrim.getString("KindCode").equals(
								premiumInfo.getBzCode())) {
							premiumInfo.setChecked(true);
							premiumInfo.setBusPremium(kindPrim.getString("Premium"));
							break;
						}
					}
					deductAdapter.setItems(deductKinds);
					deductAdapter.notifyDataSetChanged();
				} else {
					// 勾选项，并填充险种保费和保额
					kind.setChecked(true);
					kind.setAmount(kindPrim.getString("Amount"));
					kind.setTag(kindPrim.getString("AmountName"));
					kind.setPremium(kindPrim.getString("Premium"));
					// 保存SelectPost及Code的值
					String valueSel = kindPrim.getString("SelectPost");
					// A non-empty SelectPost is parsed as an int quantity and paired with Code;
					// buildPremiumParams sends that Code back as the extra code.
					if(null!=valueSel && !"".equals(valueSel)){
						kind.setQuantity(Integer.parseInt(valueSel));
						kind.setExtraCode(kindPrim.getString("Code"));
					}
					// 需要根据刷新后的保额和保费重新勾选不计免赔险种
					InsureStep4.this.updateDeductByKind(kind);
				}
			}

			// Only on the first response: a checked L kind stays enabled and takes its AmountName
			// tag as its amount. An unchecked L is disabled for the two listed city codes and
			// enabled otherwise.
			if (lastResponse == null) {
				InsuranceKind kind = kindByCode.get("L");
				if (kind != null) {
					if (kind.isChecked()) {
						kind.setEnabled(true);
						kind.setAmount(kind.getTag());
					} else {
						String cityCode = policyInfo.getCityCode();
						kind.setEnabled(!("11000000".equals(cityCode) || "44030000"
								.equals(cityCode)));
					}
				}
			}

			// Needs at least one main kind. A trailing "-1" placeholder is removed from mainKinds
			// itself, so later code sees the element before it as the last one.
			InsuranceKind lastKind = mainKinds.get(mainKinds.size() - 1);
			// 险种代码为-1的项不显示
			if ("-1".equals(lastKind.getKindCode())) {
				mainKinds.remove(lastKind);
			}
			mainKindAdapter.setItems(mainKinds);
			mainKindAdapter.notifyDataSetChanged();

			// The main list is shown only when the business relation flag is "Y", and the
			// show-kind flag records that choice.
			if (!"Y".equals(policyInfo.getBusRelationFlag())) {
				policyInfo.setShowKindFlag("N");// 选择方案标识
				mainKindList.setVisibility(View.GONE);
			} else {
				policyInfo.setShowKindFlag("Y");
				mainKindList.setVisibility(View.VISIBLE);
			}
			// 交强险信息
			JSONObject bzInfo = data.getJSONObject("BZInfo");

			// 指定地区首次计费时保存交强险关系标识
			if (("11000000".equals(policyInfo.getComCode()) || "3500000".equals(policyInfo.getComCode()))
					&& calcCount == 1) {
				policyInfo.setBzRelationFlag(bzInfo.optString("BZRealationFlag"));
			}
			// The extra kinds appear only when main kinds are shown and BZInfo's ErrorMsg is
			// empty; ErrorMsg must be present or getString throws. Kind Y1 must have been loaded,
			// because it is dereferenced directly.
			if ("Y".equals(policyInfo.getShowKindFlag())
					&& bzInfo.getString("ErrorMsg").length() <= 0) {
				extraKindList.setVisibility(View.VISIBLE);
				supplierContainer.setVisibility(View.GONE);

				policyInfo.setBzRelationFlag("Y");
				InsuranceKind bzKind = kindByCode.get("Y1");
				boolean bzFlag = "Y".equals(bzInfo.getString("BZRealationFlag"));
				bzKind.setChecked(bzFlag);
				bzKind.setPremium(bzInfo.getString("BZFee"));
				// endsWith on the literal is true when the city code equals it or is a trailing
				// part of it. For those codes Y2 to Y4 keep the reset state; otherwise each of
				// them follows Y1's flag and is locked.
				if(!"3440600".endsWith(policyInfo.getCityCode())){
					if(!"3120000".endsWith(policyInfo.getCityCode())){
						InsuranceKind taxKind = kindByCode.get("Y2");
						taxKind.setChecked(bzFlag);
						taxKind.setEnabled(false);
						taxKind.setPremium(bzInfo.getString("TaxActual"));
						InsuranceKind delayTaxKind = kindByCode.get("Y3");
						delayTaxKind.setChecked(bzFlag);
						delayTaxKind.setEnabled(false);
						delayTaxKind.setPremium(bzInfo.getString("PreviousPay"));
						//滞纳金
						InsuranceKind penaltyKind = kindByCode.get("Y4");
						penaltyKind.setChecked(bzFlag);
						penaltyKind.setEnabled(false);
						penaltyKind.setPremium(bzInfo.getString("LateFee"));
					}
				}
				extraKindAdapter.setItems(extraKinds);
				extraKindAdapter.notifyDataSetChanged();
			} else {
				policyInfo.setBzRelationFlag("N");
				extraKindList.setVisibility(View.GONE);
				supplierContainer.setVisibility(View.VISIBLE);

				// When the extra list is hidden, the user must instead pick a supplier and enter a
				// policy number, which nextStep then validates.
				String[][] suppliers = DictCode.queryByType(this, "supplier");
				supplierSelect.setSelectOptions(suppliers);
			}
			// Stored only after the whole response has parsed. A JSONException partway through
			// leaves the previous value, so the first-response branches can run again.
			lastResponse = json;
		} catch (JSONException e) {
			DialogUtils.showError(this, "json解析失败！");
		}
	}

	/**
	 * Zeroes every displayed premium and total and marks the quote outdated, without sending a
	 * request; the user must call calcPremium again.
	 */
	final void resetPremiums() {
		// 设置重新计费标记
		premiumOutdated = true;

		for (int i = 0; i < mainKindAdapter.getCount(); i++) {
			InsuranceKind kind = (InsuranceKind) mainKindAdapter.getItem(i);
			kind.setPremium("0.00");
			
			// 判断是否拥有前置险种
			boolean hasMainKind = kind.checkRelation(mainKinds);
			kind.setEnabled(hasMainKind);

			if (!hasMainKind) {
				kind.setChecked(false);
				kind.setQuantity(0);
			}
		}
		for (int i = 0; i < deductAdapter.getCount(); i++) {
			PremiumInfo kind = (PremiumInfo) deductAdapter.getItem(i);
			kind.setBusPremium("0.00");
		}
		for (int i = 0; i < extraKindAdapter.getCount(); i++) {
			InsuranceKind kind = (InsuranceKind) extraKindAdapter.getItem(i);
			kind.setPremium("0.00");
			// Every extra kind copies the checked state of the adapter's first extra item; for
			// example, if item 0 is checked, all extra items become checked.
			kind.setChecked(((InsuranceKind) extraKindAdapter.getItem(0)).isChecked());
		}
		marketPriceText.setText("市场标准价:¥0.00");
		marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		discountPriceText.setText("优惠价:¥0.00");

		busFeeText.setText("¥0.00");
		bzFeeText.setText("¥0.00");
		taxText.setText("¥0.00");
		newPriceText.setText("¥0.00");
		oldPriceText.setText("¥0.00");
		thriftText.setText("¥0.00");

		mainKindAdapter.notifyDataSetChanged();
		extraKindAdapter.notifyDataSetChanged();
		deductAdapter.notifyDataSetChanged();
	}

	/**
	 * Scans the main adapter's items, which are mainKinds once applyResponse has run.
	 */
	private boolean hasCheckedMainKind() {
		boolean has = false;

		int count = mainKindAdapter.getCount();
		for (int i = 0; i < count; i++) {
			InsuranceKind kind = (InsuranceKind) mainKindAdapter.getItem(i);
			if (kind.isChecked()) {
				has = true;
				break;
			}
		}

		return has;
	}

	private void requestPremium() {
		try {
			// The flag is set before sending, so onDataLoaded accepts the request-1 result.
			premiumRequestPending = true;
			this.runMapRequest(1, "insure", "PremiumCaculateQuery",
					buildPremiumParams());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Also used by CheckCodeDialog, so both requests describe the current selection. The flags
	 * come from any checked main kind and from Y1's checked state.
	 */
	private Map<String, Object> buildPremiumParams() throws JSONException {
		String udid = ((CustomApplication) this.getApplication()).getServiceName();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ServiceName", udid);
		// 商业险标识
		params.put("BussRealationFlag", hasCheckedMainKind() ? "Y" : "N");
		// 交强险标识
		InsuranceKind bzKind = kindByCode.get("Y1");
		params.put("BZRealationFlag", bzKind.isChecked() ? "Y" : "N");

		StringBuilder builder = new StringBuilder();
		String kindCode;
		int kindSize = mainKinds.size();

		boolean hasDamageKind = false;
		for (int i = 0; i < kindSize; i++) {
			InsuranceKind kind = mainKinds.get(i);
			// Only checked kinds whose prerequisites are met are sent.
			if (kind.isChecked() && kind.checkRelation(mainKinds)) {
				kindCode = kind.getKindCode();
				// hasDamageKind becomes true only once A has been reached, so it depends on A
				// coming earlier in mainKinds' order.
				if ("A".equals(kindCode)) {
					hasDamageKind = true;
				}
				// 未勾选车损险(A)时跳过A4
				if ("A4".endsWith(kindCode) && !hasDamageKind)
					continue;

				String deductableFlag = "";
				// The matching waiver row's checked state gives "Y" or "N". If no row matches, the
				// flag is "N" when any rows exist and "" when the waiver list is empty.
				for (int j = 0; j < deductAdapter.getCount(); j++) {
					PremiumInfo deduct = (PremiumInfo) deductAdapter.getItem(j);
					if (kindCode.equals(deduct.getBzCode())) {
						deductableFlag = deduct.isChecked() ? "Y" : "N";
						break;
					}
					deductableFlag = "N";
				}
				// Kind M is always sent with a waiver flag of "Y".
				if ("M".equals(kindCode)) {
					deductableFlag = "Y";
				}

				// When the amount contains ¥, its first character is dropped; for example,
				// "¥50000" becomes "50000".
				String amount = kind.getFormattedAmount();
				if (amount.contains("¥"))
					amount = amount.substring(1);

				// Each entry starts with a comma, and the first comma is stripped below. Two
				// entries give "[{...},{...}]" and none gives "[]".
				builder.append(",{").append("\"Amount\":\"").append(amount)
						.append("\",").append("\"DeductableFlag\":\"")
						.append(deductableFlag).append("\",")
						.append("\"KindCode\":\"").append(kindCode)
						.append("\",").append("\"Code\":\"")
						.append(kind.getExtraCode()).append("\"").append("}");
			}
		}

		String busStr = builder.toString();
		if (busStr.length() > 0)
			busStr = busStr.substring(1);

		busStr = "[" + busStr + "]";

		// Parsing the built text can throw JSONException, which goes to the caller.
		params.put("BusInfo", new JSONArray(busStr));
		return params;
	}

	/**
	 * The main adapter's last item is checked exactly when at least one waiver row is checked, and
	 * unchecked when the waiver list is empty. The main adapter must not be empty.
	 */
	public void refreshDeductState() {
		// 根据不计免赔的勾选情况设置最后一个主险的勾选状态
		InsuranceKind damageKind = (InsuranceKind) mainKindAdapter
				.getItem(mainKindAdapter.getCount() - 1);
		int deductCount = deductAdapter.getCount();
		int pos = 0;
		for (; pos < deductCount; pos++) {
			// 已选择至少一个不计免赔险，则勾选该险种
			PremiumInfo deduct = (PremiumInfo) deductAdapter.getItem(pos);
			if (deduct.isChecked()) {
				break;
			}
		}

		if (pos == deductAdapter.getCount()) {
			damageKind.setChecked(false);
		} else {
			damageKind.setChecked(true);
		}

		mainKindAdapter.notifyDataSetChanged();
	}

	/**
	 * Action id 2 opens a help web page whose base is serviceUrl cut at its last "/", with the
	 * device UDID added as a query parameter.
	 */
	@Override
	protected void onActionClick(int actionId) {
		// 打开帮助页面
		if (actionId == 2) {
			Intent intent = new Intent(this, BaseWebViewActivity.class);
			intent.putExtra("title", "帮助");
			intent.putExtra("rightButton", "确定");
			String urlStr = AppConfig.serviceUrl.substring(0,
					AppConfig.serviceUrl.lastIndexOf("/"));
			intent.putExtra("url", urlStr + "/NotifyServlet?UDID="
					+ ((CustomApplication) getApplication()).getUdid() + "&Flag=4");
			startActivity(intent);
		}
	}

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		// A premium result that arrives after the back key or without a pending request is
		// ignored; otherwise the pending flag is cleared.
		if (requestId == 1) {
			if (!premiumRequestPending) {
				return;
			}
			premiumRequestPending = false;
		}

		// A failed request offers a retry through a confirm dialog bound to the same request id.
		if (!result.isSuccess()) {
			DialogUtils.showConfirm(InsureStep4.this, result.getMessage(),
					new InsureStep4RetryClickListener(this, requestId));
		} else if ("YI".equals(result.getFlag())) {
			JSONObject data = result.getDataObject();
			String carSerialNo = data.optString("CarSerialNo");
			String styleSerialNo = data.optString("StyleSerialNo");
			String busCheckFlag = data.optString("BusCheckFlag");
			String bzCheckFlag = data.optString("BZCheckFlag");
			String checkCodeBus = data.optString("CheckCodeBus");
			String checkCodeBZ = data.optString("CheckCodeBZ");

			try {
				CheckCodeDialog codeDialog = new CheckCodeDialog(InsureStep4.this,
						carSerialNo, styleSerialNo, "1".equals(busCheckFlag) ? "BS"
								: "", "1".equals(bzCheckFlag) ? "BZ" : "",
								checkCodeBus, checkCodeBZ, buildPremiumParams(), resultHandler);
				codeDialog.show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// Request id 1 is a premium result, id 2 opens the next step with its data, and id 3
			// carries ActualValue for the damage-related kinds.
			if (requestId == 1) {
				applyResponse(result.getDataObject().toString());
			} else if (requestId == 2) {
				Intent intent = new Intent(InsureStep4.this,
						InsureStep5.class);
				intent.putExtra("json", result.getDataObject().toString());
				startActivity(intent);
			} else if (requestId == 3) {
				try {
					// 保存返回的实际价值
					JSONObject data=result.getDataObject();
					actualValue = data.getString("ActualValue");
					//主险存在车损险时，设置车损险选中并设置其保额
					for(int i =0;i<mainKindAdapter.getCount();i++){
						InsuranceKind kindA = (InsuranceKind) mainKindAdapter.getItem(i);
						if("A".equals(kindA.getKindCode())){
							kindA.setChecked(true);
							// Reads the styleSerialNo field; the local with the same name in the
							// "YI" branch is out of scope here.
							kindA.setAmount(styleSerialNo);
						}
						//判断若勾选了"G"，"Z"则保额设置为最新值
						if("G".equals(kindA.getKindCode())||"Z".equals(kindA.getKindCode())){
							if(kindA.isChecked()){
								kindA.setAmount(actualValue);
							}
						}
						// Each kind's waiver row is re-synced as the loop reaches it. Afterwards
						// resetPremiums marks the quote outdated, because the amounts have
						// changed.
						updateDeductByKind(kindA);
						refreshDeductState();
					}
					resetPremiums();
					mainKindAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			
			}
		}
	}

	/**
	 * 不计免赔的名称集合
	 */
	public static Map<String, String> kindNameMap = new CoverDescriptionMap();

	/**
	 * 不计免赔的描述内容
	 */
	public static Map<String, String> kindDescMap = new KindDescMap();

	/**
	 * The row with the kind's own code is included exactly when the kind is checked, and
	 * unchecking the kind also unchecks the row. For A, the Z, L and X1 rows stay included only if
	 * A is checked and the row is already checked; otherwise they are excluded and unchecked.
	 */
	public void updateDeductByKind(InsuranceKind kind) {
		String kindCode = kind.getKindCode();
		int deductCount = deductAdapter.getCount();
		for (int j = 0; j < deductCount; j++) {
			PremiumInfo premiumInfo = (PremiumInfo) deductAdapter.getItem(j);
			if (kindCode.equals(premiumInfo.getBzCode())) {
				// 当主险被选中，可同时选中对应的不计免赔否则两者都不能勾选
				if (kind.isChecked()) {
					premiumInfo.setIncluded(true);
				} else {
					premiumInfo.setIncluded(false);
					premiumInfo.setChecked(false);
				}
			}

			// 车损险(A)同时控制 Z、L、X1 对应的不计免赔
			if ("A".equals(kindCode)) {
				if ("Z".equals(premiumInfo.getBzCode()) || "L".equals(premiumInfo.getBzCode())
						|| "X1".equals(premiumInfo.getBzCode())) {
					if (kind.isChecked() && premiumInfo.isChecked()) {
						premiumInfo.setIncluded(true);
					} else {
						premiumInfo.setIncluded(false);
						premiumInfo.setChecked(false);
					}
				}
			}
		}

		deductAdapter.notifyDataSetChanged();
	}

	/* 不计免赔点击事件 */
	AdapterView.OnItemClickListener deductClickListener = new InsureStep4ItemSelectListener(
			this);

	AdapterView.OnItemClickListener kindClickListener = new InsureStep4CoverItemClickListener(
			this);

	/**
	 * Sends a new premium request whether or not the quote is outdated.
	 */
	public void calcPremium(View view) {
		requestPremium();
	}

	public void nextStep(View view) {
		// With the supplier section visible, a valid policy number is required, and the supplier
		// and number are stored with a BZ insure flag of "N". Otherwise the flag follows Y1's
		// checked state.
		if (supplierContainer.getVisibility() == View.VISIBLE) {
			if (policyNoInput.validate()) {
				policyInfo.setSupplierCode(supplierSelect.getSelectedKey());
				policyInfo
						.setSupplierName(supplierSelect.getSelectedValue());
				policyInfo.setLastPolicyNo(policyNoInput.getText());
				policyInfo.setBzInsureFlag("N");
			} else {
				DialogUtils.showError(InsureStep4.this, "请输入保险公司与保单号！");
				return;
			}
		} else {
			policyInfo.setBzInsureFlag(kindByCode.get("Y1").isChecked() ? "Y" : "N");
		}
		if (!premiumOutdated) {
			StringBuilder builder = new StringBuilder();

			// 商业险关系标识
			boolean busFlag = hasCheckedMainKind();
			policyInfo.setBusRelationFlag(busFlag ? "Y" : "N");
			// OwnerCode stores the six price texts joined by "@", for example
			// "¥1.00@¥2.00@¥3.00@¥6.00@¥8.00@¥2.00".
			builder.append(busFeeText.getText()).append("@")
					.append(bzFeeText.getText()).append("@")
					.append(taxText.getText()).append("@")
					.append(newPriceText.getText()).append("@")
					.append(oldPriceText.getText()).append("@")
					.append(thriftText.getText());

			policyInfo.setOwnerCode(builder.toString());
			builder.setLength(0);

			int mainSize = mainKinds.size();
			int count = 0;// 勾选的险种个数
			// 险别(保额)#保费，以@分隔
			for (int i = 0; i < mainSize; i++) {
				InsuranceKind kinds = mainKinds.get(i);
				if (kinds.isChecked()) {
					count++;
					builder.append("@")
							.append(kinds.getKindName())
							.append(!"M".equals(kinds.getKindCode()) ? "(" + kinds.getFormattedAmount()
									+ ")" : "").append("#")
							.append(kinds.getPremium());
				}
			}

			// At least one main kind or Y1 must be checked.
			if (count == 0 && !kindByCode.get("Y1").isChecked()) {
				DialogUtils.showError(InsureStep4.this, "请选择一个险种投保！");
				return;
			}
			policyInfo.setPaymentMode(builder.length() > 0 ? builder
					.toString().substring(1) : "");

			// Request id 2 sends the stored supplier code and last policy number, which are set
			// only by the supplier branch above.
			this.runTableRequest(2, "Proposal", "getPerson", new String[][] {
					new String[] { "SupplierCode", policyInfo.getSupplierCode() }, new String[] {
							"PolicyNo", policyInfo.getLastPolicyNo() } });

		} else {
			DialogUtils.showError(InsureStep4.this, "保额已修改，请重新计算保费！");
		}

	}

	/**
	 * 事件处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press without repeat either restores the last applied response while a request is
		// pending or finishes the activity. Every key returns true, so other keys are consumed
		// here.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (premiumRequestPending) {
				System.out.println("---------取消请求-----------");
				// Reapplying increments calcCount and skips the first-response branches, because
				// lastResponse is already set.
				applyResponse(this.lastResponse);
				
			} else {
				finish();
			}
		}
		return true;
	}

}

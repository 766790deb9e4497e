/*
 * Shows the confirmation screen of a car-insurance proposal and submits it. The screen is filled
 * from the cached insurance, clerk and salesman records held by the application object. onCreate
 * builds code-to-name maps from three committee tables and picks the dispute-resolution and
 * committee widgets by city and company code. It then fills the licence, owner, insured, period,
 * product and referrer sections. show opens a notice page and marks the matching agreedFlags
 * entry; nextStep checks those flags and the sign checkbox before sending load id 1. onDataLoaded
 * saves the policy and opens InsureStep7 on success, and fills the referrer panels from results
 * with load id 0.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate and nextStep guard against insurance being null; the other methods read it, or the
 * referrer layouts found only when it is set, without a check.
 */
public class InsureStep6 extends BaseActivity {
	InputView agentNameInput;
	InputView agentSelect;
	private UserInfo proposalInfo;
	protected CustomApplication app;
	CarInsuranceInfo insurance;
	private CustomerInfo salesmanInfo;
	private RelativeLayout layoutSalesmanPerson, layoutSalesmanTeam,
			layoutSalesmanDept, layoutSalesmanNoSex;
	/**
	 * Read marks for three notices: index 0 is the declaration, 1 the floating notice and 2 the
	 * special agreement, as the messages in nextStep show. show sets an entry to "Y", and nothing
	 * in this class sets it back to "N".
	 */
	private String[] agreedFlags = new String[] { "N", "N", "N" };
	private InputView typeSelect;
	private String[] noticeFlags = new String[] { "N", "N" };
	/**
	 * Raw JSON from the launching Intent's json extra; onCreate only checks which keys it has, to
	 * hide the insured address and code rows.
	 */
	private String jsonData;
	/** *山东仲裁委 */
	private String[][] shandongCommittees = new String[][] {
			new String[] { "3370100", "济南仲裁委员会" },
			new String[] { "3371400", "德州仲裁委员会" },
			new String[] { "3371100", "日照仲裁委员会" },
			new String[] { "3370600", "烟台仲裁委员会" },
			new String[] { "3370700", "潍坊仲裁委员会" },
			new String[] { "3371300", "临沂仲裁委员会" },
			new String[] { "3370800", "济宁仲裁委员会" },
			new String[] { "3371500", "聊城仲裁委员会" },
			new String[] { "3371700", "菏泽仲裁委员会" },
			new String[] { "3370400", "枣庄仲裁委员会" },
			new String[] { "3370900", "泰安仲裁委员会" },
			new String[] { "3370500", "东营仲裁委员会" },
			new String[] { "3371000", "威海仲裁委员会" },
			new String[] { "3371600", "滨州仲裁委员会" },
			new String[] { "3371200", "莱芜仲裁委员会" },
			new String[] { "3370300", "淄博仲裁委员会" }, };

	/** *江西仲裁委 */
	private String[][] jiangxiCommittees = new String[][] {
			new String[] { "3360100", "南昌仲裁委员会" },
			new String[] { "3360500", "新余仲裁委员会" },
			new String[] { "3360200", "景德镇仲裁委员会" },
			new String[] { "3360300", "萍乡仲裁委员会" },
			new String[] { "3360700", "赣州仲裁委员会" },
			new String[] { "3361100", "上饶仲裁委员会" }, };
	/**
	 * Filled from jiangxiCommittees in onCreate, with column 0 as key and column 1 as value.
	 * initViews uses it to tell whether the company code has its own committee.
	 */
	private Map<String, String> jiangxiNameMap = new HashMap<String, String>();
	/** *黑龙江仲裁委 */
	private String[][] heilongjiangCommittees = new String[][] {
			new String[] { "3230100", "哈尔滨仲裁委员会" },
			new String[] { "3230200", "齐齐哈尔市建华区人民法院" },
			new String[] { "3230300", "鸡冠区人民法院" },
			new String[] { "3230400", "鹤岗市劳动人事争议仲裁委员会" },
			new String[] { "3230500", "双鸭山仲裁委员会" },
			new String[] { "3230600", "大庆市开发区法院" },
			new String[] { "3230700", "宜春市中级法院" },
			new String[] { "3230800", "佳木斯仲裁委员会" },
			new String[] { "3230900", "七台河仲裁委员会" },
			new String[] { "3231000", "牡丹江仲裁委员会" },
			new String[] { "3231100", "黑河仲裁委员会" },
			new String[] { "3231200", "绥化市劳动争议仲裁委员会" }, };
	/**
	 * Built in onCreate from the Shandong and Heilongjiang tables in the same code-to-name way as
	 * jiangxiNameMap.
	 */
	Map<String, String> shandongNameMap = new HashMap<String, String>();
	Map<String, String> heilongjiangNameMap = new HashMap<String, String>();

	/**
	 * Refills only the referrer panels that are already visible, so their visibility must be set
	 * first. With isOperator true the team and department panels read proposalInfo, otherwise
	 * salesmanInfo. The person panel always reads salesmanInfo and shows 男 only for sex "M"
	 * (anything else, null included, shows 女); the no-sex panel always reads proposalInfo.
	 */
	private void refreshInsurerInfo(final boolean isOperator) {
		if (layoutSalesmanPerson.getVisibility() == View.VISIBLE) {
			((TextView) layoutSalesmanPerson.findViewById(R.id.notice_only))
					.setText(salesmanInfo.getSalesmanName());
			((TextView) layoutSalesmanPerson.findViewById(R.id.notice_yes))
					.setText(("M".equals(salesmanInfo.getSalesmanSex()) ? "男" : "女"));
			((TextView) layoutSalesmanPerson.findViewById(R.id.notice_no))
					.setText(salesmanInfo.getDepartmentNo());
		}
		if (layoutSalesmanTeam.getVisibility() == View.VISIBLE) {
			((TextView) layoutSalesmanTeam.findViewById(R.id.notice_only))
					.setText(isOperator ? proposalInfo.getExtraC() : salesmanInfo
							.getTeamCode());
			((TextView) layoutSalesmanTeam.findViewById(R.id.notice_yes))
					.setText(isOperator ? proposalInfo.getExtraD()
							: salesmanInfo.getIdentNumber());
			((TextView) layoutSalesmanTeam.findViewById(R.id.notice_no))
					.setText(isOperator ? proposalInfo.getExtraH()
							: salesmanInfo.getJobNum());
			((TextView) layoutSalesmanTeam.findViewById(R.id.notice_noProtocol))
					.setText(isOperator ? proposalInfo.getUserName()
							: salesmanInfo.getSalesmanName());
		}
		if (layoutSalesmanDept.getVisibility() == View.VISIBLE) {
			((TextView) layoutSalesmanDept.findViewById(R.id.notice_only))
					.setText(isOperator ? proposalInfo.getUserName()
							: salesmanInfo.getSalesmanName());
			((TextView) layoutSalesmanDept.findViewById(R.id.notice_yes))
					.setText(isOperator ? proposalInfo.getExtraI()
							: salesmanInfo.getDepartmentNo());
		}
		if (layoutSalesmanNoSex.getVisibility() == View.VISIBLE) {
			((TextView) layoutSalesmanNoSex.findViewById(R.id.notice_only))
					.setText(proposalInfo.getUserName());
			((TextView) layoutSalesmanNoSex.findViewById(R.id.notice_yes))
					.setText(proposalInfo.getExtraH());
			((TextView) layoutSalesmanNoSex.findViewById(R.id.notice_no))
					.setText(proposalInfo.getExtraI());
		}
	}

	/**
	 * Sets the arbitration committee for the Jiangxi case and must run after onCreate has filled
	 * jiangxiNameMap. If the company code is itself a key there, that name is shown read-only and
	 * stored. Otherwise the picker shows the Jiangxi list, may get a preselected key, and its
	 * current value is stored as the board name.
	 */
	final void initViews() {

		if (jiangxiNameMap.containsKey(insurance.getComCode())) {
			agentSelect.setVisibility(View.GONE);
			agentNameInput.setVisibility(View.VISIBLE);
			agentNameInput.setEditAble(false);
			agentNameInput.setText(jiangxiNameMap.get(insurance
					.getComCode()));
			insurance.setArbitBoardName(jiangxiNameMap.get(insurance
					.getComCode()));
		} else {

			agentSelect.setVisibility(View.VISIBLE);
			agentNameInput.setVisibility(View.GONE);
			agentSelect.getSelectView().setSelectOptions(
					jiangxiCommittees);
			// Worked cases: company codes 3360800 and 3360900 preselect 3360500, and 3360600 and
			// 3361000 preselect 3361100. Any other code keeps whatever key the picker already
			// holds.
			if ("3360800".equals(insurance.getComCode())
					|| "3360900".equals(insurance.getComCode())) {
				agentSelect.getSelectView()
						.setSelectedKey("3360500");

			} else if ("3360600".equals(insurance.getComCode())
					|| "3361000".equals(insurance.getComCode())) {
				agentSelect.getSelectView()
						.setSelectedKey("3361100");
			}
			// Read after any preselection, so the stored name matches what the picker shows.
			insurance.setArbitBoardName(agentSelect.getSelectView()
					.getSelectedValue());

		}
	}

	/**
	 * A failed result only shows its error. loadId 1 is the answer to the save request sent by
	 * nextStep; loadId 0 carries referrer data for the panels.
	 */
	@Override
	public void onDataLoaded(int loadId, ApiResult result) {
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else {
			if (loadId == 0) {
				try {
					JSONObject jsonObj = result.getDataObject();
					// The response is copied into salesmanInfo only when the login flag is "N" and
					// a salesman record exists. The panels below are filled straight from the JSON
					// either way.
					if ("N".equals(((CustomApplication) getApplication())
							.getLoginFlag())
							&& salesmanInfo != null) {
						salesmanInfo.setHaveSalesMan("Y");
						// getString throws JSONException on a missing key. The fields set before
						// it stay changed, the panel update is skipped, and the catch only prints
						// the trace.
						salesmanInfo.setSalesmanType(jsonObj
								.getString("salemanType"));
						salesmanInfo.setSalesmanCode(jsonObj
								.getString("salemanCode"));
						salesmanInfo.setTeamCode(jsonObj.getString("teamCode"));
						salesmanInfo.setIdentNumber(jsonObj
								.getString("identNumber"));
						salesmanInfo.setJobNum(jsonObj.getString("jobNum"));
						salesmanInfo.setSalesmanName(jsonObj
								.getString("salemanName"));
						salesmanInfo.setSalesmanSex(jsonObj
								.getString("salemanSex"));
						salesmanInfo.setDepartmentNo(jsonObj
								.getString("departmentNo"));
					}
					// salemanType picks one panel: 02 person, 03 team, 00 department. Any other
					// type leaves panel visibility as it was.
					if ("02".equals(jsonObj.getString("salemanType"))) {
						layoutSalesmanPerson.setVisibility(View.VISIBLE);
						layoutSalesmanTeam.setVisibility(View.GONE);
						layoutSalesmanDept.setVisibility(View.GONE);
						layoutSalesmanNoSex.setVisibility(View.GONE);
						((TextView) layoutSalesmanPerson
								.findViewById(R.id.notice_only))
								.setText(jsonObj.getString("salemanName"));
						((TextView) layoutSalesmanPerson
								.findViewById(R.id.notice_yes))
								.setText(("M".equals(jsonObj
										.getString("salemanSex")) ? "男"
										: "女"));
						((TextView) layoutSalesmanPerson
								.findViewById(R.id.notice_no))
								.setText(jsonObj.getString("departmentNo"));
					} else if ("03".equals(jsonObj.getString("salemanType"))) {
						layoutSalesmanPerson.setVisibility(View.GONE);
						layoutSalesmanTeam.setVisibility(View.VISIBLE);
						layoutSalesmanDept.setVisibility(View.GONE);
						layoutSalesmanNoSex.setVisibility(View.GONE);
						((TextView) layoutSalesmanTeam
								.findViewById(R.id.notice_only))
								.setText(jsonObj.getString("teamCode"));
						((TextView) layoutSalesmanTeam
								.findViewById(R.id.notice_yes))
								.setText(jsonObj.getString("identNumber"));
						((TextView) layoutSalesmanTeam
								.findViewById(R.id.notice_no))
								.setText(jsonObj.getString("jobNum"));
						((TextView) layoutSalesmanTeam
								.findViewById(R.id.notice_noProtocol))
								.setText(jsonObj.getString("salemanName"));
					} else if ("00".equals(jsonObj.getString("salemanType"))) {
						layoutSalesmanPerson.setVisibility(View.GONE);
						layoutSalesmanTeam.setVisibility(View.GONE);
						layoutSalesmanDept.setVisibility(View.VISIBLE);
						layoutSalesmanNoSex.setVisibility(View.GONE);
						((TextView) layoutSalesmanDept
								.findViewById(R.id.notice_only))
								.setText(jsonObj.getString("salemanName"));
						((TextView) layoutSalesmanDept
								.findViewById(R.id.notice_yes))
								.setText(jsonObj.getString("departmentNo"));
					}
					// isSuccess is read after the panels are filled, so a response without it
					// throws after the panels change and shows no message.
					if ("Y".equals(jsonObj.getString("isSuccess"))) {
						DialogUtils.showError(this, "推荐人设置成功");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (loadId == 1) {
				JSONObject jsonObj = result.getDataObject();
				try {
					// State 5 or 6 counts as saved. The state is kept through setBzRelationFlag,
					// the other fields are copied, savePolicy persists insurance, and then
					// InsureStep7 starts.
					String state = jsonObj.getString("State");
					if ("5".equals(state) || "6".equals(state)) {
						insurance.setBzRelationFlag(state);
						insurance.setVehicleKind(jsonObj
								.getString("PayDate"));
						insurance.setPolicyDate(jsonObj.getString("PayState"));
						// optString gives an empty string for an absent key, so these three are
						// optional, while State, PayDate, PayState and isOpenPayCheck must be
						// present.
						insurance.setExtraCode(jsonObj
								.optString("BusProposalNo"));
						insurance.setExtraValue(jsonObj
								.optString("BzProposalNo"));
						insurance.setSellerType(jsonObj.optString("BookNo"));
						insurance.setRegionCode(jsonObj
								.getString("isOpenPayCheck"));
						insurance.savePolicy(InsureStep6.this);
						startActivity(new Intent(InsureStep6.this,
								InsureStep7.class));

					} else {
						// Any other state shows a non-dismissable notice that the contract is not
						// yet in force. The listener receives this activity.
						DialogUtils
								.showCancelableDialog(
										this,
										"尊贵的客户：系统暂时未能自动完成您的操作，本保险合同尚未成立。您的需求我们已经获悉，客服人员即将与您联系，或请拨打4000000000咨询，感谢你对示例保险的信赖！",
										new InsureStep6SubmitClickListener(
												InsureStep6.this), false);
					}
				} catch (JSONException e) {
					DialogUtils.showError(this, "json解析失败！");
				} catch (Exception e) {
					// Catches everything else, such as a failure inside savePolicy, and reports
					// that saving the proposal failed.
					DialogUtils.showError(this, "保存投保信息失败");
				}
			}

		}
	}

	@Override
	protected void onActionClick(int buttonId) {
		// Only button id 2 reacts; other ids are ignored.
		if (buttonId == 2) {
			InsureFlowHelper.openLauncherNewTask(InsureStep6.this);
		}
	}
        
	/**
	 * Checks run in order: insurance must exist, the required notices must be marked read, and the
	 * sign checkbox must be ticked. The first failed check shows its message and returns without
	 * sending anything.
	 */
	public void nextStep(View view) {
		if (insurance == null) {
			DialogUtils.showError(this, "获取缓存投保信息失败！");
			return;
		}
		// getCityCode must not be null here. Outside city code 3350100 all three notices are
		// required. For 3350100, notices 0 and 2 are required only when the bus relation flag is
		// "Y", and notice 1 only when the bz relation flag is "Y". With neither flag set, only the
		// checkbox is checked.
		if (!insurance.getCityCode().equals("3350100")) {
			if (!"Y".equals(agreedFlags[0])) {
				DialogUtils.showError(this, "请确认您已同意投保声明！");
				return;
			}
			if (!"Y".equals(agreedFlags[1])) {
				DialogUtils.showError(this, "请确认您已阅读浮动告知单！");
				return;
			}
			if (!"Y".equals(agreedFlags[2])) {
				DialogUtils.showError(this, "请确认您已阅读特别约定！");
				return;
			}
		} else {
			if ("Y".equals(insurance.getBusRelationFlag())) {
				if (!"Y".equals(agreedFlags[0])) {
					DialogUtils.showError(this, "请确认您已同意投保声明！");
					return;
				}
				if (!"Y".equals(agreedFlags[2])) {
					DialogUtils.showError(this, "请确认您已阅读特别约定！");
					return;
				}
			}
			if ("Y".equals(insurance.getBzRelationFlag())) {
				if (!"Y".equals(agreedFlags[1])) {
					DialogUtils.showError(this, "请确认您已阅读浮动告知单！");
					return;
				}
			}

		}
		CheckBox ck = (CheckBox) findViewById(R.id.notice_sign);
		if (!ck.isChecked()) {
			DialogUtils.showError(this, "请确认您同意以上声明！");
			return;
		}
		com.calnenix.mobile.analytics.f.d(insurance
				.getComCode());
		String bzNo = "";
		String busNo = "";
		// 当为未登录状态，浮动单号为空
		if (!"N".equals(app.getLoginFlag())) {
			// proposalInfo is read here without a null check whenever the login flag is anything
			// but "N".
			bzNo = proposalInfo.getExtraJ();
			busNo = proposalInfo.getReferralCode();
		}
		// Load id 1 makes onDataLoaded treat the response as the save result.
		runTableRequest(1, "Proposal", "getProposalSave",
				insurance.buildRequestParams(bzNo, busNo));

	}

	/**
	 * Order matters. setContentView must come before any findViewById, and the committee maps must
	 * be filled before initViews reads jiangxiNameMap. The referrer layouts are looked up only
	 * when insurance is non-null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insure_step6);
		app = (CustomApplication) getApplication();
		proposalInfo = app.getClerkInfo();
		insurance = app.getCustomerInfo();
		// salesmanInfo may be null; the proposal then gets an empty customer id instead of the
		// salesman's.
		salesmanInfo = app.getPolicyInfo();
		if (insurance != null) {
			insurance.setCustomerId(salesmanInfo == null ? ""
					: salesmanInfo.getCustomerId());
		}
		typeSelect = (InputView) findViewById(R.id.type_select);
		agentNameInput = (InputView) findViewById(R.id.input_agent_name);
		agentSelect = (InputView) findViewById(R.id.input_agent_select);
		// The Jiangxi list is loaded into the picker up front; initViews loads it again when its
		// branch runs.
		agentSelect.getSelectView().setSelectOptions(jiangxiCommittees);
		// Each table row is {code, name}, so a company code can be looked up directly.
		for (int i = 0; i < shandongCommittees.length; i++) {
			shandongNameMap.put(shandongCommittees[i][0],
					shandongCommittees[i][1]);
		}
		for (int i = 0; i < jiangxiCommittees.length; i++) {
			jiangxiNameMap.put(jiangxiCommittees[i][0],
					jiangxiCommittees[i][1]);
		}
		for (int i = 0; i < heilongjiangCommittees.length; i++) {
			heilongjiangNameMap.put(heilongjiangCommittees[i][0],
					heilongjiangCommittees[i][1]);
		}
		Intent it = this.getIntent();
		// A false or missing historyDetail shows the normal confirmation title. True shows a
		// detail title with a right-hand button, puts the TopInfo extra in red at the top and
		// hides two hint views.
		if (!it.getBooleanExtra("historyDetail", false)) {
			setTitleBarLeft(true, "投保信息确认");
		} else {
			setTitleBarRightText(true, "投保详细信息", "完成");
			TextView textView1 = (TextView) findViewById(R.id.notice_topText1);
			textView1.setText(it.getStringExtra("TopInfo"));
			textView1.setTextColor(Color.RED);
			findViewById(R.id.confirm_topText1).setVisibility(View.GONE);
			findViewById(R.id.refereeHint_info).setVisibility(View.GONE);
		}

		if (insurance == null) {
			DialogUtils.showError(this, "获取缓存投保信息失败！");
		} else {
			// Dispute handling by code. City codes 3370100 and 3230100 set solution 1 and hide
			// both committee widgets. City 3360100 sets solution 2 and uses initViews. Company
			// codes 3341600 and 3220300 lock solution 2 with a fixed committee name. Every other
			// case hides all three widgets and sets no solution.
			if (insurance.getCityCode().equals("3370100")
					|| insurance.getCityCode().equals("3230100")) {
				agentSelect.setVisibility(View.GONE);
				insurance.setArgueSolution("1");
				agentNameInput.setVisibility(View.GONE);
			} else if (insurance.getCityCode().equals("3360100")) {
				insurance.setArgueSolution("2");
				typeSelect.getSelectView().setSelectedKey("2");
				initViews();
			}
			else if ("3341600".equals(insurance.getComCode()))// 亳州地区只能以仲裁处理
			{
				insurance.setArgueSolution("2");
				typeSelect.getSelectView().setSelectedKey("2");
				agentSelect.setVisibility(View.GONE);
				agentNameInput.setText("亳州市仲裁委员会");
				insurance.setArbitBoardName("亳州市仲裁委员会");
				agentNameInput.setEditAble(false);
				typeSelect.setEditAble(false);
			}
			else if ("3220300".equals(insurance.getComCode()))// 四平只能以仲裁处理
			{
				insurance.setArgueSolution("2");
				typeSelect.getSelectView().setSelectedKey("2");
				agentSelect.setVisibility(View.GONE);
				agentNameInput.setText("四平市仲裁委员会");
				insurance.setArbitBoardName("四平市仲裁委员会");
				agentNameInput.setEditAble(false);
				typeSelect.setEditAble(false);
			} else {
				agentSelect.setVisibility(View.GONE);
				typeSelect.setVisibility(View.GONE);
				agentNameInput.setVisibility(View.GONE);
			}
			// Both listeners are registered in every branch, including those that hide the
			// pickers.
			agentSelect.getSelectView().setOnSelectedListener(
					new InsureStep6PickerCallback(this));
			typeSelect.getSelectView().setOnSelectedListener(
					new InsureStep6SelectionListener(this));
			ViewGroup licenseInfo = (ViewGroup) findViewById(R.id.license_info);
			((TextView) licenseInfo.findViewById(R.id.notice_only))
					.setText(insurance.getSeatNo());
			((TextView) licenseInfo.findViewById(R.id.notice_yes))
					.setText(insurance.getRegistDate());
			((TextView) licenseInfo.findViewById(R.id.notice_no))
					.setText(insurance.getLastGetDay());
			((TextView) licenseInfo.findViewById(R.id.notice_noProtocol))
					.setText(insurance.getVehicleModel());
			((TextView) licenseInfo.findViewById(R.id.notice_fiveReason))
					.setText(insurance.getBrandName());
			((TextView) licenseInfo.findViewById(R.id.notice_repairRequire))
					.setText(insurance.getEngineNo());
			((TextView) licenseInfo.findViewById(R.id.notice_urgentCall1))
					.setText(insurance.getFrameNo());
			((TextView) licenseInfo.findViewById(R.id.notice_urgentCall2))
					.setText(insurance.getTaxDate());
			((TextView) licenseInfo.findViewById(R.id.notice_complaintCall))
					.setText(insurance.getLicenseNo());
			((TextView) licenseInfo.findViewById(R.id.notice_serviceCall))
					.setText(insurance.getVehicleCode());
			((TextView) licenseInfo.findViewById(R.id.notice_enjoy4SCall))
					.setText(insurance.getVehicleValue());
			ViewGroup carOwner = (ViewGroup) findViewById(R.id.car_owner);
			((TextView) carOwner.findViewById(R.id.notice_only))
					.setText(insurance.getCarOwner());
			((TextView) carOwner.findViewById(R.id.notice_yes))
					.setText(insurance.getOwnerIdNo());
			ViewGroup insured = (ViewGroup) findViewById(R.id.insured);
			((TextView) insured.findViewById(R.id.notice_only))
					.setText(insurance.getInsured());
			((TextView) insured.findViewById(R.id.notice_yes))
					.setText(insurance.getInsuredIdNo());
			((TextView) insured.findViewById(R.id.notice_no))
					.setText(insurance.getInsuredMobile());
			((TextView) insured.findViewById(R.id.notice_noProtocol))
					.setText(insurance.getInsuredEmail());
			((TextView) insured.findViewById(R.id.notice_fiveReason))
					.setText(insurance.getInsuredAddress());
			((TextView) insured.findViewById(R.id.notice_repairRequire))
					.setText(insurance.getInsuredCode());
			jsonData = it.getStringExtra("json");
			JSONObject jso;
			try {
				// A missing json extra becomes "", on which the JSONObject constructor throws. The
				// catch then leaves both optional insured rows visible.
				jso = new JSONObject(jsonData == null ? "" : jsonData);
				// An absent key hides both the label and value views of its row.
				if (!jso.has("InsuredAdd")) {
					((TextView) insured.findViewById(R.id.notice_fiveReason_Two))
							.setVisibility(View.GONE);
					((TextView) insured.findViewById(R.id.notice_fiveReason))
							.setVisibility(View.GONE); // 被保人地址
				}
				if (!jso.has("InsuredCode")) {
					((TextView) insured
							.findViewById(R.id.notice_repairRequire_Two))
							.setVisibility(View.GONE);
					((TextView) insured.findViewById(R.id.notice_repairRequire))
							.setVisibility(View.GONE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ViewGroup otherInfo = (ViewGroup) findViewById(R.id.other_info);
			// Rows are hidden by child index, so reordering other_info breaks this. getBusPolicyNo
			// "Y" fills the first pair with getBzStartDate and getBzEndDate, otherwise children 1
			// and 2 are hidden. getBzPolicyNo controls children 3 and 4 the same way.
			if ("Y".equals(insurance.getBusPolicyNo())) {
				((TextView) otherInfo.findViewById(R.id.notice_only))
						.setText(insurance.getBzStartDate());
				((TextView) otherInfo.findViewById(R.id.notice_yes))
						.setText(insurance.getBzEndDate());
			} else {
				otherInfo.getChildAt(1).setVisibility(View.GONE);
				otherInfo.getChildAt(2).setVisibility(View.GONE);
			}
			if ("Y".equals(insurance.getBzPolicyNo())) {
				((TextView) otherInfo.findViewById(R.id.notice_no))
						.setText(insurance.getBusStartDate());
				((TextView) otherInfo.findViewById(R.id.notice_noProtocol))
						.setText(insurance.getBusEndDate());
			} else {
				otherInfo.getChildAt(3).setVisibility(View.GONE);
				otherInfo.getChildAt(4).setVisibility(View.GONE);
			}

			ViewGroup productInfo = (ViewGroup) findViewById(R.id.product_info);
			// getOwnerCode must hold at least six @-separated parts, shown in order, or indexing
			// throws. For example "a@b@c@d@e@f" puts e in the struck-through field and f in the
			// last one.
			String[] params = insurance.getOwnerCode().split("@");
			((TextView) productInfo.findViewById(R.id.notice_only))
					.setText(params[0]);
			((TextView) productInfo.findViewById(R.id.notice_yes))
					.setText(params[1]);
			((TextView) productInfo.findViewById(R.id.notice_no))
					.setText(params[2]);
			((TextView) productInfo.findViewById(R.id.notice_noProtocol))
					.setText(params[3]);
			TextView tv = ((TextView) productInfo
					.findViewById(R.id.notice_fiveReason));
			tv.setText(params[4]);
			tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中事划线
			((TextView) productInfo.findViewById(R.id.notice_repairRequire))
					.setText(params[5]);
			// These indexes refer to the layout's own children, because the payment rows are added
			// only afterwards.
			if (!"Y".equals(insurance.getBusPolicyNo()))
			{
				productInfo.getChildAt(0).setVisibility(View.GONE);
			}
			if (!"Y".equals(insurance.getBzPolicyNo()))
			{
				productInfo.getChildAt(1).setVisibility(View.GONE);
				productInfo.getChildAt(2).setVisibility(View.GONE);
			}

			if ("Y".equals(insurance.getBusPolicyNo())) {
				LayoutInflater inflater = LayoutInflater.from(this);
				// Each @-separated entry must be label#value, or arr[1] throws. For "A#1@B#2", B
				// is inserted at index 1 first, then A at index 1 pushes B to 2.
				String[] paArray = insurance.getPaymentMode().split("@");
				// 逆序插入，使各项按原顺序排在第一个子视图之后
				for (int i = paArray.length - 1; i >= 0; i--) {
					String[] arr = paArray[i].split("#");
					View convertView = inflater.inflate(
							R.layout.notice_input_text, null);
					((TextView) convertView
							.findViewById(R.id.notice_only))
							.setText(arr[0]);
					((TextView) convertView.findViewById(R.id.notice_yes))
							.setText(arr[1]);
					productInfo.addView(convertView, 1);
				}
			}
			ViewGroup useKind = (ViewGroup) findViewById(R.id.use_kind);
			String charge = insurance.getPolicyType();
			// A null or empty policy type hides the whole block; otherwise its first child shows
			// the text.
			if (charge == null || "".equals(charge)) {
				useKind.setVisibility(View.GONE);
			} else {
				((TextView) useKind.getChildAt(0)).setText(charge);
			}

			layoutSalesmanPerson = (RelativeLayout) findViewById(R.id.request_salesmanPerson);
			layoutSalesmanTeam = (RelativeLayout) findViewById(R.id.request_salesmanTeam);
			layoutSalesmanDept = (RelativeLayout) findViewById(R.id.request_salesmanDept);
			layoutSalesmanNoSex = (RelativeLayout) findViewById(R.id.request_salesmanNoSex);
			// Only an exact empty referral code hides all panels, so null counts as present. Login
			// type 02 shows the no-sex panel when getBizType is "" and the person panel otherwise.
			// 03 shows the team panel, 00 the department panel, and any other type shows none.
			if (!"".equals(insurance.getReferralCode())) {
				if ("02".equals(insurance.getSalesmanLoginType())) {
					if ("".equals(insurance.getBizType())) {
						layoutSalesmanPerson.setVisibility(View.GONE);
						layoutSalesmanTeam.setVisibility(View.GONE);
						layoutSalesmanDept.setVisibility(View.GONE);
						layoutSalesmanNoSex.setVisibility(View.VISIBLE);
					} else {
						layoutSalesmanPerson.setVisibility(View.VISIBLE);
						layoutSalesmanTeam.setVisibility(View.GONE);
						layoutSalesmanDept.setVisibility(View.GONE);
						layoutSalesmanNoSex.setVisibility(View.GONE);
					}
				} else if ("03".equals(insurance.getSalesmanLoginType())) {
					layoutSalesmanPerson.setVisibility(View.GONE);
					layoutSalesmanTeam.setVisibility(View.VISIBLE);
					layoutSalesmanDept.setVisibility(View.GONE);
					layoutSalesmanNoSex.setVisibility(View.GONE);
				} else if ("00".equals(insurance.getSalesmanLoginType())) {
					layoutSalesmanPerson.setVisibility(View.GONE);
					layoutSalesmanTeam.setVisibility(View.GONE);
					layoutSalesmanDept.setVisibility(View.VISIBLE);
					layoutSalesmanNoSex.setVisibility(View.GONE);
				} else {
					layoutSalesmanPerson.setVisibility(View.GONE);
					layoutSalesmanTeam.setVisibility(View.GONE);
					layoutSalesmanDept.setVisibility(View.GONE);
					layoutSalesmanNoSex.setVisibility(View.GONE);
				}
			} else {
				layoutSalesmanPerson.setVisibility(View.GONE);
				layoutSalesmanTeam.setVisibility(View.GONE);
				layoutSalesmanDept.setVisibility(View.GONE);
				layoutSalesmanNoSex.setVisibility(View.GONE);
			}
			// getBizType also drives the sex text: "M" shows 男 and anything else 女.
			if (layoutSalesmanPerson.getVisibility() == View.VISIBLE) {
				((TextView) layoutSalesmanPerson
						.findViewById(R.id.notice_only))
						.setText(insurance.getChannelCode());
				((TextView) layoutSalesmanPerson
						.findViewById(R.id.notice_yes))
						.setText(("M".equals(insurance.getBizType()) ? "男"
								: "女"));
				((TextView) layoutSalesmanPerson
						.findViewById(R.id.notice_no)).setText(insurance
						.getChannelName());
			}
			if (layoutSalesmanTeam.getVisibility() == View.VISIBLE) {
				((TextView) layoutSalesmanTeam.findViewById(R.id.notice_only))
						.setText(insurance.getAgentCode());
				((TextView) layoutSalesmanTeam.findViewById(R.id.notice_yes))
						.setText(insurance.getAgentName());
				((TextView) layoutSalesmanTeam.findViewById(R.id.notice_no))
						.setText(insurance.getAgentRole());
				((TextView) layoutSalesmanTeam
						.findViewById(R.id.notice_noProtocol))
						.setText(insurance.getChannelCode());
			}
			if (layoutSalesmanDept.getVisibility() == View.VISIBLE) {
				((TextView) layoutSalesmanDept.findViewById(R.id.notice_only))
						.setText(insurance.getChannelCode());
				((TextView) layoutSalesmanDept.findViewById(R.id.notice_yes))
						.setText(insurance.getChannelName());
			}
			if (layoutSalesmanNoSex.getVisibility() == View.VISIBLE) {
				((TextView) layoutSalesmanNoSex.findViewById(R.id.notice_only))
						.setText(insurance.getChannelCode());
				((TextView) layoutSalesmanNoSex.findViewById(R.id.notice_yes))
						.setText(insurance.getAgentRole());
				((TextView) layoutSalesmanNoSex.findViewById(R.id.notice_no))
						.setText(insurance.getChannelName());
			}

			ViewGroup bizInfo = (ViewGroup) findViewById(R.id.biz_info);
			// Logged-in users see the team code and operator id. Otherwise the block is hidden and
			// product_info gets the mid_corner_bg background.
			if (this.app.isLoggedIn()) {
				((TextView) bizInfo.findViewById(R.id.notice_only))
						.setText(insurance.getBusTeamCode());
				((TextView) bizInfo.findViewById(R.id.notice_yes))
						.setText(insurance.getOperatorId());
			} else {
				bizInfo.setVisibility(View.GONE);
				findViewById(R.id.product_info)
						.setBackgroundResource(R.drawable.mid_corner_bg);
			}
		}

	}

	/**
	 * Click handler for a notice row, which must be a ViewGroup whose child 0 is a TextView used
	 * as the page title. It swaps notice_only for notice_yes inside the row, marks the matching
	 * flag and opens BaseWebViewActivity.
	 */
	public void show(View view) {
		view.findViewById(R.id.notice_only).setVisibility(View.GONE);
		view.findViewById(R.id.notice_yes).setVisibility(View.VISIBLE);
		int i = 0;
		int id = view.getId();
		Intent it = new Intent(this, BaseWebViewActivity.class);
		it.putExtra("rightButton", "确定");
		ViewGroup cys = (ViewGroup) view;

		it.putExtra("title", ((TextView) cys.getChildAt(0)).getText());
		// investment_item maps to 0, notice_item to 1 and special_item to 2. Any other id keeps i
		// at 0, so it marks and opens notice 0.
		switch (id) {
		case R.id.investment_item:
			i = 0;
			break;
		case R.id.notice_item:
			i = 1;
			break;
		case R.id.special_item:
			i = 2;
			break;
		}
		// The flag is set when the page opens, not when it is confirmed, so a tap alone satisfies
		// nextStep.
		this.agreedFlags[i] = "Y";
		if (it != null) {
			String url = AppConfig.serverUrl;
			// The URL is the server URL cut at its last slash plus NotifyServlet with the UDID and
			// flag. For example, a path ending /app/api gives
			// /app/NotifyServlet?UDID=<udid>&Flag=2 for the special agreement. A server URL with
			// no slash makes substring throw.
			it.putExtra(
					"url",
					url.substring(0, url.lastIndexOf("/"))
							+ "/NotifyServlet?UDID=" + app.getUdid() + "&Flag="
							+ i);
			startActivity(it);
		}
	}

}

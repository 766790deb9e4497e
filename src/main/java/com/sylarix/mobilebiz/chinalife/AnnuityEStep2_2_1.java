/*
 * Shows a paged list of either payment-fee records or treatment-payment records, depending on the
 * intent title. onCreate reads the query parameters from the intent, picks the row layout and
 * column count, and sends the first request. onRefresh and onLoadMore reset or advance pageIndex
 * and call loadData, which sends request id 0 or 1. onDataLoaded uses that same id to choose which
 * fields to parse, appends the rows to the shared items list, shows the total amount and turns
 * load-more on or off by comparing pageIndex with pageCount.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.OnRefreshLoadListener;
import com.sylarix.mobile.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 缴费信息和领款信息
 */
public class AnnuityEStep2_2_1 extends BaseActivity implements
		OnRefreshLoadListener {

	private TextView resultText;
	private XListView listView;
	private ChoiceAdapter adapter;
	/**
	 * Total number of pages from the latest successful response; it is compared with pageIndex to
	 * decide whether load-more stays on.
	 */
	private int pageCount;
	private int pageIndex = 1;
	private boolean isPaymentInfo; // 是否缴费信息业务申请
	/**
	 * Rows from every page loaded so far; only onRefresh clears it, so each load-more adds its
	 * page to the end.
	 */
	private List<String[]> items = new ArrayList<String[]>();
	private String containSub;
	/**
	 * Only an empty string triggers the fallback; a null extra is sent unchanged, because
	 * "".equals(null) is false.
	 */
	private String organNo;// 机构代码，为空时使用默认客户号
	private String startTime;
	private String endTime;

	/**
	 * 根据当前业务是否为缴费信息申请，动态加载数据（缴费或领款）
	 * 
	 * @param apiAction
	 *            0=缴费，1=领款
	 */
	private void loadData(int apiAction) {
		// The payment query sends PlanNo and the other query sends AplNo; both ask for 10 rows per
		// page. apiAction is passed as the request id, so onDataLoaded receives it back and parses
		// the matching fields.
		if (apiAction == 0) {
			runTableRequest(
					apiAction,
					"annuityEnter",
					"PaymentFeeInfo",
					new String[][] { new String[] { "BeginDate", startTime },
							new String[] { "EndDate", endTime },
							new String[] {
									"CustomNo",
									"".equals(organNo) ? AnnuityState.customNo
											: organNo },
							new String[] { "PlanNo", AnnuityState.planNo },
							new String[] { "PageIndex", String.valueOf(pageIndex) },
							new String[] { "PageSize", "10" },
							new String[] { "IsContainSub", containSub } });
		} else {
			runTableRequest(
					apiAction,
					"annuityEnter",
					"TreatmentPaymentInfo",
					new String[][] {
							new String[] { "BeginDate", startTime },
							new String[] { "EndDate", endTime },
							new String[] {
									"CustomNo",
									"".equals(organNo) ? AnnuityState.customNo
											: organNo },
							new String[] { "AplNo", AnnuityState.aplNo },
							new String[] { "PageIndex", String.valueOf(pageIndex) },
							new String[] { "PageSize", "10" },
							new String[] { "IsContainSub", containSub } });
		}

	}

	@Override
	public void onDataLoaded(int apiAction, ApiResult response) {
		super.onDataLoaded(apiAction, response);
		if (response.isSuccess()) {
			JSONObject result = response.getDataObject();
			// The header total comes from ActuPay for payment data and from DuegetMoney for the
			// other query.
			if (apiAction == 0) {
				resultText.setText("查询结果:金额为" + result.optString("ActuPay")
						+ "元");
			} else {
				resultText.setText("查询结果:金额为"
						+ result.optString("DuegetMoney") + "元");
			}
			// Example: PageCount 3 with pageIndex 1 keeps load-more on; after two load-mores
			// pageIndex is 3 and load-more turns off.
			pageCount = result.optInt("PageCount");
			JSONArray list = result.optJSONArray("Detail");
			// A missing Detail array counts as zero rows, so the list is only refreshed.
			int count = list == null ? 0 : list.length();
			for (int rowIndex = 0; rowIndex < count; rowIndex++) {
				JSONObject detailItem = list.optJSONObject(rowIndex);
				if (apiAction == 0) {
					// Eight values per row, matching setColumnCount(8) in onCreate.
					items.add(new String[] {
							detailItem.optString("OrganName"),
							detailItem.optString("ApplyDate"),
							detailItem.optString("EnterAccDate"),
							detailItem.optString("StartDate") + "-"
									+ detailItem.optString("EndDate"),
							detailItem.optString("DuePay"),
							detailItem.optString("ActuPay"),
							detailItem.optString("OReturnPay"),
							detailItem.optString("OGrpAccPay") });
				} else {
					// Six values per row, matching setColumnCount(6).
					items.add(new String[] {
							detailItem.optString("OrganName"),
							detailItem.optString("EnterAccDate"),
							detailItem.optString("AppNum"),
							detailItem.optString("SuccessNum"),
							detailItem.optString("DuegetMoney"),
							detailItem.optString("SumGetMoney") });
				}
			}
			// The whole accumulated list is handed over, not just the new page.
			adapter.setRowList(items);
			adapter.notifyDataSetChanged();
			listView.stopRefresh();// 加载完毕数据后恢复list视图状态
			listView.stopLoadMore();
			listView.setPullLoadEnable(pageIndex < pageCount ? true : false);// 还有下一页时启动加载更多功能
		} else {
			// On failure no rows are added, and pageIndex keeps any increment made by onLoadMore.
			DialogUtils.showConfirm(this, response.getError(),
					new AnnuityStep2CloseListener(this));
		}
	}

	@Override
	public void onRefresh() {
		// 刷新当前列表数据
		pageIndex = 1;
		// The list is cleared before the request, so page 1 replaces the old rows instead of being
		// appended to them.
		items.clear();
		loadData(isPaymentInfo ? 0 : 1);
	}

	@Override
	public void onLoadMore() {
		// 加载更多的数据
		pageIndex++;
		loadData(isPaymentInfo ? 0 : 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annuityinfo_page_list);
		// 获取传递过来的数据
		Intent newIntent = this.getIntent();
		setTitleBarLeft(true, newIntent.getStringExtra("title"));
		startTime = newIntent.getStringExtra("StartTime");
		endTime = newIntent.getStringExtra("EndTime");
		containSub = newIntent.getStringExtra("IsContainSub");
		organNo = newIntent.getStringExtra("OrganNo");
		// Only an exact title match selects payment mode; any other title, including null, selects
		// the other query.
		isPaymentInfo = "缴费信息".equals(newIntent.getStringExtra("title")) ? true
				: false;

		resultText = (TextView) findViewById(R.id.annuityinfo_page_list_resulttext);
		listView = (XListView) findViewById(R.id.annuityinfo_page_listview);
		listView.setOnItemClickListener(new AnnuityStep2ItemListener(this));
		if (isPaymentInfo) {
			adapter = new ChoiceAdapter(this, R.layout.annuityinfo_payment_item);
			listView.setAdapter(adapter);
			adapter.setColumnCount(8);
			loadData(0);
		} else {
			adapter = new ChoiceAdapter(this, R.layout.annuityinfo_receive_item);
			listView.setAdapter(adapter);
			adapter.setColumnCount(6);
			loadData(1);
		}
		// The refresh and load-more listener is attached after the first request has been sent.
		listView.setXListViewListener(this);
	}
}

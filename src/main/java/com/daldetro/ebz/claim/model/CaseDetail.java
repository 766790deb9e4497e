/*
 * Holds one case's header fields and its list of ItemLine rows, and offers two static helpers for
 * the UI. fillItems renders ItemLine rows into a LinearLayout, and toStatusText turns a one-letter
 * status code into its display text. The constructor and setters store values as given, and
 * getItems returns the same list that was passed in.
 */
package com.daldetro.ebz.claim.model;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;

import java.util.List;

public class CaseDetail {

	private String caseNo;

	private String title;

	private String createTime;

	private String updateTime;

	private String statusCode;

	private String operator;

	private String remark;

	private List<ItemLine> items;

	public CaseDetail(String caseNo, String title, String createTime,
			String updateTime, String statusCode, String operator,
			String remark, List<ItemLine> items) {
		this.caseNo = caseNo;
		this.title = title;
		this.createTime = createTime;
		this.updateTime = updateTime;
		this.statusCode = statusCode;
		this.operator = operator;
		this.remark = remark;
		this.items = items;
	}

	/**
	 * context must be an Activity, since it is cast to reach the layout inflater; any other
	 * Context throws ClassCastException.
	 */
	public static void fillItems(Context context, LinearLayout root,
			List<ItemLine> items) {

		// Clearing first makes the call repeatable: calling it twice with three items leaves three
		// rows, not six, and an empty list leaves root empty.
		root.removeAllViews();

		for (int i = 0; i < items.size(); i++) {
			int resource = R.layout.case_detail_item_row;

			// Inflated with no parent, then added to root explicitly below.
			LinearLayout view = (LinearLayout) ((Activity) context)
					.getLayoutInflater().inflate(resource, null);

			TextView title = (TextView) view.findViewById(R.id.row_title);
			TextView subtitle = (TextView) view.findViewById(R.id.row_subtitle);

			title.setText(items.get(i).getTitle());
			subtitle.setText(items.get(i).getSubtitle());

			root.addView(view);
			root.requestLayout();
		}
	}

	public static String toStatusText(String statusCode) {
		// P 处理 C 审批 O 接案受理完成 W 撤销 R 不予受理 E 结案 N 接案受理中
		String statusText = statusCode;

		// statusCode must be non-null because equals is called on it; "E" yields 结案, while an
		// unknown code such as "X" falls through and is returned unchanged.
		if (statusCode.equals("N")) {
			statusText = "接案受理中";
		} else if (statusCode.equals("O")) {
			statusText = "接案受理完成";
		} else if (statusCode.equals("R")) {
			statusText = "不予受理";
		} else if (statusCode.equals("E")) {
			statusText = "结案";
		} else if (statusCode.equals("P")) {
			statusText = "处理";
		} else if (statusCode.equals("C")) {
			statusText = "审批";
		} else if (statusCode.equals("W")) {
			statusText = "撤销";
		}

		return statusText;
	}

	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	public void setItems(List<ItemLine> items) {
		this.items = items;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List<ItemLine> getItems() {
		return items;
	}

}

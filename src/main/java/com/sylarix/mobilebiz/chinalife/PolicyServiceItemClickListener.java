/*
 * Routes a tap on the policy-service menu by the tapped entry's name. Most names start their
 * screen directly. "客服电话" builds the hotline dialog and wires its four dial rows, and "年金查询"
 * either starts the annuity flow or asks a logged-in user first. The dialog and annuity listeners
 * reach the activity through this object as listener.owner.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.widget.HotlineDialog;
import com.sylarix.mobilebiz.chinalife.widget.HotlineDialogBuilder;

class PolicyServiceItemClickListener implements AdapterView.OnItemClickListener {
	final MyPolicyService owner;

	PolicyServiceItemClickListener(MyPolicyService owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (owner.serviceNames[position] == "激活卡") {
			Intent registerIntent = new Intent(owner, AcitvationCard.class);
			owner.startActivity(registerIntent);
		} else if (owner.serviceNames[position] == "综合支付") {
			Intent registerIntent = new Intent(owner, ProposalQuery.class);
			owner.startActivity(registerIntent);
		} else if (owner.serviceNames[position] == "保单查询") {
			Intent registerIntent = new Intent(owner, PolicyQueryStep1.class);
			owner.startActivity(registerIntent);
		} else if (owner.serviceNames[position] == "理赔查询") {
			Intent registerIntent = new Intent(owner, ClaimQueryStep1.class);
			owner.startActivity(registerIntent);
		} else if (owner.serviceNames[position] == "服务网点") {
			Intent registerIntent = new Intent(owner, NetworkList.class);
			owner.startActivity(registerIntent);
		} else if (owner.serviceNames[position] == "服务指南") {
			Intent registerIntent = new Intent(owner, ServiceGuide.class);
			owner.startActivity(registerIntent);
		} else if (owner.serviceNames[position] == "客服电话") {

			// 显示全部电话
			final HotlineDialogBuilder builder = new HotlineDialogBuilder(owner);
			// 设置按钮
			builder.setButton("取消", new CancelDialogClickListener(this, builder));
			// 创建拨号选择框并显示
			final HotlineDialog dialog = builder.create();
			// The four rows are static fields of HotlineDialog and are wired after create() and
			// before show(). pensionRow dials autoSalesNumber, customerServiceRow dials
			// customerServiceNumber, autoSalesRow dials lifeSalesNumber, and lifeSalesRow dials
			// 90000.
			HotlineDialog.pensionRow.setOnClickListener(new DialAccessClickListener(PolicyServiceItemClickListener.this));
			HotlineDialog.customerServiceRow.setOnClickListener(new DialFeedbackClickListener(PolicyServiceItemClickListener.this));
			HotlineDialog.autoSalesRow.setOnClickListener(new DialComplaintClickListener(PolicyServiceItemClickListener.this));
			HotlineDialog.lifeSalesRow.setOnClickListener(new DialHotlineClickListener(PolicyServiceItemClickListener.this));
			// Touching outside the dialog does not close it; the 取消 button cancels it through
			// CancelDialogClickListener.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		} else if (owner.serviceNames[position] == "年金查询") {
			// Without policy info, AnnuityEStep1 opens at once. Otherwise a confirm dialog leads
			// to AnnuityPStep1_1 with the stored customer id, or to AnnuityEStep1 if the user
			// declines.
			if (((CustomApplication) owner.getApplication()).getPolicyInfo() == null)// 未登录
			{
				Intent registerIntent = new Intent(owner, AnnuityEStep1.class);
				owner.startActivity(registerIntent);
			} else {
				DialogUtils.showConfirmCancel(owner, "个人用户已登录，是否直接进入?", new AnnuityLoggedInYesListener(this), new AnnuityLoggedInNoListener(
						this));
			}
		} else if (owner.serviceNames[position] == "消息中心") {
			// This is the last branch, so a name matching none of the branches does nothing.
			Intent intent = new Intent(owner, MessageCenterActivity.class);
			owner.startActivity(intent);
		}
	}
}

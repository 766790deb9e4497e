/*
 * Shows the insurance service menu as a list whose adapter and item-click listener both receive
 * this activity. serviceNames and serviceIcons are parallel arrays of nine entries each, where
 * entry i of one pairs with entry i of the other. Adding a service therefore means adding to both
 * at the same position.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;

public class MyPolicyService extends BaseActivity {

	String[] serviceNames = new String[] { "激活卡", "综合支付", "保单查询", "理赔查询",
			"服务网点", "年金查询", "服务指南", "客服电话", "消息中心" };
	int[] serviceIcons = new int[] { R.drawable.s_1, R.drawable.s_2,
			R.drawable.s_3, R.drawable.s_4, R.drawable.s_5, R.drawable.s_6,
			R.drawable.s_7, R.drawable.s_8, R.drawable.s_9 };

	private ListView serviceList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policyservice); // 获取当前界面的样式
		setTitleBarLeft(false, "保险服务");

		serviceList = (ListView) findViewById(R.id.policy_service_grid);

		serviceList.setAdapter(new PolicyServiceAdapter(this));
		serviceList.setOnItemClickListener(new PolicyServiceItemClickListener(
				this));
	}

	@Override
	public void onBackPressed() {
		// Does not call super, so Back does not finish this activity; the launcher's handler gets
		// message 0 instead.
		LauncherTabHostActivity.handler.sendEmptyMessage(0);
	}

	/**
	 * @param phonenum
	 *            拨打电话
	 */
	void callPhone(String phonenum) {
		// Package-visible so other classes in this package can call it; any exception, such as a
		// missing call permission, is swallowed, so a failed call is silent.
		try {
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:" + phonenum));
			startActivity(intent);
		} catch (Exception e) {
		}
	}

}

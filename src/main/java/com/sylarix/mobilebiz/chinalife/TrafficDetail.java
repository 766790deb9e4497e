/*
 * Shows one violation's details from one of two inputs chosen by the Flag extra. With Y it parses
 * the json extra, a server reply forwarded by TrafficList, and fills each field by key. With N it
 * takes the Values array, a row parsed by TrafficList, and reads fixed positions per city, hiding
 * or relabelling rows that the city's data does not supply.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

import org.json.JSONObject;

public class TrafficDetail extends BaseActivity {

	/**
	 * 显示表单JSON
	 * 
	 * @param jsonStr
	 */
	private void showDetailJson(String jsonStr) {
		// optString yields an empty string for a missing key, so absent fields show blank; a null
		// or malformed string is caught and the layout keeps its own text.
		try {
			JSONObject json = new JSONObject(jsonStr);
			((TextView) findViewById(R.id.txt_serial_number)).setText(json
					.optString("PunishCode"));// 通知书编号
			((TextView) findViewById(R.id.txt_date)).setText(json
					.optString("ViolationDate"));// 违章时间
			((TextView) findViewById(R.id.txt_address)).setText(json
					.optString("ViolationAddress"));// 违章地点
			((TextView) findViewById(R.id.txt_reason)).setText(json
					.optString("ViolationReason"));// 违章行为

			((TextView) findViewById(R.id.txt_points)).setText(json
					.optString("PunishIntegration"));// 扣分 执法单位
			((TextView) findViewById(R.id.txt_fine)).setText(json
					.optString("PunishAmount"));// 罚款
			((TextView) findViewById(R.id.txt_payment_status)).setText(json
					.optString("PaySituation"));// 缴款状态
			((TextView) findViewById(R.id.txt_disposal_result)).setText(json
					.optString("DealSituation"));// 处理结果
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_details);
		Intent extra = this.getIntent();
		// City matters only on the N path; TrafficList does not send it with Y.
		String currentCity = extra.getStringExtra("City");
		String flag = extra.getStringExtra("Flag");

		// beijing rows fill the serial, date, address, reason, payment and result fields from
		// positions 3, 0, 1, 4, 6, 5 and hide the agency and points rows; shenzhen rows use 3, 0,
		// 1, 4, then 8 for agency, 6 for the amount and 5 for the result, relabel the points row,
		// and hide the penalty row.
		String[] values = extra.getStringArrayExtra("Values");

		// Y is checked first and needs no City.
		if ("Y".equals(flag)) {
			String json = this.getIntent().getStringExtra("json");
			this.showDetailJson(json);
		} else if ("beijing".equals(currentCity) && "N".equals(flag)) {
			((TextView) findViewById(R.id.txt_serial_number))
					.setText(values[3]);// 通知书编号
			((TextView) findViewById(R.id.txt_date)).setText(values[0]);// 违章时间
			((TextView) findViewById(R.id.txt_address)).setText(values[1]);// 违章地点
			((TextView) findViewById(R.id.txt_reason)).setText(values[4]);// 违章行为

			((LinearLayout) findViewById(R.id.detail_judge_agency))// 执法单位
					.setVisibility(View.GONE);

			((LinearLayout) findViewById(R.id.detail_points))// 扣分
					.setVisibility(View.GONE);
			((TextView) findViewById(R.id.txt_payment_status)).setText(values[6]);// 缴款状态
			((TextView) findViewById(R.id.txt_disposal_result)).setText(values[5]);// 处理结果
		} else if ("shenzhen".equals(currentCity) && "N".equals(flag)) {
			((TextView) findViewById(R.id.lab_serial_no))
					.setText("通知书号:");

			((TextView) findViewById(R.id.txt_serial_number))
					.setText(values[3]);// 通知书编号
			((TextView) findViewById(R.id.txt_date)).setText(values[0]);// 违章时间
			((TextView) findViewById(R.id.txt_address)).setText(values[1]);// 违章地点
			((TextView) findViewById(R.id.txt_reason)).setText(values[4]);// 违章行为
            ((TextView) findViewById(R.id.lab_score)).setText("执法单位");//因为城市不同显示的信息也有不同
			((TextView) findViewById(R.id.txt_points)).setText(values[8]);//执法单位
			((TextView) findViewById(R.id.txt_fine)).setText(values[6]);//警告金额
			((LinearLayout) findViewById(R.id.detail_penalty))// 缴款状态 处理结果 
			.setVisibility(View.GONE);
			((TextView) findViewById(R.id.lab_payment_status)).setText("处理结果");
			((TextView) findViewById(R.id.txt_disposal_result)).setText(values[5]);// 处理结果
		}
		// Set after every branch, so a Flag that matches none still gets the title.
		this.setTitleBarLeft(true, "违章详情");
	}

}

/*
 * Shows the result of a points query. onCreate reads the "key" city and "json" extras sent by
 * IntegrationQuery and hides the field groups that do not belong to that city. It then fills every
 * text view from the BasicInfo object and fills the list from VolInfoList using a city-specific
 * row layout. beijing uses the ele* fields, while shanghai uses carOwner, docCode and punScore.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntegrationQueryDetail extends BaseActivity {
	TextView carTypeText;
	TextView clearDateText;
	TextView durationText;
	TextView fullScoreText;
	TextView licenseStateText;
	TextView licenceText;
	TextView nameText;
	TextView startDateText;
	TextView totalText;
	TextView verifyDateText;

	TextView ownerText;
	TextView docCodeText;
	TextView punScoreText;

	/**
	 * Binds all thirteen text views before hiding any, because onCreate sets text on every one
	 * whatever the city. A city other than beijing or shanghai hides nothing.
	 */
	private void setupFieldsForCity(String city) {
		carTypeText = (TextView) findViewById(R.id.carTypeText);
		clearDateText = (TextView) findViewById(R.id.clearDateText);
		durationText = (TextView) findViewById(R.id.durationText);
		fullScoreText = (TextView) findViewById(R.id.fullScoreText);
		licenseStateText = (TextView) findViewById(R.id.licenseStateText);
		licenceText = (TextView) findViewById(R.id.licenceText);
		nameText = (TextView) findViewById(R.id.nameText);
		startDateText = (TextView) findViewById(R.id.startDateText);
		totalText = (TextView) findViewById(R.id.totalText);
		verifyDateText = (TextView) findViewById(R.id.verifyDateText);

		ownerText = (TextView) findViewById(R.id.ownerText);
		docCodeText = (TextView) findViewById(R.id.docCodeText);
		punScoreText = (TextView) findViewById(R.id.punScoreText);
		if ("beijing".equals(city)) {
			ownerText.setVisibility(View.GONE);
			docCodeText.setVisibility(View.GONE);
			punScoreText.setVisibility(View.GONE);
			// The labels are separate views, so each is hidden alongside its value.
			findViewById(R.id.carOwnerLabel).setVisibility(View.GONE);
			findViewById(R.id.docCodeLabel).setVisibility(View.GONE);
			findViewById(R.id.punScoreLabel).setVisibility(View.GONE);
		} else if ("shanghai".equals(city)) {
			carTypeText.setVisibility(View.GONE);
			clearDateText.setVisibility(View.GONE);
			durationText.setVisibility(View.GONE);
			fullScoreText.setVisibility(View.GONE);
			licenseStateText.setVisibility(View.GONE);
			licenceText.setVisibility(View.GONE);
			nameText.setVisibility(View.GONE);
			startDateText.setVisibility(View.GONE);
			totalText.setVisibility(View.GONE);
			verifyDateText.setVisibility(View.GONE);

			// These views are hidden together with the ten beijing value fields above.
			findViewById(R.id.eleCarType).setVisibility(View.GONE);
			findViewById(R.id.eleClearDate).setVisibility(View.GONE);
			findViewById(R.id.eleDuringDate).setVisibility(View.GONE);
			findViewById(R.id.eleFullScore).setVisibility(View.GONE);
			findViewById(R.id.eleLiceState).setVisibility(View.GONE);
			findViewById(R.id.eleLicence).setVisibility(View.GONE);
			findViewById(R.id.eleName).setVisibility(View.GONE);
			findViewById(R.id.eleStartDate).setVisibility(View.GONE);
			findViewById(R.id.eleTotle).setVisibility(View.GONE);
			findViewById(R.id.eleVerifyDate).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integration_details_result);
		setTitleBarLeft(true, "记分详情");
		Intent intent = getIntent();
		String key = intent.getStringExtra("key");
		setupFieldsForCity(key);
		ListView infoList = (ListView) findViewById(R.id.infoList);
		try {
			JSONObject result = new JSONObject(intent.getStringExtra("json"));
			JSONObject info = result.optJSONObject("BasicInfo");
			// A missing BasicInfo is replaced by an empty object, so optString returns "" and
			// every field is blank.
			if (info == null) {
				info = new JSONObject();
			}
			carTypeText.setText(info.optString("eleCarType"));
			clearDateText.setText(info.optString("eleClearDate"));
			durationText.setText(info.optString("eleDuringDate"));
			fullScoreText.setText(info.optString("eleFullScore"));
			licenseStateText.setText(info.optString("eleLiceState"));
			licenceText.setText(info.optString("eleLicence"));
			nameText.setText(info.optString("eleName"));
			startDateText.setText(info.optString("eleStartDate"));
			totalText.setText(info.optString("eleTotle"));
			verifyDateText.setText(info.optString("eleVerifyDate"));

			ownerText.setText(info.optString("carOwner"));
			docCodeText.setText(info.optString("docCode"));
			punScoreText.setText(info.optString("punScore"));

			JSONArray list = result.optJSONArray("VolInfoList");
			// A missing or empty VolInfoList hides the whole scroll view.
			int size = list == null ? 0 : list.length();
			if (size == 0) {
				findViewById(R.id.rowScrollView).setVisibility(View.GONE);
			} else {
				ChoiceAdapter adapter = null;
				if ("beijing".equals(key)) {
					// Each beijing row is six strings in the order the row1 layout expects:
					// content, deducte, locate, money, state and time.
					adapter = new ChoiceAdapter(this, R.layout.integration_item_row1);
					infoList.setAdapter(adapter);
					String[][] rows = new String[size][];
					for (int j = 0; j < size; j++) {
						JSONObject obj = list.optJSONObject(j);
						rows[j] = new String[] { obj.optString("content"), obj.optString("deducte"),
								obj.optString("locate"), obj.optString("money"), obj.optString("state"),
								obj.optString("time") };
					}
					adapter.setRows(rows);
				} else if ("shanghai".equals(key)) {
					// Each shanghai row is eleven strings in the order the row2 layout expects.
					adapter = new ChoiceAdapter(this, R.layout.integration_item_row2);
					infoList.setAdapter(adapter);
					String[][] rows = new String[size][];
					for (int j = 0; j < size; j++) {
						JSONObject obj = list.optJSONObject(j);
						rows[j] = new String[] { obj.optString("carNum"), obj.optString("carType"),
								obj.optString("content"), obj.optString("gov"), obj.optString("location"),
								obj.optString("name"), obj.optString("punContent"), obj.optString("volBase"),
								obj.optString("volItem"), obj.optString("volJudgeCode"), obj.optString("volTime") };
					}
					adapter.setRows(rows);
				}
				adapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			DialogUtils.showError(this, "json解析失败!");
		}
	}
}

/*
 * Renders one policy detail from the "json" extra. Plan fields go into the policyinfo block, the
 * applicant into an AccidentCustomShow, and each insured into its own AccidentCustomShow inserted
 * into insuredlist; the duty list is attached through DutyListAdapter. If the extra fails to
 * parse, onCreate ends right after the layout is set and nothing is filled. Missing fields are
 * handled per section: a bad applicant leaves the applicant view unbound, and a bad insured entry
 * is dropped while the rest still show.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.widget.TileListView;
import com.sylarix.mobilebiz.chinalife.bean.AccAppnt;
import com.sylarix.mobilebiz.chinalife.bean.AccInsured;
import com.sylarix.mobilebiz.chinalife.widget.AccidentCustomShow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDetail extends BaseActivity {

	private TileListView tileList;
	BaseAdapter adapter = new DutyListAdapter(this);
	private JSONObject detail;
	/**
	 * Null when the detail has no ProposalNocarDuty array.
	 */
	JSONArray proposalDuties;
	private AccidentCustomShow customShow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paydetail);
		setTitleBarLeft(true, "详情");
		Intent intent = getIntent();
		String payIntent = intent.getStringExtra("Pay");
		if ("Pay".equals(payIntent)) {
			com.calnenix.mobile.analytics.i.e();
		} else {
			com.calnenix.mobile.analytics.i.g();
		}
		try {
			detail = new JSONObject(intent.getStringExtra("json"));
			proposalDuties = detail.optJSONArray("ProposalNocarDuty");

		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		ViewGroup policyview = (ViewGroup) findViewById(R.id.policyinfo);
		((TextView) policyview.findViewById(R.id.text1)).setText(detail
				.optString("IssurancePlace"));
		((TextView) policyview.findViewById(R.id.text2)).setText(detail
				.optString("ContractEffectiveDate"));
		((TextView) policyview.findViewById(R.id.text3)).setText(detail
				.optString("ContractExpirationDate"));
		((TextView) policyview.findViewById(R.id.text4)).setText(detail
				.optString("InsurancePeriod"));
		((TextView) policyview.findViewById(R.id.text5))
				.setText(detail.optString("SumPremium") + "元");

		tileList = (TileListView) findViewById(R.id.list);
		tileList.setAdapter(adapter);

		customShow = (AccidentCustomShow) findViewById(R.id.appnt);

		// Any missing applicant key throws before setAccAppnt, so the applicant view is bound with
		// all of its fields or none.
		AccAppnt appnt = new AccAppnt();
		try {
			JSONObject applicant = detail.getJSONObject("Applicant");
			appnt.setAppName(applicant.getString("Username"));
			appnt.setAppSex(applicant.getString("Sex"));
			appnt.setAppBirthday(applicant.getString("Birthday"));
			appnt.setAppEmail(applicant.getString("Email"));
			appnt.setAppAddress(applicant.getString("Address"));
			appnt.setAppIdType(applicant.getString("CardType"));
			appnt.setAppIdNo(applicant.getString("CardNum"));
			appnt.setAppMobile(applicant.getString("PhoneNum"));

			customShow.setAccAppnt(appnt);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ViewGroup insuredsView = (ViewGroup) findViewById(R.id.insuredlist);
		List<AccInsured> list = new ArrayList<AccInsured>();
		JSONArray insured = detail.optJSONArray("Insurer");
		// A missing Insurer array gives j = 0, so no insured views are built.
		int i = 0, j = insured == null ? 0 : insured.length();
		for (; i < j; i++) {
			try {
				JSONObject insure = insured.getJSONObject(i);
				AccInsured insuredInfo = new AccInsured();
				insuredInfo.setInsuRelationToApp(insure.getString("Relation"));
				insuredInfo.setInsuName(insure.getString("Username"));
				insuredInfo.setInsuSex(insure.getString("Sex"));
				insuredInfo.setInsuBirthday(insure.getString("Birthday"));
				insuredInfo.setInsuIdType(insure.getString("CardType"));
				insuredInfo.setInsuIdNo(insure.getString("CardNum"));
				insuredInfo.setInsuEmail(insure.getString("Email"));
				insuredInfo.setInsuTelephone(insure.getString("PhoneNum"));
				// PhoneNum fills both the telephone field and the mobile field.
				insuredInfo.setInsuMobile(insure.getString("PhoneNum"));
				insuredInfo.setInsuZipCode(insure.getString("PostCode"));
				insuredInfo.setInsuAddress(insure.getString("Address"));
				insuredInfo.setOccBigCode(insure.getString("MaxProfession"));
				insuredInfo
						.setOccMediumCode(insure.getString("MiddleProfession"));
				insuredInfo.setOccSmallCode(insure.getString("MinProfession"));
				// The three profession codes are joined with hyphens: "1", "02" and "003" give
				// "1-02-003".
				insuredInfo.setExtraW(insure.getString("MaxProfession") + "-"
						+ insure.getString("MiddleProfession") + "-"
						+ insure.getString("MinProfession"));
				list.add(insuredInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// j now counts only the insured entries that parsed fully.
		j = list.size();
		// With exactly one insured whose relation is "M", the whole applicant section (the parent
		// of customShow) is hidden.
		if (j == 1 && "M".equals(list.get(0).getInsuRelationToApp())) {
			ViewGroup hidetag = (ViewGroup) customShow.getParent();
			hidetag.setVisibility(View.GONE);
		}

		for (i = 0; i < j; i++) {
			AccidentCustomShow custom = new AccidentCustomShow(this, 2);
			custom.bindInsured(list.get(i), i + 1);

			// Inserting at i + 1 keeps whatever child sits at index 0 of insuredlist first and
			// appends the insured in order. Three insured go to positions 1, 2 and 3, which needs
			// insuredlist to start with at least one child.
			int position = i + 1;
			insuredsView.addView(custom, position);
		}

	}
}

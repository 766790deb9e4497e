/*
 * Lists the report numbers from the JSON passed on by the first step and, when a follow-up request
 * returns, opens the detail screen. onCreate reads the query type, policy number and JSON extras,
 * fills a ChoiceAdapter with one single-column row per RegistList entry and attaches a click
 * listener built with this activity and the adapter. onDataLoaded forwards the stored query type
 * and policy number, together with the new reply, to step 3.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 理赔查询第二步（报案号列表）
 * 
 */
public class ClaimQueryStep2 extends BaseActivity {

    /**
     * Kept as fields so onDataLoaded can pass them on to the next screen.
     */
    protected String queryTypeCode;
    protected String contNo;

    @Override
    public void onDataLoaded(int resultCode, ApiResult apiResult) {
        // Every request code is handled the same way.
        if (!apiResult.isSuccess()) {
            DialogUtils.showError(this, apiResult.getMessage());
        } else {
            Intent step3 = new Intent(this, ClaimQueryStep3.class);
            step3.putExtra("QueryTypeCode", queryTypeCode);
            step3.putExtra("ContNo", contNo);
            step3.putExtra("json", apiResult.getDataObject().toString());
            startActivity(step3);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.claim_step2);
        setTitleBarLeft(true, "事故信息");

        Intent intent = getIntent();
        queryTypeCode = intent.getStringExtra("QueryTypeCode");
        contNo = intent.getStringExtra("ContNo");

        ListView registList = (ListView) findViewById(R.id.registList);
        ChoiceAdapter adapter = new ChoiceAdapter(this, R.layout.regist_item);
        registList.setAdapter(adapter);
        registList.setOnItemClickListener(new ClaimItemClickListener(this, adapter));
        try {
            String json = intent.getStringExtra("json");
            JSONObject info = new JSONObject(json);
            JSONArray list = info.getJSONArray("RegistList");
            int i, len = list.length();
            // Each row has one column holding the RegistNo; a missing RegistNo or RegistList
            // throws JSONException before setRows, so the list stays empty and the parse error
            // dialog is shown.
            String[][] values = new String[len][1];
            for (i = 0; i < len; i++) {
                JSONObject regist = list.optJSONObject(i);
                values[i][0] = regist.getString("RegistNo");
            }
            adapter.setRows(values);
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            DialogUtils.showError(this, "json解析失败！");
        }
    }
}

/*
 * Shows claim details in tabs built from the JSON passed by step 1 or step 2. Query type "1" gets
 * four tabs (case, loss assessment, materials, payment) filled from RegistDetailInfo, HeSun,
 * MaterialInfo and PayInfo; any other type gets a case tab filled from Regist and a payment tab
 * listing the Pay entries. All tabs are added before parsing because the filling code finds their
 * content by index with getContentAt. A missing required key stops the fill at that point and
 * shows a parse error dialog, and views filled before it keep their text.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.mobile.BaseTabActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 理赔查询第三步（详情）
 * 
 */
public class ClaimQueryStep3 extends BaseTabActivity {

    /**
     * Restyles the payment list: clears the parent's background, gives the list the form
     * background, hides the list title and pads the parent by 8 and 5 density units; at density
     * 2.0 that is 16 px left and right and 10 px top and bottom.
     */
    protected void setupListLayout(ListView listView) {
        ViewGroup parent = (ViewGroup) listView.getParent();
        parent.setBackgroundDrawable(null);
        listView.setBackgroundResource(R.drawable.bg_form);
        findViewById(R.id.listTitle).setVisibility(View.GONE);

        // set padding
        float density = DateUtil.getDensity(this);
        parent.setPadding((int) (8 * density), (int) (5 * density), (int) (8 * density),
                (int) (5 * density));
    }

    @Override
    protected void onActionClick(int id) {
        // Action 2 opens the launcher through InsureFlowHelper; other action ids do nothing here.
        if (id == 2) {
            InsureFlowHelper.openLauncherNewTask(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.calnenix.mobile.analytics.n.a(this);

        super.onCreate(savedInstanceState);

        setTitleBarRightText(true, "理赔信息查看", "完成");
        setTabBarBackground(R.drawable.tab_bar_background3);
        initViews();

        Intent intent = getIntent();
        String queryTypeCode = intent.getStringExtra("QueryTypeCode");
        // The case form is always tab 0; the indexes of the other tabs depend on the query type.
        addTabFromLayout("案件", R.layout.claim_case_form);
        if ("1".equals(queryTypeCode)) { // 车险
            addTabFromLayout("核损", R.layout.checkloss_list);
            // Materials and payment share one layout; each is filled later with a title in view1
            // and text in view2.
            addTabFromLayout("材料", R.layout.ppp_form1);
            addTabFromLayout("支付", R.layout.ppp_form1);
        } else {
            addTabFromLayout("支付", R.layout.metlife_pay);
        }

        try {
            JSONObject json = new JSONObject(intent.getStringExtra("json"));
            if ("1".equals(queryTypeCode)) { // 车险
                // The case form holds both variants: vehicle claims hide the two list sections and
                // fill formLayout1 and formLayout2, non-vehicle claims do the reverse.
                getContentAt(0).findViewById(R.id.listLayout1).setVisibility(View.GONE);
                getContentAt(0).findViewById(R.id.listLayout2).setVisibility(View.GONE);

                // 案件基本信息
                View baseInfo = getContentAt(0).findViewById(R.id.formLayout1);
                JSONObject data = json.getJSONObject("RegistDetailInfo");
                ((TextView) baseInfo.findViewById(R.id.view1)).setText(data.getString("DamageStartDate"));
                ((TextView) baseInfo.findViewById(R.id.view2)).setText(data.getString("CarOwner"));
                ((TextView) baseInfo.findViewById(R.id.view3)).setText(data.getString("LicenseNo"));
                ((TextView) baseInfo.findViewById(R.id.view4)).setText(data.getString("BrandName"));
                ((TextView) baseInfo.findViewById(R.id.view5)).setText(data.getString("DamageAddress"));
                ((TextView) baseInfo.findViewById(R.id.view6)).setText(data.getString("DamageName"));
                ((TextView) baseInfo.findViewById(R.id.view7)).setText(data.getString("DamageDuty"));

                View reportInfo = getContentAt(0).findViewById(R.id.formLayout2);
                ((TextView) reportInfo.findViewById(R.id.view8)).setText(data.getString("ReportorName"));
                ((TextView) reportInfo.findViewById(R.id.view9)).setText(data.getString("ReportDate"));

                // 核损
                LinearLayout detailLayout = (LinearLayout) getContentAt(1).findViewById(
                        R.id.formLayout1);
                // Expects formLayout1 of the loss tab to hold the first vehicle block at child 0,
                // personal injury at child 1 and property at child 2; these references are taken
                // before the loop inserts vehicle blocks, so they stay valid afterwards.
                LinearLayout personLossLayout = (LinearLayout) detailLayout.getChildAt(1);
                LinearLayout propertyLossLayout = (LinearLayout) detailLayout.getChildAt(2);

                data = json.getJSONObject("HeSun");
                JSONArray dataList = data.getJSONArray("CheSunList");
                // Walks vehicles from last to first and inserts each new block at index 1, so they
                // end in array order: with three vehicles, i=2 goes in at 1, i=1 goes in at 1 and
                // pushes i=2 down, and i=0 reuses child 0. Only the first vehicle uses the
                // layout's own block and gets the top-cell background.
                for (int i = dataList.length() - 1; i >= 0; i--) {
                    JSONObject carLoss = dataList.getJSONObject(i);
                    // optJSONArray returns null for a missing key, so a vehicle without one of
                    // these part lists just hides that section instead of failing.
                    JSONArray genghuan = carLoss.optJSONArray("GengHuan");
                    JSONArray weixiu = carLoss.optJSONArray("WeiXiu");
                    JSONArray fuliao = carLoss.optJSONArray("FuLiao");
                    View detailView;
                    if (i != 0) {
                        detailView = inflater.inflate(R.layout.checkloss_item, null);
                        detailLayout.addView(detailView, 1);
                    } else {
                        detailView = detailLayout.getChildAt(0);
                    }
                    LinearLayout vehicleLossLayout = (LinearLayout) detailView
                            .findViewById(R.id.formLayout1);

                    if (i == 0) {
                        vehicleLossLayout.setBackgroundResource(R.drawable.bg_cell_top);
                    }

                    TextView t = (TextView) vehicleLossLayout.findViewById(R.id.view1);
                    t.setText("车损信息" + carLoss.getString("LicenseNo"));
                    t = (TextView) vehicleLossLayout.findViewById(R.id.view2);
                    t.setText(carLoss.getString("TotalAmount"));

                    // Child 0 of each vehicle block holds the header filled above; children 1 to 3
                    // are the three part sections, each with its title at child 0, which is why
                    // items are inserted at index 1.
                    LinearLayout genghuanLayout = (LinearLayout) vehicleLossLayout.getChildAt(1);
                    LinearLayout weixiuLayout = (LinearLayout) vehicleLossLayout.getChildAt(2);
                    LinearLayout fuliaoLayout = (LinearLayout) vehicleLossLayout.getChildAt(3);
                    if (genghuan == null || genghuan.length() == 0) {
                        genghuanLayout.setVisibility(View.GONE);
                    } else {
                        // The same reverse walk with insertion at index 1 leaves the items in
                        // array order below the section title.
                        for (int j = genghuan.length() - 1; j >= 0; j--) {
                            View itemView = inflater.inflate(R.layout.metlife_product_item, null);
                            JSONObject item = genghuan.optJSONObject(j);
                            TextView label = (TextView) itemView.findViewById(R.id.view1);
                            label.setText(item.getString("PartsName"));
                            label = (TextView) itemView.findViewById(R.id.view2);
                            label.setText(item.getString("Amount"));
                            genghuanLayout.addView(itemView, 1);
                        }
                    }
                    if (weixiu == null || weixiu.length() == 0) {
                        weixiuLayout.setVisibility(View.GONE);
                    } else {
                        for (int j = weixiu.length() - 1; j >= 0; j--) {
                            View itemView = inflater.inflate(R.layout.metlife_product_item, null);
                            JSONObject item = weixiu.optJSONObject(j);
                            TextView label = (TextView) itemView.findViewById(R.id.view1);
                            label.setText(item.getString("PartsName"));
                            label = (TextView) itemView.findViewById(R.id.view2);
                            label.setText(item.getString("Amount"));
                            weixiuLayout.addView(itemView, 1);
                        }
                    }
                    if (fuliao == null || fuliao.length() == 0) {
                        fuliaoLayout.setVisibility(View.GONE);
                    } else {
                        for (int j = fuliao.length() - 1; j >= 0; j--) {
                            View itemView = inflater.inflate(R.layout.metlife_product_item, null);
                            JSONObject item = fuliao.optJSONObject(j);
                            TextView label = (TextView) itemView.findViewById(R.id.view1);
                            label.setText(item.getString("PartsName"));
                            label = (TextView) itemView.findViewById(R.id.view2);
                            label.setText(item.getString("Amount"));
                            fuliaoLayout.addView(itemView, 1);
                        }
                    }
                }
                // 人员伤亡损失
                TextView title = (TextView) personLossLayout.findViewById(R.id.view1);
                title.setText(data.getString("Person"));
                dataList = data.getJSONArray("PersonList");
                for (int j = dataList.length() - 1; j >= 0; j--) {
                    View itemView = inflater.inflate(R.layout.metlife_product_item, null);
                    JSONObject item = dataList.optJSONObject(j);
                    TextView label = (TextView) itemView.findViewById(R.id.view1);
                    label.setText(item.getString("Name"));
                    label = (TextView) itemView.findViewById(R.id.view2);
                    label.setText(item.getString("TotalAmount"));
                    personLossLayout.addView(itemView, 1);
                }

                // 财产损失
                title = (TextView) propertyLossLayout.findViewById(R.id.view1);
                title.setText(data.getString("Property"));
                dataList = data.getJSONArray("PropertyList");
                for (int j = dataList.length() - 1; j >= 0; j--) {
                    View itemView = inflater.inflate(R.layout.metlife_product_item, null);
                    JSONObject item = dataList.optJSONObject(j);
                    TextView label = (TextView) itemView.findViewById(R.id.view1);
                    label.setText(item.getString("DamageItem"));
                    label = (TextView) itemView.findViewById(R.id.view2);
                    label.setText(item.getString("TotalAmount"));
                    propertyLossLayout.addView(itemView, 1);
                }

                // 材料信息
                View materialLayout = getContentAt(2);
                TextView title2 = (TextView) materialLayout.findViewById(R.id.view1);
                title2.setText("索赔材料信息");
                TextView value = (TextView) materialLayout.findViewById(R.id.view2);
                value.setText(json.getString("MaterialInfo"));

                // 支付信息
                materialLayout = getContentAt(3);
                title2 = (TextView) materialLayout.findViewById(R.id.view1);
                title2.setText("赔款材料信息");
                value = (TextView) materialLayout.findViewById(R.id.view2);
                value.setText(json.getString("PayInfo"));
            } else { // 非车险
                getContentAt(0).findViewById(R.id.formLayout1).setVisibility(View.GONE);
                getContentAt(0).findViewById(R.id.formLayout2).setVisibility(View.GONE);

                // 基本信息
                View baseInfo = getContentAt(0).findViewById(R.id.listLayout1);
                JSONObject data = json.getJSONObject("Regist");
                ((TextView) baseInfo.findViewById(R.id.view1)).setText(data.getString("RegistNo"));
                ((TextView) baseInfo.findViewById(R.id.view2)).setText(data.getString("ClaimNo"));
                ((TextView) baseInfo.findViewById(R.id.view3)).setText(data.getString("PolicyNo"));
                ((TextView) baseInfo.findViewById(R.id.view4)).setText(data.getString("InsuredName"));
                ((TextView) baseInfo.findViewById(R.id.view5)).setText(data.getString("DamageStartDate"));
                ((TextView) baseInfo.findViewById(R.id.view6)).setText(data.getString("ReportDate"));
                ((TextView) baseInfo.findViewById(R.id.view7)).setText(data.getString("ClaimDate"));
                ((TextView) baseInfo.findViewById(R.id.view8)).setText(data.getString("DamageName"));
                ((TextView) baseInfo.findViewById(R.id.view9)).setText(data.getString("DamageAddress"));

                View searchInfo = getContentAt(0).findViewById(R.id.listLayout2);
                ((TextView) searchInfo.findViewById(R.id.view10)).setText(data.getString("EndCaseAmount"));

                List<String[]> values = new ArrayList<String[]>();
                // Iterating backwards while appending puts payments in reverse array order:
                // entries A, B, C are listed as C, B, A. Each row has four columns: date, way,
                // payee name and fee.
                JSONArray payList = json.getJSONArray("Pay");
                for (int j = payList.length() - 1; j >= 0; j--) {
                    JSONObject pay = payList.optJSONObject(j);
                    values.add(new String[]{pay.getString("PayRefDate"), pay.getString("Payway"),
                            pay.getString("PayRefName"), pay.getString("PayRefFee")});
                }
                // Looked up across the whole activity, not within a single tab's content.
                ListView listView = (ListView) findViewById(R.id.listView);
                setupListLayout(listView);
                listView.setAdapter(new ChoiceAdapter(this, R.layout.metlife_pay_item, values));
            }
            // Reached only when every lookup above succeeded.
            com.calnenix.mobile.analytics.i.b(queryTypeCode, intent.getStringExtra("ContNo"));
        } catch (JSONException e) {
            e.printStackTrace();
            DialogUtils.showError(this, "json解析失败！");
        }
    }
}

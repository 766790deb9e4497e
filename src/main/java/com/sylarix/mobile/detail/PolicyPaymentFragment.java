/*
 * Shows one payment row and one endorsement row for the selected policy. onCreate copies the
 * policy JSON array, the index and the policy number from static PolicyDetails fields.
 * onCreateView takes policyInfo.PayInfo from the selected entry and parses its jiaofeiInfo and
 * pijianInfo strings as JSON arrays. It then writes seven fields from the first entry of each into
 * tv_col1 to tv_col7 of layout_payment and layout_endorse. Any JSONException stops filling at that
 * point and is printed, so the views not yet reached keep their layout text.
 */
package com.sylarix.mobile.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobilebiz.chinalife.PolicyDetails;
import com.sylarix.mobilebiz.chinalife.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyPaymentFragment extends Fragment {
    private ChoiceAdapter adapter;
    private PolicyDetails policyDetails;
    private String policyJson, footerText;
    private View rootView;
    private int policyIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        policyDetails = (PolicyDetails) getActivity();
        // These are static fields read once at creation, so the rows reflect whatever
        // PolicyDetails held when this fragment was created.
        policyJson = PolicyDetails.json;
        policyIndex = PolicyDetails.point;
        footerText = PolicyDetails.policyNo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching it; the framework attaches the returned
        // view.
        rootView = inflater.inflate(R.layout.activity_item_loan_list, container, false);
        RelativeLayout layoutEndorse = (RelativeLayout) rootView.findViewById(R.id.layout_endorse);
        RelativeLayout layoutPayment = (RelativeLayout) rootView.findViewById(R.id.layout_payment);
        JSONObject obj;
        try {
            // policyIndex picks the policy; its own jiaofeiInfo and pijianInfo below are read from
            // their first entry, as the layout holds one payment row and one endorsement row.
            obj = new JSONArray(policyJson).getJSONObject(policyIndex);
            JSONObject payinfoObject = obj.getJSONObject("policyInfo").getJSONObject("PayInfo");
            // jiaofeiInfo holds a JSON array as a string, so it is read with getString and parsed
            // a second time; pijianInfo is handled the same way below.
            String paymentJson = payinfoObject.getString("jiaofeiInfo");
            JSONArray payinfo = new JSONArray(paymentJson);
            // An empty array makes getJSONObject(0) throw, which also leaves the whole endorsement
            // row unfilled, since that row is handled afterwards.
            JSONObject loan = payinfo.getJSONObject(0);
            TextView tvCol1 = (TextView) layoutPayment.findViewById(R.id.tv_col1);
            TextView tvCol2 = (TextView) layoutPayment.findViewById(R.id.tv_col2);
            TextView tvCol3 = (TextView) layoutPayment.findViewById(R.id.tv_col3);
            TextView tvCol4 = (TextView) layoutPayment.findViewById(R.id.tv_col4);
            TextView tvCol5 = (TextView) layoutPayment.findViewById(R.id.tv_col5);
            TextView tvCol6 = (TextView) layoutPayment.findViewById(R.id.tv_col6);
            TextView tvCol7 = (TextView) layoutPayment.findViewById(R.id.tv_col7);
            // Each getString throws on a missing key, so a gap in the payment entry stops the
            // method before any endorsement column is set.
            tvCol1.setText(loan.getString("PlanFee"));
            tvCol2.setText(loan.getString("PayrefFee"));
            tvCol3.setText(loan.getString("Arrearage"));
            tvCol4.setText(loan.getString("PayType"));
            tvCol5.setText(loan.getString("PayTime"));
            tvCol6.setText(loan.getString("PayNo"));
            tvCol7.setText(loan.getString("PolicyNo"));
            // Reached only after all seven payment columns were set.
            String endorseJson = payinfoObject.getString("pijianInfo");
            JSONArray endorse = new JSONArray(endorseJson);
            JSONObject listsJson = endorse.getJSONObject(0);
            TextView tvEndorse1 = (TextView) layoutEndorse.findViewById(R.id.tv_col1);
            TextView tvEndorse2 = (TextView) layoutEndorse.findViewById(R.id.tv_col2);
            TextView tvEndorse3 = (TextView) layoutEndorse.findViewById(R.id.tv_col3);
            TextView tvEndorse4 = (TextView) layoutEndorse.findViewById(R.id.tv_col4);
            TextView tvEndorse5 = (TextView) layoutEndorse.findViewById(R.id.tv_col5);
            TextView tvEndorse6 = (TextView) layoutEndorse.findViewById(R.id.tv_col6);
            TextView tvEndorse7 = (TextView) layoutEndorse.findViewById(R.id.tv_col7);

            // The first endorsement column shows the policy number copied in onCreate, not a field
            // from the endorsement entry.
            tvEndorse1.setText(footerText);
            tvEndorse2.setText(listsJson.getString("EndorseNo"));
            tvEndorse3.setText(listsJson.getString("PayTime"));
            tvEndorse4.setText(listsJson.getString("PayType"));
            tvEndorse5.setText(listsJson.getString("PayrefFee"));
            tvEndorse6.setText(listsJson.getString("PayNo"));
            tvEndorse7.setText(listsJson.getString("PayObject"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootView;

    }
}

/*
 * Shows a policy's sales-channel details in six columns of one row. In onCreate it copies the
 * policy JSON array, the selected index and the policy number from static fields on PolicyDetails.
 * onCreateView then parses the array, takes the selected entry's policyInfo.ChannelInfo object and
 * writes six of its string fields into tv_col1 through tv_col6 of the layout_endorse row. Bad JSON
 * or a missing key is caught and printed, leaving the remaining columns as the layout defines
 * them.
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

public class ChannelInfoFragment extends Fragment {
    private ChoiceAdapter adapter;
    private PolicyDetails policyDetails;
    private String policyJson, footerText;
    private View rootView;
    private int policyIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        policyDetails = (PolicyDetails) getActivity();
        // These are static fields read once at creation, so the fragment shows whatever
        // PolicyDetails held at that moment.
        policyJson = PolicyDetails.json;
        policyIndex = PolicyDetails.point;
        footerText = PolicyDetails.policyNo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_item_channelinfo_list, container, false);
        RelativeLayout layoutChannel = (RelativeLayout) rootView.findViewById(R.id.layout_endorse);
        JSONObject obj;
        try {
            // The index must lie within the array; otherwise getJSONObject throws JSONException
            // and no column is filled.
            obj = new JSONArray(policyJson).getJSONObject(policyIndex);
            JSONObject channelObject = obj.getJSONObject("policyInfo").getJSONObject("ChannelInfo");
            if (channelObject != null) {
                TextView tvChannel1 = (TextView) layoutChannel.findViewById(R.id.tv_col1);
                TextView tvChannel2 = (TextView) layoutChannel.findViewById(R.id.tv_col2);
                TextView tvChannel3 = (TextView) layoutChannel.findViewById(R.id.tv_col3);
                TextView tvChannel4 = (TextView) layoutChannel.findViewById(R.id.tv_col4);
                TextView tvChannel5 = (TextView) layoutChannel.findViewById(R.id.tv_col5);
                TextView tvChannel6 = (TextView) layoutChannel.findViewById(R.id.tv_col6);
                // Each getString throws on an absent key, so the columns are filled in order up to
                // the first missing key, and the later ones keep their layout text.
                tvChannel1.setText(channelObject.getString("ChannelCode"));
                tvChannel2.setText(channelObject.getString("Handler1Name"));
                tvChannel3.setText(channelObject.getString("AgentName"));
                tvChannel4.setText(channelObject.getString("PermitCode"));
                tvChannel5.setText(channelObject.getString("PayMathed"));
                tvChannel6.setText(channelObject.getString("PayObject"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootView;
    }

}

/*
 * Shows every active policy from SessionData for one combined contact update, with all of them
 * selected at the start. loadPolicies records the count, takes the first policy as the current one
 * and fills the adapter's list. It appends "polNo=branchNo" keys to the static policyBranchList
 * held by PolicyMtnHldCustInfoStepOneActivity without clearing it. onCreate looks up the views
 * before loading, then attaches the submit, reload and select-all listeners, each built with this
 * activity.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.policy.entity.PolicyContract;

import java.util.ArrayList;
import java.util.List;

public class PolicyLinkmanChange_YiZhangTongActivity extends SuperActivity {
    private CountdownButton countdownHelper;
    Button nextButton;
    CheckBox agreeCheckBox;
    TextView titleView;
    ListView listView;
    private Button confirmButton;
    private String cachedMobile;
    private PolicyContract currentPolicy;
    YiZhangTongListAdapter listAdapter = new YiZhangTongListAdapter(this);
    /**
     * Starts with every active policy, so the screen opens fully selected.
     */
    List<PolicyContract> selectedPolicies = new ArrayList<>();
    List<PolicyContract> policyList;
    String pendingMobile;
    String pendingEmail;
    private String mobileNo;
    private String emailAddr;
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String districtName;
    private String townName;
    private String addrVillage;
    private String addrHome;
    private String postalCode;
    private String telephone;
    private String mobile;
    private String email;
    private String stepName;
    int selectedPos = -1;
    List<String> indexList = new ArrayList<>();
    private String lastPhone = "";
    /**
     * Number of policies loaded, set once in loadPolicies.
     */
    int pendingCount = 0;
    private int selectedIndex;

    /**
     * Uses the list returned by SessionData directly and expects it to be non-null with at least
     * one entry, since get(0) picks the current policy.
     */
    final void loadPolicies() {
        this.policyList = new ArrayList<>();
        this.policyList = SessionData.getActivePolicies();
        this.pendingCount = this.policyList.size();
        System.out.println("**待修改保单数量" + this.policyList.size());
        this.currentPolicy = this.policyList.get(0);
        for (int i = 0; i < this.policyList.size(); i++) {
            PolicyContract policyContract = this.policyList.get(i);
            // Positions are stored as strings, one per loaded policy.
            this.indexList.add(new StringBuilder(String.valueOf(i)).toString());
            this.selectedPolicies.add(policyContract);
            String branchNo = policyContract.getBranchNo();
            String polNo = policyContract.getPolicyNo();
            // Same "polNo=branchNo" key without duplicates as the other linkman screen, but this
            // list is not cleared first.
            if (!PolicyMtnHldCustInfoStepOneActivity.policyBranchList.contains(String.valueOf(polNo) + "=" + branchNo)) {
                PolicyMtnHldCustInfoStepOneActivity.policyBranchList.add(String.valueOf(polNo) + "=" + branchNo);
            }
        }
        // The list is shown only when something was selected; its visibility is otherwise left as
        // the layout sets it.
        if (this.selectedPolicies.size() > 0) {
            this.listView.setVisibility(View.VISIBLE);
        }
        this.listView.setAdapter(this.listAdapter);
        this.titleView.setText(CommonConstants.titleText);
    }

    private void setListeners() {
        this.nextButton.setOnClickListener(new YiZhangTongSubmitListener(this));
        findViewById(R.id.reloadButton).setOnClickListener(new YiZhangTongNavClickListener(this));
        this.agreeCheckBox.setOnClickListener(new YiZhangTongCheckAllListener(this));
    }

    @Override // com.daldetro.ebz.common.ui.SuperActivity
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.payback_policy_yizhangtong);
        super.onCreate(bundle);
        // Views are looked up before loadPolicies because it writes to listView and titleView.
        this.nextButton = (Button) findViewById(R.id.nextButton);
        this.titleView = (TextView) findViewById(R.id.titleView);
        this.agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckBox);
        this.listView = (ListView) findViewById(R.id.listView);
        loadPolicies();
        setListeners();
    }
}

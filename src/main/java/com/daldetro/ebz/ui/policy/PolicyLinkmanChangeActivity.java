/*
 * Lists the customer's other bound policies so contact details being edited on one policy can be
 * applied to them as well. onCreate copies the new contact fields from the intent. It then resets
 * the static policyBranchList owned by PolicyMtnHldCustInfoStepOneActivity to hold only the
 * current policy's key. initList adds a key for every bound primary policy and fills the adapter's
 * list without the policy being edited. The reload button's listener receives this activity and
 * works from these fields.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.policy.entity.PolicyContract;

import java.util.ArrayList;
import java.util.List;

public class PolicyLinkmanChangeActivity extends SuperActivity {
    /**
     * Position of the edited policy in SessionData's primary list; -1 when the "index" extra is
     * missing.
     */
    int index;
    String polNo;
    String branchNo;
    String emailVerify;
    String mobileCode;
    private Button confirmButton;
    private CountdownButton countdownHelper;
    private ListView listView;
    private String cachedPhone;
    private PolicyContract currentPolicy;
    private LinkmanListAdapter listAdapter = new LinkmanListAdapter(this);
    /**
     * Bound primary policies other than the current one, filled by initList.
     */
    List<PolicyContract> policyList = new ArrayList<>();
    private LinearLayout emptyLayout;
    String address;
    String province;
    String city;
    String district;
    String town;
    String addrVillage;
    String addrHome;
    String postalCode;
    String telephone;
    String mobile;
    String email;
    String step;
    private String lastMobile = "";
    private int selectedIndex = -1;
    /**
     * One string position per primary policy, bound or not; three policies give "0", "1", "2".
     */
    List<String> indexList = new ArrayList<>();
    private String tempValue;

    private void initList() {
        new ArrayList<>();
        List<PolicyContract> activePolicies = SessionData.getPrimaryPolicies();
        // Taken before filtering so the same object can be removed from policyList at the end of
        // the loop.
        this.currentPolicy = activePolicies.get(this.index);
        for (int i = 0; i < activePolicies.size(); i++) {
            PolicyContract policyContract = activePolicies.get(i);
            this.indexList.add(new StringBuilder(String.valueOf(i)).toString());
            // Only bound policies are listed and added to the shared key list.
            if (policyContract.isBound()) {
                this.policyList.add(policyContract);
                String policyBranchNo = policyContract.getBranchNo();
                String policyNo = policyContract.getPolicyNo();
                // The shared branch list is keyed as "policyNo=policyBranchNo" and kept free of
                // duplicates.
                if (!PolicyMtnHldCustInfoStepOneActivity.policyBranchList.contains(String.valueOf(policyNo) + "=" + policyBranchNo)) {
                    PolicyMtnHldCustInfoStepOneActivity.policyBranchList.add(String.valueOf(policyNo) + "=" + policyBranchNo);
                }
            }
        }
        // The policy being edited is not listed again
        this.policyList.remove(this.currentPolicy);
        this.emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        this.listView = (ListView) findViewById(R.id.listView);
        // The list is made visible only when another policy remains; otherwise its visibility is
        // left as the layout sets it.
        if (this.policyList.size() > 0) {
            this.listView.setVisibility(View.VISIBLE);
        }
        this.listView.setAdapter(this.listAdapter);
    }

    private void setListeners() {
        findViewById(R.id.reloadButton).setOnClickListener(new LinkmanChangeSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout is set before super.onCreate, as on the other policy screens.
        setContentView(R.layout.payback_policy_otheractivity);
        super.onCreate(bundle);
        Intent intent = getIntent();
        this.emailVerify = intent.getStringExtra("t_emailVerify");
        this.mobileCode = intent.getStringExtra("t_mobileCode");
        this.polNo = intent.getStringExtra("polNo");
        this.branchNo = intent.getStringExtra("branchNo");
        this.address = intent.getStringExtra("t_address");
        this.province = intent.getStringExtra("t_addr_province");
        this.city = intent.getStringExtra("t_addr_city");
        this.district = intent.getStringExtra("t_addr_district");
        this.town = intent.getStringExtra("t_addr_town");
        this.addrVillage = intent.getStringExtra("t_addr_village");
        this.addrHome = intent.getStringExtra("t_addr_home");
        this.postalCode = intent.getStringExtra("t_postalcode");
        this.telephone = intent.getStringExtra("t_telephone");
        this.mobile = intent.getStringExtra("t_mobile");
        this.step = intent.getStringExtra("step");
        // Keeps a copy of the incoming mobile next to the field itself.
        this.lastMobile = this.mobile;
        this.email = intent.getStringExtra("t_email");
        this.index = intent.getIntExtra("index", -1);
        this.cachedPhone = AppContext.getUserInfo().getCustMobile();
        // Clearing first drops keys left by an earlier screen. Seeding with this policy means
        // initList's contains check skips it: polNo "P1" and branchNo "B1" give "P1=B1".
        // String.valueOf turns a missing polNo into the text "null".
        PolicyMtnHldCustInfoStepOneActivity.policyBranchList.clear();
        PolicyMtnHldCustInfoStepOneActivity.policyBranchList.add(String.valueOf(this.polNo) + "=" + this.branchNo);
        // Runs after seeding so the duplicate check sees the current policy's key.
        initList();
        setListeners();
    }
}

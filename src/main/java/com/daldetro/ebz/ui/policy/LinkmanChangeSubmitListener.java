/*
 * Handles the submit click on PolicyLinkmanChangeActivity. It makes sure the current policy's
 * "polNo=branchNo" key is in the shared static policyBranchList, rebuilds policyBranchEntries from
 * that list, records the entry count in codeStep, and starts PolicyMtnHldCustInfoCodeActivity with
 * the form values as extras. The static lists on PolicyMtnHldCustInfoStepOneActivity are also
 * written by the row click listeners, so rows ticked there are included in the submit.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.policy.entity.PolNoBranchNoPair;

import java.util.List;

class LinkmanChangeSubmitListener implements View.OnClickListener {
    final PolicyLinkmanChangeActivity activity;

    LinkmanChangeSubmitListener(PolicyLinkmanChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Entries are cleared first so the rebuild below does not repeat pairs left from an
        // earlier submit.
        PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries.clear();
        // The contains check keeps keys unique; for example, polNo 123 with branchNo 45 gives the
        // key "123=45", which is added only once.
        if(!PolicyMtnHldCustInfoStepOneActivity.policyBranchList.contains(new StringBuilder(String.valueOf(activity.polNo)).append("=").append(activity.branchNo).toString())) {
            PolicyMtnHldCustInfoStepOneActivity.policyBranchList.add(new StringBuilder(String.valueOf(activity.polNo)).append("=").append(activity.branchNo).toString());
        }

        List<String> policyBranchList = PolicyMtnHldCustInfoStepOneActivity.policyBranchList;

        // Each entry is stored as "polNo=branchNo"
        for(int i = 0; i < policyBranchList.size(); ++i) {
            // Splitting "123=45" on "=" gives polNo "123" and branchNo "45".
            String[] parts = policyBranchList.get(i).split("=");
            String polNo = parts[0];
            String branchNo = parts[1];
            PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries.add(new PolNoBranchNoPair(polNo, branchNo));
        }

        // codeStep equals the number of distinct keys; for example, the keys "1=A" and "2=B" give
        // 2.
        PolicyMtnHldCustInfoStepOneActivity.codeStep = PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries.size();
        System.out.println("*****数量" + PolicyMtnHldCustInfoStepOneActivity.codeStep);
        System.out.println("fix_polNo_branchNo1.size()*****数量" + PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries.size());
        Intent intent = new Intent(activity, PolicyMtnHldCustInfoCodeActivity.class);
        intent.putExtra("t_mobile", activity.mobile);
        intent.putExtra("t_email", activity.email);
        intent.putExtra("t_postalcode", activity.postalCode);
        intent.putExtra("t_address", activity.address);
        intent.putExtra("t_addr_province", activity.province);
        intent.putExtra("t_addr_city", activity.city);
        intent.putExtra("t_addr_district", activity.district);
        intent.putExtra("t_addr_town", activity.town);
        intent.putExtra("t_addr_village", activity.addrVillage);
        intent.putExtra("t_addr_home", activity.addrHome);
        intent.putExtra("t_telephone", activity.telephone);
        intent.putExtra("t_mobileCode", activity.mobileCode);
        intent.putExtra("t_emailVerify", activity.emailVerify);
        intent.putExtra("polNo", activity.polNo);
        intent.putExtra("branchNo", activity.branchNo);
        intent.putExtra("index", activity.index);
        intent.putExtra("step", activity.step);
        activity.startActivity(intent);
    }
}

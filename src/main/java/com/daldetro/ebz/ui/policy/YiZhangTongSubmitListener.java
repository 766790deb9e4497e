/*
 * Submits the YiZhangTong selection. With at least one key in the static policyBranchList, it
 * rebuilds policyBranchEntries as PolNoBranchNoPair objects, stores their count in codeStep and
 * opens PolicyMtnHldCustInfoCodeActivity. The intent carries the stored user mobile, step "1" and
 * empty strings for the address, email and other contact extras. With an empty list it shows an
 * error toast and stays on the screen.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.policy.entity.PolNoBranchNoPair;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

class YiZhangTongSubmitListener implements View.OnClickListener {
    final PolicyLinkmanChange_YiZhangTongActivity activity;

    YiZhangTongSubmitListener(PolicyLinkmanChange_YiZhangTongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PolicyMtnHldCustInfoStepOneActivity.policyBranchList.size() > 0) {
            // Clearing before the loop keeps entries from an earlier submit out of the rebuilt
            // list.
            PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries.clear();
            List<String> policyBranchList = PolicyMtnHldCustInfoStepOneActivity.policyBranchList;

            // Each entry is stored as "polNo=branchNo"
            for (int i = 0; i < policyBranchList.size(); ++i) {
                // Each key is split on "=", so "123=45" gives polNo "123" and branchNo "45".
                String[] parts = policyBranchList.get(i).split("=");
                String polNo = parts[0];
                String branchNo = parts[1];
                PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries.add(new PolNoBranchNoPair(polNo, branchNo));
            }

            // codeStep ends equal to the number of selected keys; for example, three ticked
            // policies give 3.
            PolicyMtnHldCustInfoStepOneActivity.codeStep = PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries.size();
            System.out.println("*****数量" + PolicyMtnHldCustInfoStepOneActivity.codeStep);
            System.out.println("fix_polNo_branchNo1.size()*****数量" + PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries.size());
            Intent intent = new Intent(activity, PolicyMtnHldCustInfoCodeActivity.class);
            intent.putExtra("t_mobile", CommonConstants.userMobile);
            intent.putExtra("t_email", "");
            intent.putExtra("t_postalcode", "");
            intent.putExtra("t_address", "");
            intent.putExtra("t_addr_province", "");
            intent.putExtra("t_addr_city", "");
            intent.putExtra("t_addr_district", "");
            intent.putExtra("t_addr_town", "");
            intent.putExtra("t_addr_village", "");
            intent.putExtra("t_addr_home", "");
            intent.putExtra("t_telephone", "");
            intent.putExtra("t_mobileCode", "");
            intent.putExtra("t_emailVerify", "");
            intent.putExtra("polNo", activity.pendingEmail);
            intent.putExtra("branchNo", activity.pendingMobile);
            intent.putExtra("index", "");
            // Here step is the fixed text "1", whereas the linkman submit path passes the
            // activity's own step value.
            intent.putExtra("step", "1");
            activity.startActivity(intent);
        } else {
            ToastUtils.show(activity, "请选择要修改的保单", ResultType.WRONG);
        }
    }
}

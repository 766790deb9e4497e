/*
 * Decides on click whether the selected policy may pay a renewal premium, using the customer type,
 * account level, policy type and state held on PolicyChargeAboutActivity. When allowed, it resets
 * the static chargeInfo to a new PolicyChargeInfo and starts a PolicyChargeQueryTask with the
 * policy number and branch number.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.charge.model.PolicyChargeInfo;
import com.daldetro.ebz.charge.task.PolicyChargeQueryTask;

class RenewalPayClickListener implements View.OnClickListener {

    final PolicyChargeAboutActivity activity;

    RenewalPayClickListener(PolicyChargeAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Customer type "2" is refused. Others need an account with level 2 or more, policy type "L" or
        // "S" and state kType.
        if ("2".equals(activity.custType)) {
            activity.showMessage("您选定的保单无法申请续期交费，如有疑问请致电55500。");
        } else {
            // Any customer type other than "2" reaches this check, including "1", "3" and null.
            if ((activity.account != null) && (activity.account.getLevel() >= 2)) {
                if ((("L".equals(activity.polType))
                        || ("S".equals(activity.polType)))
                        && (PolicyContract.kType
                        .equals(activity.state))) {
                    // This is replaced before each query, so the object from a previous click is
                    // no longer referenced from this static field.
                    PolicyChargeAboutActivity.chargeInfo = new PolicyChargeInfo();
                    new PolicyChargeQueryTask(activity)
                            .execute(new String[]{activity.policyNo, activity.branchNo });
                } else {
                    activity.showMessage("您选定的保单无法申请续期交费，如有疑问请致电55500。");
                }
            } else {
                activity.showMessage("您暂时不能自助办理申请续期交费业务，如需办理，请前往我公司柜面申请相应的权限。");
            }
        }
    }
}

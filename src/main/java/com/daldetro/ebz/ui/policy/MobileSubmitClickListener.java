/*
 * Click handler that reads the mobile field, stops with a message when it is empty or fails
 * isValidPhone, and otherwise runs StepOneSubmitTask with the mobile and an empty email slot.
 */
package com.daldetro.ebz.ui.policy;

import android.text.TextUtils;
import android.view.View;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.StepOneSubmitTask;

class MobileSubmitClickListener implements View.OnClickListener
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    MobileSubmitClickListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The text is stored on the activity before the checks, so a rejected number still
        // replaces activity.mobile.
        activity.mobile = activity.mobileField.getText().toString();
        // Unlike email, an empty mobile is rejected before submit.
        if(TextUtils.isEmpty(activity.mobile))
        {
            activity.showMessage("\u8BF7\u586B\u5199\u624B\u673A\u53F7\u7801", 0);
            return;
        }
        if(!PhoneValidator.isValidPhone(activity.mobile))
        {
            activity.showMessage("\u60A8\u586B\u5199\u7684\u624B\u673A\u53F7\u7801\u4E0D\u6B63\u786E", 0);
            return;
        } else
        {
            // The customer type comes from the session policy at this index, so the index must stay
            // inside that list.
            String custType = SessionData.getPrimaryPolicies().get(activity.index).getCustType();
            (new StepOneSubmitTask(activity)).execute(new String[] {
                activity.polNo, activity.mobile, "", custType, activity.branchNo
            });
            return;
        }
    }
}

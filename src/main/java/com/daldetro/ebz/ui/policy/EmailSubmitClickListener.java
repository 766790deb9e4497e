/*
 * Click handler that reads the email field, rejects a non-empty invalid address, and otherwise
 * runs StepOneSubmitTask with the email and an empty mobile slot.
 */
package com.daldetro.ebz.ui.policy;

import android.text.TextUtils;
import android.view.View;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.StepOneSubmitTask;

class EmailSubmitClickListener implements View.OnClickListener
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    EmailSubmitClickListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The text is stored on the activity before validation, so a rejected value still replaces
        // activity.email.
        activity.email = activity.emailField.getText().toString();
        // An empty email passes and is submitted as is; only text failing isValidEmail shows the
        // message and refocuses the field.
        if(!TextUtils.isEmpty(activity.email) && !PhoneValidator.isValidEmail(activity.email))
        {
            activity.showMessage("\u60A8\u586B\u5199\u7684\u7535\u5B50\u90AE\u7BB1\u4E0D\u6B63\u786E", 0);
            activity.emailField.requestFocus();
            return;
        } else
        {
            // Arguments go as policy number, mobile, email, customer type, branch; index must lie
            // inside the session's primary policy list.
            String custType = SessionData.getPrimaryPolicies().get(activity.index).getCustType();
            (new StepOneSubmitTask(activity)).execute(new String[] {
                activity.polNo, "", activity.email, custType, activity.branchNo
            });
            return;
        }
    }
}

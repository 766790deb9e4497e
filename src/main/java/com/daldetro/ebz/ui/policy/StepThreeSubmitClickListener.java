/*
 * Submit handler for step three: with a selected item it runs PolicyCustInfoStep3Task, otherwise
 * it shows a confirm dialog with a message.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.task.PolicyCustInfoStep3Task;

class StepThreeSubmitClickListener implements View.OnClickListener
{
    final PolicyMtnHldCustInfoStepThreeActivity activity;

    StepThreeSubmitClickListener(PolicyMtnHldCustInfoStepThreeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(activity.hasSelectedItem())
        {
            (new PolicyCustInfoStep3Task(activity)).execute(new String[] {
                ""
            });
            return;
        } else
        {
            // EmptyDialogClickListener's onClick is empty, so confirming the dialog triggers no
            // further action.
            DialogUtils.showConfirmDialog(activity, "\u8BF7\u9009\u62E9\u8981\u4FEE\u6539\u7684\u4FDD\u5355", new EmptyDialogClickListener(this));
            return;
        }
    }
}

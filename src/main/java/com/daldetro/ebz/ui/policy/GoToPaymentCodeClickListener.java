/*
 * Click handler that, once validateInput passes, opens PolicyJiaoFeiPinCiCodeActivity with the
 * payment mode, policy keys and the text of frequencyInput.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

class GoToPaymentCodeClickListener
    implements android.view.View.OnClickListener
{
    final PolicyMtnMdfItrvlStep1Activity activity;

    GoToPaymentCodeClickListener(PolicyMtnMdfItrvlStep1Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // When validation fails this handler starts nothing.
        if(activity.validateInput())
        {
            Intent intent = new Intent(activity, PolicyJiaoFeiPinCiCodeActivity.class);
            intent.putExtra("mdfItrvl", activity.paymentMode);
            intent.putExtra("polNo", activity.policyNo);
            intent.putExtra("branchNo", activity.branchNo);
            intent.putExtra("index", activity.policyIndex);
            // verifycode carries the frequencyInput text exactly as typed.
            intent.putExtra("verifycode", activity.frequencyInput.getText().toString());
            activity.startActivity(intent);
        }
    }
}

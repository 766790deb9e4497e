/*
 * Click handler that opens PolicyAddActivity, building and starting the intent from the Activity
 * held in the wrapped PolicyActivityOperationClickListener's activity field.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

class AddPolicyClickListener
    implements android.view.View.OnClickListener
{

    final PolicyActivityOperationClickListener activity;

    AddPolicyClickListener(PolicyActivityOperationClickListener policyActivityOperationClickListener)
    {
        activity = policyActivityOperationClickListener;
    }

    @Override
    public void onClick(View view)
    {
        // The same outer activity is both the intent's context and the caller of startActivity.
        Intent intent = new Intent(activity.activity, PolicyAddActivity.class);
        activity.activity.startActivity(intent);
    }
}

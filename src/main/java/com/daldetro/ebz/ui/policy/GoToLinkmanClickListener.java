/*
 * Click handler that copies the step-one contact and address values and policy keys into extras,
 * starts PolicyLinkmanChangeActivity and dismisses the activity's dialog.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

class GoToLinkmanClickListener
    implements android.view.View.OnClickListener
{

    final PolicyMtnHldCustInfoStepOneActivity activity;

    GoToLinkmanClickListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The extras match GoToCodeClickListener's set, but codeStep is left unchanged here.
        Intent intent = new Intent(activity, PolicyLinkmanChangeActivity.class);
        intent.putExtra("t_mobile", activity.mobile);
        intent.putExtra("t_email", activity.email);
        intent.putExtra("t_postalcode", activity.postCode);
        intent.putExtra("t_address", activity.address);
        intent.putExtra("t_addr_province", activity.province);
        intent.putExtra("t_addr_city", activity.city);
        intent.putExtra("t_addr_district", activity.district);
        intent.putExtra("t_addr_town", activity.town);
        intent.putExtra("t_addr_village", activity.village);
        intent.putExtra("t_addr_home", activity.homeAddress);
        intent.putExtra("t_telephone", activity.telephone);
        intent.putExtra("t_mobileCode", activity.mobileCode);
        intent.putExtra("t_emailVerify", activity.emailCode);
        intent.putExtra("polNo", activity.polNo);
        intent.putExtra("branchNo", activity.branchNo);
        // index and step pass the activity's policy position and step flag on unchanged.
        intent.putExtra("index", activity.index);
        intent.putExtra("step", activity.stepFlag);
        activity.startActivity(intent);
        activity.dialog.dismiss();
    }
}

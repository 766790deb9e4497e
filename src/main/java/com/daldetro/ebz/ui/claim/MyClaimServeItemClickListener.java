package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyProduct;

/**
 * Opens the claim list for the clicked policyholder and passes three of its fields as extras.
 */
class MyClaimServeItemClickListener implements android.view.View.OnClickListener {
    final MyClaimServeAdapter owner;
    private final int position;

    MyClaimServeItemClickListener(MyClaimServeAdapter myclaimserveadapter, int i)
    {
        owner = myclaimserveadapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(owner.activity, MyClaimServeListActivity.class);
        String code = owner.activity.policyholders.get(position).getCode();
        String insuredId = owner.activity.policyholders.get(position).getInsuredId();
        String policyNo = owner.activity.policyholders.get(position).getPolicyNo();
        // The extra keys "name", "gender" and "birthday" carry code, insured id and policy number.
        // The receiving screen reads these exact keys.
        intent.putExtra("name", code);
        intent.putExtra("gender", insuredId);
        intent.putExtra("birthday", policyNo);
        owner.activity.startActivity(intent);
    }
}

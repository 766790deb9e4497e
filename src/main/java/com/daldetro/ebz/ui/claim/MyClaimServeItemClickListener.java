/*
 * Opens MyClaimServeListActivity for the tapped policyholder, passing that person's name, gender
 * and birthday as string extras read from the activity's list at click time.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyProduct;

class MyClaimServeItemClickListener implements android.view.View.OnClickListener {
    final MyClaimServeAdapter owner;
    private final int position;

    MyClaimServeItemClickListener(MyClaimServeAdapter myClaimServeAdapter, int i)
    {
        owner = myClaimServeAdapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(owner.activity, MyClaimServeListActivity.class);
        // All three getters read the same list entry, so the stored position must still be in
        // range when the click happens, or get throws.
        String name = owner.activity.policyholders.get(position).getName();
        String gender = owner.activity.policyholders.get(position).getGender();
        String birthday = owner.activity.policyholders.get(position).getBirthday();
        // The extra keys "name", "gender" and "birthday" carry the insured's name, gender and birthday.
        // The receiving screen reads these exact keys.
        intent.putExtra("name", name);
        intent.putExtra("gender", gender);
        intent.putExtra("birthday", birthday);
        owner.activity.startActivity(intent);
    }
}

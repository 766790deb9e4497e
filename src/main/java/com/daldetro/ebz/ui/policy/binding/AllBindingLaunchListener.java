/*
 * Opens PolicyAllBindingActivity from the tab screen and hands it the policy numbers under the key
 * listPolNo.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class AllBindingLaunchListener implements View.OnClickListener {
   final PolicyTabBindingActivity activity;
   private final ArrayList polNos;

   AllBindingLaunchListener(PolicyTabBindingActivity policyTabBindingActivity, ArrayList polNos) {
      this.activity = policyTabBindingActivity;
      this.polNos = polNos;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(this.activity, PolicyAllBindingActivity.class);
      intent.putStringArrayListExtra("listPolNo", this.polNos);
      // Starting for a result with request code 0 sends the outcome back to the tab activity's
      // onActivityResult.
      this.activity.startActivityForResult(intent, 0);
   }
}

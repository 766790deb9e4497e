/*
 * Tab switch handler on TestCodePolicyActivity. It gives smsTab the yellow background and
 * passwordTab the white one, then shows smsLayout and hides passwordLayout. Both backgrounds are
 * set on every click, so the pair never shows two highlights.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.R;

class TestCodeHighlightFirstListener implements View.OnClickListener {
   final TestCodePolicyActivity activity;

   TestCodeHighlightFirstListener(TestCodePolicyActivity testCodePolicyActivity) {
      this.activity = testCodePolicyActivity;
   }

   @Override
   public void onClick(View v) {
      this.activity.smsTab.setBackgroundResource(R.drawable.tab_btn_yellow1);
      this.activity.passwordTab.setBackgroundResource(R.drawable.tab_btn_white1);
      this.activity.smsLayout.setVisibility(View.VISIBLE);
      this.activity.passwordLayout.setVisibility(View.GONE);
   }
}

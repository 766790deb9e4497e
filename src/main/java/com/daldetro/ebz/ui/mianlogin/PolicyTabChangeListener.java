/*
 * Swaps the backgrounds of MianPolicyDetail's two tab indicators when the tab changes. The
 * selected tab, tagged "left" or "right", gets its _1 drawable and the other indicator gets its _0
 * drawable.
 */
package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.R;

class PolicyTabChangeListener implements android.widget.TabHost.OnTabChangeListener {
  final MianPolicyDetail detail;

  PolicyTabChangeListener(MianPolicyDetail detail) {
    this.detail = detail;
  }

  @Override
  public void onTabChanged(String s) {
    // A tab tag other than "left" or "right" leaves both indicators unchanged.
    if ("left".equals(s)) {
      detail.leftIndicator.setBackgroundResource(R.drawable.ebz_change_left_1);
      detail.rightIndicator.setBackgroundResource(R.drawable.ebz_change_right_0);
    } else if ("right".equals(s)) {
      detail.rightIndicator.setBackgroundResource(R.drawable.ebz_change_right_1);
      detail.leftIndicator.setBackgroundResource(R.drawable.ebz_change_left_0);
    }
  }
}

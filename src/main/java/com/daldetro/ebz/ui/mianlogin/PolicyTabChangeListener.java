package com.daldetro.ebz.ui.mianlogin;

class PolicyTabChangeListener implements android.widget.TabHost.OnTabChangeListener {
  final MianPolicyDetail detail;

  PolicyTabChangeListener(MianPolicyDetail detail) {
    this.detail = detail;
  }

  @Override
  public void onTabChanged(String s) {
    if ("left".equals(s)) {
      detail.leftIndicator.setBackgroundResource(2130837809);
      detail.rightIndicator.setBackgroundResource(2130837811);
    } else if ("right".equals(s)) {
      detail.rightIndicator.setBackgroundResource(2130837813);
      detail.leftIndicator.setBackgroundResource(2130837807);
    }
  }
}

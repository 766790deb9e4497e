/*
 * Click handler that requests an SMS code only when checkPhone passes and the policy type is not
 * the IDENTITYAUTHENTICTION action. The reply goes to a TestCodeMangeSubmitCallback that wraps
 * this listener.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.policy.task.MobileCodeTask;

class TestCodeMangeSubmitListener
  implements View.OnClickListener
{
  final TestCodeMangeActivity owner;

  TestCodeMangeSubmitListener(TestCodeMangeActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public void onClick(View view)
  {
    if ((this.owner.checkPhone()) && (!this.owner.policyType.equals(PolicyAction.IDENTITYAUTHENTICTION.toString())))
      new MobileCodeTask(new TestCodeMangeSubmitCallback(this), this.owner).execute(this.owner.getVerifyParams());
  }
}

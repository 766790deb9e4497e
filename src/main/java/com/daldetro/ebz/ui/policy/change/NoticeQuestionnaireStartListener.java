/*
 * Click handler on the notice questionnaire that opens the verification-code activity only after
 * validateInput passes. It forwards the policy number, name and index, with the
 * POLICYCONTRACTRECOVER action under "POLICYTYPE".
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;

class NoticeQuestionnaireStartListener
  implements View.OnClickListener
{
  final NoticeQuestionnaireActivity owner;

  NoticeQuestionnaireStartListener(NoticeQuestionnaireActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Nothing is launched when validateInput returns false.
    if (this.owner.validateInput())
    {
      Intent intent = new Intent(this.owner, TestCodeChangeActivity.class);
      intent.putExtra("polNo", this.owner.policyNo);
      intent.putExtra("polName", this.owner.policyName);
      intent.putExtra("index", this.owner.index);
      intent.putExtra("POLICYTYPE", PolicyAction.POLICYCONTRACTRECOVER.toString());
      this.owner.startActivity(intent);
    }
  }
}

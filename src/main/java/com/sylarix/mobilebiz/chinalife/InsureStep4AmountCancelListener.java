/*
 * Cancel handler of the cover-amount dialog: it unchecks the kind and clears its premium and
 * premium text. It then refreshes deducts, updates the kind's deduct entry and resets premiums, in
 * the same order the other step-four handlers use.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

import com.sylarix.mobilebiz.chinalife.bean.InsuranceKind;

class InsureStep4AmountCancelListener implements DialogInterface.OnClickListener
{
    final InsureStep4CoverItemClickListener owner;

    private final InsuranceKind insureKind;

    InsureStep4AmountCancelListener(InsureStep4CoverItemClickListener owner, InsuranceKind insureKind)
    {
        super();
        this.owner = owner;
        this.insureKind = insureKind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        insureKind.setChecked(false);
        insureKind.setPremium("");
        insureKind.setPremiumText("");
        owner.step.refreshDeductState();
        owner.step.updateDeductByKind(insureKind);
        owner.step.resetPremiums();
    }

}

/*
 * Receives the amount chosen for one insurance kind. When it changes the kind's quantity, it
 * stores the quantity, extra code and premium text, then runs the step's deduct refresh, the
 * per-kind deduct update and the premium reset, in that order.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobilebiz.chinalife.bean.InsuranceKind;

class InsureStep4AmountCallback implements AmountInputListener
{
    final InsureStep4CoverItemClickListener owner;

    private final InsuranceKind insureKind;

    InsureStep4AmountCallback(InsureStep4CoverItemClickListener owner, InsuranceKind insureKind)
    {
        super();
        this.owner = owner;
        this.insureKind = insureKind;
    }

    @Override
    public void onSelected(int quantity, String extraCode, String amountText)
    {
        // Picking 0 while the quantity is still -1 is ignored: going from -1 to 0 does nothing,
        // while going from -1 to 2 marks the kind checked with quantity 2.
        if (insureKind.getQuantity() != -1 || quantity != 0)
        {
            if (quantity != insureKind.getQuantity())
            {
                insureKind.setChecked(quantity != 0);
                insureKind.setQuantity(quantity);
                insureKind.setExtraCode(extraCode);
                insureKind.setPremiumText(amountText);
                owner.step.refreshDeductState();
                owner.step.updateDeductByKind(insureKind);
                owner.step.resetPremiums();
            }
        }
    }

}

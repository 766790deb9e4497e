/*
 * Handles a tap on a cover row in step four. PolicyHelper.applyKindRule gets the first chance,
 * with an amount callback for the kind, and the local rules run only when it returns false. Kind A
 * either toggles directly or opens an amount dialog. Kinds G and Z take the actual value as
 * premium when the price is adjustable. All other kinds simply toggle. Every completed change ends
 * with refreshDeductState, updateDeductByKind and resetPremiums, so the deductible rows and totals
 * follow the new selection.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobilebiz.chinalife.bean.InsuranceKind;

class InsureStep4CoverItemClickListener implements OnItemClickListener
{
    final InsureStep4 step;

    InsureStep4CoverItemClickListener(InsureStep4 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        final InsuranceKind insureKind = (InsuranceKind) parent.getItemAtPosition(position);
        // The callback is built before the rule check because applyKindRule receives it.
        AmountInputListener listener = new InsureStep4AmountCallback(this, insureKind);
        if (!PolicyHelper.applyKindRule(step, step.policyInfo, insureKind, listener))
        {
            // 处理“车损保险”事件
            if ("A".equals(insureKind.getKindCode()))
            {
                // A fixed price, where minimum equals maximum, leaves nothing to enter, so kind A
                // just toggles and its premium is cleared.
                if (step.minPurchasePrice == step.maxPurchasePrice)
                {
                    insureKind.toggleChecked();
                    insureKind.setPremium("");
                    insureKind.setPremiumText("");
                    step.refreshDeductState();
                    step.updateDeductByKind(insureKind);
                    step.resetPremiums();
                }
                else
                {
                    // With a price range nothing changes until the dialog is answered: confirm
                    // checks the amount and requests a price, and cancel unchecks the kind.
                    View insuredAmountConfirmView = LayoutInflater.from(step).inflate(
                            R.layout.custom_dialog_insured_amount, null);
                    final EditText insuredAmount = (EditText) insuredAmountConfirmView
                            .findViewById(R.id.insuredAmount);
                    insuredAmount.requestFocus();

                    // The hint shows the same bounds that the confirm listener enforces.
                    insuredAmount
                            .setHint("请在¥" + String.valueOf(step.minPurchasePrice) + "-¥"
                                    + String.valueOf(step.maxPurchasePrice) + "内调整");
                    DialogUtils.showCustomDialog(step, "车损险保额", insuredAmountConfirmView,
                            new InsureStep4AmountConfirmListener(this, insuredAmount),
                            new InsureStep4AmountCancelListener(this, insureKind));
                }
            }
            else if (!"G".equals(insureKind.getKindCode())
                    && !"Z".equals(insureKind.getKindCode()))
            {
                insureKind.toggleChecked();
                insureKind.setPremium("");
                insureKind.setPremiumText("");
                step.refreshDeductState();
                step.updateDeductByKind(insureKind);
                step.resetPremiums();
            }
            else
            {
                // For kinds G and Z, a fixed price makes them toggle like the rest. With a range,
                // checking sets the premium to actualValue, or to an empty string when it is null,
                // and unchecking clears the premium but keeps the premium text.
                if (step.minPurchasePrice == step.maxPurchasePrice)
                {
                    insureKind.toggleChecked();
                    insureKind.setPremium("");
                    insureKind.setPremiumText("");
                }
                else
                {
                    if (insureKind.isChecked())
                    {
                        insureKind.setChecked(false);
                        insureKind.setPremium("");
                    }
                    else
                    {
                        insureKind.setChecked(true);
                        insureKind.setPremium(step.actualValue == null ? "" : step.actualValue);
                    }
                }
                step.refreshDeductState();
                step.updateDeductByKind(insureKind);
                step.resetPremiums();
            }
        }
    }

}

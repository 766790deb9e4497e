/*
 * Checks the amount typed into the cover-amount dialog against the step's minimum and maximum. If
 * it passes, it asks the server for a real price for the car serial number and that amount.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

class InsureStep4AmountConfirmListener implements DialogInterface.OnClickListener
{
    final InsureStep4CoverItemClickListener owner;

    private final EditText text;

    InsureStep4AmountConfirmListener(InsureStep4CoverItemClickListener owner, EditText text)
    {
        super();
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The text is stored before it is checked, so even a rejected entry replaces
        // styleSerialNo.
        owner.step.styleSerialNo = text.getText().toString();
        if ("".equals(owner.step.styleSerialNo))
        {
            DialogUtils.showError(owner.step, "请输入保额");
        }
        else if (Double.parseDouble(owner.step.styleSerialNo) < owner.step.minPurchasePrice
                || Double.parseDouble(owner.step.styleSerialNo) > owner.step.maxPurchasePrice)
        {
            // Both bounds are inclusive: with a range of 1000 to 2000, 2000 passes and 2001 lands
            // here; text that is not a number makes parseDouble throw.
            DialogUtils.showError(owner.step, "您输入的机动车损失保险保险金额不在允许范围内，请重新输入");
        }
        else
        {
            owner.step.runTableRequest(3, "insure", "getRealPrice",
                    new String[][] { { "CarSerialNo", owner.step.carSerialNo },
                            { "PurchasePrice", owner.step.styleSerialNo } });
        }
    }

}

/*
 * While checked, shows the invoice number input and sets the invoice flag background to the
 * ic_changing_by_insurance_mobile drawable; unchecking hides the input and shows the keep
 * drawable.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class InsureStep9CheckedListener implements OnCheckedChangeListener
{
    final InsureStep9 step;

    InsureStep9CheckedListener(InsureStep9 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onCheckedChanged(CompoundButton groupView, boolean isChecked)
    {
        if (isChecked)
        {
            step.invoiceNoView.setVisibility(View.VISIBLE);
            step.invoiceFlagView.setBackgroundResource(R.drawable.ic_changing_by_insurance_mobile);
        }
        else
        {
            step.invoiceNoView.setVisibility(View.GONE);
            step.invoiceFlagView.setBackgroundResource(R.drawable.ic_keep_by_insurance_mobile);
        }
    }

}

/*
 * Handles a tap on a premium row in step four: a checked row flips its included flag and refreshes
 * deductibles, and every row then resets premiums, so an unchecked row only triggers a
 * recalculation.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.sylarix.mobilebiz.chinalife.bean.PremiumInfo;

class InsureStep4ItemSelectListener implements OnItemClickListener
{
    final InsureStep4 step;

    InsureStep4ItemSelectListener(InsureStep4 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        PremiumInfo premiumInfo = (PremiumInfo) parent.getItemAtPosition(position);
        if (premiumInfo.isChecked())
        {
            if (premiumInfo.isIncluded())
            {
                premiumInfo.setIncluded(false);
            }
            else
            {
                premiumInfo.setIncluded(true);
            }
            step.refreshDeductState();
        }
        step.resetPremiums();
    }

}

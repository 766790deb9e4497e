/*
 * Handles a newly picked date: the compulsory start date copies it while the compulsory toggle is
 * on, and for regions 3500000, 3350200 and 3370100 dateInRange is recomputed against the issue
 * date.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnTimeChangeListener;

class InsureStep1SelectListener implements OnTimeChangeListener
{
    final InsureStep1 step;

    InsureStep1SelectListener(InsureStep1 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onTimeChanged(String id, String date)
    {
        if (step.compulsoryToggle.getToggleButton().isChecked())
        {
            step.compulsoryStartDate.setText(date);
        }

        if ("3500000".equals(step.regionCode)
                || "3350200".equals(step.regionCode)
                || "3370100".equals(step.regionCode))
        {
            step.checkDateRange(step.issueDate.getText(), date);
        }
    }

}

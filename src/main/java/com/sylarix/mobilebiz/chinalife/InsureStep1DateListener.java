/*
 * Handles a new step-one start date by deriving the last-year fields from it and, for three
 * regions, re-running the issue-date range check with it.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.widget.OnTimeChangeListener;

class InsureStep1DateListener implements OnTimeChangeListener
{
    final InsureStep1 step;

    InsureStep1DateListener(InsureStep1 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onTimeChanged(String id, String date)
    {
        if (!"11000000".equals(step.regionCode)
                && !"44030000".equals(step.regionCode)
                && !"3500000".equals(step.regionCode))
        {
            // The date must begin with a four-digit year: a date starting with N gives N-1, and
            // the last policy end is set to one day before the date.
            step.lastYearPremium.setText(String.valueOf(Integer.parseInt(date.substring(0, 4)) - 1));
            step.lastPolicyEndDate.setText(DateUtil.addDays(date, -1));
        }

        if (!"Y".equals(step.commercialToggle.getText()))
        {
            if ("3500000".equals(step.regionCode)
                    || "3350200".equals(step.regionCode)
                    || "3370100".equals(step.regionCode))
            {
                step.checkDateRange(step.issueDate.getText(), date);
            }
        }
    }

}

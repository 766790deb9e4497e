/*
 * Controls the fund selector on AnnuityPStep4: choosing an option does nothing here, and each
 * click first checks whether fund options have been loaded.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class AnnuityStep4Callback implements OnOptionSelectedListener
{
    final AnnuityPStep4 activity;

    AnnuityStep4Callback(AnnuityPStep4 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(String code, String label,
            String invokePk, String parentPk)
    {
        // no-op
    }

    @Override
    public boolean interceptClick()
    {
        // While fundOptions is null, the click starts a getFundName table request keyed by the
        // IndPlanProveNo intent extra and returns false; once options exist, it returns true.
        if (activity.fundOptions == null)
        {
            activity.runTableRequest(0, "annuitySingle", "getFundName",
                    new String[][] {
                { "IndPlanProveNo",
                        activity.getIntent().getStringExtra("IndPlanProveNo") } });
            return false;
        }
        else
        {
            return true;
        }
    }
}

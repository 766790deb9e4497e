/*
 * Handles a choice from the issue-place picker on CheungStep1 at a 1-based level, first saving the
 * chosen code and label in pairs[level - 1].
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

class SelectionResultCallback implements AmountInputListener
{
    final CheungStep1 activity;
    private final int level;
    private final String[][] options;

    SelectionResultCallback(CheungStep1 activity, int level,
            String[][] options)
    {
        this.activity = activity;
        this.level = level;
        this.options = options;
    }

    @Override
    public void onSelected(int index, String result, String label)
    {
        activity.pairs[level - 1] = new String[] {
                result, label };
        // Level 2 joins the level-1 pair saved earlier: picking code C2 labelled Lb after P1
        // labelled La sets provinceCode to P1, cityCode to C2 and shows "La-Lb".
        switch (level) {
        case 2:
            activity.provinceCode = activity.pairs[0][0];
            activity.cityCode = result;
            activity.issuePlaceInput.setText(activity.pairs[0][1] + "-"
                    + label);
            activity.provinceName = activity.pairs[0][1];
            activity.cityName = label;
            break;
        // Any other level reads column 2 of the chosen option row; "Y" loads level 2 under this
        // code, otherwise the place is final, with one code used for both province and city and an
        // empty city name.
        default:
            if ("Y".equals(options[index][2]))
            {
                activity.loadIssueAddress(2, result, 0);
            }
            else
            {
                activity.provinceCode = result;
                activity.cityCode = result;
                activity.issuePlaceInput.setText(label);
                activity.provinceName = label;
                activity.cityName = "";
            }
            break;
        }
    }
}

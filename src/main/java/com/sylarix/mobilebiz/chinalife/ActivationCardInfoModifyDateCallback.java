/*
 * Checks a newly picked effective date against screen.earliestDate and screen.latestDate. A date
 * outside that range shows the limit in an error dialog and puts the selected string back into
 * effectiveDateView.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.OnTimeChangeListener;

class ActivationCardInfoModifyDateCallback implements OnTimeChangeListener {

    final ActivationCardInfoModify screen;

    ActivationCardInfoModifyDateCallback(ActivationCardInfoModify screen) {
        this.screen = screen;
    }

    @Override
    public void onTimeChanged(String selected, String end) {
        if(DateUtil.diffByFormat(end, screen.earliestDate) < 0) {
            DialogUtils.showError(screen, "最早生效日期为" + screen.earliestDate);
            screen.effectiveDateView.setText(selected);
        }
        // This check is independent of the first, so both checks run on every change.
        if(DateUtil.diffByFormat(end, screen.latestDate) > 0) {
            DialogUtils.showError(screen, "最晚生效日期为" + screen.latestDate);
            screen.effectiveDateView.setText(selected);
        }
    }
}

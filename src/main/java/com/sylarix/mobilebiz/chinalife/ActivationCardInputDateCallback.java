/*
 * Validates a picked date against the minDate and maxDate given at construction. A negative
 * difference from minDate or a positive one from maxDate shows the limit as an error and writes
 * the selected string back into dateInput.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.OnTimeChangeListener;

class ActivationCardInputDateCallback implements OnTimeChangeListener {

    final ActivationCardInput input;
    private final String minDate;
    private final String maxDate;

    ActivationCardInputDateCallback(ActivationCardInput input, String min, String max) {
        this.input = input;
        this.minDate = min;
        this.maxDate = max;
    }

    @Override
    public void onTimeChanged(String selected, String end) {
        if(DateUtil.diffByFormat(end, minDate) < 0) {
            DialogUtils.showError(input, "最早生效日期为" + minDate);
            input.dateInput.setText(selected);
        }
        if(DateUtil.diffByFormat(end, maxDate) > 0) {
            DialogUtils.showError(input, "最晚生效日期为" + maxDate);
            input.dateInput.setText(selected);
        }
    }
}

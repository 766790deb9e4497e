/*
 * Marks the first of three password retrieval ways as chosen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 选中第一种获取密码方式
 */
class PwdWaySelectListener implements android.view.View.OnClickListener {
    final AccidentGetPwdWay way;

    PwdWaySelectListener(AccidentGetPwdWay accidentGetPwdWay) {
        way = accidentGetPwdWay;
    }

    public void onClick(View view) {
        way.firstCheckIcon.setImageResource(R.drawable.checkbox_on);
        way.secondCheckIcon.setImageResource(R.drawable.checkbox_off);
        way.thirdCheckIcon.setImageResource(R.drawable.checkbox_off);
        // selectedWay 1 stands for the first icon; the other two icons are set off so only the
        // first shows as on.
        way.selectedWay = 1;
    }
}

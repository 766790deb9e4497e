/*
 * Marks the second of three recovery options as chosen on an AccidentGetPwdWay screen. Only the
 * second check icon is set to the checked image, and 2 is stored in selectedWay.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 选中第二种找回密码方式
 */
class AccidentPwdWayImageListener implements View.OnClickListener {

	final AccidentGetPwdWay way;
	
	AccidentPwdWayImageListener( AccidentGetPwdWay way) {
		this.way = way;
	}

	public void onClick(View v) {
    
		way.firstCheckIcon.setImageResource(R.drawable.chinalife_getpassword_icon);
		way.secondCheckIcon.setImageResource(R.drawable.chinalife_getpassword_icon_checked);
		way.thirdCheckIcon.setImageResource(R.drawable.chinalife_getpassword_icon);
		way.selectedWay = 2;
	
		
	}
}

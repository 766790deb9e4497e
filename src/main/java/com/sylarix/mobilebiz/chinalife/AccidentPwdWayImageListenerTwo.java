/*
 * Marks the third of three recovery options as chosen on an AccidentGetPwdWay screen. Only the
 * third icon is set to the checked image, and 3 is stored in selectedWay.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 选中第三种找回密码方式
 */
class AccidentPwdWayImageListenerTwo implements View.OnClickListener {

	final AccidentGetPwdWay way;
	
	AccidentPwdWayImageListenerTwo( AccidentGetPwdWay way) {
		this.way = way;
	}

	public void onClick(View v) {
    
		way.firstCheckIcon.setImageResource(R.drawable.chinalife_getpassword_icon);
		way.secondCheckIcon.setImageResource(R.drawable.chinalife_getpassword_icon);
		way.thirdCheckIcon.setImageResource(R.drawable.chinalife_getpassword_icon_checked);
		way.selectedWay = 3;
	
		
	}
}

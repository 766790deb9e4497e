/*
 * Finishes the AccidentGetPwdWay1 activity passed to the constructor each time the view it is
 * attached to is clicked.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AccidentGetPwdWayBackClick implements View.OnClickListener{

	final AccidentGetPwdWay1 way;

	AccidentGetPwdWayBackClick(AccidentGetPwdWay1 accidentGetPwdWay1){
		way = accidentGetPwdWay1;
	}

	public void onClick(View v)
    {
        way.finish();
    }
	
}

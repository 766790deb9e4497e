/*
 * Opens the AccidentGetPwdWay screen from AccidentGetPwd on any click of the view it is attached
 * to, with a plain intent carrying no extras or flags.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class GetPwdWayClickListener	
implements android.view.View.OnClickListener{

	final AccidentGetPwd activity;
	
	GetPwdWayClickListener(AccidentGetPwd accidentGetPwd)
    {
        activity = accidentGetPwd;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(activity, AccidentGetPwdWay.class);
        activity.startActivity(intent);
    }
}

/*
 * On click, calls runFunction with the second element of the stored array and then finishes the
 * SmallFunction activity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class SmallFunctionConfirmClick implements View.OnClickListener{

	final SmallFunction function;

	private final String args[];

	SmallFunctionConfirmClick(SmallFunction smallFunction, String args[]){
		function = smallFunction;
		this.args = args;
	}

	@Override
	public void onClick(View v){
		com.calnenix.mobile.analytics.j.b();
        // args must have at least two elements; index 1 is the only one read.
        function.runFunction(args[1]);
        function.finish();
	}
}

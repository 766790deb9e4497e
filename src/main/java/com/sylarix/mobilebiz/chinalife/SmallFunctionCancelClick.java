/*
 * On click, calls create on the stored HotlineDialogBuilder and cancels the dialog returned by
 * that call.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialogBuilder;

class SmallFunctionCancelClick implements View.OnClickListener{

	final SmallFunction function;
	private final HotlineDialogBuilder dialog;


	SmallFunctionCancelClick(SmallFunction smallFunction, HotlineDialogBuilder hotlineDialogBuilder){
		function = smallFunction;
		dialog = hotlineDialogBuilder;
	}

	public void onClick(View v)
    {
        dialog.create().cancel();
    }
}

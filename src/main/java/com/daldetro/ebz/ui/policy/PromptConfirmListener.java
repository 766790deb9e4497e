/*
 * Runs PolicyActivity's proceedAction when the prompt's confirm button is clicked.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * 绑定后的确认框：确定后继续执行所选的操作。
 */
class PromptConfirmListener implements View.OnClickListener
{
	final PolicyActivity activity;

	PromptConfirmListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		activity.proceedAction();
	}
}

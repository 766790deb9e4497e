/*
 * Posts an empty message with what 0 to PolicyActivity's static handler. The handler does the
 * actual work.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * 绑定后的确认框：取消时只刷新列表。
 */
class PromptCancelListener implements View.OnClickListener
{
	final PolicyActivity activity;

	PromptCancelListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		PolicyActivity.handler.sendEmptyMessage( 0 );
	}
}

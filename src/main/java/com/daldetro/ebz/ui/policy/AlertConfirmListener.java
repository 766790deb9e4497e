/*
 * A click listener whose onClick is empty, so the button runs no code of its own here.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * 提示框的确定按钮：对话框自行关闭，此处无需处理。
 */
class AlertConfirmListener implements View.OnClickListener
{
	final PolicyActivity activity;

	AlertConfirmListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
	}
}

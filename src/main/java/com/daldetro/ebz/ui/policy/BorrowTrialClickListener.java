/*
 * Click listener that opens the borrow-trial screen only for a logged-in user whose level is at
 * least 4, and otherwise shows an error toast.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.charge.PolicyBorrowTrialActivity;

/**
 * Listens to borrow-trial links click
 */
class BorrowTrialClickListener implements View.OnClickListener
{
	final PolicyActivity activity;

	BorrowTrialClickListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		UserInfo user = AppContext.getCurrentUser();

		// A missing user is treated like one without rights: level 3 gets the toast, while level 4
		// or 5 opens PolicyBorrowTrialActivity.
		if ( user != null && user.getLevel() >= 4 )
		{
			Intent intent = new Intent( activity, PolicyBorrowTrialActivity.class );
			activity.startActivity( intent );

		}
		else
		{
			ToastUtils.show( activity, "您暂时不能自助办理借款试算业务，如需办理，请前往我公司柜面申请相应的权限。", ResultType.WRONG );
		}
	}
}

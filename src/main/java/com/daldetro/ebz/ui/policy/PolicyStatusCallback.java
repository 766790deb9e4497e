/*
 * Step-two callback that removes the accepted policy from the activity once the server agrees. It
 * then hands the remaining relatedPolicies to a new AddRelatedPoliciesTask, or, when none remain,
 * sends message 0 to the handler and calls checkPendingAndProceed.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.detail.binding.AddRelatedPoliciesTask;
import com.daldetro.ebz.policy.task.StepTwoCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * Callback for the step two request of a policy
 */
class PolicyStatusCallback implements StepTwoCallback
{
	final PolicyActivity activity;

	private final String policyNo;
	private final String mobileNo;

	PolicyStatusCallback( PolicyActivity activity, String policyNo, String mobileNo )
	{
		this.activity = activity;
		this.policyNo = policyNo;
		this.mobileNo = mobileNo;
	}

	/**
	 * Perform actions when corresponding request succeeds or fails.
	 */
	@Override
	public void onResult( ApiResult aRstMsg )
	{
		if ( aRstMsg == null )
		{
			ToastUtils.show( activity, R.string.toast_err_network, ResultType.WRONG );
		}
		else if ( aRstMsg.isSuccess() )
		{

			activity.removePolicy( this.policyNo );

			// Each success starts another AddRelatedPoliciesTask with the remaining list, so the
			// chain continues until the list is empty.
			if ( activity.relatedPolicies.size() < 1 )
			{
				PolicyActivity.handler.sendEmptyMessage( 0 );
				// no pending policies left
				activity.checkPendingAndProceed();
			}
			else
			{
				// handle the next pending policy
				new AddRelatedPoliciesTask( activity, activity.relatedPolicies, this.mobileNo ).execute( new String[] { "" } );
			}
		}
		else
		{
			// The null check keeps equals from being called on a missing code. On the
			// illegal-mobile code the mobile number is recorded in the session's selected ids
			// before the error toast.
			if ( aRstMsg.getErrorCode() != null && aRstMsg.getErrorCode().equals( "ERR-ILLEGAL-MOBILE" ) )
			{
				SessionData.getSelectedIds().add( this.mobileNo );
			}

			ToastUtils.show( activity, aRstMsg.getErrorMessage(), ResultType.WRONG );

		}

	}
}

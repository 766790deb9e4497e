/*
 * Step-one callback for a selected policy: it finishes the activity on a null result, shows the
 * server error on failure, and on success routes by the item's term code. Policies with term code
 * "L" are checked against the logged-in user's mobile. A match queries the policy list at once, a
 * mismatch goes to the mismatch prompt, and needCheck is set in both cases. Other codes query the
 * policy list straight away.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.record.PolicyItem;
import com.daldetro.ebz.policy.task.StepOneCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * Callback that handles the step one result of a selected policy.
 */
class PolicyDetailCallback implements StepOneCallback
{
	final PolicyActivity activity;

	private final PolicyItem policyType;
	private final PolicyContract policyEntity;

	PolicyDetailCallback( PolicyActivity activity, PolicyItem policyType, PolicyContract policyEntity )
	{
		this.activity = activity;
		this.policyType = policyType;
		this.policyEntity = policyEntity;
	}

	@Override
	public void onResult( ApiResult response )
	{
		if ( response == null )
		{
			activity.finish();
		}
		else if ( response.isSuccess() )
		{

			// With no policy item, a successful result does nothing.
			if ( policyType != null )
			{

				String policyTypeStr = policyType.getTermCode();
				String readMobile = policyType.getMobile();
				String loginMobile = AppContext.getCurrentUser().getCustMobile();

				// handle null types
				if ( policyTypeStr == null )
				{
					ToastUtils.show( activity, "系统繁忙，请稍候再试", ResultType.WRONG );
				}
				else if ( "L".equals( policyTypeStr ) )
				{
					if ( loginMobile == null )
					{
						ToastUtils.show( activity, "系统繁忙，请稍候再试", ResultType.WRONG );

					}
					else if ( loginMobile.equals( readMobile ) )
					{
						activity.needCheck = true;
						activity.queryPolicyList( readMobile, policyType.getPolicyNo() );
					}
					else
					{
						activity.needCheck = true;
						activity.showMobileMismatch( readMobile, policyType.getPolicyNo() );
					}
				}
				else
				{
					// For codes other than "L" the query uses the contract's policy number, not
					// the item's.
					activity.queryPolicyList( readMobile, policyEntity.getPolicyNo() );
				}
			}
		}
		else
		{
			ToastUtils.show( activity, response.getErrorMessage(), ResultType.WRONG );
		}
	}
}

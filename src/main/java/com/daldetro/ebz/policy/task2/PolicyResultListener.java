/*
 * Callback contract for receiving a policy result from PolicyResultTask.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * PolicyResultListener 保单结果回调接口
 * 
 * @className: PolicyResultListener
 */
public interface PolicyResultListener {
	public void onPolicyResult(ApiResult result);
}

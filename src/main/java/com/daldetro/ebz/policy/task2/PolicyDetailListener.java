/*
 * Callback contract for receiving a policy detail calculation result.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * PolicyDetailListener 保单详情结果回调类
 * 
 * @className: PolicyDetailListener
 */
public interface PolicyDetailListener {
	public void onPolicyDetailLoaded(ApiResult result);
}

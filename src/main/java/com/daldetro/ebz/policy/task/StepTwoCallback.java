/*
 * Receives the reply of AddBindingStepTwoTask on the UI thread after its loading dialog is
 * dismissed.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface StepTwoCallback {
	void onResult(ApiResult result);
}

/*
 * Receives the reply of AddBindingStepOneTask on the UI thread after its loading dialog is
 * dismissed.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface StepOneCallback {
	void onResult(ApiResult result);
}

/*
 * Finishes the introduce activity on click; the clicked view is ignored.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 保险宣传activity的退出按钮点击事件
 */
class FinishClickListener implements View.OnClickListener {

	final ChinalifeIntroduceActivity activity;

	FinishClickListener(ChinalifeIntroduceActivity chinalifeIntroduceActivity) {
		activity = chinalifeIntroduceActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

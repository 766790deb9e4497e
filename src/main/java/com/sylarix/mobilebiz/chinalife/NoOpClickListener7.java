/*
 * The stored activity reference is never read here, and onClick has an empty body.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 空点击监听器，点击时不做任何处理
 */
class NoOpClickListener7 implements View.OnClickListener {
	final ChinaLifeActivity activity;

	NoOpClickListener7(ChinaLifeActivity chinaLifeActivity) {
		activity = chinaLifeActivity;
	}

	@Override
	public void onClick(View v) {
	}

}

/*
 * Dispatches clicks from the main menu buttons by view id. The annuity product and service entries
 * call back into ChinaLifeActivity, and the other buttons start their screens directly. The
 * pension entry picks between two screens depending on whether the application holds a policy
 * record. Ids not listed in the switch are ignored.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.calnenix.mobile.analytics.g;

class ChinaLifeMenuClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	ChinaLifeMenuClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final int id = v.getId();
		switch (id) {
		case R.id.btn_entry_to_annuity_product: {
			activity.openAnnuityProducts();
			break;
		}
		case R.id.btn_accident_insurance: {
			Intent goAccidentInsure = new Intent(activity, AccidentInsure.class);
			activity.startActivity(goAccidentInsure);
			break;
		}
		case R.id.btn_condtion_insurance: {
			final Intent goConditionInsure = new Intent(activity, AccidentStep1New.class);
			// Both keys receive the same index 9; if that index changes, both must change.
			goConditionInsure.putExtra("homeindexs", 9);
			goConditionInsure.putExtra("Index", 9);
			activity.startActivity(goConditionInsure);
			break;
		}
		case R.id.btn_entry_to_pension_product: {
			// The policy record is read once and decides the target: null opens
			// PensionProductsActivity, anything else opens PensionProductsLogin.
			final CustomerInfo policyInfo = ((CustomApplication) activity.getApplication()).getPolicyInfo();
			g.g();
			// 用户未登录
			if (policyInfo == null) {
				final Intent intent = new Intent(activity, PensionProductsActivity.class);
				activity.startActivity(intent);
			} else {// 已经登陆
				final Intent intent = new Intent(activity, PensionProductsLogin.class);
				activity.startActivity(intent);
			}
			break;
		}
		case R.id.btn_entry_serve: {
			activity.openServiceEntry();
			break;
		}
		// Unlisted ids do nothing, so a new menu button needs its own case here.
		default:
			break;
		}
	}
}

/*
 * Maps a tapped menu icon to an action by switching on its drawable id from the adapter's
 * imageIds. Most cases open a single activity from MainActivityNew2. Two cases check AppContext's
 * logged-in user first, one resets MyApplication.launchState, and one only shows a toast. Any id
 * without its own case opens ToulanActivity and passes the position as an extra.
 */
package com.daldetro.ebz.ui.welcome;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.ui.call.PhoneCallActivity;
import com.daldetro.ebz.ui.claim.ClaimActivityGroup;
import com.daldetro.ebz.ui.customer.CustomerCenterActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.gevey.CardStepOneActivity;
import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;
import com.daldetro.ebz.ui.mianlogin.MianHuankuanStepOneActivity;
import com.daldetro.ebz.ui.mianlogin.MiancheckpolicyActivity;
import com.daldetro.ebz.ui.mianlogin.MianlinkmanActivity;
import com.daldetro.ebz.ui.nserve.OneAddnActivity;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.ui.twodimensioncode.TwoDimensionCode;
import com.daldetro.ebz.R;

class MenuItemClickListener implements android.view.View.OnClickListener {

	/**
	 * The position is fixed at construction, so a rebound cell needs a new listener, which
	 * MenuAdapter.getView provides.
	 */
	private final int position;
	final MenuAdapter adapter;
	MenuItemClickListener(MenuAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The icon's drawable id picks the branch; the position is used only to read that id and,
		// in the default branch, as an extra.
		switch (adapter.imageIds[position]) {
		case R.drawable.ebz_aabiangeng:
			this.adapter.activity.startActivity(new Intent(this.adapter.activity, MianlinkmanActivity.class));
			break;
		case R.drawable.ebz_aachaxun:
			this.adapter.activity.startActivity(new Intent(this.adapter.activity, MiancheckpolicyActivity.class));
			break;
		case R.drawable.ebz_aagengduo:
			this.adapter.activity.startActivity(new Intent(
					this.adapter.activity, MainActivityNew.class));
			break;
		case R.drawable.ebz_aahuankuan: {
			Intent moreIntent = new Intent(adapter.activity, MianHuankuanStepOneActivity.class);
			this.adapter.activity.startActivity(moreIntent);
			break;
		}
		case R.drawable.ebz_aajiaofei: // 我要交费
			ToastUtils.show(adapter.activity, "我要交费，开发中",
					ResultType.WRONG);
			break;
		case R.drawable.ebz_aajiekuan: {
			// 1.判断是否登录
			if (AppContext.getLoginUser() != null) {
				Intent i = new Intent(adapter.activity, PolicyActivity.class);
				i.putExtra("method", "L");
				adapter.activity.startActivity(i);
			} else {
				Intent i = new Intent(adapter.activity, LoginManagerActivityGroup.class);
				i.putExtra("method", "L");
				adapter.activity.startActivity(i);
			}
			ToastUtils.show(this.adapter.activity, "我要借款，开发中",
					ResultType.WRONG);
			break;
		}
		case R.drawable.ebz_main_box_btnba:
			// This id and ebz_main_box_btnrx both open PhoneCallActivity.
			this.adapter.activity.startActivity(new Intent(this.adapter.activity, PhoneCallActivity.class));
			break;
		case R.drawable.ebz_main_box_btne:
			// Resets MyApplication.launchState to 0 before the login group is opened.
			MyApplication.launchState = 0;
			adapter.activity.startActivity(new Intent(adapter.activity,LoginManagerActivityGroup.class));
			break;
		case R.drawable.ebz_main_box_btnjh:
			this.adapter.activity.startActivity(new Intent(
					this.adapter.activity, CardStepOneActivity.class));
			break;
		case R.drawable.ebz_main_box_btnkh:
			this.adapter.activity.startActivity(new Intent(
					this.adapter.activity, CustomerCenterActivity.class));
			break;
		case R.drawable.ebz_main_box_btnlp:
			this.adapter.activity.startActivity(new Intent(
					this.adapter.activity, ClaimActivityGroup.class));
			break;
		case R.drawable.ebz_main_box_btnn:
			this.adapter.activity.startActivity(new Intent(this.adapter.activity, OneAddnActivity.class));
			break;
		case R.drawable.ebz_main_box_btnrx:
			this.adapter.activity.startActivity(new Intent(this.adapter.activity, PhoneCallActivity.class));
			break;
		case R.drawable.ebz_main_box_btnsm:// 二维码
			this.adapter.activity.startActivity(new Intent(
					this.adapter.activity, TwoDimensionCode.class));
			break;
		case R.drawable.ebz_main_box_btnyj:
			// With no logged-in user, the icon is made unclickable, a toast asks the user to log
			// in, and hideViewDelayed gets the view with 2000 ms. A logged-in user's tap does
			// nothing in this branch.
			if (AppContext.getLoginUser() == null) {
				v.setClickable(false);
				ToastUtils.show(adapter.activity, "请先登录",
						ResultType.WRONG);
				adapter.activity.hideViewDelayed(2000L, v);
			}
			break;
		default: {// 投联
			// The position goes into the "position" extra, and AppContext.setMenuActive(false)
			// runs only after the start request.
			Intent intent = new Intent();
			intent.setClass(adapter.activity, ToulanActivity.class);
			intent.putExtra("position", position);
			adapter.activity.overridePendingTransition(0, 0);
			adapter.activity.startActivity(intent);
			AppContext.setMenuActive(false);
			break;
		}
		}

	}
	

}

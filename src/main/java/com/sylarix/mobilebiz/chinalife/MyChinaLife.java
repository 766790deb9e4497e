/*
 * Shows the "my" page menu. onItemClick maps each position either to an activity start or to a
 * data request. Tasks 1 and 2 fetch the paid and unpaid lists, and task 3, sent by initViews,
 * fetches frequent cars. A successful response is forwarded as a JSON string to PayList, NoPayList
 * or OftenCarActivity. exit clears the stored user and returns to LauncherTabHostActivity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

/**
 * 我的页面
 */
public class MyChinaLife extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Its length selects the position mapping in onItemClick: 6 uses the full layout, and any
	 * other length uses the four-entry one.
	 */
	String[] currentTitles = null;
	private CustomerInfo userInfo;
	private ListView listView;
	private String[] titlesLoggedIn = { "已支付", "待支付", "财险保单", "寿险保单", "企业年金",
			"我的嘉年华" };
	private String[] titlesAlt = { "财险保单", "寿险保单", "企业年金", "我的嘉年华" };
	private int[] iconsLoggedIn = { R.drawable.my_yzf_wzf, R.drawable.my_dzf,
			R.drawable.my_cxbd, R.drawable.my_sxbd, R.drawable.my_qynj,
			R.drawable.my_jnh };
	private int[] iconsNotLoggedIn = { R.drawable.my_cxbd, R.drawable.my_sxbd,
			R.drawable.my_qynj, R.drawable.my_jnh };

	int[] currentIcons = null;

	@Override
	public void onDataLoaded(int taskId, ApiResult result) {
		super.onDataLoaded(taskId, result);
		if (result.isSuccess()) {
			// One intent serves all tasks; taskId picks the target class.
			Intent intent = new Intent();
			if (taskId == 1) {

				intent.setClass(this, PayList.class);

			}
			else if(taskId == 2){

				intent.setClass(this, NoPayList.class);

			}else if (taskId == 3) {

				intent.setClass(this, OftenCarActivity.class);

			}

			// The response's data array is passed as a string under "json".
			intent.putExtra("json", result.getData().toString());
			this.startActivity(intent);
		} else {

			DialogUtils.showError(this, result.getError());
		}

	}

	public void initViews() {
		// Task 3 sends the session token as "UserName".
		runTableRequest(3, "insurecar", "getOftenCar",
				new String[][]{{"UserName",userInfo.getSessionToken()}});
	}
	
	public void exit(View view){
		((CustomApplication) getApplication()).setUserInfo((CustomerInfo)null);
		Intent intent=new Intent(this,LauncherTabHostActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		this.startActivity(intent);
		
		this.finish();
	}
	
	@Override
	public void onBackPressed() {
		// super finishes the screen; the launcher is then started with CLEAR_TOP as well.
		super.onBackPressed();
		Intent intent=new Intent(this,LauncherTabHostActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		this.startActivity(intent);
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_chinalife);
		setTitleBarLeft(false, "我的示例");
		// userInfo may be null, which is why the payment entries check it before sending.
		userInfo = ((CustomApplication) getApplication()).getPolicyInfo();
		getIntent().getStringExtra("IsOpenFunction");
		// onCreate always selects the six-entry set, so onItemClick takes its first branch.
		currentTitles = titlesLoggedIn;
		currentIcons = iconsLoggedIn;
		listView = (ListView) findViewById(R.id.menu_list);
		listView.setAdapter(new ChinaLifeGridAdapter(this));
		listView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (currentTitles.length == 6) {
			switch (position) {
			case 0: // 已支付
				// With no user, the payment entries do nothing.
				if (userInfo != null) {
					runTableRequest(1, "insurecar", "getPayList",
							new String[][]{{"CustomerID",userInfo.getCustomerId()}});
				}
				
				break;
			case 1: // 待支付
				if (userInfo != null) {
					runTableRequest(2, "insurecar", "getNoPayList",
							new String[][]{{"CustomerID",userInfo.getCustomerId()}});
				}
				
				break;
			case 2: // 财险保单
				startActivity(new Intent(this, MyGeneralInsurancePolicy.class));
				break;
			case 3:// 寿险保单
				startActivity(new Intent(this, MyLifeInsurancePolicy.class));
				break;
			case 4: // 企业年金
				// With no policy info, the first annuity step opens directly. Otherwise a dialog
				// offers two routes: its first listener opens AnnuityEStepOtherEnter and its
				// second opens AnnuityEStep1Other.
				if (((CustomApplication) getApplication()).getPolicyInfo() == null) {
					Intent intent = new Intent(this, AnnuityEStep1.class);
					this.startActivity(intent);
				} else {
					DialogUtils.showConfirmCancel(this, "个人用户已登录，是否直接进入?",
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent(
											MyChinaLife.this,
											AnnuityEStepOtherEnter.class);
									startActivity(intent);

								}
							}, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent(
											MyChinaLife.this,
											AnnuityEStep1Other.class);
									startActivity(intent);

								}
							});
				}
				break;
			case 5: // 我的嘉年华

				Intent intent = new Intent(this,
						SmallFunction.class);
				startActivity(intent);
				break;

			}
		} else {
			// Four-entry layout: the same targets as positions 2–5 above, shifted down by two,
			// with no payment entries.
			switch (position) {
			case 0: // 财险保单
				startActivity(new Intent(this, MyGeneralInsurancePolicy.class));
				break;
			case 1:// 寿险保单
				startActivity(new Intent(this, MyLifeInsurancePolicy.class));
				break;
			case 2: // 企业年金
				if (((CustomApplication) getApplication()).getPolicyInfo() == null) {
					Intent intent = new Intent(this, AnnuityEStep1.class);
					this.startActivity(intent);
				} else {
					DialogUtils.showConfirmCancel(this, "个人用户已登录，是否直接进入?",
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent(
											MyChinaLife.this,
											AnnuityEStepOtherEnter.class);
									startActivity(intent);

								}
							}, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent(
											MyChinaLife.this,
											AnnuityEStep1Other.class);
									startActivity(intent);

								}
							});
				}
				break;
			case 3: // 我的嘉年华

				Intent intent = new Intent(this,
						SmallFunction.class);
				startActivity(intent);
				break;

			}
		}
	}
}

/*
 * Shows the user's bank cards in a list and lets them add a new one. onCreate binds the list to
 * the adapter and starts a BankInfoTask with the accounts list. The task reports back through
 * onAccountsLoaded, which swaps in the loaded list and refreshes the adapter, or shows the error.
 * Every result returned from a launched activity starts the same load again.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.request.BankInfoTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BankAccountActivity extends SuperActivity {

	int screenWidth;
	float density;

	private ListView accountList;
	/**
	 * The adapter is built from the activity itself when the field is initialised, before onCreate
	 * has run.
	 */
	private BankAccountAdapter adapter = new BankAccountAdapter(this);;
	/**
	 * Each BankInfoTask is given this list. onAccountsLoaded replaces the reference instead of
	 * filling the list, so a task created earlier still holds the old list object.
	 */
	List<ItemInfo> accounts = new ArrayList<ItemInfo>();

	private void initListView() {

		accountList = (ListView) findViewById(R.id.list_bank);
		accountList.setAdapter(adapter);
	}

	private void initClickListeners() {
		// 添加银行卡
		findViewById(R.id.button_add_account).setOnClickListener(
				new BankAccountAddClickListener(this));

	}

	/**
	 * 拉取银行卡结果回调
	 * 
	 * @param result
	 */
	public void onAccountsLoaded(ApiResult result) {
		// Success with a null payload keeps the current list; a null result shows no message.
		if (result != null && result.isSuccess()) {
			// Unchecked cast: if the payload is not a List, this throws ClassCastException.
			List<ItemInfo> loaded = (List<ItemInfo>) result.getPayload();
			if (loaded != null) {
				accounts = loaded;
				adapter.notifyDataSetChanged();
			}
		} else if (result != null) {
			// 拉取银行卡失败，提示用户
			ToastUtils.show(BankAccountActivity.this, result.getErrorMessage(),
					ResultType.WRONG);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		BankInfoTask bankInfoTask = new BankInfoTask(this, accounts);
		bankInfoTask.execute("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bank_account);
		super.onCreate(savedInstanceState);

		density = this.getResources().getDisplayMetrics().density;

		initListView();

		// The load starts only after the list has its adapter, so the callback's
		// notifyDataSetChanged has a view to refresh.
		BankInfoTask bankInfoTask = new BankInfoTask(this, accounts);
		bankInfoTask.execute("");
		initClickListeners();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Width in pixels from the default display's metrics, stored in a package-visible field.
		screenWidth = dm.widthPixels;
	}

}

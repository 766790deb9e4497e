/*
 * Shows the account records of one primary policy in a pull-down list, one page at a time.
 * onCreate reads the policy position from the intent, sets up the list and asks for page "1".
 * loadPage finds that contract among SessionData's primary policies and starts an AccountInfoTask
 * with its policy number, the start value and its branch number. handleResult appends each page to
 * accountInfos, refreshes the adapter and keeps the "pageSize" extra, which onLoadMore sends back
 * as the next start.
 */
package com.daldetro.ebz.ui.policy;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.pulldown.PullDownListener;
import com.daldetro.ebz.common.pulldown.PullDownView;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.AccountInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.AccountInfoTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 保单账户信息
 */
public class PolicyAccountInfoActivity extends SuperActivity implements PullDownListener{
	private PullDownView pullDownView;
	private ListView listView;
	private  PolicyAccountInfoAdapter adapter;
	private int policyIndex;
	/**
	 * Grows by one page per successful result and is not cleared in this class, so pages pile up
	 * in arrival order.
	 */
	List<AccountInfo> accountInfos = new ArrayList<AccountInfo>();
	private int selectedIndex;
	/**
	 * Start value for the next page, copied from the last successful result; null until the first
	 * page has arrived.
	 */
	private String pageSize;
	
	
	/**
	 * 查询账户列表
	 * @param start
	 */
	private void loadPage(String start){
		PolicyContract policyContract = null;
		List<PolicyContract> contractList = SessionData.getPrimaryPolicies();
		if(contractList == null) finish();
		else{
			// policyIndex is -1 when the intent has no "policyIndex" extra, and get(-1) throws
			// IndexOutOfBoundsException before the null check is reached.
			policyContract = contractList.get(policyIndex);
			if(policyContract == null)finish();
			else {
				String[] params = new String[] {policyContract.getPolicyNo(),start,policyContract.getBranchNo()};
				new AccountInfoTask(this).execute(params);
			}
		}
	}
	
	/**
	 * 页面控件初始化
	 */
	private void initViews(){
		pullDownView = (PullDownView) findViewById(R.id.pull_down_view);
		pullDownView.setLoadMoreMode(true, 1);
		pullDownView.setOnPullDownListener(this);
		listView = pullDownView.getListView();
		// 取消ListView上分割线
		listView.setDivider(null);
		// 取消中间下拉刷新白色部分
		listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
		listView.setSelector(R.drawable.list_item_bg);
		// 取消下一项的显示
		pullDownView.setFooterVisible(false);
		pullDownView.setLoadMoreMode(false, 0);
	}
	
	/**
	 * 刷新列表
	 */
	private void refreshList() {
		// The first result creates and attaches the adapter, which is built from the activity
		// alone; later results only notify it so the list redraws after accountInfos grows.
		if (adapter == null) {
			adapter = new PolicyAccountInfoAdapter(this);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 下拉刷新，不做处理
	 */
	@Override
	public void onRefresh() {
	}

	/**
	 * 获取下一页数据
	 */
	@Override
	public void onLoadMore() {
		loadPage(pageSize);
	}
	
	/**
	 * 处理保单账户列表查询结果
	 * @param result
	 */
	public void handleResult(ApiResult result){
		boolean hasMore = true;
		if(result.isSuccess()){
			// The "hasMore" extra must be present on success, since equals is called on it
			// directly.
			if(result.getExtra("hasMore").equals("true")) hasMore = false;
			pullDownView.setNoMoreData(hasMore);
			List<AccountInfo> temp = (List<AccountInfo>)result.getPayload();
			accountInfos.addAll(temp);
			refreshList();//刷新列表
			pageSize = (String) result.getExtra("pageSize");
		}
		else{
			ToastUtils.show(this,result.getErrorMessage(), ResultType.WRONG);
		}
		// Runs after both success and failure, with the same flag that setNoMoreData received on
		// success.
		pullDownView.notifyLoadMoreDone(hasMore);
	}

	/**
	 * 创建方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_account_info);
		super.onCreate(savedInstanceState);
		initViews();
		// Defaults to -1; selectedIndex is read from the same "policyIndex" extra.
		policyIndex = getIntent().getIntExtra("policyIndex", -1);
		selectedIndex = getIntent().getIntExtra("policyIndex", -1);
		loadPage("1");
	}
	
}

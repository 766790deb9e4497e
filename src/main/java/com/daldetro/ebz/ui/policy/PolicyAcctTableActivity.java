/*
 * Lists this month's or this year's account entries for one primary policy, loaded page by page
 * into a pull-down list. onCreate reads the policy position and inoutType from the intent, sets
 * the title and asks for page "1". loadPage finds the contract in SessionData and starts an
 * AcctTableQueryTask with the policy number, the start value, inoutType and the branch number.
 * handleResult appends each page to records and stores the "pageSize" extra, which onLoadMore
 * sends as the next start.
 */
package com.daldetro.ebz.ui.policy;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.pulldown.PullDownListener;
import com.daldetro.ebz.common.pulldown.PullDownView;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.AccountInfo2;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.AcctTableQueryTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本月/本年出入账信息列表
 */
public class PolicyAcctTableActivity extends SuperActivity implements PullDownListener {

	private PullDownView pullDownView;
	private ListView listView;
	private PolicyAcctTableAdapter adapter;
	private int policyIndex;
	/**
	 * Holds every successfully loaded page in arrival order; not cleared in this class.
	 */
	List<AccountInfo2> records = new ArrayList<AccountInfo2>();
	private String pageSize;
	private int inoutType;
	
	/**
	 * 查询账户列表
	 * @param start
	 */
	private void loadPage(String start){
		PolicyContract policyContract = null;
		List<PolicyContract> contractList = SessionData.getPrimaryPolicies();
		// With no session policies, the user sees the load-error toast and the screen closes
		// before any query is sent.
		if(contractList == null) {
			ToastUtils.show(this,R.string.uesrinfo_load_exception, ResultType.WRONG);
			finish();}
		else{
			policyContract = contractList.get(policyIndex);
			if(policyContract == null){
				ToastUtils.show(this,R.string.uesrinfo_load_exception, ResultType.WRONG);
				finish();
			}
			else {
				// Parameter order is policy number, start, inoutType as text (for example "1" for
				// the month view), then branch number.
				String[] params = new String[] {policyContract.getPolicyNo(),start,inoutType+"",policyContract.getBranchNo()};
				new AcctTableQueryTask(this).execute(params);
			}
		}
	}
	
	/**
	 * 页面控件初始化
	 */
	private void initViews(){
		pullDownView = (PullDownView) findViewById(R.id.acct_table_pull_down_view);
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
		if (adapter == null) {
			adapter = new PolicyAcctTableAdapter(this);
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
	 * 处理查询出入账信息列表结果
	 * @param result
	 */
	public void handleResult(ApiResult result){
		boolean hasMore = true;
		if(result.isSuccess()){
			// The "hasMore" extra must be present on success, because equals is called on it
			// without a null check.
			if(result.getExtra("hasMore").equals("true")) hasMore = false;
			pullDownView.setNoMoreData(hasMore);
			List<AccountInfo2> temp = (List<AccountInfo2>)result.getPayload();
			records.addAll(temp);
			refreshList();//刷新列表
			pageSize = (String) result.getExtra("pageSize");
		}
		else{
			ToastUtils.show(this,result.getErrorMessage(), ResultType.WRONG);
		}
		// Called on failure too, so the load-more call is always closed out with the current flag.
		pullDownView.notifyLoadMoreDone(hasMore);
	}
	
	/**
	 * The layout must be set before initViews and the title lookup, because both use findViewById.
	 * inoutType 1 selects the month title. Any other value, including the default -1, gets the
	 * year title and is still sent to the query unchanged.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_acct_table_info);
		super.onCreate(savedInstanceState);
		
		initViews();
		policyIndex = getIntent().getIntExtra("policyIndex", -1);
		inoutType = getIntent().getIntExtra("inoutType", -1);
		if(inoutType == 1){
			//这里set的是本月的Label
			TextView label = (TextView) findViewById(R.id.acct_table_title);
			label.setText("本月出入账信息");
		}
		else{
			//这里set的是本年的Label
			TextView label = (TextView) findViewById(R.id.acct_table_title);
			label.setText("本年出入账信息");
		}
		loadPage("1");
	}
}

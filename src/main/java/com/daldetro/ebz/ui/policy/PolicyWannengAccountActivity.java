/*
 * Screen that shows the settlement dates and balances for one policy. onCreate takes the policy
 * from SessionData's pending list by the policyIndex extra, or closes with a network error toast
 * when that list is null or empty. loadData then fills the header texts from the policy and draws
 * a table from the wannengAccounts parcelable list carried in the intent. showAccounts builds the
 * table by hand, a header row plus one row per account, and draws the cell borders as margins over
 * black row backgrounds.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyWannengAccount;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyWannengAccountActivity extends SuperActivity {
	private PolicyContract policy = null;
	private TextView policyNoView;
	private TextView accountNoView;
	private TextView summaryView;
	private TableLayout accountTable;
	private String policyNo = null;
	/** 万能账户类型 */
	private String branchNo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set before super.onCreate runs, so the superclass's onCreate runs
		// with this layout already in place.
		setContentView(R.layout.ebz_policywannengaccount_list);
		super.onCreate(savedInstanceState);
		// The caller must pass policyIndex as a valid position in the pending list, because get
		// uses it directly.
		int policyIndex = getIntent().getIntExtra("policyIndex", -1);
		List<PolicyContract> pendingPolicies = SessionData.getPendingPolicies();
		// A missing or empty list ends the screen before any view is bound; the return keeps
		// onCreate from reaching get.
		if (pendingPolicies == null || pendingPolicies.size() <= 0) {
			ToastUtils.show(this, R.string.pub_network_error, ResultType.WRONG);
			finish();
			return;
		}
		policy = pendingPolicies.get(policyIndex);
		// bindViews must run before loadData, which writes into the views it finds.
		bindViews();
		loadData();
	}

	/**
	 * 创建分隔线
	 */
	private ImageView createDivider(int length, int i, int j) {
		// Built like a text cell: the same bordered margins and white background, holding the
		// launcher image instead of text.
		ImageView view = new ImageView(this);
		view.setImageResource(R.drawable.ebz_ic_launcher);
		view.setPadding(10, 0, 10, 0);
		view.setLayoutParams(createCellParams(i, j));
		view.setBackgroundColor(getResources().getColor(android.R.color.white));
		return view;
	}

	/**
	 * 创建单元格外观及内容
	 */
	private TextView createCell(String cellText, int i, int j) {
		// The white cell background on the black row lets the row's colour show only through the
		// margins, which draws the grid lines.
		TextView view = new TextView(this);
		view.setText(cellText);
		view.setTextSize(18f);
		view.setPadding(10, 0, 10, 0);
		view.setGravity(Gravity.CENTER);
		view.setLayoutParams(createCellParams(i, j));
		view.setTextColor(getResources().getColor(android.R.color.black));
		view.setBackgroundColor(getResources().getColor(android.R.color.white));
		return view;
	}

	/**
	 * 此处给每个单元格设置通用的外观属性，如加边框等
	 */
	private TableRow.LayoutParams createCellParams(int row, int column) {
		// Every cell gets a 1 pixel right and bottom margin; column 0 adds a left margin and row 0
		// a top margin, so neighbouring cells share single lines. Example: cell (0,0) gets margins
		// 1,1,1,1 and cell (2,1) gets 0,0,1,1.
		TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.FILL_PARENT);
		params.setMargins(column == 0 ? 1 : 0,// 左
				row == 0 ? 1 : 0,// 上
				1, 1);
		return params;
	}

	private void bindViews() {
		accountNoView = (TextView) findViewById(R.id.wnzh);
		policyNoView = (TextView) findViewById(R.id.bdzh);
		accountTable = (TableLayout) findViewById(R.id.hzlist);
		summaryView = (TextView) findViewById(R.id.hzhg);
	}

	@SuppressWarnings("deprecation")
	private void showAccounts(ArrayList<PolicyWannengAccount> accounts) {
		int length = accounts.size();
		// With an empty list nothing is cleared, so the table keeps whatever rows it already had.
		if (length > 0) {
			// Old rows are removed before rebuilding so that repeated calls do not stack tables.
			accountTable.removeAllViews();
			accountTable.setStretchAllColumns(true);

			TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
					TableRow.LayoutParams.WRAP_CONTENT);
			TableRow row = new TableRow(this);
			row.setLayoutParams(params);
			row.setGravity(Gravity.CENTER);
			row.setBackgroundColor(getResources().getColor(android.R.color.black));
			// Header cells use row 0, which gives them the table's top border.
			row.addView(createCell("最近结算日", 0, 0));
			row.addView(createCell("当前账户余额", 0, 1));
			accountTable.addView(row);
			// 对结果列表的格式进行修饰
			for (int i = 0; i < length; i++) {
				PolicyWannengAccount account = accounts.get(i);
				TableRow tableRow = new TableRow(this);
				tableRow.setLayoutParams(params);
				tableRow.setGravity(Gravity.CENTER);
				tableRow.setBackgroundColor(getResources().getColor(android.R.color.black));
				// Data rows pass i starting at 0, so the first account row also gets row 0's top
				// margin, like the header; later rows get none.
				tableRow.addView(createCell(account.getSettleDate(), i, 0));
				tableRow.addView(createCell(account.getBalance(), i, 1));
				accountTable.addView(tableRow);
			}
		}
	}

	private RelativeLayout createButtonCell(String btnText, int i, int j) {
		// Wraps a centred button in a white RelativeLayout that takes the same bordered margins as
		// a text cell at row i, column j.
		RelativeLayout rl = new RelativeLayout(this);
		rl.setLayoutParams(createCellParams(i, j));
		rl.setBackgroundColor(getResources().getColor(android.R.color.white));
		Button button = new Button(this);
		button.setText(btnText);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(10, 2, 10, 2);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		button.setLayoutParams(layoutParams);
		button.setGravity(Gravity.CENTER);
		button.setPadding(10, 2, 10, 2);
		rl.addView(button);
		return rl;
	}

	private void loadData() {
		if (null != policy) {
			String productName = policy.getProductName();
			// pph_diskname formatted with the product name goes into policyNoView, and
			// pph_policyno with the policy number goes into accountNoView.
			String text = String.format(getResources().getString(
					R.string.pph_diskname), productName);
			policyNoView.setText(text);
			policyNo = policy.getPolicyNo();
			text = String.format(getResources().getString(
					R.string.pph_policyno), policyNo);
			accountNoView.setText(text);
			// pph_prompt is formatted with an empty string as its one argument.
			text = String.format(getResources().getString(
					R.string.pph_prompt), "");
			summaryView.setText(text);
			branchNo = policy.getBranchNo();
		}
		// The rows come from the intent, not from the policy, so the caller must put
		// wannengAccounts as a parcelable list; showAccounts reads its size at once.
		ArrayList<PolicyWannengAccount> accounts = getIntent().getParcelableArrayListExtra("wannengAccounts");
		showAccounts(accounts);
	}
}

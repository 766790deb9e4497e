/*
 * Shows the payment history of one primary policy as a table built in code. onCreate finds the
 * policy in SessionData by the policyIndex extra, binds views, attaches the prev and next
 * listeners and copies header text plus policyNo and branchNo out of the policy. It then runs the
 * history task for page 1 with a page size of 5. The task reports through onHistoryResult, which
 * passes a SparseArray of PolicyTrio rows to renderHistory. All cells use createLayoutParams, so
 * the black row background shows through as one-pixel grid lines.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyTrio;
import com.daldetro.ebz.policy.task.PolicyPaymentHistoryTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class PolicyPaymentHistoryActivity extends SuperActivity {

	private static final int MAX_ITEMS = 40;

	private TextView amountView;
	private TextView titleView;
	private TextView totalView;
	PolicyContract policy;

	PolicyPaymentHistoryTask historyTask;
	/**
	 * Paging values are kept as strings because they are passed straight into the task's String
	 * parameters.
	 */
	String pageNo = "1";
	String pageSize = "5";
	String policyNo = null;
	String branchNo = null;
	String[] taskParams;
	Button prevButton;
	Button nextButton;
	TableLayout historyTable;

	/**
	 * Builds an image cell laid out like a text cell at the given row and column, with a white
	 * background over the black row.
	 */
	private ImageView createDivider(int index, int row, int column) {
		ImageView result = new ImageView(this);
		result.setImageResource(R.drawable.line_28);
		result.setPadding(10, 0, 10, 0);
		result.setLayoutParams(createLayoutParams(row, column));
		result.setBackgroundColor(getResources().getColor(android.R.color.white));
		return result;
	}

	// 1px margins let the black row background show through as grid lines
	private TableRow.LayoutParams createLayoutParams(int row, int column) {
		TableRow.LayoutParams result = new TableRow.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Every cell gets a right and bottom margin of 1, but only column 0 gets a left margin and
		// only row 0 a top margin, so neighbouring cells share a single line. For example, row 2,
		// column 1 gets (0, 0, 1, 1), while row 0, column 0 gets (1, 1, 1, 1).
		result.setMargins(column == 0 ? 1 : 0, row == 0 ? 1 : 0, 1, 1);
		return result;
	}

	/**
	 * Creates a centred cell with black text on white at a text size of 18 and a horizontal
	 * padding of 10.
	 */
	TextView createCell(String text, int row, int column) {
		TextView result = new TextView(this);
		result.setText(text);
		result.setTextSize(18);
		result.setPadding(10, 0, 10, 0);
		result.setGravity(Gravity.CENTER);
		result.setLayoutParams(createLayoutParams(row, column));
		result.setTextColor(getResources().getColor(android.R.color.black));
		result.setBackgroundColor(getResources().getColor(android.R.color.white));
		return result;
	}

	/**
	 * Does nothing when policy is null, which leaves policyNo and branchNo null for the task
	 * parameters.
	 */
	private void fillPolicyInfo() {
		if (policy != null) {
			String name = policy.getProductName();
			name = String
					.format(getResources().getString(R.string.hint_value), name);
			this.titleView.setText(name);

			// policyNo and branchNo are set here and read when building taskParams, so this
			// must run before the task is created.
			policyNo = policy.getPolicyNo();
			String val = policyNo;
			val = String.format(getResources()
					.getString(R.string.hint_policyno), val);
			this.amountView.setText(val);

			// The payment total label is formatted with an empty value.
			String total = "";
			total = String.format(getResources()
					.getString(R.string.policy_payment_amount), total);
			this.totalView.setText(total);

			branchNo = policy.getBranchNo();
		}
	}

	/**
	 * An empty payload leaves the table as it was. Otherwise the table is cleared and rebuilt with
	 * a header at row 0 and each entry at row i + 1, so two entries produce three rows.
	 */
	private void renderHistory(SparseArray<PolicyTrio> payload) {
		int len = payload.size();
		if (len > 0) {
			this.historyTable.removeAllViews();
			this.historyTable.setStretchAllColumns(true);
			TableRow.LayoutParams param = new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TableRow row = new TableRow(this);
			row.setLayoutParams(param);
			row.setGravity(Gravity.CENTER);
			row.setBackgroundColor(getResources().getColor(android.R.color.black));
			row.addView(createCell("实叫日期", 0, 0));
			row.addView(createCell("项目", 0, 1));
			row.addView(createCell("金额", 0, 2));
			historyTable.addView(row);

			for (int i = 0; i < len; i++) {
				// SparseArray.get looks entries up by key, so the rows are expected under keys 0
				// to len - 1; a missing key yields null.
				PolicyTrio trio = payload.get(i);
				TableRow r = new TableRow(this);
				r.setLayoutParams(param);
				r.setGravity(Gravity.CENTER);
				r.setBackgroundColor(getResources().getColor(android.R.color.black));
				r.addView(createCell(trio.getCode(), i + 1, 0));
				r.addView(createCell(trio.getName(), i + 1, 1));
				r.addView(createCell(trio.getValue(), i + 1, 2));
				historyTable.addView(r);
			}
		}
	}

	/**
	 * Wraps a centred button in a white cell that has the grid margins. The caller receives the
	 * layout, not the button.
	 */
	private RelativeLayout createButton(String text, int row, int column) {
		RelativeLayout result = new RelativeLayout(this);
		result.setLayoutParams(createLayoutParams(row, column));
		result.setBackgroundColor(getResources().getColor(android.R.color.white));
		Button bt = new Button(this);
		bt.setText(text);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rlp.setMargins(10, 2, 10, 2);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		bt.setLayoutParams(rlp);
		bt.setGravity(Gravity.CENTER);
		bt.setPadding(10, 2, 10, 2);
		result.addView(bt);

		return result;
	}

	private void setListeners() {
		// Both listeners are built with this activity, whose paging fields and buttons are
		// package-visible.
		this.prevButton.setOnClickListener(new PaymentTabClickListener(this));
		this.nextButton.setOnClickListener(new PaymentHistoryRowListener(this));
	}

	private void findViews() {
		this.amountView = (TextView) this.findViewById(R.id.amount_view);
		this.titleView = (TextView) this.findViewById(R.id.title_view_5);
		this.prevButton = (Button) this.findViewById(R.id.prev);
		this.nextButton = (Button) this.findViewById(R.id.next_button);
		this.historyTable = (TableLayout) this.findViewById(R.id.table);
		this.totalView = (TextView) this.findViewById(R.id.payment);
	}

	public void onHistoryResult(ApiResult result) {
		// A null result shows a generic error message.
		if (result != null && result.isSuccess()) {
			// The cast is unchecked, so the task must deliver a SparseArray of PolicyTrio as its
			// payload.
			SparseArray<PolicyTrio> payload = (SparseArray<PolicyTrio>) result
					.getPayload();
			this.renderHistory(payload);
		} else if (result == null) {
			ToastUtils.show(this, R.string.error_get_info, ResultType.WRONG);
		} else {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_payment_history);
		super.onCreate(savedInstanceState);
		int policyIndex = this.getIntent().getIntExtra("policyIndex", -1);
		List<PolicyContract> primaries = SessionData.getPrimaryPolicies();
		// The list must be non-empty and the policyIndex extra must point into it; -1 is the
		// default when the extra is missing.
		if(primaries != null && primaries.size() > 0){
			this.policy = primaries.get(policyIndex);
			findViews();
			setListeners();
			fillPolicyInfo();

			historyTask = new PolicyPaymentHistoryTask(this);
			// The order is page number, page size, policy number, product code, which gives {"1",
			// "5", policyNo, branchNo} for the first load.
			taskParams = new String[] { pageNo, pageSize, policyNo, branchNo };
			historyTask.execute(taskParams);
		} else {
			ToastUtils.show(this, R.string.error_get_info, ResultType.WRONG);
			finish();
		}
	}

}

/*
 * Shows a statement for one primary policy as HTML in a WebView, filtered by a start and an end
 * date. initViews sets the range to run from the first of the current month to today, and
 * setListeners wires both date views and the query button. loadStatement sends the policy number,
 * both date texts and the product code to ToulianStatementTask, whose result reaches
 * onStatementResult and is loaded into the WebView. onCreate does not call loadStatement, so
 * nothing is requested until it runs.
 */
package com.daldetro.ebz.ui.policy;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DateUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.ToulianStatementTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class PolicyToulianStatementActivity extends SuperActivity {

	private WebView webView;
	private int policyIndex;
	TextView startDateView;
	TextView endDateView;
	private Button queryButton;

	/**
	 * Finishes with a toast when the session has no policies or the indexed entry is null. The
	 * dates are sent exactly as the two views show them.
	 */
	final void loadStatement() {
		List<PolicyContract> primaries = SessionData.getPrimaryPolicies();
		if (primaries == null) {
			ToastUtils.show(this, R.string.error_get_info, ResultType.WRONG);
			finish();
		} else {
			PolicyContract policy = primaries.get(policyIndex);
			if (policy == null) {
				ToastUtils.show(this, R.string.error_get_info, ResultType.WRONG);
				finish();
			} else {
				String[] params = new String[4];
				params[0] = policy.getPolicyNo();
				params[1] = startDateView.getText().toString();
				params[2] = endDateView.getText().toString();
				params[3] = policy.getBranchNo();
				new ToulianStatementTask(this).execute(params);
			}
		}
	}

	private void initViews() {
		this.webView = (WebView) this.findViewById(R.id.web);
		this.startDateView = (TextView) this.findViewById(R.id.start);
		this.endDateView = (TextView) this.findViewById(R.id.end);
		this.queryButton = (Button) this.findViewById(R.id.ok);
		// Splitting the yyyy-MM-dd text on "-" yields year, month and day parts at indexes 0 to 2.
		String nowStr = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
		String[] tmp = nowStr.split("-");
		this.endDateView.setText(nowStr);
		// Start date defaults to the first day of the current month
		StringBuilder start = new StringBuilder();
		// Keeps the year and month and replaces the day, so a today in month 07 gives a start date
		// of year-07-01.
		start.append(tmp[0]).append("-").append(tmp[1]).append("-").append("01");
		this.startDateView.setText(start.toString());
	}

	private void setListeners() {
		this.endDateView.setOnClickListener(new StatementFieldEditListener(this));
		this.startDateView.setOnClickListener(new StatementSecondFieldEditListener(
				this));
		this.queryButton.setOnClickListener(new RefreshStatementListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_toulian_statement);
		super.onCreate(savedInstanceState);
		this.policyIndex = this.getIntent().getIntExtra("policyIndex", -1);
		initViews();
		setListeners();
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
		webView.getSettings().setSupportZoom(true);
		// A wide viewport combined with zoom support lets wide statement HTML open zoomed out and
		// be enlarged by the user.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setBuiltInZoomControls(true); // 显示放大缩小 controller
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR); // 设置默认放大倍数

	}

	/**
	 * On failure it shows the server message and keeps the current page. On success it loads the
	 * HTML string with a null base URL, so relative links inside it have no base to resolve
	 * against.
	 */
	public void onStatementResult(ApiResult result) {
		if (!result.isSuccess()) {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		} else {
			String html = (String) result.getPayload();
			webView.getSettings().setDefaultTextEncodingName("UTF-8");
			webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		}
	}

}

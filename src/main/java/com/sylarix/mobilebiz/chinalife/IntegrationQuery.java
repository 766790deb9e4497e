/*
 * Driving-licence points query. onCreate binds the form, builds the history dialog and loads saved
 * IntegrationHistory rows through an ORMLite Dao into historyList and historyMap. Request 0
 * returns the captcha image path and session ids. search saves or updates a history row and sends
 * request 1 with those ids, and a successful reply opens IntegrationQueryDetail with the raw JSON
 * and the city key. The title action at index 2 reloads the history and lists it in the dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.HistoryDialog;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.IntegrationHistory;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IntegrationQuery extends BaseActivity {

	InputView citySelector;
	InputView licenseView;
	InputView licenseNoView;

	InputView passwordView;
	InputView dateView;
	private EditText captchaEdit;

	View captchaLayout;
	ImageView captchaImage;
	private String picUrl;
	private String scriptSessionId;
	private String sessionId;
	private TextView refreshText;
	HistoryDialog historyDialog;
	List<IntegrationHistory> historyList;
	Dao<IntegrationHistory, String> historyDao;
	/**
	 * Maps each history key to its row so search can choose between update and create. loadHistory
	 * only adds or replaces entries and never clears the map.
	 */
	Map<String, IntegrationHistory> historyMap = new HashMap<String, IntegrationHistory>();

	/**
	 * Must run after historyDialog has been created in onCreate, because it calls setters on it
	 * directly.
	 */
	private void initViews() {

		historyDialog.setNegativeButton(new ToggleClickListener(this), "取消");
		historyDialog
				.setPositiveButton(new ClearRecordsClickListener(this), "清空");

		historyDialog.setOnItemClickListener(new AccountItemClickListener(this));
	}

	/**
	 * On SQLException the stack trace is printed and historyList keeps its previous value. The
	 * length guard treats a null list as empty.
	 */
	private void loadHistory() {
		try {
			historyList = historyDao.queryForAll();
			for (int i = 0, len = historyList == null ? 0 : historyList.size(); i < len; i++) {
				IntegrationHistory history = historyList.get(i);
				historyMap.put(history.getKey(), history);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDataLoaded(int index, ApiResult result) {
		super.onDataLoaded(index, result);
		if (result.isSuccess()) {
			JSONObject obj = result.getDataObject();
			// Index 0 is the captcha reply. The image URL is baseUrl cut at its last slash plus
			// PicURL; for example, base "x/y/z" with PicURL "/p" gives "x/y/p". The two session
			// ids are kept for search.
			if (index == 0) {
				picUrl = obj.optString("PicURL");
				scriptSessionId = obj.optString("scriptSessionId");
				sessionId = obj.optString("sessionid");
				new LoadImageTask(this).execute(AppConfig.baseUrl.substring(0,
						AppConfig.baseUrl.lastIndexOf("/"))
						+ picUrl);
				refreshText.setText("换一张");
			} else if (index == 1) {
				Intent intent = new Intent(this, IntegrationQueryDetail.class);
				intent.putExtra("json", obj.toString());
				// The selected city key goes along so the detail screen can choose its fields and
				// row layout.
				intent.putExtra("key", citySelector.getSelectView().getSelectedKey());
				startActivity(intent);
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}

	@Override
	protected void onActionClick(int actionIndex) {
		super.onActionClick(actionIndex);
		if (actionIndex == 2) {
			loadHistory();
			// History is reloaded on every tap, so rows created by search are included.
			if (historyList == null || historyList.size() == 0) {
				DialogUtils.showError(this, "没有数据！");
				return;
			}
			String[][] items = new String[historyList == null ? 0 : historyList
					.size()][];
			for (int i = 0, len = items.length; i < len; i++) {
				IntegrationHistory history = historyList.get(i);
				// A row whose type is neither beijing nor shanghai leaves a null entry in items.
				if ("beijing".equals(history.getType())) {
					items[i] = new String[] { history.getKey(),
							"驾驶证号：" + history.getKey() };
				} else if ("shanghai".equals(history.getType())) {
					items[i] = new String[] { history.getKey(),
							"驾驶员档案编号：" + history.getKey() };
				}
			}
			historyDialog.setItems(items);
			historyDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integration_details);
		setTitleBarRightText(true, "记分查询", "历史");
		com.calnenix.mobile.analytics.i.u();
		citySelector = (InputView) findViewById(R.id.citySelector);
		licenseView = (InputView) findViewById(R.id.licenseView);
		licenseNoView = (InputView) findViewById(R.id.licenseNoView);
		passwordView = (InputView) findViewById(R.id.passwordView);
		dateView = (InputView) findViewById(R.id.dateView);
		captchaLayout = findViewById(R.id.captchaLayout);
		captchaEdit = (EditText) findViewById(R.id.captchaEdit);
		captchaImage = (ImageView) findViewById(R.id.captchaImage);
		refreshText = (TextView) findViewById(R.id.refreshText);
		licenseView.setVisibility(View.GONE);
		citySelector
				.setOnSelectedListener(new CitySelectionListener(IntegrationQuery.this));
		refreshText
				.setOnClickListener(new ImageCodeClickListener(IntegrationQuery.this));
		// Dialog creation and the Dao lookup share one try block; if getDao throws, historyDao
		// stays null.
		try {
			historyDialog = HistoryDialog.create((Context) this, "历史");

			initViews();
			historyDao = this.getDatabaseHelper().getDao(
					IntegrationHistory.class);
			loadHistory();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	public void search(View v) {
		if (InputValidator.validateAll(this, new InputView[] { licenseView,
				licenseNoView, passwordView, dateView })) {
			if ("".equals(captchaEdit.getText().toString())) {
				DialogUtils.showError(this, "验证码不能为空");
			} else {
				String key = "";
				String type = "";

				// beijing takes the key from licenseNoView and shanghai from licenseView. Any
				// other selection leaves key and type empty, and a history row is still written
				// under the empty key.
				if ("beijing".equals(citySelector.getSelectView()
						.getSelectedKey())) {
					key = licenseNoView.getText();
					type = "beijing";
				} else if ("shanghai".equals(citySelector.getSelectView()
						.getSelectedKey())) {
					key = licenseView.getText();
					type = "shanghai";
				}
				IntegrationHistory history;
				// A known key reuses and overwrites its existing row, so repeated searches update
				// rather than duplicate; only new keys are added to the map.
				if (historyMap.containsKey(key)) {
					history = historyMap.get(key);
				} else {
					history = new IntegrationHistory();
				}
				history.setKey(key);
				history.setType(type);
				history.setName(passwordView.getText());
				history.setFirstData(dateView.getText());
				try {
					if (historyMap.containsKey(key)) {
						historyDao.update(history);
					} else {
						historyMap.put(key, history);
						historyDao.create(history);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				// The request goes out even if saving the history failed. scriptSessionId and
				// sessionId stay null until a captcha reply has arrived.
				runTableRequest(1, "DeductAction", "getParseInfo", new String[][] {
						{ "City", citySelector.getSelectView().getSelectedKey() },
						{ "Licensenums", licenseView.getText() },
						{ "scriptSessionId", scriptSessionId },
						{ "sessionid", sessionId },
						{ "cclzrq", dateView.getText() },
						{ "yzm", captchaEdit.getText().toString() },
						{ "jszhph", licenseNoView.getText() },
						{ "xmm", passwordView.getText() }, });
			}
		}
	}
}

/*
 * Shows the notice and the list of clauses for an activation card, and requires the user to
 * confirm reading them before the input screen opens. onCreate builds the list from the "CardInfo"
 * JSON extra: the notice comes first, then one entry per clause. A tap on the notice marks it read
 * and opens it in a web view. A tap on any other entry checks for a PDF viewer and a network
 * connection, then starts ClauseDownloadTask with that position. nextStep logs the read clauses to
 * the server. onDataLoaded then forwards the same CardInfo JSON to ActivationCardInput.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobile.widget.LoadingDialog;
import com.sylarix.mobilebiz.chinalife.bean.CardClause;
import com.calnenix.mobile.analytics.b_2;
import com.calnenix.mobile.analytics.n;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivationCardNotice extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final int TIMEOUT_MILLIS = 10000;
    private static final int SOCKET_TIMEOUT_MILLIS = 10000;

    private static final int REQUEST_CODE = 200;

    private String cardInfoJson;
    private String cardNo;
    private String clauseInfo = null;

    CheckBox agreeCheckBox;
    TextView selectedStatusText;
    CheckBox selectedItemCheckBox;
    CheckBox allCheckBox;

    int pendingIndex;
    LoadingDialog loadingDialog;

    private ListView clauseList;
    ClauseAdapter clauseAdapter;
    /**
     * Entry 0 is always the notice and the clauses follow in server order. readFlags uses the same
     * indexes.
     */
    ArrayList<CardClause> clauses = new ArrayList<CardClause>();
    /**
     * Each slot starts null and is set to "Y" once that entry is read. The array exists only if
     * onCreate parsed the JSON without error.
     */
    String[] readFlags;
    /**
     * Starts true and is reassigned only by initViews.
     */
    boolean allRead = true;
    Handler handler = new NoticeFileHandler(this);

    @Override
    public void onDataLoaded(int reqCode, ApiResult result) {
        super.onDataLoaded(reqCode, result);

        // The CardInfo JSON received in onCreate is passed on unchanged, so the input screen sees
        // the same card data.
        if (result.isSuccess()) {
            Intent intent = new Intent(this, ActivationCardInput.class);
            intent.putExtra("CardInfo", cardInfoJson);
            startActivity(intent);
        } else {
            DialogUtils.showError(this, result.getError());
        }
    }

    /**
     * Counts entries not yet marked "Y". Null slots count as unread. With 3 entries and only index
     * 0 read, unreadCount is 2: that is neither 0 nor 3, so allRead becomes false and the
     * check-all box is cleared.
     */
    public void initViews() {
        int unreadCount = 0;

        for (String flag : readFlags) {
            if (!"Y".equals(flag)) {
                unreadCount++;
            }
        }

        // When every entry is read, only the check-all box changes. allRead keeps its previous
        // value.
        if (unreadCount == 0) {
            allCheckBox.setChecked(true);
        } else {
            if (unreadCount == readFlags.length) {
                allRead = true;
                allCheckBox.setChecked(false);
            } else {
                allRead = false;
                allCheckBox.setChecked(false);
            }
        }
    }

    public void nextStep(View view) {
        if (agreeCheckBox.isChecked()) {
            b_2.d();
            String strClause = "";
            // Joins every entry name, the notice included, with a trailing comma. For two entries
            // named A and B this gives "A,B,".
            for (int i = 0; i < clauses.size(); i++) {
                strClause += clauses.get(i).getName() + ",";
            }

            // Reports both read flags as "Y". That is justified only because the agree box was
            // checked. The reply arrives in onDataLoaded.
            runTableRequest(0, "selfcard", "acclog", new String[][] { {
                    "CardNo", cardNo }, { "IsRead", "Y" }, { "IsReadSM", "Y" },
                    { "TKName", strClause } });
        } else {
            DialogUtils.showError(this, "请确认您已阅读以上须知和条款");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        n.a(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_clauses);
        setTitleBarLeft(true, "投保须知与条款");

        Intent intent = getIntent();
        cardInfoJson = intent.getStringExtra("CardInfo");
        cardNo = intent.getStringExtra("CardNo");

        agreeCheckBox = (CheckBox) findViewById(R.id.cardclause_agree);

        clauseList = (ListView) findViewById(R.id.list_view);
        clauseList.setOnItemClickListener(this);

        try {
            JSONObject json = new JSONObject(cardInfoJson);
            // 投保须知条款JSON对象
            JSONObject clauseJson = json.getJSONObject("cardClauseMap");
            // The INFO value is used as the notice URL as-is. Clause links, by contrast, are built
            // relative to the server URL.
            clauseInfo = clauseJson.getString("INFO");
            // 投保须知
            CardClause cc = new CardClause();
            cc.setName("投保须知");
            cc.setUrl(clauseInfo);
            clauses.add(cc);
            // 投保条款列表
            JSONArray clauseArray = clauseJson.getJSONArray("CLAUSE");
            int count = clauseArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject obj = (JSONObject) clauseArray.get(i);

                CardClause clause = new CardClause();
                clause.setName(obj.getString("Name"));
                // Keeps the server URL up to its last slash and appends LINK. For example,
                // serverUrl "a/b/c" and LINK "t.pdf" give "a/b/t.pdf".
                clause.setUrl(AppConfig.serverUrl.substring(0, AppConfig.serverUrl
                        .lastIndexOf("/"))
                        + "/" + obj.getString("LINK"));
                clauses.add(clause);
            }

            // Sized only after every clause is added, so it covers the notice plus all clauses.
            readFlags = new String[clauses.size()];
            clauseAdapter = new ClauseAdapter(this, this, clauses);
            clauseList.setAdapter(clauseAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        allCheckBox = (CheckBox) findViewById(R.id.cardclause_checkall);
        allCheckBox.setOnCheckedChangeListener(new NoticeCheckAllListener(
                this));

        agreeCheckBox.setOnClickListener(new NoticeUnreadWarnListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // These views belong to the tapped row. They are kept in fields so they remain reachable
        // after this method returns.
        selectedStatusText = (TextView) view
                .findViewById(R.id.value2);
        selectedItemCheckBox = (CheckBox) view
                .findViewById(R.id.cardclause_read);

        // The notice needs no download, so it counts as read as soon as it is tapped, before the
        // web view opens.
        if (position == 0) {
            readFlags[position] = "Y";
            selectedStatusText.setText("已阅读");
            selectedStatusText.setTextColor(Color.BLUE);
            selectedItemCheckBox.setChecked(true);
            initViews();

            Intent intent = new Intent(this, BaseWebViewActivity.class);
            intent.putExtra("title", "投保须知");
            intent.putExtra("url", clauses.get(position).getUrl());
            intent.putExtra("encoding", "GBK");
            intent.putExtra("rightButton", "完成");
            startActivity(intent);
            return;
        }

        // Other entries are PDFs. If no installed activity handles a PDF view intent, the tap only
        // shows an error.
        PackageManager manager = getPackageManager();
        Intent readerIntent = new Intent(Intent.ACTION_VIEW);
        readerIntent.setType("application/pdf");
        List list = manager.queryIntentActivities(readerIntent, 0x10000);

        if (list.size() == 0) {
            DialogUtils.showError(this, "请先安装PDF阅读器");
            return;
        }

        String networkState = DisplayUtil.getNetworkType(this);
        if ("none".equals(networkState)) {
            DialogUtils.showError(this, "请检查网络连接");
            return;
        }

        // The loading dialog is kept in a field, and the task receives only the tapped position.
        this.loadingDialog = LoadingDialog.show(this);

        ClauseDownloadTask task = new ClauseDownloadTask(this);
        task.execute(new Integer[] {position});
    }
}

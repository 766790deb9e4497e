/*
 * Shows a read-only list of transaction records. onCreate takes a JSON array string from the
 * launching intent's "json" extra and binds an XListView to a ChoiceAdapter with pull-refresh and
 * load-more turned off. It then calls loadTransactions, which parses each array element into a
 * Querydata, copies the nine fields into a string table and hands that table to the adapter. The
 * adapter must therefore exist before loadTransactions runs.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.widget.XListView;
import com.sylarix.mobilebiz.chinalife.bean.Querydata;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClerkQueryResult extends BaseActivity {
    private ChoiceAdapter adapter;
    private XListView listView;


    /**
     * Staging list between parsing and the row table, rebuilt from scratch on every
     * loadTransactions call.
     */
    private ArrayList<Querydata> transactions = new ArrayList();

    public void loadTransactions(String jsonString) {
        // Clearing first keeps a second call from appending to the previous result.
        transactions.clear();
        JSONArray jsonArray;


        try {
            jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Querydata tempObject = new Querydata();
                // optString yields an empty string for a missing key, so a record lacking some
                // field still becomes a row rather than aborting the parse.
                tempObject.setQueryNo(jsonObject.optString("TransactionDate"));
                tempObject.setQueryType(jsonObject.optString("TransactionTime"));
                tempObject.setQueryDate(jsonObject.optString("TransactionUsername"));
                tempObject.setQueryName(jsonObject.optString("TransactionType"));
                tempObject.setQueryStatus(jsonObject.optString("TransactionName"));
                tempObject.setQueryCode(jsonObject.optString("TransactionMoney"));
                tempObject.setQueryAmount(jsonObject.optString("TransactionStatus"));
                tempObject.setQueryRemark(jsonObject.optString("Prizetype"));
                tempObject.setQueryResult(jsonObject.optString("PrizeContent"));

                transactions.add(tempObject);
            }

            // One row per record and one column per field set above, in the same order: column 0
            // holds the TransactionDate value and column 8 holds PrizeContent.
            String[][] rows = new String[transactions.size()][9];
            for (int i = 0; i < rows.length; i++) {
                rows[i][0] = transactions.get(i).getQueryNo();
                rows[i][1] = transactions.get(i).getQueryType();
                rows[i][2] = transactions.get(i).getQueryDate();
                rows[i][3] = transactions.get(i).getQueryName();
                rows[i][4] = transactions.get(i).getQueryStatus();
                rows[i][5] = transactions.get(i).getQueryCode();
                rows[i][6] = transactions.get(i).getQueryAmount();
                rows[i][7] = transactions.get(i).getQueryRemark();
                rows[i][8] = transactions.get(i).getQueryResult();
            }
            // The adapter gets a new table each time, and notifyDataSetChanged makes the list
            // redraw with it.
            adapter.setRows(rows);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {

            // A malformed array or a non-object element lands here. Any records parsed before the
            // failure stay in transactions, but the adapter is never given new rows, so the list
            // keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_result);
        setTitleBarLeft(true, "查询结果");
        String jsonString = getIntent().getStringExtra("json");
        listView = ((XListView) findViewById(R.id.transaction_query_list));
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        adapter = new ChoiceAdapter(this, R.layout.query_choice);
        listView.setAdapter(adapter);
        // Must come after setAdapter, because loadTransactions writes into adapter.
        loadTransactions(jsonString);
    }
}

/*
 * Collects the claim-query inputs, keeps a local history of queried policy numbers, and sends the
 * query to the server, then opens either the detail screen or the report-number list depending on
 * the reply. onCreate finds the input views, builds the choice dialog, sets field visibility for
 * the current query type and loads the history through the DAO into recordCache, which maps each
 * policy number to its saved record. nextStep validates the inputs, saves or updates the matching
 * history record, then sends request 1, whose reply onDataLoaded handles. The history action
 * reloads the records and lists them in the choice dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.j256.ormlite.dao.Dao;
import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.PolicyQueryHistory;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 理赔查询第一步
 */
public class ClaimQueryStep1 extends BaseActivity {
    InputView queryTypeView, policyNoView, insuredNameView, idNumberView, cardNoView;
    private ChoiceDialog choiceDialog;
    /**
     * Holds the latest full read of the history table; each successful loadRecords call replaces
     * it, and it stays null if no read has succeeded yet.
     */
    List<PolicyQueryHistory> records;
    private Dao<PolicyQueryHistory, String> recordDao;
    /**
     * Keyed by policy number, so two stored records with the same number leave only the later one
     * here; nextStep uses this key to choose between update and create.
     */
    private Map<String, PolicyQueryHistory> recordCache = new HashMap<String, PolicyQueryHistory>();
    /**
     * Installed on the choice dialog each time the history list is shown.
     */
    AmountInputListener dialogListener = new ClaimStep1SelectListener(this);

    // Shows the input fields that belong to the selected query type
    final void initViews() {
        // The selected key is parsed as a number, so a non-numeric key throws
        // NumberFormatException here; values other than 1 to 4 fall to default and leave
        // visibility unchanged.
        String codeString = queryTypeView.getSelectView().getSelectedKey();
        int selected = Integer.parseInt(codeString);
        // Example: type 3 shows the card number field and hides insured name and ID number, while
        // types 2 and 4 show both insured name and ID number.
        switch (selected) {
            case 1:
                insuredNameView.setVisibility(View.GONE);
                cardNoView.setVisibility(View.GONE);
                idNumberView.setVisibility(View.VISIBLE);
                break;
            case 3:
                insuredNameView.setVisibility(View.GONE);
                cardNoView.setVisibility(View.VISIBLE);
                idNumberView.setVisibility(View.GONE);
                break;
            case 2:
            case 4:
                insuredNameView.setVisibility(View.VISIBLE);
                cardNoView.setVisibility(View.GONE);
                idNumberView.setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }
    }

    /**
     * Reads every history row and adds each one to recordCache under its policy number; existing
     * entries are overwritten but never removed. On SQLException only the stack trace is printed,
     * and records keeps its previous value.
     */
    private void loadRecords() {
        try {
            records = recordDao.queryForAll();
            for (int i = 0, len = records == null ? 0 : records.size(); i < len; i++) {
                PolicyQueryHistory record = records.get(i);
                recordCache.put(record.getPolicyNo(), record);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataLoaded(int resultCode, ApiResult apiResult) {
        // A failure shows the server message and stops; on success only request code 1, sent by
        // nextStep, is acted on, and other codes are ignored.
        if (!apiResult.isSuccess()) {
            DialogUtils.showError(this, apiResult.getMessage());
        } else {
            String queryTypeCode = queryTypeView.getSelectView().getSelectedKey();
            if (resultCode == 1) {
                // Flag "YB" skips the report-number list and goes straight to the detail screen;
                // any other flag, including null, opens step 2. Both intents carry the same three
                // extras: the selected query type key, the policy number typed here, and the reply
                // data as JSON text.
                if ("YB".equals(apiResult.getFlag())) {
                    Intent step3 = new Intent(this, ClaimQueryStep3.class);
                    step3.putExtra("QueryTypeCode", queryTypeCode);
                    step3.putExtra("ContNo", policyNoView.getText());
                    step3.putExtra("json", apiResult.getDataObject().toString());
                    startActivity(step3);
                } else {
                    Intent step2 = new Intent(this, ClaimQueryStep2.class);
                    step2.putExtra("QueryTypeCode", queryTypeCode);
                    step2.putExtra("ContNo", policyNoView.getText());
                    step2.putExtra("json", apiResult.getDataObject().toString());
                    startActivity(step2);
                }
            }
        }
    }

    @Override
    protected void onActionClick(int id) {
        super.onActionClick(id);
        switch (id) {
            case 2: // show records
                // Reloads from the database each time, so records saved by nextStep since onCreate
                // appear in the list.
                loadRecords();
                if (records == null || records.size() == 0) {
                    DialogUtils.showError(this, "没有数据！");
                } else {
                    // Each dialog item uses the labelled policy number as both key and text, e.g.
                    // policy 123 becomes {"保单号:123", "保单号:123"}.
                    int i, len = records == null ? 0 : records.size();
                    String[][] items = new String[len][];
                    for (i = 0; i < len; i++) {
                        String no = "保单号:" + records.get(i).getPolicyNo();
                        items[i] = new String[]{no, no};
                    }
                    choiceDialog.setItems(items);
                    choiceDialog.setOnSelectListener(dialogListener);
                    choiceDialog.show();
                }
                break;
        }
    }

    /**
     * 下一步
     */
    public void nextStep(View v) {
        // Only policy number, ID number and insured name are checked; the card number is not, even
        // when its field is visible.
        InputView[] inputViews = {policyNoView, idNumberView, insuredNameView};
        if (InputValidator.validateInputs(this, inputViews)) {
            PolicyQueryHistory record;
            // An existing cached record is modified in place, so the cache stays current, and is
            // then written with update; a new record is put into the cache before create. A failed
            // database write is only logged, and the request below is still sent.
            if (recordCache.containsKey(policyNoView.getText())) {
                record = recordCache.get(policyNoView.getText());
            } else {
                record = new PolicyQueryHistory();
            }
            record.setCardNo(cardNoView.getText());
            record.setInsIdentifyNumber(idNumberView.getText());
            record.setInsureName(insuredNameView.getText());
            record.setPolicyNo(policyNoView.getText());
            record.setQueryTypeCode(queryTypeView.getSelectView().getSelectedKey());
            try {
                // cache record
                if (recordCache.containsKey(policyNoView.getText())) {
                    recordDao.update(record);
                } else {
                    recordCache.put(policyNoView.getText(), record);
                    recordDao.create(record);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Parameters are name/value pairs taken from all five fields, including fields hidden
            // for the current query type.
            String[][] texts = {{"QueryTypeCode", queryTypeView.getSelectView().getSelectedKey()},
                    {"PolicyNo", policyNoView.getText()}, {"CardNo", cardNoView.getText()},
                    {"InsIdentifyNumber", idNumberView.getText()}, {"InsureName", insuredNameView.getText()}};
            // Request code 1 ties the reply to the branch handled in onDataLoaded.
            runTableRequest(1, "Claim", "QueryClaim", texts);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.calnenix.mobile.analytics.n.a(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.claim_step1);
        getIntent();
        // Set title
        setTitleBarRightText(true, "理赔查询", "历史保单");
        com.calnenix.mobile.analytics.i.y();
        queryTypeView = (InputView) findViewById(R.id.queryTypeView);
        policyNoView = (InputView) findViewById(R.id.policyNoView);
        insuredNameView = (InputView) findViewById(R.id.insuredNameView);
        idNumberView = (InputView) findViewById(R.id.idNumberView);
        cardNoView = (InputView) findViewById(R.id.cardNoView);

        // Created once and reused for every history listing.
        choiceDialog = ChoiceDialog.create(this, "请选择");

        // Must follow the findViewById calls above, since it reads and changes those views.
        initViews();

        queryTypeView.setOnSelectedListener(new ClaimStep1Listener(this));

        // initialize history records
        try {
            // The DAO has to be set before loadRecords, which queries through it.
            recordDao = getDatabaseHelper().getDao(PolicyQueryHistory.class);
            loadRecords();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

}

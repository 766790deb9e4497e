/*
 * Collects a questionnaire of height, weight, job and income for both the insured person and the
 * applicant, and gates progress on all eight being filled. onCreate stores the policy number, name
 * and index from the Intent, initViews looks up the eight EditText views, and bindListeners hands
 * this activity to the next and authorization listener objects. validateInput then copies the
 * current text into the string fields and reports whether every one is non-empty.
 */
package com.daldetro.ebz.ui.policy.change;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class NoticeQuestionnaireActivity extends SuperActivity {

    /**
     * Text snapshots refreshed only by each validateInput call, so between calls they hold
     * whatever was read last.
     */
    private String insuredHeight, insuredWeight, applicantHeight, applicantWeight, applicantJob, applicantIncome,
            insuredJob, insuredIncome;
    private EditText insuredHeightEdit, insuredWeightEdit, applicantHeightEdit, applicantWeightEdit, applicantJobEdit,
            applicantIncomeEdit, insuredJobEdit, insuredIncomeEdit;
    int index;
    String policyNo, policyName;

    private void initViews() {
        insuredHeightEdit = (EditText) findViewById(R.id.notice_questionnaire_insuredheight_edit);
        insuredWeightEdit = (EditText) findViewById(R.id.notice_questionnaire_insuredweight_edit);
        applicantHeightEdit = (EditText) findViewById(R.id.notice_questionnaire_applicantheight_edit);
        applicantWeightEdit = (EditText) findViewById(R.id.notice_questionnaire_applicantweight_edit);
        applicantJobEdit = (EditText) findViewById(R.id.notice_questionnaire_applicantjob_edit);
        applicantIncomeEdit = (EditText) findViewById(R.id.notice_questionnaire_applicantincome_edit);
        insuredJobEdit = (EditText) findViewById(R.id.notice_questionnaire_insuredjob_edit);
        insuredIncomeEdit = (EditText) findViewById(R.id.notice_questionnaire_insuredincome_edit);
    }

    private void bindListeners() {
        ((Button) findViewById(R.id.btn_next)).setOnClickListener(new NoticeQuestionnaireClickListener(this));
        ((Button) findViewById(R.id.btn_authorization)).setOnClickListener(new NoticeQuestionnaireStartListener(this));
    }

    /**
     * Checks the fields in a fixed order and toasts only the first empty one: with insured height
     * filled and insured weight blank, the user sees the insured-weight message and the remaining
     * six are not checked. Returns true only when all eight pass. Whitespace-only text counts as
     * filled, since TextUtils.isEmpty rejects only null or zero-length text.
     */
    final boolean validateInput() {
        insuredHeight = insuredHeightEdit.getText().toString();
        insuredWeight = insuredWeightEdit.getText().toString();
        applicantHeight = applicantHeightEdit.getText().toString();
        applicantWeight = applicantWeightEdit.getText().toString();
        applicantJob = applicantJobEdit.getText().toString();
        applicantIncome = applicantIncomeEdit.getText().toString();
        insuredJob = insuredJobEdit.getText().toString();
        insuredIncome = insuredIncomeEdit.getText().toString();
        boolean valid = false;
        if (TextUtils.isEmpty(insuredHeight)) {
            ToastUtils.show(this, "请填写被保人身高", ResultType.WRONG);
        } else if (TextUtils.isEmpty(insuredWeight)) {
            ToastUtils.show(this, "请填写被保人体重", ResultType.WRONG);
        } else if (TextUtils.isEmpty(applicantHeight)) {
            ToastUtils.show(this, "请填写投保人身高", ResultType.WRONG);
        } else if (TextUtils.isEmpty(applicantWeight)) {
            ToastUtils.show(this, "请填写投保人体重", ResultType.WRONG);
        } else if (TextUtils.isEmpty(applicantJob)) {
            ToastUtils.show(this, "请填写投保人工作", ResultType.WRONG);
        } else if (TextUtils.isEmpty(applicantIncome)) {
            ToastUtils.show(this, "请填写投保人收入", ResultType.WRONG);
        } else if (TextUtils.isEmpty(insuredJob)) {
            ToastUtils.show(this, "请填写被保人工作", ResultType.WRONG);
        } else if (TextUtils.isEmpty(insuredIncome)) {
            ToastUtils.show(this, "请填写被保人收入", ResultType.WRONG);
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist while the
        // superclass's onCreate runs.
        setContentView(R.layout.activity_notice_questionnaire);
        super.onCreate(savedInstanceState);
        policyNo = getIntent().getStringExtra("polNo");
        policyName = getIntent().getStringExtra("polName");
        index = getIntent().getIntExtra("index", -1);

        // initViews must run before validateInput is ever called, because validateInput
        // dereferences the EditText fields it assigns.
        initViews();
        bindListeners();
    }
}

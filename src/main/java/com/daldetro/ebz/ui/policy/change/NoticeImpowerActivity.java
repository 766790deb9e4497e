/*
 * Hosts a screen for one policy: it reads the policy number, name and list position from the
 * launching Intent, then attaches listener objects to the address selector, next and authorization
 * controls, each built with this activity.
 */
package com.daldetro.ebz.ui.policy.change;

import android.os.Bundle;
import android.widget.Button;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class NoticeImpowerActivity extends SuperActivity {

    int index;
    String policyNo, policyName;

    private void initData() {

    }

    private void bindListeners() {
        findViewById(R.id.ebz_select_address).setOnClickListener(new NoticeImpowerNavListener(this));
        ((Button) findViewById(R.id.btn_next)).setOnClickListener(new OpenQuestionnaireClickListener(this));
        ((Button) findViewById(R.id.btn_authorization)).setOnClickListener(new NoticeTestCodeClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notice_impower);
        super.onCreate(savedInstanceState);
        policyNo = getIntent().getStringExtra("polNo");
        policyName = getIntent().getStringExtra("polName");
        // Falls back to -1 when the Intent carries no index extra.
        index = getIntent().getIntExtra("index", -1);

        initData();
        bindListeners();
    }
}

/*
 * Shows a policy's basic details received as intent extras, masking the ID number, and offers a
 * link to the full details. onCreate copies every extra into a field before calling bindViews,
 * because bindViews both finds the views and writes those fields into them. Called in the other
 * order, the views would be filled while the fields were still null and would show empty text.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.MaskUtils;

public class MianpolicybaseinfoActivity extends SuperActivity {
    /**
     * 保单号视图
     */
    TextView policyNoView;
    /**
     * 保单名称视图
     */
    TextView policyNameView;
    /**
     * 投保人姓名视图
     */
    TextView holderNameView;
    /**
     * 证件号视图
     */
    TextView idNoView;
    /**
     * 生效日期视图
     */
    TextView activeDateView;
    /**
     * 缴费金额视图
     */
    TextView paymentAmountView;
    /**
     * 保额视图
     */
    TextView faceAmountView;
    /**
     * 保单详情入口
     */
    TextView detailLink;
    String policyName;
    String policyNo;
    String holderName;
    String idNo;
    String activeDate;
    String paymentAmount;
    String faceAmount;
    String mobile;
    String branchNo;

    private void bindViews() {
        this.policyNameView = (TextView) findViewById(R.id.mian_polname);
        this.policyNoView = (TextView) findViewById(R.id.mian_polno);
        this.holderNameView = (TextView) findViewById(R.id.mian_holder);
        this.idNoView = (TextView) findViewById(R.id.mian_idType);
        this.activeDateView = (TextView) findViewById(R.id.mian_activeDates);
        this.paymentAmountView = (TextView) findViewById(R.id.mian_payment_amounts);
        this.faceAmountView = (TextView) findViewById(R.id.mian_amounts);
        this.detailLink = (TextView) findViewById(R.id.mian_lookdetails);
        this.policyNameView.setText(this.policyName);
        this.policyNoView.setText(this.policyNo);
        this.holderNameView.setText(this.holderName);
        // Only the ID number is masked, through MaskUtils.maskLast4Stars. The other values are
        // shown as received.
        this.idNoView.setText(MaskUtils.maskLast4Stars(this.idNo));
        this.activeDateView.setText(this.activeDate);
        this.paymentAmountView.setText(this.paymentAmount);
        this.faceAmountView.setText(this.faceAmount);
    }

    private void bindListeners() {
        this.detailLink.setOnClickListener(new MianpolicyDetailClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.mian_activity_policybaseinfo);
        super.onCreate(savedInstanceState);
        // Extras that the caller did not put come back as null and leave the matching view empty.
        Intent intent = getIntent();
        this.policyName = intent.getStringExtra("polName");
        this.policyNo = intent.getStringExtra("polNo");
        this.holderName = intent.getStringExtra("holderName");
        this.idNo = intent.getStringExtra("idNo");
        this.activeDate = intent.getStringExtra("activeDate");
        this.paymentAmount = intent.getStringExtra("paymentAmount");
        this.faceAmount = intent.getStringExtra("faceAmount");
        // mobile and branchNo are read into fields but are not written to any view here.
        this.mobile = intent.getStringExtra("mobile");
        this.branchNo = intent.getStringExtra("branchNo");
        bindViews();
        bindListeners();
    }
}

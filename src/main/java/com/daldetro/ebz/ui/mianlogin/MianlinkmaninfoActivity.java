/*
 * Confirmation screen. onCreate runs super first, then sets the layout, then binds the views
 * before the listeners. The back control and the confirm button each get a listener that holds
 * this activity.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class MianlinkmaninfoActivity extends SuperActivity {
    /**
     * 确认按钮
     */
    Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkmaninfo);
        bindViews();
        bindListeners();
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        this.confirmButton = (Button) findViewById(R.id.mian_confirm);
        // getIntent returns the intent that started this screen. The keys below are the ones
        // MianlinkmanActivity.onPolicyInfoReceived writes, and any key that is absent reads as
        // null.
        Intent intent = getIntent();
        intent.getStringExtra("psnMobile");
        intent.getStringExtra("email");
        intent.getStringExtra("contactPostCode");
        intent.getStringExtra("contactAddress");
        intent.getStringExtra("province");
        intent.getStringExtra("city");
        intent.getStringExtra("county");
        intent.getStringExtra("town");
        intent.getStringExtra("village");
        intent.getStringExtra("home");
        intent.getStringExtra("contactTel");
        intent.getStringExtra("polName");
        intent.getStringExtra("polNo");
        intent.getStringExtra("activeDate");
        intent.getStringExtra("polStatus");
        intent.getStringExtra("mobile");
        intent.getStringExtra("branchNo");
    }

    /**
     * 绑定监听器和回调函数
     */
    private void bindListeners() {
        // The back view is found by id each time here rather than kept in a field.
        findViewById(R.id.back).setOnClickListener(new MianlinkmaninfoBackClickListener(this));
        this.confirmButton.setOnClickListener(new MianlinkmaninfoCodeClickListener(this));
    }
}

/*
 * Input screen whose message text starts hidden. Its back control and submit button are wired to
 * listeners that hold this activity.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class MianlinkmaninfoCodeActivity extends SuperActivity {
    /**
     * 提交按钮
     */
    Button submitButton;
    TextView countdownText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maninfoinput);
        bindViews();
        bindListeners();
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        this.countdownText = (TextView) findViewById(R.id.mian_msg);
        // GONE both hides the message and removes it from layout, so it takes no space until it is
        // made visible again.
        this.countdownText.setVisibility(View.GONE);
        this.submitButton = (Button) findViewById(R.id.mian_skip);
    }

    /**
     * 绑定监听器和回调函数
     */
    private void bindListeners() {
        findViewById(R.id.back).setOnClickListener(new MianlinkmaninfoCodeBackClickListener(this));
        this.submitButton.setOnClickListener(new MianlinkmaninfoCodeCloseClickListener(this));
    }
}

package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.daldetro.ebz.common.ui.SuperTabActivity;

public class LoginManagerActivityGroup extends SuperTabActivity
{
    public static TabHost tabHost;
    View leftIndicator;
    View rightIndicator;
    TextView titleView;

    private void addTab(String text, String id, Intent intent)
    {
        View tabView = LayoutInflater.from(tabHost.getContext()).inflate(2130903349, null);
        TextView paramText = (TextView)tabView.findViewById(2131230918);
        paramText.setText(text);
        if (id.equals("left"))
        {
            leftIndicator = tabView.findViewById(2131232395);
            leftIndicator.setBackgroundResource(2130837809);
        }
        else
        {
            rightIndicator = tabView.findViewById(2131232395);
            rightIndicator.setBackgroundResource(2130837811);
        }
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(id).setIndicator(tabView).setContent(intent);
        tabHost.addTab(tabSpec);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2130903300);
        titleView = (TextView)findViewById(2131232183);
        View cancelButton = findViewById(2131231326);
       
        if (cancelButton != null)
        	cancelButton.setOnClickListener(new FinishClickListener(this));
        
        String method = getIntent().getStringExtra("method");
        String url = getIntent().getStringExtra("url");
        tabHost = getTabHost();

        addTab("登录", "left", new Intent(this, LoginActivity.class).putExtra("method", method).putExtra("url", url));
        addTab("注册", "right", new Intent(this, RegisterStepOneActivity.class).putExtra("method", method));

        tabHost.setOnTabChangedListener(new TabChangeListener(this));

        cancelButton = findViewById(2131231326);
       
            cancelButton.setOnClickListener(new SwitchTabClickListener(this));
    }
}

/*
 * Hosts login and registration as two tabs of one TabHost, each running its own activity. onCreate
 * reads the method and url extras from its own intent. It passes both to LoginActivity and only
 * method to RegisterStepOneActivity, and stores the TabHost in a static field that other classes
 * can reach.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.daldetro.ebz.common.ui.SuperTabActivity;
import com.daldetro.ebz.R;

public class LoginManagerActivityGroup extends SuperTabActivity
{
    public static TabHost tabHost;
    View leftIndicator;
    View rightIndicator;
    TextView titleView;

    /**
     * An id of "left" gets the ebz_change_left_1 background and is kept in leftIndicator; any
     * other id gets ebz_change_right_0 and is kept in rightIndicator. The id also becomes the
     * tab's tag in the TabHost.
     */
    private void addTab(String text, String id, Intent intent)
    {
        View tabView = LayoutInflater.from(tabHost.getContext()).inflate(R.layout.ebz_policy_detail_tab_button, null);
        TextView labelView = (TextView)tabView.findViewById(R.id.text);
        labelView.setText(text);
        if (id.equals("left"))
        {
            leftIndicator = tabView.findViewById(R.id.tab_container);
            leftIndicator.setBackgroundResource(R.drawable.ebz_change_left_1);
        }
        else
        {
            rightIndicator = tabView.findViewById(R.id.tab_container);
            rightIndicator.setBackgroundResource(R.drawable.ebz_change_right_0);
        }
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(id).setIndicator(tabView).setContent(intent);
        tabHost.addTab(tabSpec);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ebz_login_manager_activity);
        titleView = (TextView)findViewById(R.id.title_view_4);
        View cancelButton = findViewById(R.id.btn_back);
       
        if (cancelButton != null)
        	cancelButton.setOnClickListener(new FinishClickListener(this));
        
        String method = getIntent().getStringExtra("method");
        String url = getIntent().getStringExtra("url");
        // Assigned before addTab runs, since addTab inflates its indicator from this TabHost's
        // context.
        tabHost = getTabHost();

        addTab("登录", "left", new Intent(this, LoginActivity.class).putExtra("method", method).putExtra("url", url));
        addTab("注册", "right", new Intent(this, RegisterStepOneActivity.class).putExtra("method", method));

        tabHost.setOnTabChangedListener(new TabChangeListener(this));

        // A view holds one click listener, so this replaces FinishClickListener with
        // SwitchTabClickListener on the same back button.
        cancelButton = findViewById(R.id.btn_back);
       
            cancelButton.setOnClickListener(new SwitchTabClickListener(this));
    }
}

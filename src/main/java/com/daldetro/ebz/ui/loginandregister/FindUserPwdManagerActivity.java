/*
 * Hosts password recovery as two tabs, each running its own activity: FindUserPwdActivity on the
 * left and NewFindUserPwdActivity on the right. addFindTab builds each custom indicator. initTabs
 * adds both tabs and passes tab changes to FindPwdTabChangeListener.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperTabActivity;

public class FindUserPwdManagerActivity extends SuperTabActivity {

    /**
     * Background views of the two indicators, kept after setup. Each one is the tabLeftImg view of
     * its own indicator.
     */
    View leftTabView, rightTabView;
    private TabHost tabHost;

    /**
     * The tag "left" gets the selected background. Any other tag is treated as the right tab and
     * gets the normal background. The tag also serves as the tab's name in the TabHost.
     */
    private void addFindTab(int titleId, String tag, Intent intent){
        View viewTab = LayoutInflater.from(tabHost.getContext()).inflate(R.layout.tabs_bar_find, null);
        TextView textView = (TextView)viewTab.findViewById(R.id.tabTitle);
        textView.setText(getString(titleId));
        if(tag.equals("left")){
            leftTabView = viewTab.findViewById(R.id.tabLeftImg);
            leftTabView.setBackgroundResource(R.drawable.bg_tabs_left_selected);
        }else{
            rightTabView = viewTab.findViewById(R.id.tabLeftImg);
            rightTabView.setBackgroundResource(R.drawable.bg_tabs_right_normal);
        }
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag).setIndicator(viewTab).setContent(intent);
        tabHost.addTab(tabSpec);

    }

    private void initTabs() {
        tabHost = getTabHost();
        addFindTab(R.string.secondTab, "left",
                new Intent(this, FindUserPwdActivity.class));
        addFindTab(R.string.thirdTab, "right",
                new Intent(this, NewFindUserPwdActivity.class));

        tabHost.setOnTabChangedListener(new FindPwdTabChangeListener(this));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initTabs, which takes the TabHost from it.
        setContentView(R.layout.activity_find_pwd_manager);
        super.onCreate(savedInstanceState);
        initTabs();
    }

}

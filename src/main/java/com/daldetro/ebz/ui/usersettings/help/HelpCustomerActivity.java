/*
 * Shows a help question list with three collapsible sections and a link to more help. onCreate
 * inflates the layout and looks up the header and content layouts. It then attaches a toggle
 * listener to each header and an opener to the more button. The toggle listeners read the content
 * fields directly.
 */
package com.daldetro.ebz.ui.usersettings.help;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class HelpCustomerActivity extends SuperActivity {
	
	/**
	 * Package-private so the toggle listeners in this package can show and hide them.
	 */
	LinearLayout sectionOneContent;
	LinearLayout sectionTwoContent;
	LinearLayout sectionThreeContent;
	
	private LinearLayout sectionOneHeader;
	private LinearLayout sectionTwoHeader;
	private LinearLayout sectionThreeHeader;
	
	private LinearLayout moreButton;
	
	private void initViews() {
        sectionOneHeader = (LinearLayout)findViewById(R.id.helpFirstSectionLayout);
        sectionTwoHeader = (LinearLayout)findViewById(R.id.helpSecondSectionLayout);
        sectionThreeHeader = (LinearLayout)findViewById(R.id.helpThirdSectionLayout);
        
        moreButton = (LinearLayout)findViewById(R.id.moreHelpLayout);
        sectionOneContent = (LinearLayout)findViewById(R.id.firstSectionLinearLayout);
        sectionTwoContent = (LinearLayout)findViewById(R.id.secondSectionLinearLayout);
        sectionThreeContent = (LinearLayout)findViewById(R.id.thirdSectionLinearLayout);
    }

    private void bindListeners() {
        sectionOneHeader.setOnClickListener(new ToggleFirstSectionListener(this));
        sectionTwoHeader.setOnClickListener(new ToggleSecondSectionListener(this));
        sectionThreeHeader.setOnClickListener(new ToggleThirdSectionListener(this));
        
        moreButton.setOnClickListener(new OpenHelpMoreListener(this));
    }
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.helpquestionlist);
		// setContentView precedes initViews so findViewById resolves, and initViews must precede
		// bindListeners, which dereferences the header fields.
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}
}

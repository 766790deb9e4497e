/*
 * Lists six help entries, each opening its own detail page. onCreate inflates the helpcustomermore
 * layout, and initViews finds the six rows and registers this activity as their click listener.
 * onClick then maps the clicked row's id to a HelpCustomerDetail activity.
 */
package com.daldetro.ebz.ui.usersettings.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class HelpCustomerMoreAcitvity extends SuperActivity implements View.OnClickListener {
	
	/**
	 * Held only to register the click listener; onClick dispatches on the view id, not on these
	 * references.
	 */
	private LinearLayout detailOneEntry;
	private LinearLayout detailTwoEntry;
	private LinearLayout detailThreeEntry;
	private LinearLayout detailFourEntry;
	private LinearLayout detailFiveEntry;
	private LinearLayout detailOthersEntry;
	
	/**
	 * Must run after setContentView, since each findViewById looks in the helpcustomermore layout
	 * and a missing id would make the setOnClickListener call below throw.
	 */
	private void initViews() {
		detailOneEntry = (LinearLayout)this.findViewById(R.id.helpFirstSectionLayout);
		detailTwoEntry = (LinearLayout)this.findViewById(R.id.helpSecondSectionLayout);
		detailThreeEntry = (LinearLayout)this.findViewById(R.id.helpThirdSectionLayout);
		detailFourEntry = (LinearLayout)this.findViewById(R.id.helpFoursectionLayout);
		detailFiveEntry = (LinearLayout)this.findViewById(R.id.helpFifthSectionLayout);
		detailOthersEntry = (LinearLayout)this.findViewById(R.id.helpSixthSectionLayout);
		
		detailOneEntry.setOnClickListener(this);
		detailTwoEntry.setOnClickListener(this);
		detailThreeEntry.setOnClickListener(this);
		detailFourEntry.setOnClickListener(this);
		detailFiveEntry.setOnClickListener(this);
		detailOthersEntry.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Each id starts one detail activity, e.g. a tap on helpFoursectionLayout opens
		// HelpCustomerDetail_004 and helpSixthSectionLayout opens HelpCustomerDetail_00X_others;
		// any other id does nothing.
		switch (v.getId()) {
			case R.id.helpFirstSectionLayout:
		        startActivity(new Intent(HelpCustomerMoreAcitvity.this, HelpCustomerDetail_001.class));
		        break;
		    case R.id.helpSecondSectionLayout:
		    	startActivity(new Intent(HelpCustomerMoreAcitvity.this, HelpCustomerDetail_002.class));
		    	break;
		    case R.id.helpThirdSectionLayout:
		    	startActivity(new Intent(HelpCustomerMoreAcitvity.this, HelpCustomerDetail_003.class));
		    	break;
		    case R.id.helpFoursectionLayout:
		    	startActivity(new Intent(HelpCustomerMoreAcitvity.this, HelpCustomerDetail_004.class));
		    	break;
		    case R.id.helpFifthSectionLayout:
		    	startActivity(new Intent(HelpCustomerMoreAcitvity.this, HelpCustomerDetail_005.class));
		    	break;
		    case R.id.helpSixthSectionLayout:
		    	startActivity(new Intent(HelpCustomerMoreAcitvity.this, HelpCustomerDetail_00X_others.class));
		    	break;
		    default:
		    	break;
		}
	}
	
	/** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.helpcustomermore);
		super.onCreate(savedInstanceState);
		// initViews comes after both calls, once the content view exists.
		initViews();
	}
}

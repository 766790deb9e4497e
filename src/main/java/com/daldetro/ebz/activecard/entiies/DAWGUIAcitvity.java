/*
 * Activity that shows the activity_normal_xieyi_detail layout, set before the base SuperActivity
 * onCreate runs.
 */
package com.daldetro.ebz.activecard.entiies;

import android.os.Bundle;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class DAWGUIAcitvity extends SuperActivity {

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_normal_xieyi_detail);
		
		super.onCreate(savedInstanceState);
	}
	
}

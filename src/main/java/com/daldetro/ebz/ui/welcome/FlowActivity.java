/*
 * Shows the flow layout with two controls, each given a listener constructed with this activity.
 * finishWithResult closes the screen with result code MainActivity.resultFlag and a custom exit
 * animation.
 */
package com.daldetro.ebz.ui.welcome;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class FlowActivity extends SuperActivity {

	private Button nextButton;
	private View skipView;
	
	final void finishWithResult() {
        setResult(MainActivity.resultFlag);
        finish();
        // Must follow finish to apply to this closing transition; 0 means no enter animation.
        overridePendingTransition(0, R.anim.activity_flower_extra);
    }
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.flow);
		super.onCreate(savedInstanceState);

		nextButton = (Button) findViewById(R.id.FlowBack);
		skipView = findViewById(R.id.FlowNext);

		nextButton.setOnClickListener(new FlowBackClickListener(this));
		skipView.setOnClickListener(new FlowNextClickListener(this));
	}
}

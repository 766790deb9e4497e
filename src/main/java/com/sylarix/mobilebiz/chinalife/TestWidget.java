/*
 * Shows the test_widget layout and hands its badge view, together with this activity, to a
 * listener on the single button, so clicks go through that listener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.sylarix.mobile.widget.BadgeView;

public class TestWidget extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_widget);
		
		BadgeView badge = (BadgeView)findViewById(R.id.word_badge);
		
		Button button = (Button)findViewById(R.id.button1);
		button.setOnClickListener(new BadgeToggleListener(this, badge));
	}
}

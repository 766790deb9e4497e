/*
 * Shows the app version by copying CustomApplication.version into the layout's version field once,
 * during onCreate.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

public class AboutVersion extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutversion);
		
		setTitleBarLeft(true,"掌上保险");
		
		TextView versionView = (TextView) findViewById(R.id.version);
		versionView.setText(CustomApplication.version);
	}

}

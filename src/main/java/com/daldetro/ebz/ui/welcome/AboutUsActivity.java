/*
 * Shows the about screen with the installed package's versionCode and a back control that finishes
 * the activity.
 */
package com.daldetro.ebz.ui.welcome;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daldetro.ebz.R;

public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		PackageManager packageManager = getPackageManager();
		// Stays -1, and is shown as "-1", when the package lookup throws.
		int v = -1;
		try {
			v = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		final int versionCode=v;
		TextView version = (TextView) findViewById(R.id.aboutused);
		// Concatenating with "" passes a String; setText(int) would treat the number as a string
		// resource id.
		version.setText(versionCode+"");
		
		findViewById(R.id.aboutusBack).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}

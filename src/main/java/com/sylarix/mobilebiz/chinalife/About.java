/*
 * Builds a five-row about menu and routes each tapped row by its position. Row 0 opens the
 * insurer's site in BaseWebViewActivity, rows 1 to 3 open static info screens, and row 4 runs a
 * version check without leaving the screen. j.b is called with the tapped position after every
 * tap.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.adapter.SelectableAdapter;
import com.sylarix.mobile.task.VersionCheckTask;

public class About extends BaseActivity implements AdapterView.OnItemClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		setTitleBarLeft(true,"关于示例保险");
		com.calnenix.mobile.analytics.j.d();
		
		// Row order here must match the case numbers in onItemClick, so inserting a row shifts
		// every later target.
		SelectableAdapter adapter = new SelectableAdapter(this);
		adapter.add("示例保险官网", -1);
		adapter.add("示例保险简介", -1);
		adapter.add("集团成员机构", -1);
		adapter.add("示例保险掌上保险", -1);
		adapter.add("检查更新", -1);
		
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// An intent is built for every tap, but the switch gives position 4 no target class.
		Intent intent = new Intent();
		switch(position){
		case 0:
			intent.setClass(this, BaseWebViewActivity.class);
			intent.putExtra("url", com.sylarix.mobile.net.AppConfig.local("http://www.insurer.example/"));
			intent.putExtra("title", "示例保险官网");
			intent.putExtra("showLeftButton", true);
			break;
		case 1:
			intent.setClass(this, AboutSummery.class);
			break;
		case 2:
			intent.setClass(this, AboutOrganization.class);
			break;
		case 3:
			intent.setClass(this, AboutVersion.class);
			break;
		default:
			break;
		}
		// Position 4 never starts the intent and runs VersionCheckTask in its place.
		if(position == 4){
			new VersionCheckTask(this).execute();
		}else{
			startActivity(intent);
		}
		com.calnenix.mobile.analytics.j.b(position);
	}

}

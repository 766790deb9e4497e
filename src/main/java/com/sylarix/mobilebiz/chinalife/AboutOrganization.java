/*
 * Lists group member organizations from a string array and opens AboutOrganizationDetail for the
 * tapped one. It passes that entry's title and the detail text at the same index.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sylarix.mobile.BaseTileListActivity;
import com.sylarix.mobile.adapter.SelectableAdapter;

public class AboutOrganization extends BaseTileListActivity {
	/**
	 * Parallel arrays filled in onCreate and read by position in onItemClick, so
	 * aboutOrganizationDetail needs at least as many entries as aboutOrganization, in the same
	 * order.
	 */
	private String[] titles;
	private String[] details;
	@Override
	protected void onItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this, AboutOrganizationDetail.class);
		intent.putExtra("title", titles[position]);
		intent.putExtra("content", details[position]);
		startActivity(intent);
		com.calnenix.mobile.analytics.j.c(position);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarLeft(true,"集团成员机构");
		
		// member and titles load the same array; member only feeds the adapter, and titles
		// supplies the extras.
		String[] member = getResources().getStringArray(R.array.aboutOrganization);
		titles = getResources().getStringArray(R.array.aboutOrganization);
		details = getResources().getStringArray(R.array.aboutOrganizationDetail);
		
		SelectableAdapter adapter = new SelectableAdapter(this);
		for(int i=0;i<member.length;i++) {
			adapter.add(member[i], -1);
		}
		
		setListAdapter(adapter);
	}

}

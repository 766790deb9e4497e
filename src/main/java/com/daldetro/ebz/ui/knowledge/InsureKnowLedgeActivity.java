/*
 * Lists knowledge categories and opens the answer screen for a tapped one. The adapter first wraps
 * an empty list; CategoryLoadTask later replaces both categories and the adapter's items, and
 * ItemClickListener reads categories by row position.
 */
package com.daldetro.ebz.ui.knowledge;

import android.os.Bundle;
import android.widget.ListView;

import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.model2.TripleHolder;

import java.util.ArrayList;
import java.util.List;
import com.daldetro.ebz.R;

public class InsureKnowLedgeActivity extends SuperActivity {

	private ListView listView;
	List<TripleHolder> categories;
	CategoryAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ebz_insureknowledge_list);
		super.onCreate(savedInstanceState);
		initViews();
		// categories is created in initViews, so initViews must run before the adapter is built.
		adapter = new CategoryAdapter(this, categories);
		listView.setAdapter(adapter);
		bindListeners();
		new CategoryLoadTask(this).execute(new Void[0]);
	}
	
	private void initViews() {
		listView = (ListView)this.findViewById(R.id.list_view_4);
		categories = new ArrayList<TripleHolder>();
	}

	private void bindListeners(){
		listView.setOnItemClickListener(new ItemClickListener(this));
	}
	
}

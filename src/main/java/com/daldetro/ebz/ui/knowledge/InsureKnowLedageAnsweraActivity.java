/*
 * Shows the answers of one knowledge category in an expandable list where only one group is open
 * at a time. The category id arrives in the "id" extra, the adapter starts over an empty list, and
 * AnswerLoadTask fills it later. The static expandedGroup is shared with AnswerAdapter and
 * GroupClickListener.
 */
package com.daldetro.ebz.ui.knowledge;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.model2.QuintupleHolder;

import java.util.ArrayList;
import java.util.List;
import com.daldetro.ebz.R;

public class InsureKnowLedageAnsweraActivity extends SuperActivity {	
	String categoryId;
	List<QuintupleHolder> answers;
	AnswerAdapter adapter;
	ExpandableListView listView;
	/**
	 * -1 means no group is open.
	 */
	public static int expandedGroup = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ebz_insureknowledageanswera_list);
		super.onCreate(savedInstanceState);
		categoryId = getIntent().getStringExtra("id");
		initViews();
		adapter = new AnswerAdapter(this, answers);
		listView.setAdapter(adapter);
		listView.setGroupIndicator(null);
		listView.setOnGroupExpandListener(new GroupExpandListener(this));
		listView.setOnGroupClickListener(new GroupClickListener(this));
		new AnswerLoadTask(this).execute(new Void[0]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reset so that the next instance starts with every group's icon in the closed state.
		expandedGroup = -1;
	}
	
	private void initViews() {
		listView = (ExpandableListView) this.findViewById(R.id.list_view_3);
		answers = new ArrayList<QuintupleHolder>();
	}
}

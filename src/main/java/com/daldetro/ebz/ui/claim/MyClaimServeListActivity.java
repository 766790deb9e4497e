/*
 * Shows claims for one insured person, whose name, gender and birthday arrive as the "name",
 * "gender" and "birthday" Intent extras. onCreate reads those extras and binds the list to
 * MyClaimServeListAdapter. It then starts ClaimQueryTask with claimItems and a
 * MyClaimServeListCallback.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.daldetro.ebz.claim.model.CodeEntry;
import com.daldetro.ebz.claim.model.PolicyDetail2;
import com.daldetro.ebz.claim.task.ClaimQueryTask;
import com.daldetro.ebz.common.ui.SuperActivity;

import java.util.ArrayList;
import java.util.List;

public class MyClaimServeListActivity extends SuperActivity {
	
	private String insuredName;
	private String insuredGender;
	private String insuredBirthday;
	
	private List<CodeEntry> claimItems = new ArrayList<CodeEntry>();
	List<PolicyDetail2> records = new ArrayList<PolicyDetail2>();
	private ListView listView;
	View emptyView;
	MyClaimServeListAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_claim_serv_list);
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// A missing extra leaves its field null, and that null is passed to the task as is.
		this.insuredName = intent.getStringExtra("name");
		this.insuredGender = intent.getStringExtra("gender");
		this.insuredBirthday = intent.getStringExtra("birthday");
		
		initViews();
		emptyStep();
		
		queryClaims();
	}
	
	private void initViews(){
		emptyView = findViewById(R.id.view_txt_clm_serve_empty);
		listView = (ListView) findViewById(R.id.list_clm_serve_result);
		adapter = new MyClaimServeListAdapter(this);
		listView.setAdapter(adapter);
	}

	private void emptyStep() {
	}
	
	
	/**
	 * 查询理赔报案，上送被保人姓名、生日、性别
	 */
	private void queryClaims(){
		// The task receives name, birthday and gender in that order, which is not the order the
		// extras are read in.
		new ClaimQueryTask(
				this, claimItems, new MyClaimServeListCallback(this)).execute(
				this.insuredName,
				this.insuredBirthday,
				this.insuredGender);
	}
}

/*
 * Entry menu for claims. Report opens ClaimReportActivity. Search opens the before-login or
 * after-login search screen, chosen by whether AppContext.getLoginUser() is null at the moment of
 * the click. Any other clicked id leaves intent null, so nothing starts.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.ui.SuperActivity;

public class ClaimMainActivity extends SuperActivity implements android.view.View.OnClickListener {
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_claim_main);
		super.onCreate(savedInstanceState);
		findViewById(R.id.claim_report).setOnClickListener(this);
		findViewById(R.id.claim_search).setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.claim_report:
				intent=new Intent(this,ClaimReportActivity.class);
				break;
			case R.id.claim_search:
				if(AppContext.getLoginUser()==null){
					intent=new Intent(this,ClaimSearchBeforeLoginActivity.class);
				}
				else{
					intent=new Intent(this,ClaimSearchAfterLoginActivity.class);
				}
				break;
		}
		if(intent!=null)
			startActivity(intent);
	}

}//ClaimMainActivity

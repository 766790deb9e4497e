/*
 * Screen for looking up a claim service record by service number, injured person's name and
 * birthday. The birthday button opens a date picker through ClaimServeNoClickListener, whose
 * callback writes the date into birthdayView. The search button goes through
 * ClaimServeQueryClickListener, which calls validateInput and then passes serveNo, insuredName and
 * birthday, together with serveItems, to a ClaimRptQueryTask. validateInput must run first,
 * because it is what fills those three fields.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.claim.model.CodeEntry;
import com.daldetro.ebz.claim.model.PolicyDetail2;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ClaimServeActivity extends SuperActivity {

	private EditText serveNoEdit;
	private EditText insuredNameEdit;
	private ListView resultList;
	ClaimServeAdapter resultAdapter;

	String serveNo;
	String insuredName;
	String birthday;
	TextView birthdayView;
	
	/**
	 * Created once with the activity and passed by reference to ClaimRptQueryTask on each search.
	 */
	List<CodeEntry> serveItems = new ArrayList<CodeEntry>();
	
	List<PolicyDetail2> queryResults = new ArrayList<PolicyDetail2>();
	
	private int currentStep;
	RelativeLayout resultContainer;
	View emptyView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_claim_serv);
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}
	
	private void initViews(){
		resultContainer = (RelativeLayout)findViewById(R.id.container_clm_serve_result);
		emptyView = findViewById(R.id.view_txt_clm_serve_empty);
		serveNoEdit = (EditText)findViewById(R.id.txt_clm_serv_no);
		insuredNameEdit = (EditText)findViewById(R.id.text_clm_serv_name);
		birthdayView = (TextView)findViewById(R.id.text_clm_serv_id_no);	
		resultList = (ListView)findViewById(R.id.list_clm_serve_result);
		resultAdapter = new ClaimServeAdapter(this);
		resultList.setAdapter(resultAdapter);
	}
	
	private void bindListeners(){
		findViewById(R.id.btn_select_clm_serve_birth_date).setOnClickListener(
				new ClaimServeNoClickListener(this));
		findViewById(R.id.btn_clm_serv_search).setOnClickListener(
				new ClaimServeQueryClickListener(this));
	}

	/**
	 * Checks run in order, and only the first failing one shows a toast: empty number, a length
	 * other than 18 (a 17-character entry fails), empty name, then empty birthday. The method
	 * returns true only when every check passes.
	 */
	final boolean validateInput() {
		boolean allowLogin = false;
		serveNo = serveNoEdit.getText().toString();
		insuredName = insuredNameEdit.getText().toString();
		birthday = birthdayView.getText().toString();
		if (TextUtils.isEmpty(serveNo)) {
			ToastUtils.show(this, "请输入理赔服务号", ResultType.WRONG);
		} else if (serveNo.length() != 18) {
			ToastUtils.show(this, "请输入正确的理赔服务号", ResultType.WRONG);
		} else if (TextUtils.isEmpty(insuredName)) {
			ToastUtils.show(this, "请输入出险人姓名", ResultType.WRONG);
		} else if (TextUtils.isEmpty(birthday)) {
			ToastUtils.show(this, "请输入出险人生日", ResultType.WRONG);
		} else {
			allowLogin = true;
		}
		return allowLogin;
	}
}

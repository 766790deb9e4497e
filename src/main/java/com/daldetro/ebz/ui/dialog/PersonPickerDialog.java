/*
 * Dialog listing the session's endorsements for picking a person; type 1 titles it for the insured
 * person's name, and any other type for the name of the person in the claim. onCreate loads the
 * layout, sets the title, reads SessionData.getEndorsements and fills the list through a
 * PolicyListAdapter that is given the dialog itself.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.policy.entity.PolicyProduct;

import java.util.List;

public class PersonPickerDialog extends Dialog{
	Context context;
	
	List<PolicyProduct> persons;
	

	private PolicyListAdapter adapter;
	private ListView listView;
	

	ObjectSelectCallback listener;
	private TextView titleView;
	private int type;
	
	public PersonPickerDialog(Context context, ObjectSelectCallback listener,int type) {
		super(context, R.style.Dialog);
		this.context = context;
		this.listener = listener;
		this.type = type;
	}
	
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.textview_title);
		listView = (ListView) findViewById(R.id.bankdialog_lv_bank);
		if(type == 1){
			titleView.setText("被保人姓名");
		}else {
			titleView.setText("出险人姓名");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before initViews, whose findViewById calls would otherwise
		// return null.
		setContentView(R.layout.dialog_bank);
		
		initViews();
		
		persons = SessionData.getEndorsements();
		// More than four entries caps the list at 300 pixels so it scrolls instead of growing;
		// four or fewer, or none, keep the layout's own height.
		if(persons != null && persons.size()>4){
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listView.getLayoutParams();
			lp.height = 300;
			listView.setLayoutParams(lp);
		}
		
		adapter = new PolicyListAdapter(this);
		listView.setAdapter(adapter);
	
	}
}

/*
 * Despite its name, this is an activity. It shows the policy information layout with five tab
 * buttons and five page views, and gives the pages under the second and third tabs one list each.
 * Both lists get five rows of thirteen cells that are all null, because nothing is read from the
 * intent. Tab switching is left to a PolicyDetailsVisibilityListener built with this activity. The
 * page views are package-private, so classes in the same package can reach them.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylarix.mobile.BaseFragmentActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;

import java.util.ArrayList;

public class PolicyDetailsFragment extends BaseFragmentActivity {
	
	private RadioGroup tabGroup;
	private RadioButton tab1Button;
	private RadioButton tab2Button;
	private RadioButton tab3Button;
	private RadioButton tab4Button;
	private RadioButton tab5Button;
	
	View page1View;
	View page2View;
	View page3View;
	View page4View;
	View page5View;
	

	private ArrayList<Fragment> pages;
	
	private ChoiceAdapter adapter1;
	private ChoiceAdapter adapter2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app);
		setTitleBarLeft(true,"保单信息");
		getIntent();
		
		pages = new ArrayList<Fragment>();
		tabGroup = (RadioGroup) findViewById(R.id.app_tab_group);
		tab1Button = (RadioButton) findViewById(R.id.app_tab1);
		tab2Button = (RadioButton) findViewById(R.id.app_tab2);
		tab3Button = (RadioButton) findViewById(R.id.app_tab3);
		tab4Button = (RadioButton) findViewById(R.id.app_tab4);
		tab5Button = (RadioButton) findViewById(R.id.app_tab5);

		page1View = findViewById(R.id.app_page1);
		page2View = findViewById(R.id.app_page2);
		page3View = findViewById(R.id.app_page3);
		page4View = findViewById(R.id.app_page4);
		page5View = findViewById(R.id.app_page5);
		
		// Each page layout has its own view with id list, so the lookup is scoped to the page view
		// rather than the whole activity.
		ListView list2 = (ListView)page2View.findViewById(R.id.list);
		ListView list3 = (ListView)page3View.findViewById(R.id.list);
		
		adapter1 = new ChoiceAdapter(this, R.layout.list_item_detail);
		list2.setAdapter(adapter1);
		                                   
		// new String[5][13] holds only nulls; it fixes the adapter's row count at five.
		String[][] rows = new String[5][13];      
		adapter1.setRows(rows);            
		adapter1.notifyDataSetChanged(); 
		                                      
		adapter2 = new ChoiceAdapter(this, R.layout.list_item_detail3);
		list3.setAdapter(adapter2);
		                                   
		String[][] rows2 = new String[5][13];      
		adapter2.setRows(rows2);            
		adapter2.notifyDataSetChanged(); 
		
		tabGroup.setOnCheckedChangeListener(new PolicyDetailsVisibilityListener(this));
	}	
	
}

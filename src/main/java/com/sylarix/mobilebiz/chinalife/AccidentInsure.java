/*
 * Shows accident insurance products grouped into five categories, each with its own list, inside a
 * scrolling vertical container under a fixed header. onCreate builds the container and sends a
 * getsaleCode request. onDataLoaded stores the comma-separated codes that come back, fills
 * insuranceItems and calls initViews. initViews turns each category's product indices into rows
 * taken from CardListLoader.products, so it depends on that reply having been handled first.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.GridDataAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

//意外投保的险种列表
public class AccidentInsure extends BaseActivity {

	private LinearLayout container;
	String clerkId;
	/**
	 * Stays null when the request fails or returns an empty string. In that case every row uses
	 * element 0 of its product entry as the first column.
	 */
	String[] selectedCodes;
	/**
	 * Each entry is {category title, int[] of indices into CardListLoader.products}.
	 */
	protected List<Object[]> insuranceItems=new ArrayList<Object[]>();

	/***
	 * 初始化控件
	 */
	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < insuranceItems.size(); i++) {
			View view = inflater.inflate(R.layout.accident_insure_item, null);
			((TextView) view.findViewById(R.id.accident_insure_item_title))
					.setText((String) insuranceItems.get(i)[0]);
			
			int[] ca=(int[])insuranceItems.get(i)[1];
			int len = ca.length;		
			Object[][] data = new Object[len][3];
			for (int j = 0; j < len; j++) {
				
					Object[] ins=CardListLoader.products[ca[j]];
					// A length of 0 covers both a null and an empty code list, so no comparison
					// runs.
					int length = (selectedCodes == null ? 0 : selectedCodes.length);
					if (length == 0)
						data[j] =new Object[] {ins[0],ins[2], ins[3]};
					else {
						// 险种代码在返回的代码列表中时，首列改用第12项
						for (int m = 0; m < length; m++) {
							if (ins[1].equals(selectedCodes[m])) {
								data[j] = new Object[] {ins[11], ins[2], ins[3]};
								break;
							}
							data[j] = new Object[] {ins[0],ins[2], ins[3]};
						}
					}
				
				
			}
			
			ListView lv = (ListView) view.findViewById(R.id.accident_insure_item_list);
			lv.setDivider(getResources().getDrawable(R.color.divider_line1));
			GridDataAdapter adapter = new GridDataAdapter(this, R.layout.accident_insure_item_row, 1,
					2, data);
			lv.setAdapter(adapter);
			// The listener receives this category's index array ca, whose order matches the rows
			// in data.
			lv.setOnItemClickListener(new AccidentInsureItemClickListener(this, ca));
			container.addView(view);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		ScrollView scrollView = new ScrollView(this);
		container = new LinearLayout(this);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		LayoutInflater inflater = LayoutInflater.from(this);
		View header = inflater.inflate(R.layout.accident_insure_header, null);
		container.addView(header);
		scrollView.addView(container);
		
		setContentView(scrollView);

		Intent intent = getIntent();
		clerkId = intent.getStringExtra("Clerkid");

		setTitleBarLeft(true, "意外险投保");
		com.calnenix.mobile.analytics.a_2.a();
		
		runTableRequest(1, "accident", "getsaleCode", new String[][] {});

	}

	@Override
	public void onDataLoaded(int taskId, ApiResult result) {
		if(result.isSuccess()){
		String codes = result.getDataString();
		// For example, "A1,B2" yields {"A1", "B2"}. These codes are later compared with element 1
		// of each product.
		if (codes != null && !"".equals(codes))
			selectedCodes = codes.split(",");
		}else{
			DialogUtils.showError(this,result.getError());
		}
		
		// The categories are added even when the request failed, so the lists still appear with
		// their default labels. For example, the first category builds four rows from products 4,
		// 5, 3 and 10, in that order.
		insuranceItems.add(new Object[] { "交通保障", new int[] { 4, 5, 3, 10 } });
		insuranceItems.add(new Object[] { "意外保障", new int[] { 2 } });
		insuranceItems.add(new Object[] { "旅游保障", new int[] { 0, 1 } });
		insuranceItems.add(new Object[] { "出境保障", new int[] { 8 } });
		insuranceItems.add(new Object[] { "家庭保障", new int[] { 7, 6 } });
		initViews();
	}

}

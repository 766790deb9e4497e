/*
 * Lists the personal-information menu entries and opens the matching edit screen when one is
 * tapped.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.SelectableAdapter;

/**
 * 个人信息管理
 *
 */
public class PersonalInfo extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Order matters here. Position 0 opens PersonalInfoChange, and every other position is passed
	 * on as Index.
	 */
	private String[] menuItems = {"个人资料修改","用户名修改","手机号码修改","邮箱修改","密码修改"};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		setTitleBarLeft(true,"个人信息管理");

		SelectableAdapter adapter = new SelectableAdapter(this);
	    for (int i=0;i<menuItems.length;i++) {
	        adapter.add(menuItems[i], -1);
	    }

        ListView menuView = (ListView) findViewById(R.id.menu);
        menuView.setAdapter(adapter);
        menuView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if(position==0){
			Intent intent = new Intent();
			intent.setClass(this, PersonalInfoChange.class);
			intent.putExtra("title", menuItems[position]);
			startActivity(intent);
		}else{
			Intent intent = new Intent();
			intent.setClass(this, PersonalOtherInfoChange.class);
			intent.putExtra("Index", position);
			intent.putExtra("title", menuItems[position]);
			startActivity(intent);
		}
	}

}

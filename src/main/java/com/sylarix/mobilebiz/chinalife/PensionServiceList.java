/*
 * Lets the user choose which preset services are stored in a local FinalDb table. onCreate marks
 * each entry in the static ServiceListPresets.extraServices list by whether a saved row has the
 * same name. A tap flips that mark. The title "完成" action then brings the table in line with the
 * marks and closes the screen with a refresh result. The marks are set on the shared preset
 * objects, so they outlive this screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobilebiz.chinalife.bean.ServiceList;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 服务列表
 */
public class PensionServiceList extends BaseActivity implements AdapterView.OnItemClickListener {
	
	List<ServiceList> services;
	
	private ListView listView;
	
	private ServiceListAdapter adapter;
	
	FinalDb database;
	
	/**
	 * Looks up a drawable by its resource name in this package; getIdentifier returns 0 when no
	 * drawable has that name.
	 */
	public int getDrawableResId(String str) {
		return getResources().getIdentifier(str, "drawable", getPackageName());
	}
	
	@Override
	protected void onActionClick(int titleBarIconIndex) {
		super.onActionClick(titleBarIconIndex);
		// 完成：将选中状态同步到数据库
		if (titleBarIconIndex == 2) {
			
			// n counts saved rows whose name differs. It reaches the table size only when no row
			// matches; for example, 3 rows with no match gives n = 3, and the service is saved if
			// it is selected.
			for (int i = 0; i < services.size(); i++) {
				int n = 0;
				for (int j = 0; j < database.findAll(ServiceList.class).size(); j++) {
					if (!services.get(i).getName().equals(database.findAll(ServiceList.class).get(j).getName())) {
						n++;
						continue;
					}
					//如果找到，判断services中是否被选中
					//未被选中
					if (!services.get(i).isDatabaseExist()) {
						//删除数据库记录
						database.delete(database.findAll(ServiceList.class).get(j));
					}
					// A matched name ends the inner scan, whether or not the row was deleted.
					break;
				}
				//数据库中不存在且被选中，则添加到数据库
				if (n == database.findAll(ServiceList.class).size() && services.get(i).isDatabaseExist()) {
					database.save(services.get(i));
				}
			}
			// Returns the same result code that the policy-switch screen uses to ask for a
			// refresh.
			setResult(R.id.RequestCode_SwitchPolicyInfoToRefresh);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pension_home_servicelist);

		// 按钮文字更改
		setTitleBarRightText(true, "服务列表", "完成");
		
		services = ServiceListPresets.extraServices;
		listView = (ListView) findViewById(R.id.serviceListView);
		
		database = FinalDb.create(this);
		
		//根据数据库中的记录设置选中状态
		for (int i = 0; i < services.size(); i++) {
			// Same name-counting match as on save; an empty table gives n = 0 = size, so every
			// service starts unselected.
			int n = 0;
			for (int j = 0; j < database.findAll(ServiceList.class).size(); j++) {
				if (services.get(i).getName().equals(database.findAll(ServiceList.class).get(j).getName())) {
					services.get(i).setDatabaseExist(true);
					break;
				} else {
					n++;
				}
			}
			if (n == database.findAll(ServiceList.class).size()) {
				services.get(i).setDatabaseExist(false);
			}
		}

		adapter = new ServiceListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ServiceList entity = services.get(position);
		// Only the in-memory mark flips; the table changes only when "完成" is pressed.
		if (entity.isDatabaseExist()) {
			entity.setDatabaseExist(false);
		} else {
			entity.setDatabaseExist(true);
		}
		adapter.notifyDataSetChanged();
	}

}

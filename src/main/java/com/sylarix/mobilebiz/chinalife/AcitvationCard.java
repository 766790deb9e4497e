/*
 * Lists the activation-card functions from menuItems in a selectable list and hands row clicks to
 * AcitvationCardItemClickListener, which is given this activity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.SelectableAdapter;

/**
 * 激活卡
 */
public class AcitvationCard extends BaseActivity{
	/**
	 * Each row holds a label, a target activity and, in the first four rows only, an int; this
	 * class reads only the label, and row order sets list position.
	 */
	final Object[][] menuItems = {
			{"激活卡激活",ActivationCardLogin.class,1},
			{"激活卡保单查询",ActivationCardLogin.class,2},
			{"激活卡状态查询",ActivationCardLogin.class,3},
			{"激活卡信息修改",ActivationCardLogin.class,4},
			{"激活卡密码修改",ActivationCardPasswordModify.class},
			{"激活卡密码重置",ActivationCardPasswordReset.class},
			};
	//关系
	public final static String[][] relationTypes={
			{"1","配偶"},
			{"2","父母"},
			{"3","子女"},
			{"4","亲属 "},
			{"5","本人"},
			{"6","被监护人"},
	};
	//性别
	public	final static String[][] genderOptions={
			{"M","男"},
			{"F","女"},
			{"O","其他"},
			{"U","未知"}
	};
	//证件
	public	final static String[][] idTypeOptions={
			{"I","身份证"},
			{"S","军人证"},
			{"P","护照"},
			{"R","在华居住证"},
			{"O","其它"},
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//统计
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		//单独进入激活卡页面,数据统计
		com.calnenix.mobile.analytics.b_2.a();
		
		setContentView(R.layout.activation_card);
		setTitleBarLeft(true, "激活卡");
		ListView listView = (ListView)this.findViewById(R.id.list);
		SelectableAdapter adapter = new SelectableAdapter(this);
		// Rows are added in array order, so list position i corresponds to menuItems[i];
		// relationTypes, genderOptions and idTypeOptions each pair a code with its label.
		for(int i=0,len=menuItems.length;i<len;i++){
			adapter.add((String)menuItems[i][0], -1);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AcitvationCardItemClickListener(this));
	}

}

/*
 * Shows the status of one activation card from values passed in the launching intent. The numeric
 * status code is turned into a label through a fixed map, and the same code decides which date row
 * appears. Activated states show the activation date. Unactivated, expired and voided states
 * relabel the row and show the end date. Any other code hides the date section. Action 2 opens the
 * card activation screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 激活卡状态查询界面
 *
 */
public class ActivationCardState extends BaseActivity {
	/**
	 * Codes "1" to "6" map to status labels; any other code, or a missing extra, makes get return
	 * null for the status view.
	 */
	private Map<String, String> statusMap= new HashMap<String, String>();
	private TextView dateView;
	private TextView statusView;
	private TextView cardNoView;
	private TextView dateLabel;
	private LinearLayout cardLayout;
	private LinearLayout extraLayout;



	@Override
	protected void onActionClick(int actionId) {
		super.onActionClick(actionId);
		// Only action 2 is handled here, and it starts AcitvationCard as a new screen on top of
		// this one.
		if(actionId==2){
			Intent intent = new Intent(this, AcitvationCard.class);
			startActivity(intent);
		}
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activation_card_state);
		setTitleBarRightText(true, "激活卡状态查询", "完成");
		statusMap.put("1", "未激活");
		statusMap.put("2", "已激活");
		statusMap.put("3", "已激活生效");
		statusMap.put("4", "已过期");
		statusMap.put("5", "已作废");
		statusMap.put("6", "已退保");
		Intent intent = getIntent();
		String state=intent.getStringExtra("CardStatus");
		cardNoView=(TextView) findViewById(R.id.label_cardid);
		cardNoView.setText(intent.getStringExtra("CardNo"));
		statusView=(TextView) findViewById(R.id.label_cardstate);
		statusView.setText(statusMap.get(state));
		dateView = (TextView) findViewById(R.id.label_dateime);
		dateLabel=(TextView) findViewById(R.id.label_date);
		cardLayout = (LinearLayout) findViewById(R.id.info_layout);
		extraLayout = (LinearLayout) findViewById(R.id.cardstatelayout);
		// Codes "2" and "3" keep the default date label and fill it with the ActiveDate extra.
		if("2".equals(state)||"3".equals(state)){
			dateView.setText(intent.getStringExtra("ActiveDate"));
		}
		else if("1".equals(state)||"4".equals(state)||"5".equals(state)){
			dateLabel.setText("最后投保日期");
			dateView.setText(intent.getStringExtra("EnableEndDate"));
		}
		else{extraLayout.setVisibility(View.GONE);cardLayout.setBackgroundResource(R.drawable.input_mid_nor);}
	}
}

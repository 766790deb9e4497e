/*
 * Copies every detail extra of a service point into fields and shows its name, address and phone.
 * The card spinner's selection listener and the message button's listener are both given this
 * activity. That lets them read the card fields and update the card image, the card-name view and
 * the range view kept below.
 */
package com.daldetro.ebz.ui.nserve;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

/**
 * 1+N 网点详情：名称、地址、电话，按所选卡级别显示卡图与服务范围。
 */
public class OneAddnReadActivity extends SuperActivity {

	/**
	 * Kept as fields rather than locals so the listeners given this activity can read them after
	 * onCreate returns. guibinka, guoshouheka, jinka, yinka and zuanshika each hold one card
	 * level's extra.
	 */
	String address, city, guibinka, guoshouheka, jinka, name, phone, province, serviceRange, type, yinka, zuanshika;
	ImageView imageView;
	TextView cityView, serviceRangeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ebz_oneaddn_read);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		address = intent.getStringExtra("address");
		city = intent.getStringExtra("city");
		guibinka = intent.getStringExtra("guibinka");
		guoshouheka = intent.getStringExtra("guoshouheka");
		jinka = intent.getStringExtra("jinka");
		name = intent.getStringExtra("name");
		phone = intent.getStringExtra("phone");
		province = intent.getStringExtra("province");
		serviceRange = intent.getStringExtra("serviceRange");
		type = intent.getStringExtra("type");
		yinka = intent.getStringExtra("yinka");
		zuanshika = intent.getStringExtra("zuanshika");
		((TextView) findViewById(R.id.oneaddn_read_name)).setText(name);
		((TextView) findViewById(R.id.oneaddn_read_address)).setText(address);
		((TextView) findViewById(R.id.oneaddn_read_phone)).setText(phone);
		imageView = (ImageView) findViewById(R.id.oneaddn_read_card);
		// Although named cityView, this is bound to the card-name view.
		cityView = (TextView) findViewById(R.id.oneaddn_read_card_name);
		serviceRangeView = (TextView) findViewById(R.id.oneaddn_read_range);
		((Spinner) findViewById(R.id.oneaddn_read_card_type)).setOnItemSelectedListener(new CardTypeSelectedListener(this));
		findViewById(R.id.oneaddn_read_message).setOnClickListener(new ReadMessageClickListener(this));
	}
}

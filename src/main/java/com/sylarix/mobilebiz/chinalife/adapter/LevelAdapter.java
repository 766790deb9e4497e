/*
 * Lists DetailInfo levels, and each row shows detail 6 as its level text on a background chosen
 * from that value. The adapter reads the list passed to the constructor directly instead of
 * copying it. getView reuses a row only when the row carries a LevelHolder tag; otherwise it
 * inflates a new one.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.DetailInfo;

import java.util.ArrayList;

public class LevelAdapter extends BaseAdapter {

	private Context context;
	
	private ArrayList<DetailInfo> levels;
	
	public LevelAdapter(Context ctx, ArrayList<DetailInfo> levelInfos) {
		context = ctx;
		levels = levelInfos;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows.
		return levels == null ? 0 : levels.size();
	}
	
	@Override
	public Object getItem(int position) {
		return levels.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LevelHolder holder;
		// A view with no tag is not reused, since it has no holder to read from.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.preferential_card_item, null);
			holder = new LevelHolder(this);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
			holder.levelView = (TextView) convertView.findViewById(R.id.numberView);
			holder.dateView = (TextView) convertView.findViewById(R.id.titleView);
			holder.priceView = (TextView) convertView.findViewById(R.id.answerView);
			holder.countView = (TextView) convertView.findViewById(R.id.countView);
			holder.remarkView = (TextView) convertView.findViewById(R.id.remarkView);
			convertView.setTag(holder);
		} else {
			holder = (LevelHolder) convertView.getTag();
		}
		DetailInfo level = levels.get(position);
		holder.levelView.setText(level.getDetail6());
		// The values 5, 10, 30, 100, 300 and 500 each get their own background, and any other
		// value, null included, falls back to the level 5 background. For example, detail 6 of 30
		// shows level30.
		if ("5".equals(level.getDetail6())) {
			holder.container.setBackgroundResource(R.drawable.level5);
		} else if ("10".equals(level.getDetail6())) {
			holder.container.setBackgroundResource(R.drawable.level10);
		} else if ("30".equals(level.getDetail6())) {
			holder.container.setBackgroundResource(R.drawable.level30);
		} else if ("100".equals(level.getDetail6())) {
			holder.container.setBackgroundResource(R.drawable.level100);
		} else if ("300".equals(level.getDetail6())) {
			holder.container.setBackgroundResource(R.drawable.level300);
		} else if ("500".equals(level.getDetail6())) {
			holder.container.setBackgroundResource(R.drawable.level500);
		} else {
			holder.container.setBackgroundResource(R.drawable.level5);
		}
		return convertView;
	}
}

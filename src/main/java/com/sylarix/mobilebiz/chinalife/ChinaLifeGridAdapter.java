/*
 * Grid adapter that shows MyChinaLife's currentTitles and currentIcons as parallel arrays, one
 * menu cell per title. The count comes from the titles, so currentIcons must be at least as long.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class ChinaLifeGridAdapter extends BaseAdapter {

	final MyChinaLife life;

	ChinaLifeGridAdapter(MyChinaLife life) {

		this.life = life;
	}

	@Override
	public int getCount() {

		return life.currentTitles.length;
	}

	@Override
	public Object getItem(int position) {
		return life.currentTitles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new cell is inflated on every call, and convertView is not reused.
		View item = LayoutInflater.from(life).inflate(
				R.layout.more_function_item, null);

		TextView tv = (TextView) item.findViewById(R.id.item_text);

		ImageView image = (ImageView) item.findViewById(R.id.item_image);

		// 填充菜单内容到每一项中
		tv.setText("  " + life.currentTitles[position]);

		// The icon at the same index as the title is set as the image background.
		image.setBackgroundResource(life.currentIcons[position]);

		return item;
	}
}

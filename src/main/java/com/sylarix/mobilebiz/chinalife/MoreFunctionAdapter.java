/*
 * Adapter for the more-functions grid, built from MoreFunction's menuTitles and menuIcons as
 * parallel arrays.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class MoreFunctionAdapter extends BaseAdapter {

	final MoreFunction function;

	MoreFunctionAdapter(MoreFunction function) {
		this.function = function;
	}

	@Override
	public int getCount() {
		if(function.isOperator){
			return function.menuTitles.length;
		}else{
			// Non-operators get every title except the last. For example, with nine titles, eight
			// cells show.
			return function.menuTitles.length - 1;
		}
	}

	@Override
	public Object getItem(int position) {
		return function.menuTitles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new cell is inflated on each call, and convertView is not reused.
		View item = LayoutInflater.from(function).inflate(
				R.layout.more_function_item, null);

		TextView tv = (TextView) item.findViewById(R.id.item_text);
		ImageView image = (ImageView) item.findViewById(R.id.item_image);

		// 填充菜单内容到每一项中
		tv.setText("  " + function.menuTitles[position]);

		// menuIcons must have an entry for each shown position.
		image.setBackgroundResource(function.menuIcons[position]);

		return item;
	}
}

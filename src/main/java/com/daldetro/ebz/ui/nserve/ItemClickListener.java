/*
 * Opens OneAddnReadActivity for the tapped row. It copies all twelve fields of the matching entry
 * in the activity's items list into intent extras, each under a key named after its field.
 */
package com.daldetro.ebz.ui.nserve;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final OneAddnActivity activity;

	ItemClickListener(OneAddnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, OneAddnReadActivity.class);
		// The position is used directly as an index into items, so items must match the adapter's
		// rows one for one with no header offset. These keys are the same ones
		// ReadMessageClickListener forwards.
		intent.putExtra("address", activity.items.get(position).getAddress());
		intent.putExtra("city", activity.items.get(position).getCity());
		intent.putExtra("guibinka", activity.items.get(position).getGuibinka());
		intent.putExtra("guoshouheka", activity.items.get(position).getGuoshouheka());
		intent.putExtra("jinka", activity.items.get(position).getJinka());
		intent.putExtra("name", activity.items.get(position).getName());
		intent.putExtra("phone", activity.items.get(position).getPhone());
		intent.putExtra("province", activity.items.get(position).getProvince());
		intent.putExtra("serviceRange", activity.items.get(position).getServiceRange());
		intent.putExtra("type", activity.items.get(position).getType());
		intent.putExtra("yinka", activity.items.get(position).getYinka());
		intent.putExtra("zuanshika", activity.items.get(position).getZuanshika());
		activity.startActivity(intent);
	}
}

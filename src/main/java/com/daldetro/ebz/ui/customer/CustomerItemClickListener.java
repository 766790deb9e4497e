/*
 * Opens CustomerCenterDetailActivity for a tapped service centre, copying each of its fields into
 * the intent as string-keyed extras.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daldetro.ebz.model.ServiceCenter;

class CustomerItemClickListener implements AdapterView.OnItemClickListener {
	CustomerItemClickListener(CustomerCenterActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		Intent intent = new Intent(activity, CustomerCenterDetailActivity.class);
		// The row index is looked up in allClaimCities. The search watcher and the result callback
		// keep that list in the same order as the list held by the adapter on screen, so the index
		// matches the tapped row.
		ServiceCenter entity = activity.allClaimCities.get(i);
		intent.putExtra("name", entity.getName());
		intent.putExtra("areaPath", entity.getAreaPath());
		intent.putExtra("address",entity.getAddress());
		intent.putExtra("phone", entity.getPhone());
		intent.putExtra("time", entity.getTime());
		intent.putExtra("servArea", entity.getServArea());
		intent.putExtra("note", entity.getNote());
		intent.putExtra("postCode",entity.getPostCode());
		intent.putExtra("position", entity.getPosition());
		activity.startActivity(intent);
	}

	final CustomerCenterActivity activity;
}

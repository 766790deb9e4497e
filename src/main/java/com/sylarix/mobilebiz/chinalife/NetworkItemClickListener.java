/*
 * Opens NetworkDetail for the tapped network and passes both its coordinates and the whole Network
 * object.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylarix.mobile.bean.Network;

class NetworkItemClickListener implements AdapterView.OnItemClickListener {
	final NetworkList owner;

	NetworkItemClickListener(NetworkList owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(owner, NetworkDetail.class);
		// The network is taken from propList when businessType is 3 and from lifeList otherwise;
		// position indexes that list directly, so the list must match the rows the adapter shows.
		Network network = (owner.businessType == 3 ? owner.propList : owner.lifeList).get(position);
		intent.putExtra("latitude", network.getRate());// 纬度
		intent.putExtra("longitude", network.getFee());// 经度
		intent.putExtra("info", network);// 服务网点所有信息
		owner.startActivity(intent);
	}
}

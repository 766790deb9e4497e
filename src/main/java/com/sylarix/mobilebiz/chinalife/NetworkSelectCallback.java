/*
 * Handles a pick from the area selector at level position. If the row has "Y" in column 2, the
 * area has children, so they are fetched for the next level. Otherwise the area becomes the
 * selection and its networks are loaded.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

class NetworkSelectCallback implements AmountInputListener {
	final NetworkList owner;
	private final int position;
	private final String[][] rows;

	NetworkSelectCallback(NetworkList owner, String[][] rows, int position) {
		this.owner = owner;
		this.rows = rows;
		this.position = position;
	}

	@Override
	public void onSelected(int index, String id, String name) {
		// 如果是有子列表
		if ("Y".equals(rows[index][2])) {
			// Example: a row picked at position 0 with "Y" fetches level 1 using the picked id.
			owner.fetchAreas(position + 1, id);
		} else {
			// The right button shows the chosen name and keeps the id as its tag.
			owner.rightButton.setText(name);
			owner.rightButton.setTag(id);
			// 更新选中项目
			owner.selectedArea[owner.businessType == 3 ? 0 : 1] = new String[] { id, name };
			// 更新列表
			if (owner.businessType == 3) {
				owner.propList = null;
			} else if (owner.businessType == 4) {
				owner.lifeList = null;
			}
			// The list for the current business type is set to null first, so the adapter and map
			// stay empty until loadNetworks returns new data.
			owner.adapter.setNetworks(owner.businessType == 3 ? owner.propList : owner.lifeList);
			owner.adapter.notifyDataSetChanged();
			owner.clearMarkers();
			owner.loadNetworks(id, true);
		}
	}

}

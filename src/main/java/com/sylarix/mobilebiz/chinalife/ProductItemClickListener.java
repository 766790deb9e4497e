/*
 * Opens product details for a tapped list row. The row position goes as a string extra named
 * "position", unlike the details screen's own launchers, which pass FLAG.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

	final ElectriCpinProduct product;

	ProductItemClickListener(ElectriCpinProduct electriCpinProduct) {
		product = electriCpinProduct;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(product,
				com.sylarix.mobilebiz.chinalife.ElectriCoinProDetails.class);
		intent.putExtra("position", String.valueOf(position));
		product.startActivity(intent);
	}
}

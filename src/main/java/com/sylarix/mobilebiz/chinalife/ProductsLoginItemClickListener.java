/*
 * Handles taps on the product list in PensionProductsLogin, mirroring ProductItemClickListener2
 * but with request code 3 instead of 1. Only products whose field 18 is "Z" react, and a null
 * field is skipped.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

import com.sylarix.mobilebiz.chinalife.bean.PensionProductInfo;

class ProductsLoginItemClickListener implements AdapterView.OnItemClickListener {
	final PensionProductsLogin activity;

	ProductsLoginItemClickListener(PensionProductsLogin activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final PensionProductInfo productInfo = (PensionProductInfo) parent.getItemAtPosition(position);
		
		if("Z".equals(productInfo.getProductField18())){
			// The stored index is one below the tapped position, so a tap at position 5 stores 4.
			activity.selectedPosition = position - 1;
			activity.runTableRequest(3, "BussiesAction", "productdetail", new String[][]{{"fundcode",productInfo.getProductField01()}});
		}
		
	}
}

/*
 * Handles taps on the product list in PensionProductsActivity. Only products whose field 18 is "Z"
 * react, by recording the position and requesting that product's detail by fund code with request
 * code 1.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

import com.sylarix.mobilebiz.chinalife.bean.PensionProductInfo;

class ProductItemClickListener2 implements AdapterView.OnItemClickListener {
	final PensionProductsActivity activity;

	ProductItemClickListener2(PensionProductsActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final PensionProductInfo productInfo = (PensionProductInfo) parent.getItemAtPosition(position);
		
		// Comparing with "Z".equals means a null field 18 just skips the tap.
		if("Z".equals(productInfo.getProductField18())){
			// The stored index is one below the tapped position, so a tap at position 3 stores 2.
			activity.selectedPosition = position - 1;
			activity.runTableRequest(1, "BussiesAction", "productdetail", new String[][]{{"fundcode",productInfo.getProductField01()}});
		}
		
		
	}
}

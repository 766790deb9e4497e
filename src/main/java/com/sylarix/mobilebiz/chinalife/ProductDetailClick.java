/*
 * Passes the clicked view's id to Product_Detail.selectTab, so one listener serves every tab view
 * and the id decides the tab.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ProductDetailClick implements View.OnClickListener{

	final Product_Detail detail;


	ProductDetailClick(Product_Detail productDetail){
		detail = productDetail;
	}

	public void onClick(View v)
    {
        detail.selectTab(v.getId());
    }
	
}

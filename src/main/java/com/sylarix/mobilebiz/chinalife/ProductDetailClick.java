package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ProductDetailClick implements View.OnClickListener{

	final Product_Detail detail;


	ProductDetailClick(Product_Detail productdetail){
		detail = productdetail;
	}

	public void onClick(View v)
    {
        // The clicked view's id is the tab selector.
        detail.selectTab(v.getId());
    }
	
}

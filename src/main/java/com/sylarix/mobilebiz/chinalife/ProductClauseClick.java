/*
 * Opens Product_WebView with the detail screen's clause under the "data" extra, the left button
 * enabled and a fixed title string.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class ProductClauseClick implements View.OnClickListener{

	final Product_Detail detail;

	ProductClauseClick(Product_Detail productDetail){
		detail = productDetail;
	}

	public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(detail, Product_WebView.class);
        // clause is read at click time, so a value set after this listener was attached is still
        // the one sent.
        intent.putExtra("data", detail.clause);
        intent.putExtra("showLeftButton", true);
        intent.putExtra("title", "\u4FDD\u9669\u6761\u4F8B");
        detail.startActivity(intent);
    }	
}

/*
 * Click handler for the product tab with type 1. It empties the shared list, hides
 * noproductsContainer and installs a fresh adapter for that type.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.adapter.PensionProductAdapter;

class PendingProductsTabListener implements View.OnClickListener {
    PendingProductsTabListener(PensionProductsLogin screen) {
        this.loginScreen = screen;
    }

    public void onClick(View view) {
        this.loginScreen.productList.clear();
        this.loginScreen.productType = 1;
        this.loginScreen.noproductsContainer.setVisibility(View.GONE);
        this.loginScreen.productAdapter =
                new PensionProductAdapter(
                        this.loginScreen,
                        this.loginScreen.productList,
                        this.loginScreen.productType);
        this.loginScreen.listView.setAdapter(
                this.loginScreen.productAdapter);
        // Unlike the all-products tab, this tab calls initViews on the screen rather than issuing
        // a runTableRequest.
        this.loginScreen.initViews();
    }

    final PensionProductsLogin loginScreen;
}

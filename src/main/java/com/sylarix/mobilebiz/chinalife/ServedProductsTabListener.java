/*
 * Click handler for the product tab with type 2. It empties the shared list, installs a fresh
 * adapter and calls initViews.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.adapter.PensionProductAdapter;

class ServedProductsTabListener implements View.OnClickListener {
    ServedProductsTabListener(PensionProductsLogin screen) {
        this.loginScreen = screen;
    }

    public void onClick(View view) {
        this.loginScreen.productList.clear();
        this.loginScreen.productType = 2;
        // This tab shows noproductsContainer, while the other two tab handlers hide it.
        this.loginScreen.noproductsContainer.setVisibility(View.VISIBLE);
        this.loginScreen.productAdapter =
                new PensionProductAdapter(this.loginScreen, this.loginScreen.productList,
                        this.loginScreen.productType);
        this.loginScreen.listView.setAdapter(
                this.loginScreen.productAdapter);
        this.loginScreen.initViews();
    }

    final PensionProductsLogin loginScreen;
}

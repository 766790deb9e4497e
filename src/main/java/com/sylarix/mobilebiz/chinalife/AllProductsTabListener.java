/*
 * Click handler for the all-products tab of PensionProductsLogin. It writes directly to the
 * screen's shared productList, productType, adapter and list view, then asks the screen to fetch
 * data.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.adapter.PensionProductAdapter;

class AllProductsTabListener implements View.OnClickListener {
    AllProductsTabListener(PensionProductsLogin screen) {
        this.loginScreen = screen;
    }

    /**
     * Switches to the all-products tab (type 0): list cleared, tab bar hidden,
     * then products fetched from the server.
     */
    public void onClick(View view) {
        // Clearing the shared list first means the new adapter starts empty, so the previous tab's
        // rows disappear at once.
        this.loginScreen.productList.clear();
        this.loginScreen.productType = 0;
        this.loginScreen.noproductsContainer.setVisibility(View.GONE);
        this.loginScreen.productAdapter = new PensionProductAdapter(
                this.loginScreen,
                this.loginScreen.productList,
                this.loginScreen.productType);
        this.loginScreen
                .listView
                .setAdapter(this.loginScreen.productAdapter);
        // Request id 1 goes to the screen's runTableRequest with the customer id; a null
        // customerInfo would throw here.
        this.loginScreen.runTableRequest(1,
                "BussiesAction",
                "productList",
                new String[][]{{"CustomerID", this.loginScreen.customerInfo.getCustomerId()}});
    }

    final PensionProductsLogin loginScreen;
}

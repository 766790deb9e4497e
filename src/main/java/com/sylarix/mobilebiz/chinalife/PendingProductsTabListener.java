package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.adapter.PensionProductAdapter;

class PendingProductsTabListener implements View.OnClickListener {
    PendingProductsTabListener(PensionProductsLogin screen) {
        this.loginScreen = screen;
    }

    /**
     * Switches to the pending tab (type 1) and hides the tab bar; unlike the all tab, it reloads
     * through initViews instead of a direct request.
     */
    public void onClick(View view) {
        this.loginScreen.products.clear();
        this.loginScreen.productType = 1;
        this.loginScreen.tabBar.setVisibility(8);
        this.loginScreen.adapter =
                new PensionProductAdapter(
                        this.loginScreen,
                        this.loginScreen.products,
                        this.loginScreen.productType);
        this.loginScreen.productListView.setAdapter(
                this.loginScreen.adapter);
        this.loginScreen.initViews();
    }

    final PensionProductsLogin loginScreen;
}

package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.adapter.PensionProductAdapter;

class ServedProductsTabListener implements View.OnClickListener {
    ServedProductsTabListener(PensionProductsLogin screen) {
        this.loginScreen = screen;
    }

    /**
     * Switches to the served tab (type 2); this is the only tab that shows the tab bar (0 is
     * View.VISIBLE).
     */
    public void onClick(View view) {
        this.loginScreen.products.clear();
        this.loginScreen.productType = 2;
        this.loginScreen.tabBar.setVisibility(0);
        // The adapter must be rebuilt after productType is set, or it would keep the previous
        // tab's type.
        this.loginScreen.adapter =
                new PensionProductAdapter(this.loginScreen, this.loginScreen.products,
                        this.loginScreen.productType);
        this.loginScreen.productListView.setAdapter(
                this.loginScreen.adapter);
        this.loginScreen.initViews();
    }

    final PensionProductsLogin loginScreen;
}

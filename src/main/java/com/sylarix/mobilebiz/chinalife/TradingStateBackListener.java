package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class TradingStateBackListener implements View.OnClickListener {
    TradingStateBackListener(PensionTradingState screen) {
        this.tradingScreen = screen;
    }

    /**
     * After a trade was answered (no error), the app returns to the product screen and clears the
     * activities above it; after a failed trade it simply closes this screen.
     */
    public void onClick(View view) {
        if (this.tradingScreen.errorMessage == null) {
            Intent intent = new Intent(this.tradingScreen, PensionProductsLogin.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.tradingScreen.startActivity(intent);
        } else {
            this.tradingScreen.finish();
        }
    }

    final PensionTradingState tradingScreen;
}

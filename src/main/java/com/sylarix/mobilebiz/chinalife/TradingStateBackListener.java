package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class TradingStateBackListener implements View.OnClickListener {
    TradingStateBackListener(PensionTradingState screen) {
        this.tradingScreen = screen;
    }

    /**
     * Without a current user, the app returns to the login screen and clears the activities above
     * it; otherwise it simply closes this screen.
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

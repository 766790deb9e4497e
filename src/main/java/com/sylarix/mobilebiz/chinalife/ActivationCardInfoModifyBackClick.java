/*
 * Back button that starts AcitvationCard with a plain intent and no flags; the current screen is
 * not finished here.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class ActivationCardInfoModifyBackClick implements View.OnClickListener {

    final ActivationCardInfoModify screen;

    ActivationCardInfoModifyBackClick(ActivationCardInfoModify screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(screen, AcitvationCard.class);
        screen.startActivity(intent);
    }
}

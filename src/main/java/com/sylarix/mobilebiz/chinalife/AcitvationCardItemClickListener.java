/*
 * Opens the menu screen for a tapped row. Each menuItems entry holds a title at [0], the target
 * Activity class at [1] and, optionally, an Integer index at [2].
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AcitvationCardItemClickListener implements AdapterView.OnItemClickListener {

    final AcitvationCard card;

    AcitvationCardItemClickListener(AcitvationCard card) {
        this.card = card;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent menuIntent = new Intent();
        menuIntent.setClass(card, (Class) card.menuItems[position][1]);
        menuIntent.putExtra("title", (String) card.menuItems[position][0]);
        // Only entries longer than two elements add the index extra; for example, {title, cls, 3}
        // sends index 3.
        if(card.menuItems[position].length > 2) {
            menuIntent.putExtra("index", (Integer)card.menuItems[position][2]);
        }
        card.startActivity(menuIntent);
    }
}

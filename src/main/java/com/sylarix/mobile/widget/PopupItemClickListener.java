/*
 * Handles taps on the popup list: each tap first dismisses the menu's popup window. It then passes
 * the same arguments on to the menu's itemClickListener, only when one has been set.
 */
package com.sylarix.mobile.widget;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
        final PopupListMenu menu;

        PopupItemClickListener(PopupListMenu menu) {
            this.menu = menu;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            this.menu.popupWindow.dismiss();
            if(this.menu.itemClickListener != null){
                this.menu.itemClickListener.onItemClick(adapterView, view, position, id);
            }
        }
    }

/*
 * Row-tap handler for showChoiceDialog's list: reports an index to ItemChooseListener, then
 * dismisses the dialog and returns focus to the list. With a non-empty filter, positions from 1
 * upward are shifted down by one, so position 3 reports 2. Position 0, or any position when the
 * filter is null or empty, is reported unchanged.
 */
package com.sylarix.mobile.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class ItemClickListener2 implements AdapterView.OnItemClickListener {
    
    private final String filter;
    private final ItemChooseListener listener;
    private final Dialog dialog;
    private final ListView list;

    ItemClickListener2(String filter, ItemChooseListener listener, Dialog dialog, ListView list) {
        this.filter = filter;
        this.listener = listener;
        this.dialog = dialog;
        this.list = list;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        if(this.filter != null && !this.filter.equals("") && position - 1 >= 0){
        	listener.onItemChosen(position -1);
        	this.dialog.dismiss();
            this.list.requestFocus();
        }else{
        	listener.onItemChosen(position);
        	this.dialog.dismiss();
            this.list.requestFocus();
        }
    }
}

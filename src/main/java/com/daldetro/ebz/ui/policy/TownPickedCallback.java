/*
 * Handles a pick in the district list by writing the picked name to districtField; unlike earlier
 * levels it filters no codes and opens no further picker.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.app.CodeItem;
import com.daldetro.ebz.ui.dialog.ItemSelectCallback;

class TownPickedCallback
    implements ItemSelectCallback
{
    final TownPickClickListener owner;

    TownPickedCallback(TownPickClickListener townPickClickListener)
    {
        owner = townPickClickListener;
    }

    @Override
    public void onItemSelected(Object item)
    {
        CodeItem codeitem = (CodeItem)item;
        owner.activity.districtField.setText(codeitem.name);
    }
}

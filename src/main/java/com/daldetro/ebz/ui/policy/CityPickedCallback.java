/*
 * Handles a pick in the province list: it writes the picked name to the province field, filters
 * insuredCodes by the picked id into holderCodeCopy, then opens the city picker.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.app.CodeItem;
import com.daldetro.ebz.ui.dialog.ItemSelectCallback;

class CityPickedCallback
    implements ItemSelectCallback
{
    final ProvinceClickListener owner;

    CityPickedCallback(ProvinceClickListener provinceClickListener)
    {
        owner = provinceClickListener;
    }

    @Override
    public void onItemSelected(Object item)
    {
        CodeItem codeitem = (CodeItem)item;
        owner.activity.provinceField.setText(codeitem.name);
        owner.activity.holderCodeCopy = owner.activity.filterCodesByType(codeitem.id, owner.activity.insuredCodes);
        // Clicking the city field last chains into the next picker, which reads the holderCodeCopy
        // set just above.
        owner.activity.cityField.performClick();
    }
}

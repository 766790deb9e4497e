/*
 * Handles a pick in the city list: it sets the city field to the picked name, filters
 * holderAndInsuredCodes by the picked id into insuredCodeCopy, then opens the district picker.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.app.CodeItem;
import com.daldetro.ebz.ui.dialog.ItemSelectCallback;

class DistrictPickedCallback
    implements ItemSelectCallback
{
    final CityClickListener owner;

    DistrictPickedCallback(CityClickListener cityClickListener)
    {
        owner = cityClickListener;
    }

    @Override
    public void onItemSelected(Object item)
    {
        CodeItem codeitem = (CodeItem)item;
        owner.activity.cityField.setText(codeitem.name);
        owner.activity.insuredCodeCopy = owner.activity.filterCodesByType(codeitem.id, owner.activity.holderAndInsuredCodes);
        // TownPickClickListener lists insuredCodeCopy, so it must be set before this click.
        owner.activity.districtField.performClick();
    }
}

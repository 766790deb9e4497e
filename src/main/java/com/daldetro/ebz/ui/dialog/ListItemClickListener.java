/*
 * Tap handler for ListPickerDialog that reads the mode, the row data and the callbacks straight
 * from the dialog's fields.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Closes the picker, restores the anchor, and sends the tapped row to the callback that matches
 * the picker's mode.
 */
class ListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ListPickerDialog dialog;

  ListItemClickListener(ListPickerDialog dialog)
  {
    this.dialog = dialog;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    // Closing and restoring the anchor happen before any callback, in every mode, even when that
    // mode's callback is null.
    this.dialog.dismiss();
    if (this.dialog.anchorView != null) {
    this.dialog.anchorView.setClickable(true);
    }
    // position indexes labels, codes, policies and items alike, so they must keep the same order;
    // mode 0 or any other value only closes the picker.
    switch (this.dialog.mode) {
    
    case ListPickerDialog.MODE_STRINGS:
    	if (this.dialog.stringCallback != null){
            this.dialog.stringCallback.onStringSelected(this.dialog.labels[position]);
    	}
         break;
    case ListPickerDialog.MODE_CODED:
    	if (this.dialog.codedCallback != null){
            this.dialog.codedCallback.onCodeSelected(this.dialog.labels[position], this.dialog.codes[position]);
    	}
        break;   
    case ListPickerDialog.MODE_POLICIES:
    	if (this.dialog.policyCallback != null){
            this.dialog.policyCallback.onPolicySelected(this.dialog.policies.get(position));
    	}
        break;
    // Hands over the object from items itself, not the CodeItem list the adapter displays.
    case ListPickerDialog.MODE_ITEMS:
    	if ((this.dialog.itemCallback != null) && (this.dialog.items != null)){
            this.dialog.itemCallback.onItemSelected(this.dialog.items.get(position));
    	}
        break;
    	default:
    		break;
    }
  }
}

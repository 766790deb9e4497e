/*
 * Handles a pick in the SelectView option dialog: the chosen position becomes the selected index,
 * and its value column becomes the field text. The change listener runs only when the new key
 * differs from the key showOptions saved before opening the dialog.
 */
package com.sylarix.mobile.widget;

import android.content.DialogInterface;

class SelectDialogClickListener implements DialogInterface.OnClickListener {
        final SelectView selectView;

        SelectDialogClickListener(SelectView selectView) {
            this.selectView = selectView;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.selectView.selectedIndex = which;
            this.selectView.setText(this.selectView.options[which][1]);
            if (this.selectView.selectedListener != null) {
                String selectedKey = this.selectView.getSelectedKey();
                // Compares against the saved key: null to "b" fires, "a" to "b" fires, "a" to "a"
                // does not, "a" to null fires, and null to null does not. The saved key and value
                // are then passed as the previous pair.
                if ((this.selectView.selectedKey == null && selectedKey != null) || (this.selectView.selectedKey != null && !this.selectView.selectedKey.equals(selectedKey))) {
                    this.selectView.selectedListener.onOptionSelected(this.selectView.selectedKey, this.selectView.selectedValue, selectedKey, this.selectView.getSelectedValue());
                }
            }
        }
    }

package com.sylarix.mobile.widget;

import android.content.DialogInterface;

/**
 * Positive-button handler for ChoiceDialog's multi-choice list. It copies the list's checked rows
 * into the owner and reports them through owner.callback.
 */
class MultiChoiceClickListener implements DialogInterface.OnClickListener {

    final ChoiceDialog owner;

    MultiChoiceClickListener(ChoiceDialog choiceDialog) {
        this.owner = choiceDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String str = "";
        String str1 = "";
        // Visits every item, so owner.checked is rewritten in full, not only for the checked rows.
        for (int j = 0; j < owner.items.length; j++) {
            if (owner.listView.getCheckedItemPositions().get(j)) {
                str = str + j + ",";
                str1 = str1 + owner.items[j][1] + ",";
                owner.checked[j] = true;
            } else {
                owner.checked[j] = false;
            }
        }

        // Drops the trailing commas. For example, rows 0 and 2 checked give indices "0,2" and
        // initialChecked {0, 2}.
        if (str.length() > 0) {
            str1 = str1.substring(0, str1.length() - 1);
            str = str.substring(0, str.length() - 1);
            String[] as = str.split(",");
            owner.initialChecked = new int[as.length];
            for (int k = 0; k < as.length; k++) {
                owner.initialChecked[k] = Integer.parseInt(as[k]);
            }
            if (owner.callback != null) {
                owner.callback.onIndicesSelected(owner.initialChecked);
            }
            owner.callback.onTextSelected(str1);
        } else {
            if (owner.callback != null) {
                owner.callback.onIndicesSelected(null);
            }
            owner.callback.onTextSelected("");
        }
    }
}

/*
 * Button listener for ChoiceDialog's multi-choice list. It reads the list's checked positions,
 * writes them back into owner.checked and stores the chosen indices in owner.initialChecked. It
 * then reports both the indices and the comma-joined labels, taken from column 1 of each row, to
 * owner.callback when one is set.
 */
package com.sylarix.mobile.widget;

import android.content.DialogInterface;

class MultiChoiceClickListener implements DialogInterface.OnClickListener {

    final ChoiceDialog owner;

    MultiChoiceClickListener(ChoiceDialog choiceDialog) {
        this.owner = choiceDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String indices = "";
        String labels = "";
        for (int j = 0; j < owner.items.length; j++) {
            if (owner.listView.getCheckedItemPositions().get(j)) {
                indices = indices + j + ",";
                labels = labels + owner.items[j][1] + ",";
                owner.checked[j] = true;
            } else {
                owner.checked[j] = false;
            }
        }

        // With rows 0 and 2 checked and labels A and C, cutting the trailing commas gives "0,2"
        // and "A,C", and initialChecked becomes {0, 2}.
        if (indices.length() > 0) {
            labels = labels.substring(0, labels.length() - 1);
            indices = indices.substring(0, indices.length() - 1);
            String[] indexParts = indices.split(",");
            owner.initialChecked = new int[indexParts.length];
            for (int k = 0; k < indexParts.length; k++) {
                owner.initialChecked[k] = Integer.parseInt(indexParts[k]);
            }
            if (owner.callback != null) {
                owner.callback.onIndicesSelected(owner.initialChecked);
                owner.callback.onTextSelected(labels);
            }
        } else {
            // When nothing is checked, the callback gets null and an empty string, and
            // initialChecked keeps its previous value.
            if (owner.callback != null) {
                owner.callback.onIndicesSelected(null);
                owner.callback.onTextSelected("");
            }
        }
    }
}

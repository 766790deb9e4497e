/*
 * Backs a multi-select destination list. onIndicesSelected saves the chosen indices and their
 * option table in slot activity.selectedIndex. onTextSelected rebuilds selectedExtra from every
 * slot and shows it in destinationInput.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.ChoiceCallback;

class AccidentStep2ListCallback implements ChoiceCallback {

	final AccidentStep2 activity;
	private final String[][] options;

	AccidentStep2ListCallback(AccidentStep2 activity, String[][] options) {
        this.activity = activity;
        this.options = options;
    }

	@Override
	public void onTextSelected(String label) {
		// The text is rebuilt from scratch each time. Slot 0 with indices {0,2} over labels A, B
		// and C gives "A,C,", with a comma after every label, the last one included.
		activity.selectedExtra = "";
        for (int i = 0; i < activity.optionIndexes.size(); i++) {
            // A slot without indices or without a label table adds nothing, so unfilled slots are
            // skipped.
            int len = activity.optionIndexes.get(i) == null ? 0 : activity.optionIndexes.get(i).length;
			for (int j = 0; j < len; j++) {
				if (activity.optionLabels.get(i) != null) {
					activity.selectedExtra+=activity.optionLabels.get(i)[activity.optionIndexes.get(i)[j]][0]+",";
				}
			}
		}
		activity.destinationInput.setText(activity.selectedExtra);
	}

	@Override
	public void onIndicesSelected(int[] selectedIds) {
		// Both lists are written at the same slot so that optionIndexes and optionLabels stay
		// paired when the text is rebuilt.
		activity.optionIndexes.set(activity.selectedIndex, selectedIds);
		activity.optionLabels.set(activity.selectedIndex, options);
	}

	@Override
	public boolean isValid() {
		return true;
	}
}

/*
 * Drives a region picker of up to three levels. A row flagged "Y" opens the next level. Any other
 * row is the final region: its code and prefix are stored, it becomes the only selector option and
 * region rules are applied again.
 */
package com.sylarix.mobilebiz.chinalife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.widget.AmountInputListener;

class OptionSelectListener implements AmountInputListener {
	
	final InsureStep1 owner;
	private final String[][] options;
	private final int mode;
	/**
	 * Static, so every instance shares it: the level-one listener stores its index here and the
	 * level-two listener reads it, so level one has to be picked first.
	 */
	private static int firstLevelIndex;
	OptionSelectListener(InsureStep1 owner, String[][] options, int mode) {
		this.owner = owner;
		this.options = options;
		this.mode = mode;
	}
	@Override
	public void onSelected(int index, String code, String name) {
		// Column 2 holds the "Y" flag, column 3 the region code and column 4 the prefix. A "Y" row
		// in any mode other than 1 or 2 matches no branch and does nothing.
		if ("Y".equals(options[index][2])) {
			if (mode == 1) {
				firstLevelIndex = index;
				owner.showRegionList(2, owner.regions
						.get(index).getChildren());
			} else if (mode == 2) {
				owner.showRegionList(3,
						owner.regions.get(firstLevelIndex).getChildren().get(index)
								.getChildren());
			}
		} else {
			owner.regionCode = options[index][3];
			owner.regionPrefix = options[index][4];
			owner.regionSelect.setSelectOptions(new String[][] {{ code, name}});
			owner.regionSelect.setSelectedKey(code);
			// Start dates default to the day after the last policy's end date
			if ("3310000".equals(owner.regionSelect.getSelectedKey())) {
				// An end date that fails to parse is logged, both start dates stay unchanged, and
				// applyRegionRules still runs.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				try {
					Date date = formatter.parse(owner.lastPolicyEndDate.getText());
					if (owner.commercialToggle.getToggleButton().isChecked()) {
						owner.commercialStartDate.setText(formatter.format(DateUtil.addDays(date, 1)));
					}
					if (owner.compulsoryToggle.getToggleButton().isChecked()) {
						owner.compulsoryStartDate.setText(formatter.format(DateUtil.addDays(date, 1)));	
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			owner.applyRegionRules();
		}
	}
}

package com.daldetro.ebz.ui.dialog;

/**
 * Enum representing the three types of lists within the dialog.
 */
public enum DatePart {
	/**
	 * Selects which owner list an adapter or scroll listener works on.
	 */
	YEAR, MONTH, DATE
}

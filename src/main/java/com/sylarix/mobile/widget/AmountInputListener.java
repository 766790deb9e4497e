package com.sylarix.mobile.widget;

/**
 * @ClassName: AmountInputListener
 */
public interface AmountInputListener {
	/**
	 * @Title: onSelected
	 * @param checkedId
	 * @param value
	 * @param tag
	 */
	public void onSelected(int checkedId, String value,String tag);
}

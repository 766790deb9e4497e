package com.sylarix.mobile.widget;

/**
 * @ClassName: IndexCallback
 */
public interface IndexCallback {
	/**
	 * @Title: onIndexSelected
	 * @Description: 选择索引的回调
	 * @param index
	 */
	public void onIndexSelected(int index);
}

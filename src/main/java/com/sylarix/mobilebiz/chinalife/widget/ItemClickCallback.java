package com.sylarix.mobilebiz.chinalife.widget;

/**
 * 列表项点击事件回调接口。
 * 
 */
public interface ItemClickCallback {
	/**
	 * 列表项点击动作触发调用。
	 * 
	 * @param position
	 *            被点击项的序号
	 */
	void click(int position);
}

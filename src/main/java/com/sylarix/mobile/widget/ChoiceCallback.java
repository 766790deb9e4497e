package com.sylarix.mobile.widget;

/**
 * @ClassName: ChoiceCallback
 * @Description: 选择view的回调操作
 */
public interface ChoiceCallback {
	/**
	 * @Title: onTextSelected
	 * @Description: 选择文字的回调
	 * @param text
	 */
	public void onTextSelected(String text);

	/**
	 * @Title: onIndicesSelected
	 * @Description: 选择索引的回调
	 * @param indices
	 */
	public void onIndicesSelected(int indices[]);
	
	/**
	 * 
	 * @Title: isValid
	 * @Description: 返回结果是否有效
	 * @return
	 */
	public boolean isValid();
}

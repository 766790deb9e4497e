package com.sylarix.mobilebiz.chinalife.widget;

/**
 * 自定义控件-激活选择后的回调接口
 *
 */
public interface ActivationCardListener {
	/**
	 * 选择后的回调接口
	 * 
	 * @param customActivation
	 *            自定义控件-激活
	 */
	public void onActivationCardSelected(ActivationCardCustom customActivation);
}

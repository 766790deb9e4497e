package com.sylarix.mobilebiz.chinalife.widget;

/**
 * 自定义控件-领航保险类型选项卡回调
 *
 */
public interface CustomInsurePilotListener {
	/**
	 * 领航保险类型选项卡选择后的回调接口
	 * 
	 * @param pilot
	 *            自定义控件-领航保险类型
	 */
	public void onPilotSelected(CustomInsurePilot pilot);
}

/*
 * Reuses PlateNumberWatcher unchanged and adds no behaviour of its own for the InsureStep1 it
 * serves.
 */
package com.sylarix.mobilebiz.chinalife;

/**
 * 车牌号输入监听：与 PlateNumberWatcher 相同，按车牌显示或隐藏行驶证信息
 */
class OwnerNameWatcher extends PlateNumberWatcher {

	OwnerNameWatcher(InsureStep1 owner) {
		super(owner);
	}
}

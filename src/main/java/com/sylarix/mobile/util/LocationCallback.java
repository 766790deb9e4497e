/*
 * Contract for receiving each BDLocation fix from the location listener.
 */
package com.sylarix.mobile.util;

import com.baidu.location.BDLocation;

public interface LocationCallback {
	public void onLocation(BDLocation location);
}

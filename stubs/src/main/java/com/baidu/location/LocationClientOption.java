// Stand-in for the map vendor's location options: accepted and not acted on (the stand-in device has one fixed fix).
package com.baidu.location;

public class LocationClientOption {
	public void setOpenGps(boolean open) {
	}

	public void setCoorType(String type) {
	}

	public void setScanSpan(int millis) {
	}

	public void setIsNeedAddress(boolean need) {
	}

	public void setProdName(String name) {
	}
}

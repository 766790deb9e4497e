// Stand-in for the map vendor's location fix: the one fixed test location (a network fix, type 161, in Beijing).
package com.baidu.location;

public class BDLocation {
	public int getLocType() {
		return 161;
	}

	public double getLatitude() {
		return 39.915;
	}

	public double getLongitude() {
		return 116.404;
	}

	public String getProvince() {
		return "北京市";
	}

	public String getCity() {
		return "北京市";
	}
}

// Stand-in for the map SDK's native data engine: there is no native engine here, so Create() reports failure (0)
// and no panorama is ever found.
package com.baidu.pplatform.comjni.map.dataengine;

public class AppDataEngine {
	public int Create() {
		return 0;
	}

	public String getPanoramaByLocation(double x, double y) {
		return null;
	}

	public String getPanoramaByPId(String pid) {
		return null;
	}

	public String getPanoramaByIId(String iid) {
		return null;
	}

	public String getIndoorPanoramaRecommendInfo(String range) {
		return null;
	}
}

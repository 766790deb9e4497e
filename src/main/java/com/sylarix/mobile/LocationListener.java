/*
 * Receives location updates from the Baidu location client for a map activity, but both handlers
 * have empty bodies, so every delivered location is dropped.
 */
package com.sylarix.mobile;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LocationListener implements BDLocationListener {
    final BaseMapActivity activity;

    public LocationListener(BaseMapActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
    }

    public void handleLocation(BDLocation location) {
    }
}

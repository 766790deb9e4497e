/*
 * Starts network location updates, but only when the SIM's network operator name equals one of
 * three listed names. The same check first reads the GSM cell id and area code. The listener is
 * kept in a field so onDestroy can unregister it.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class CustomerCenterMapActivity extends SuperActivity {

	private LocationManager locManager;
	private LocationUpdateListener luListener;

	@Override
	protected void onDestroy() {
		// Both fields stay null when the operator check fails, so removal is skipped in that case.
		if (locManager != null && luListener != null) {
			locManager.removeUpdates(luListener);
		}
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.customer_map);
		super.onCreate(savedInstanceState);
		
		
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getNetworkOperatorName();
		
		if(operator.equals("中国联通") || operator.equals("中国移动") || operator.equals("中国电信"))
		{
			GsmCellLocation gsmLocation = (GsmCellLocation) telManager.getCellLocation();
			long cellId = gsmLocation.getCid();
			gsmLocation.getLac();// 获得LAC号码
			locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			locManager.getProviders(true);
			luListener = new LocationUpdateListener(this);
			// A minimum time of 1 millisecond and a distance of 1 meter between updates means the
			// listener is called about as often as the provider reports.
			locManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, luListener);
		}
	
	}

}

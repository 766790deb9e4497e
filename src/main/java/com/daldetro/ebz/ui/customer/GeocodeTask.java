/*
 * Reverse-geocodes a "lat,lng" string on a background thread. It posts to a geocoding web service
 * through AppContext.rehost and walks the returned results. For the first result typed both
 * locality and political, it stores a city name and a town name in AppContext's location info. Any
 * failure, such as a missing field or a reply that is not JSON, is caught and printed.
 */
package com.daldetro.ebz.ui.customer;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.JsonUtils;

import org.json.JSONObject;

class GeocodeTask implements Runnable {
	public void run() {
		try {
			String url = (new StringBuilder(
					"http://maps.googleapis.com/maps/api/geocode/json?language=zh-CN&sensor=true&latlng="))
					.append(location).toString();

			String resultStr = RequestHelper.postForm(AppContext.rehost(url), null);
			JSONObject result = new JSONObject(resultStr);
			Iterator i = ((List) JsonUtils.jsonObjectToMap(result).get(
					"results")).iterator();
			do {
				if (!i.hasNext()) {
					break;
				}
				Map city = (Map) i.next();
				List types = (List) city.get("types");
				if (types.contains("locality") && types.contains("political")) {
					List adds = (List) city.get("address_components");
					Map addTown = (Map) adds.get(0);
					// The second address component supplies the city and the first supplies the
					// town. Before storing, the city drops a trailing character from the two
					// listed one-character suffixes, or a trailing three-character suffix.
					Map adds1 = (Map) adds.get(1);
					String cityShort = (String) adds1.get("long_name");
					String townShort = (String) addTown.get("long_name");
				   if (cityShort.endsWith("市")|| cityShort.endsWith("省")) {
						cityShort = cityShort.substring(0,
								cityShort.length() - 1);
					}
					if(cityShort.endsWith("自治区")){
						cityShort = cityShort.substring(0,
								cityShort.length() - 3);
					}
					AppContext.getLocationInfo().setCity(cityShort);
					AppContext.getLocationInfo().setTown(townShort);
					break;
				}
			} while (true);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	GeocodeTask(LocationReceiver locationreceiver, String s) {
		this.locationreceiver = locationreceiver;
		location = s;

	}

	private final String location;
	final LocationReceiver locationreceiver;
}

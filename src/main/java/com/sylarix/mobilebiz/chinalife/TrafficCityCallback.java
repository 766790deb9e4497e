/*
 * Resets the Traffic query form when a city is chosen. All inputs are cleared and currentCity
 * takes the key. The plate field's default text becomes the CITY_LABELS entry for that key, field
 * visibility is recomputed, and interceptClick returns true.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class TrafficCityCallback implements OnOptionSelectedListener {

		final Traffic activity;
		
		TrafficCityCallback(Traffic activity) {
			this.activity = activity;
		}
		
		@Override
		public void onOptionSelected(String group, String name, String key, String itemName) {
			activity.plateInput.setText("");
			activity.frameInput.setText("");
			activity.carTypeInput.setText("");
			activity.engineInput.setText("");
			activity.verifyCodeEdit.setText("");
			activity.currentCity = key;
			activity.plateInput.getEditText().setDefText(Traffic.CITY_LABELS.get(key));
			activity.updateFieldVisibility();
		}

		@Override
		public boolean interceptClick() {
			return true;
		}
	}

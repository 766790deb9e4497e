/*
 * Refills the Traffic query form from a saved history record when a row in the history dialog is
 * picked, then closes the dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

import com.sylarix.mobilebiz.chinalife.bean.TrafficHistory;

class CitySuggestionItemClickListener implements AdapterView.OnItemClickListener {
		
		final Traffic activity;
		
		CitySuggestionItemClickListener(Traffic activity) {
			this.activity = activity;
		}
		
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			// The row's value is the key into recordMap, so each listed value needs an entry there
			// for record to be usable.
			final String refer = activity.historyDialog.getValue(position);
			TrafficHistory record = activity.recordMap.get(refer);
			activity.cityInput.getSelectView().setSelectedKey(record.getCityKey());
			// Every field is cleared and visibility is updated for the record's city before
			// refilling, so only that city's fields get values.
			activity.plateInput.setText("");
			activity.frameInput.setText("");
			activity.carTypeInput.setText("");
			activity.engineInput.setText("");
			activity.verifyCodeEdit.setText("");
			activity.updateFieldVisibility();
			// For beijing, the car number and engine go to plateInput and frameInput. For
			// shenzhen, the car number, car type and frame number go to plateInput, carTypeInput
			// and engineInput. Other keys leave the form empty.
			if ("beijing".equals(record.getCityKey())) {
				activity.plateInput.setText(record.getCarNo());
				activity.frameInput.setText(record.getEngine());	
			} else if ("shenzhen".equals(record.getCityKey())) {
				activity.plateInput.setText(record.getCarNo());
				activity.carTypeInput.setText(record.getCarType());
				activity.engineInput.setText(record.getFrameNo());
			}
			activity.historyDialog.dismissChoice();
		}
	}

/*
 * Fills the integration query form from a saved history entry when the user taps a row in the
 * history dialog, then closes the dialog. The dialog turns the row position into a map key, and
 * the entry's type sets both the city selector and which fields get filled.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

import com.sylarix.mobilebiz.chinalife.bean.IntegrationHistory;

class AccountItemClickListener implements AdapterView.OnItemClickListener {
	final IntegrationQuery query;

	AccountItemClickListener(IntegrationQuery query) {
		this.query = query;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String key = query.historyDialog.getValue(position);
		IntegrationHistory history = query.historyMap.get(key);
		query.citySelector.getSelectView().setSelectedKeyListener(
				history.getType());
		// All four fields are blanked first so values left from a previously chosen city do not
		// linger.
		query.passwordView.setText("");
		query.dateView.setText("");
		query.licenseNoView.setText("");
		query.licenseView.setText("");
		if ("beijing".equals(history.getType())) {
			query.licenseNoView.setText(history.getKey());
			query.passwordView.setText(history.getName());
			query.dateView.setText(history.getFirstData());
		} else if ("shanghai".equals(history.getType())) {
			query.licenseView.setText(history.getKey());
		}
		query.historyDialog.toggle();
	}
}

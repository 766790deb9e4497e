/*
 * Requests a fresh captcha image by sending the selected city, the license number, the text of
 * passwordView (sent as xm) and the device UUID to DeductAction.getImageCode through the query
 * screen's table request.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DisplayUtil;

class ImageCodeClickListener implements View.OnClickListener {
	final IntegrationQuery query;

	ImageCodeClickListener(IntegrationQuery query) {
		this.query = query;
	}

	@Override
	public void onClick(View v) {
		query.runTableRequest(0, "DeductAction",
				"getImageCode", new String[][] {
						{ "City", query.citySelector.getSelectView()
								.getSelectedKey() },
						{ "jszh", query.licenseNoView.getText() },
						{ "xm", query.passwordView.getText() },
						{ "Uuid", DisplayUtil.getUuid(query) } });
	}
}

/*
 * Opens the top-level occupation chooser. When the CustomApplication holds a table under
 * "Occupauion", which OccupationQueryTask stores after a level-1 query, the table is shown in a
 * ChoiceDialog whose pick goes to OccupationCategoryCallback. Otherwise the confirmation is asked
 * to load level 1 with an empty parent key.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.view.View;

import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobilebiz.chinalife.CustomApplication;

class OccupationClickListener implements View.OnClickListener {
	final InsuranceConfirmation confirmation;

	OccupationClickListener(InsuranceConfirmation confirmation) {
		this.confirmation = confirmation;
	}

	@Override
	public void onClick(View v) {
		CustomApplication app = (CustomApplication) ((Activity) confirmation.context)
				.getApplication();
		if (app.hasExtra("Occupauion")) {
			String[][] occ = (String[][]) app.getExtra("Occupauion");
			AmountInputListener callback = new OccupationCategoryCallback(this);
			ChoiceDialog.create2(confirmation.context,
					"\u804c\u4e1a\u5927\u7c7b").setItems(occ)
					.setOnSelectListener(callback).show();
		} else {
			// 查询职业大类
			confirmation.loadOccupation(1, "");
		}
	}
}

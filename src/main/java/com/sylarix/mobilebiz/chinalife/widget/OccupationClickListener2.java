/*
 * Click listener that opens the first-level occupation chooser. It shows the level-one table
 * cached in the application extras when there is one; otherwise it asks AccidentCustom to load
 * level 1, and OccupationQueryTask2 then caches that result.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.view.View;

import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobilebiz.chinalife.AccidentStep2;
import com.sylarix.mobilebiz.chinalife.CustomApplication;

/** 点击选择职业监听
 * 点击选择职业时触发事件 */
class OccupationClickListener2 implements View.OnClickListener {
	final AccidentCustom accidentCustom;

	OccupationClickListener2(AccidentCustom accidentCustom) {
		this.accidentCustom = accidentCustom;
	}

	@Override
	public void onClick(View v) {
		// When AccidentStep2.isRapidClick() returns true, the click is ignored.
		if (AccidentStep2.isRapidClick()) {
			return;
		}
		// accidentCustom.context must be an Activity whose application is a CustomApplication, or
		// the casts throw.
		CustomApplication customApplication = (CustomApplication) ((Activity) accidentCustom.context).getApplication();
		if (customApplication.hasExtra("Occupauion")) {
			String[][] menus = (String[][]) customApplication.getExtra("Occupauion");
			AmountInputListener listener = new OccupationSelectListener(this);
			// The cached path picks through OccupationSelectListener, which always loads level 2
			// and skips the column-2 check that OccupationPickListener makes.
			ChoiceDialog.create2(accidentCustom.context, "职业大类").setItems(menus).setOnSelectListener(listener).show();
		} else {// 查询职业大类
			accidentCustom.loadOccupation(1, "");
		}
	}
}

/*
 * Query task whose result opens the chooser for one occupation level, with OccupationPickListener
 * handling the pick. params[0] holds the level as passed to the task, and a failed result only
 * shows its error.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.task.OptionQueryTask;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobilebiz.chinalife.CustomApplication;

/** 职业任务
 * 查询职业列表并显示选择框 */

class OccupationQueryTask2 extends OptionQueryTask {
	final AccidentCustom accidentCustom;
	
	public OccupationQueryTask2(AccidentCustom accidentCustom, BaseActivity activity) {
		super(activity);
		this.accidentCustom = accidentCustom;
	}

	@Override
	protected void onTaskResult(BaseActivity activity, ApiResult result) {
		int level = (int) params[0];
		if (!result.isSuccess()) {
			DialogUtils.showError(activity, result.getError());
		} else {
			final String[][] items = result.getTable();
			AmountInputListener listener = new OccupationPickListener(this, level, items, activity);
			String title = "职业小类";
			if (level == 1) {
				((CustomApplication) ((Activity) accidentCustom.context).getApplication()).putExtra("Occupauion", items);
				title = "职业大类";
			} else if (level == 2) {
				title = "职业中类";
			}
			// Level 1 is titled 职业大类, level 2 职业中类, and any other level 职业小类.
			ChoiceDialog.create2(accidentCustom.context, title).setItems(items).setOnSelectListener(listener).show();
		}
	}
}

/*
 * Completes an occupation lookup whose level is the task's first parameter. On failure it shows
 * the response error. On success it shows the returned table in a ChoiceDialog titled by level,
 * with an OccupationDetailCallback that records the pick and may start the next level. A level-1
 * table is also cached on the CustomApplication under "Occupauion", where OccupationClickListener
 * reuses it.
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

/**
 * 职业信息查询任务。
 * 
 */
class OccupationQueryTask extends OptionQueryTask {

	final InsuranceConfirmation confirmation;

	/**
	 * @param activity
	 *            Activity 实例
	 */
	public OccupationQueryTask(InsuranceConfirmation confirmation,
			BaseActivity activity) {
		super(activity);
		this.confirmation = confirmation;
	}

	@Override
	protected void onTaskResult(BaseActivity activity, ApiResult response) {
		// 获取原始任务参数
		int level = (Integer) params[0];
		if (!response.isSuccess()) {
			// 失败时，提示用户失败信息
			DialogUtils.showError(activity, response.getError());
		} else {
			// 查询类型名称
			String listName = "\u804c\u4e1a\u5927\u7c7b";
			String[][] result = response.getTable();
			AmountInputListener callback = new OccupationDetailCallback(this,
					level, result);
			if (level == 1) {
				CustomApplication app = (CustomApplication) ((Activity) confirmation.context)
						.getApplication();
				app.putExtra("Occupauion", result);
				listName ="\u804c\u4e1a\u5927\u7c7b";
			} else if (level == 2) {
				listName ="\u804c\u4e1a\u4e2d\u7c7b";
			} else {
				listName ="\u804c\u4e1a\u5c0f\u7c7b";
			}
			ChoiceDialog.create2(confirmation.context, listName)
					.setItems(result).setOnSelectListener(callback).show();
		}
	}
}

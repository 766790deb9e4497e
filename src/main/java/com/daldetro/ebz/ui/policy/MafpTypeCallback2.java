/*
 * Applies a choice from the string picker to the activity's current type view, but blocks one
 * change. Moving from the label of code "F" to a value whose code is "N" is refused when the
 * insured's auto policy loan indicator reads "是". In that case the callback sets paymentOccurred
 * and shows a toast. With no insured in SessionData, it finishes the activity.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.policy.entity.PolicyDocument;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.StringSelectCallback;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class MafpTypeCallback2 implements StringSelectCallback {
	
	final PolicyChangeMtnMafpTypeActivity activity;
	
	MafpTypeCallback2(PolicyChangeMtnMafpTypeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onStringSelected(String value) {
		// The picker returns a display label, so it is mapped back to its code before the
		// comparison.
		String newType = CodeDictionary.getCode(DictType.MTNMAFPTYPE, value);
		if("N".equals(newType) && activity.currentTypeView.getText().toString()
				.equals(CodeDictionary.getLabel(DictType.MTNMAFPTYPE, "F"))) {
			//以下处理变更为否缴费时的异常
			activity.canChange = true;
			// canChange is already true at this point, even when the change is then blocked or the
			// activity finishes.
			PolicyDocument insured = SessionData.getInsured();
			//如果insured为空，直接返回初始界面
			if(null == insured) {
				activity.finish();
				return;
			} else {
				if("是".equals(insured.getHeader().getAutoPolicyLoanInd().trim())) {
					//弹窗显示错误信息
					activity.paymentOccurred = true;
					ToastUtils.show(activity, "已发生保费垫交，请先办理垫交还款，再进行垫交方式变更操作", 
						ResultType.WRONG);
					return;
				}
			}
		}		
		// Reached in every other case, including the move from "F" to "N" when the indicator is
		// anything other than "是".
		activity.currentTypeView.setText(value);
	}
}

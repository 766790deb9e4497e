/*
 * Starts policy binding on a tap. When the activity's input validates, idType is converted through
 * CodeDictionary with DictType.JTIDTYPE, and a FiveElementsTask runs with the five holder details;
 * its result goes to BindResultCallback.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.request.FiveElementsTask;

/**
 * 绑定保单点击监听器
 */
class BindPolicyClickListener implements View.OnClickListener {

    final PolicyAddStepTwoActivity activity;

    BindPolicyClickListener(PolicyAddStepTwoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            // Overwrites activity.idType in place, so BindResultCallback later reads the converted
            // code, not the raw input.
            activity.idType = CodeDictionary.getCode(DictType.JTIDTYPE,
                    activity.idType);
            new FiveElementsTask(activity, new BindResultCallback(this))
                    .execute(activity.holderName, activity.gender,
                            activity.idType, activity.idNo,
                            activity.birthDate);
        }
    }
}

/*
 * Opens PersonalInfoChange with a title and CompletionInfo set to true, starting it for a result
 * under request code 100 so the finance screen can react when it returns.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class FinanceInfoChangeListener implements View.OnClickListener {
    final PensionFinanceActivity activity;

    FinanceInfoChangeListener(PensionFinanceActivity pensionFinanceActivity) {
        activity = pensionFinanceActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, PersonalInfoChange.class);
        intent.putExtra("title", "个人资料修改");
        intent.putExtra("CompletionInfo", true);
        activity.startActivityForResult(intent, 100);
    }
}

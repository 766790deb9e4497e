/*
 * Handles clicks for a CheckCodeDialog. On the confirm button it rejects an empty code in any
 * visible row; otherwise it shows a loading dialog and starts a QueryTask for the same dialog.
 */
package com.sylarix.mobile.util;

import android.view.View;

import com.sylarix.mobile.widget.LoadingDialog;
import com.sylarix.mobilebiz.chinalife.R;

class CheckCodeClickListener implements View.OnClickListener {
    final CheckCodeDialog owner;

    CheckCodeClickListener(CheckCodeDialog checkCodeDialog) {
        owner = checkCodeDialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_button) {
            // Hidden rows are not checked. The compulsory code is checked first, so only one error
            // shows at a time.
            if ("".equals(owner.compulsoryCodeInput.getText().toString()) && owner.compulsoryCodeRow.getVisibility() == View.VISIBLE) {
                DialogUtils.showError(owner.context, "请输入交强险验证码");
                return;
            } else if ("".equals(owner.busCodeInput.getText().toString()) && owner.businessCodeRow.getVisibility() == View.VISIBLE) {
                DialogUtils.showError(owner.context, "请输入商业险验证码");
                return;
            }
        }
        // Stored on the owner so that QueryTask can dismiss it when the request finishes.
        owner.loadingDialog = LoadingDialog.show(owner.context);
        // a String[] is passed so the cast in doInBackground succeeds
        new QueryTask(owner).execute(new String[0]);
    }
}

/*
 * Builds and shows the trade password binding dialog for the evaluation result screen. The masked
 * input goes to PasswordConfirmListener, which validates it and sends the binding request, while
 * DialogKeepOpenListener handles cancel.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

/**
 * 交易密码点击事件
 */
class TradePasswordDialogListener2 implements android.view.View.OnClickListener {
    final PensionEvaluationResult result;

    TradePasswordDialogListener2(PensionEvaluationResult evaluationResult) {
        result = evaluationResult;
    }

    public void onClick(View view) {
        View contentView = LayoutInflater.from(result).inflate(R.layout.dialog_content, null);
        EditText input = (EditText) contentView.findViewById(R.id.edt_content);
        input.requestFocus();
        input.setHint("请输入交易密码");
        // Masks the typed characters.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Caps input at 16 characters; together with the 6-character minimum in
        // PasswordConfirmListener this gives the 6-16 range in its error message.
        input.setFilters(new InputFilter[]{new android.text.InputFilter.LengthFilter(16)});
        DialogUtils.showCustomDialog(result, "用户交易密码绑定", contentView, new PasswordConfirmListener(this, input), new DialogKeepOpenListener(this));
    }
}

/*
 * Shows the trade-password binding dialog. It reuses the recommend_code layout's edit_text as a
 * masked password field. It wires TradePasswordConfirmListener and TradePasswordCancelListener to
 * the dialog, and both reach AccidentLogin through this listener's accidentLogin field.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

class TradePasswordDialogClickListener implements View.OnClickListener {
    final AccidentLogin accidentLogin;

    TradePasswordDialogClickListener(AccidentLogin login) {
        this.accidentLogin = login;
    }

    @Override
    public final void onClick(View view) {
        View inflate = LayoutInflater.from(this.accidentLogin).inflate(R.layout.recommend_code, null);
        EditText editText = (EditText) inflate.findViewById(R.id.edit_text);
        editText.requestFocus();
        editText.setHint("请输入交易密码");
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The 16-character cap is the upper bound of the 6-16 length rule, whose lower bound and
        // character test run on confirm.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        DialogUtils.showCustomDialog(this.accidentLogin, "用户交易密码绑定", inflate, new TradePasswordConfirmListener(this, editText), new TradePasswordCancelListener(this));
    }
}

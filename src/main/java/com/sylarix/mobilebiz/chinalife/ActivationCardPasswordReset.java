/*
 * Resets an activation card's password after the holder's identity is confirmed. pwdReset
 * validates six inputs and sends them as a "resetActiveCardPwd" request. The ID type and sex are
 * sent as the selected option keys, with the option lists taken from AcitvationCard. On success,
 * onDataLoaded reads the card name and new password from the reply and shows them in a
 * confirmation dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.calnenix.mobile.analytics.b_2;
import com.calnenix.mobile.analytics.n;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationCardPasswordReset extends BaseActivity {

	private InputView cardNoInput, nameInput, idNoInput, idTypeInput,
			sexInput, birthdayInput;

	@Override
	public void onDataLoaded(int reqCode, ApiResult result) {
		super.onDataLoaded(reqCode, result);

		if(result.isSuccess()){
			JSONObject jsonObject = result.getDataObject();
			try {
				// Both CardName and PassWord must be present in the reply data. If either is
				// missing, getString throws, and the catch shows a parse error instead.
				DialogUtils.showConfirm(this, "恭喜您，您的激活卡" + jsonObject.getString("CardName") + "密码已重置为"+  jsonObject.getString("PassWord"), new PasswordResetOpenListener(this));
			} catch (JSONException e) {
				e.printStackTrace();
				DialogUtils.showError(this, "json解析失败");
			}
		}else{
			DialogUtils.showError(this, result.getError());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_password_reset);

		cardNoInput = (InputView) findViewById(R.id.acpr_card_no);
		nameInput = (InputView) findViewById(R.id.acpr_name);
		idNoInput = (InputView) findViewById(R.id.acpr_id_no);
		idTypeInput = (InputView) findViewById(R.id.acpr_id_type);
		sexInput = (InputView) findViewById(R.id.acpr_sex);
		birthdayInput = (InputView) findViewById(R.id.acpr_birthday);

		Intent intent = getIntent();
		setTitleBarLeft(true, intent.getStringExtra("title"));
		
		// The select options must be set here, because pwdReset reads the selected keys from these
		// select views.
		idTypeInput.getSelectView().setSelectOptions(AcitvationCard.idTypeOptions);
		sexInput.getSelectView().setSelectOptions(AcitvationCard.genderOptions);
	}

	public void pwdReset(View view) {
		// Validation runs in this order (card, name, ID type, ID number, sex, birthday), which
		// differs from the field declaration order.
		if (!InputValidator.validate(this, new InputView[] { cardNoInput, nameInput,
				idTypeInput, idNoInput, sexInput, birthdayInput })) {
			return;
		}
		b_2.f(cardNoInput.getText());
		runTableRequest(
				0,
				"selfcard", "resetActiveCardPwd",
				new String[][] { { "CardNo", cardNoInput.getText() },
						{ "AppName", nameInput.getText() },
						{ "AppIDType", idTypeInput.getSelectView().getSelectedKey()},
						{ "AppIDNo", idNoInput.getText() },
						{ "AppSex", sexInput.getSelectView().getSelectedKey() },
						{ "AppBirthday", birthdayInput.getText() } });	}
}

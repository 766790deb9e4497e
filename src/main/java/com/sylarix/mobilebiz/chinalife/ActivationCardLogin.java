/*
 * Collects a card number and password and sends the card service request chosen by the "index"
 * extra. The query type also decides the screen's layout: type 3 hides the password, and types 2
 * and 3 relabel the button. nextStep validates the input, stores the credentials in public static
 * fields that ActivationCardInput later reads, and passes the query type as the request code.
 * onDataLoaded uses that code to open the matching next screen with the response data.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.calnenix.mobile.analytics.b_2;
import com.calnenix.mobile.analytics.n;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationCardLogin extends BaseActivity {

	private InputView cardNoInput, passwordInput;
	private TextView hintText;
	private Button queryButton;
	// 查询类型
	private int queryType;
	private Intent intent = null;

	/**
	 * Set only in nextStep after validation passes; they stay as typed, untrimmed, although the
	 * length checks trim.
	 */
	public static String cardNo;
	public static String cardPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activation_card_login);
		String title = getIntent().getStringExtra("title");
		setTitleBarLeft(true, title);
		cardNoInput = (InputView) findViewById(R.id.activation_card_no);
		passwordInput = (InputView) findViewById(R.id.activation_card_password);
		passwordInput.setVerify(8);

		// A missing extra leaves the field blank instead of passing null to setText.
		cardNoInput
				.setText(getIntent().getStringExtra("ActiveCardNo") == null ? "": getIntent().getStringExtra("ActiveCardNo"));
		passwordInput
				.setText(getIntent().getStringExtra("ActiveCardPWd") == null ? "": getIntent().getStringExtra("ActiveCardPWd"));

		hintText = (TextView) findViewById(R.id.activation_card_hint);
		// Defaults to 0 when the extra is absent; for any value other than 1–4, nextStep validates
		// the input but sends nothing.
		queryType = getIntent().getIntExtra("index", 0);
		queryButton = (Button) findViewById(R.id.activation_card_submit);
		// Hiding the password also skips the 8-character check in nextStep, which only tests a
		// visible field.
		if (3 == queryType) {
			passwordInput.setVisibility(View.GONE);
			hintText.setText("输入卡号");
		}
		if (3 == queryType || 2 == queryType) {
			queryButton.setText("查询");
		}
		switch (queryType) {
		case 1:
			b_2.b();
			break;
		case 2:
			b_2.f();
			break;
		case 3:
			b_2.g();
			break;
		case 4:
			b_2.h();
			break;
		}
	}

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		super.onDataLoaded(requestCode, result);
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else {
			// Request codes equal the query types: 1 opens the notice screen and 2 the query
			// screen, 3 the state screen with three status fields, and 4 the modify screen. For 3,
			// a missing key is only printed, and the screen still opens without the remaining
			// fields.
			if (requestCode == 1) {
				JSONObject dataObject = result.getDataObject();
				intent = new Intent(this, ActivationCardNotice.class);
				intent.putExtra("CardInfo", dataObject.toString());
				intent.putExtra("CardNo", cardNoInput.getText());
				startActivity(intent);
			} else if (requestCode == 2) {
				JSONObject dataObject = result.getDataObject();
				intent = new Intent(this, ActivationCardQuery.class);
				intent.putExtra("CardInfo", dataObject.toString());
				startActivity(intent);
			} else if (requestCode == 3) {
				intent = new Intent(this, ActivationCardState.class);
				JSONObject dataObject = result.getDataObject();
				intent.putExtra("CardNo", cardNoInput.getText());
				try {
					intent.putExtra("ActiveDate",
							dataObject.getString("ActiveDate"));
					intent.putExtra("EnableEndDate",
							dataObject.getString("EnableEndDate"));
					intent.putExtra("CardStatus",
							dataObject.getString("CardStatus"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				startActivity(intent);
			} else if (requestCode == 4) {
				JSONObject dataObject = result.getDataObject();
				intent = new Intent(this, ActivationCardInfoModify.class);
				intent.putExtra("json", dataObject.toString());
				startActivity(intent);
			}
		}
	}

	/**
	 * Sends the card number and password as table rows to the selfcard service under the given
	 * code; what comes back as requestCode in onDataLoaded.
	 */
	public void login(final int what, final String code) {
		runTableRequest(what, "selfcard", code, new String[][] {
				new String[] { "CardNo", cardNoInput.getText() },
				new String[] { "PassWord", passwordInput.getText() } });
	}

	public void nextStep(View view) {
		if (InputValidator.checkInputs(this, new InputView[] {
				cardNoInput, passwordInput
		})) {
			// The card number must be exactly 16 characters after trimming.
			if (cardNoInput.getText() != null
					&& cardNoInput.getText().trim().length() != 16) {
				DialogUtils.showError(this, "请输入16位卡号");
			} else if (passwordInput.getVisibility() == View.VISIBLE
					&& passwordInput.getText() != null
					&& passwordInput.getText().trim().length() != 8) {
				DialogUtils.showError(this, "请输入8位密码");
			} else {
				cardNo = cardNoInput.getText();
				cardPassword = passwordInput.getText();
				switch (queryType) {
				case 1:
					b_2.c();
					login(1, "cardDefinNotice");
					break;

				case 2:
					// Types 2 and 4 both call findPolicy, but their different request codes open
					// different screens.
					b_2.b(cardNo);
					login(2, "findPolicy");
					break;

				case 3:
					b_2.c(cardNo);
					// Type 3 sends a fixed literal as PassWord instead of the hidden field's text.
					runTableRequest(
							3,
							"selfcard",
							"findCardStatus",
							new String[][] {
									new String[] { "CardNo",
											cardNoInput.getText() },
									new String[] { "PassWord", "aaa" } });
					break;

				case 4:
					b_2.d(cardNo);
					login(4, "findPolicy");
					break;
				}
			}
		}
	}
}

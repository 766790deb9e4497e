/*
 * Shows a customer's profile from the JSON object passed in the "json" extra. On nextstep it
 * parses the same text again to open AccidentMobileBind with the MobilePhone and CustomerId
 * values. The JSON is kept only as a string, so both methods depend on the field onCreate sets.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmPersonalInfo extends BaseActivity
{
  private TextView userNameText;
  private TextView identifyTypeText;
  private TextView identifyNumberText;
  private TextView accountText;
  private TextView emailText;
  private TextView makeDateText;
  private String json;

  public void nextstep(View v)
  {
    try
    {
      // If the text is not a valid JSON object, the screen stays where it is and the error is only
      // printed.
      JSONObject jsonObject = new JSONObject(this.json);
      Intent intent = new Intent(this, AccidentMobileBind.class);
      // optString gives an empty string for an absent key, so the next screen always receives both
      // extras.
      intent.putExtra("MobilePhone", jsonObject.optString("MobilePhone"));
      intent.putExtra("CustomerId", jsonObject.optString("CustomerId"));
      startActivity(intent);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.confirm_personal_info_activity);
    setTitleBarLeft(true, "手机号绑定");
    this.json = getIntent().getStringExtra("json");

    this.userNameText = ((TextView)findViewById(R.id.confirm_personal_info_user_name));
    this.identifyTypeText = ((TextView)findViewById(R.id.confirm_personal_info_identify_type));
    this.identifyNumberText = ((TextView)findViewById(R.id.confirm_personal_info_identify_number));
    this.accountText = ((TextView)findViewById(R.id.confirm_personal_info_account));
    this.emailText = ((TextView)findViewById(R.id.confirm_personal_info_email));
    this.makeDateText = ((TextView)findViewById(R.id.confirm_personal_info_make_date));
    // A parse failure leaves every label with its layout text, and nextstep will then fail on the
    // same text.
    try {
      JSONObject jsonObject = new JSONObject(this.json);
      this.userNameText.setText(jsonObject.optString("UserName"));
      this.identifyTypeText.setText(jsonObject.optString("IdentifyType"));
      this.identifyNumberText.setText(jsonObject.optString("IdentifyNumber"));
      // The key is read as "UserAcount", so the JSON must use that exact spelling for the account
      // to appear.
      this.accountText.setText(jsonObject.optString("UserAcount"));
      this.emailText.setText(jsonObject.optString("Email"));
      this.makeDateText.setText(jsonObject.optString("MakeDate"));
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
  }
}

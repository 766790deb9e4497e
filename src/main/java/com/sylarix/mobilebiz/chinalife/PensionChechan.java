/*
 * Cancels a submitted purchase order: onCreate shows the order's serial number, fund name, date
 * and amount from the launching intent, and chedan sends backpurchase as request 0 with the typed
 * trade password. Whatever the reply, onDataLoaded opens PensionChenchanState with the outcome and
 * finishes this screen, so Back does not return to the password form.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import org.json.JSONObject;

/**
 * 撤单
 */
public class PensionChechan extends BaseActivity {

  private CustomerInfo customer;

  private LinearLayout revokeLayout;

  private EditText passwordInput;

  /**
   * Kept so chedan and onDataLoaded can still read the launch extras after onCreate.
   */
  private Intent sourceIntent;

  private TextView fundCodeText;

  private TextView fundNameText;

  private TextView dateText;

  private TextView amountText;


  @Override
  public void onDataLoaded(int fid, ApiResult ret) {
    super.onDataLoaded(fid, ret);
    
    // On failure the result screen gets isSuccess "N" and the server error; on success it gets
    // "Y", the reply object as JSON text and fundname and applicationamount copied from the launch
    // intent.
    Intent intent = new Intent(this, PensionChenchanState.class);
    if (!ret.isSuccess()) {
      intent.putExtra("isSuccess", "N");
      intent.putExtra("Error", ret.getError());
      startActivity(intent);
      finish();
    } else {
      JSONObject json = ret.getDataObject();
      intent.putExtra("isSuccess", "Y");
      intent.putExtra("json", json.toString());
      intent.putExtra("fundname", sourceIntent.getStringExtra("fundname"));
      intent.putExtra("applicationamount",
          sourceIntent.getStringExtra("applicationamount"));
      startActivity(intent);
      finish();
    }
  }

  /**
   * Bound from the layout; the password is sent as typed, even when empty, together with the
   * displayed field texts and appsheetserialno from the intent.
   */
  public void chedan(View v) {
    this.runTableRequest(0, "BussiesAction", "backpurchase", new String[][] {
        new String[] { "CustomerID", customer.getCustomerId() },
        new String[] { "fundcode", this.fundCodeText.getText().toString() },
        new String[] { "fundname", this.fundNameText.getText().toString() },
        new String[] { "tpasswd", this.passwordInput.getText().toString() },
        new String[] { "appsheetserialno",
            this.sourceIntent.getStringExtra("appsheetserialno").toString() } });
    
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewNoTitle(R.layout.activity_pension_chexiao);

    this.sourceIntent = getIntent();

    this.fundCodeText = (TextView) findViewById(R.id.chexiao_tv_funddetail);
    this.fundNameText = (TextView) findViewById(R.id.chexiao_tv_fundname);
    this.dateText = (TextView) findViewById(R.id.chexiao_tv_chexiaodatetime);
    this.amountText = (TextView) findViewById(R.id.chexiao_tv_chexiaoamount);

    this.fundCodeText
    .setText(sourceIntent.getStringExtra("appsheetserialno"));
    this.fundNameText.setText(sourceIntent.getStringExtra("fundname"));

    // Date and time are joined with a space; a missing extra shows as "null".
    String date = sourceIntent.getStringExtra("operdate") + " "
        + sourceIntent.getStringExtra("opertime");
    this.dateText.setText(date);
    this.amountText.setText(sourceIntent.getStringExtra("applicationamount"));

    this.passwordInput = (EditText) findViewById(R.id.chexiao_et_password);
    this.customer = ((CustomApplication) getApplication()).getPolicyInfo();

    this.revokeLayout = (LinearLayout) findViewById(R.id.layout_chexiao);
    this.revokeLayout.setOnClickListener(new PensionCheckCloseListener(this));
  }
}

/*
 * Transaction search form for the logged-in salesman. query sends getTransactionDetail with the
 * clerk's user type and customer ID, plus the date range, user name and selected type and status.
 * onDataLoaded then passes the returned array as JSON text to ClerkQueryResult under the "json"
 * extra, or shows the error.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;

public class ClerkSpaceStep2 extends BaseActivity
{
  private UserInfo clerkInfo;
  private InputView startDateInput;
  private InputView endDateInput;
  private InputView userNameInput;
  private InputView transactionTypeInput;
  private InputView transactionStatusInput;

  @Override
  public void onDataLoaded(int id, ApiResult result)
  {
    super.onDataLoaded(id, result);
    if (!result.isSuccess()) {
      DialogUtils.showError(this, result.getError());
    } else {
      // The array is turned back into text because ClerkQueryResult reads a string extra and
      // parses it again.
      String json = result.getData().toString();
      System.out.println(json);
      Intent intent = new Intent(this, ClerkQueryResult.class);
      intent.putExtra("json", json);
      startActivity(intent);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.clerk_space_step2);
    setTitleBarLeft(true, "查询交易");
    // Read once at creation, and query takes the user type and customer ID from it, so the login
    // flow must have set it before this screen opens.
    this.clerkInfo = ((CustomApplication)getApplication()).getClerkInfo();
    this.startDateInput = ((InputView)findViewById(R.id.transaction_query_start_date));
    // Both dates start empty, so StartDate and EndDate are sent as empty strings unless the user
    // fills them in.
    this.startDateInput.setText("");
    this.endDateInput = ((InputView)findViewById(R.id.transaction_query_end_date));
    this.endDateInput.setText("");
    this.userNameInput = ((InputView)findViewById(R.id.transaction_query_user_name));
    this.transactionTypeInput = ((InputView)findViewById(R.id.transaction_query_type));
    this.transactionStatusInput = ((InputView)findViewById(R.id.transaction_query_status));
  }

  public void query(View view) {
    // Both select parameters send the selected key, with an empty string when nothing is chosen,
    // so neither is ever null.
    runTableRequest(0, "salesManManager", "getTransactionDetail", new String[][] { { "SalemanLoginType", this.clerkInfo.getUserType() }, { "CustomerID", this.clerkInfo.getCustomerId() }, { "StartDate", this.startDateInput.getText() }, { "EndDate", this.endDateInput.getText() }, { "UserName", this.userNameInput.getText() }, { "TransactionStatus", this.transactionStatusInput.getSelectView().getSelectedKey() == null ? "" : this.transactionStatusInput.getSelectView().getSelectedKey() }, { "TransactionType", this.transactionTypeInput.getSelectView().getSelectedKey() == null ? "" : this.transactionTypeInput.getSelectView().getSelectedKey() } });
  }
}

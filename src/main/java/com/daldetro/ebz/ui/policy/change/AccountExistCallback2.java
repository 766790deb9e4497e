/*
 * Handles the reply of an account-existence query by toggling the change activity's bank layout.
 * The layout becomes visible only when a successful reply's data maps "isExist" to "1", and any
 * other successful reply hides it.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;
import java.util.Map;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.PurseQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class AccountExistCallback2
  implements PurseQueryCallback
{
  final PolicyAccountManageChangeActivity activity;

  AccountExistCallback2(PolicyAccountManageChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResult result)
  {
    // Null means no reply came at all, so a generic network toast is shown and the layout's
    // visibility is left unchanged.
    if (result == null)
    {
      ToastUtils.show(this.activity, R.string.pub_network_error, ResultType.WRONG);
      return;
    }
    if (result.isSuccess())
    {
      Map<String, Object> data = result.getData();
      if ((data != null) && (data.size() > 0))
      {
        if (((String)data.get("isExist")).equals("1"))
        {
          this.activity.bankLayout.setVisibility(View.VISIBLE);
          return;
        }
        this.activity.bankLayout.setVisibility(View.GONE);
        return;
      }
      this.activity.bankLayout.setVisibility(View.GONE);
      return;
    }
    // A failed reply keeps the layout as it was and shows the server's message.
    ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
  }
}

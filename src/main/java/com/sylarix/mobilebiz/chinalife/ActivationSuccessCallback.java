/*
 * Handles a successful activation response by reading type and AwardsResultDesc from the data
 * object and, only when type is "002", showing a confirm dialog whose button runs
 * LoginClickListener2.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ActivationSuccessCallback extends BaseHttpCallback {

  final AccidentActivation activation;

  ActivationSuccessCallback(AccidentActivation mContext,
      Context context) {
    super(context);
    this.activation = mContext;
  }

  @Override
  public void onSuccess(Object content, ApiResult apiResult) {
    JSONObject data = apiResult.getDataObject();
    String type;
    // Both keys are read before the type check, so a missing AwardsResultDesc throws here and no
    // dialog appears even for "002". The exception is only printed.
    try {
      type = data.getString("type");
      String desc = data.getString("AwardsResultDesc");
      if ("002".equals(type)) {
        DialogUtils.showConfirm(activation, "激活成功!" + desc,
            new LoginClickListener2(this));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}

/*
 * Login screen for the salesman space, supporting three login type codes held in loginType: "02"
 * (the default), "03" and "00", each with its own visible and required inputs. clerk_login
 * validates the fields for the current type and sends a salesManLogin request. On success,
 * onDataLoaded writes the returned profile and the typed-in fields to BizPreferences and commits
 * them. saveSession then copies those stored values into CustomApplication before ClerkSpaceStep1
 * opens. saveSession is static so the application can also restore the session from preferences at
 * startup.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;

import org.json.JSONObject;

public class ClerkSpace extends BaseActivity
{
  private static final String TAG = "ClerkSpace";
  InputView branchCodeInput;
  InputView businessChannelsInput;
  InputView distributionIdInput;
  InputView distributionNameInput;
  InputView busTeamCodeInput;
  InputView operatorIdInput;
  InputView userAccountInput;
  InputView passwordInput;
  /**
   * Compared against "02", "03" and "00" both in clerk_login and in onDataLoaded's choice of
   * fields; onCreate starts it at "02".
   */
  String loginType;
  private RadioGroup loginTypeGroup;
  private BizPreferences preferenceStore;

  /**
   * Reads every stored key into the application. The unprefixed BusTeamCode, OperatorID,
   * DeliveryID and ServiceName keys and the login flag go to app fields. The C-prefixed keys go
   * into a new UserInfo that replaces app's clerkInfo. It reads from preferences only, so it
   * reflects whatever a login or logout last committed.
   */
  public static void saveSession(CustomApplication app)
  {
    BizPreferences preferenceStore = new BizPreferences(app);
    app.setOperatorId(preferenceStore.getString("OperatorID"));
    app.setDeliveryId(preferenceStore.getString("DeliveryID"));
    app.setBusTeamCode(preferenceStore.getString("BusTeamCode"));
    app.setServiceName(preferenceStore.getString("ServiceName"));
    app.setLoginFlag(preferenceStore.getString("CClerkIsLoginFlag"));
    UserInfo clerkInfo = new UserInfo();
    clerkInfo.setCustomerId(preferenceStore.getString("CClerkCustomerID"));
    clerkInfo.setUserType(preferenceStore.getString("CSalemanLoginType"));
    clerkInfo.setUserName(preferenceStore.getString("CUserName"));
    clerkInfo.setBranchName(preferenceStore.getString("CBranchName"));
    clerkInfo.setReferralCode(preferenceStore.getString("CReferralcode"));
    clerkInfo.setBranchCode(preferenceStore.getString("CBranchcode"));
    clerkInfo.setBusinessChannels(preferenceStore.getString("CBusinessChannels"));
    clerkInfo.setDistributionId(preferenceStore.getString("CDistributionID"));
    clerkInfo.setDistributionName(preferenceStore.getString("CDistributionName"));
    clerkInfo.setBusTeamCode(preferenceStore.getString("CBusTeamCode"));
    clerkInfo.setOperatorId(preferenceStore.getString("COperatorID"));
    clerkInfo.setUserAccount(preferenceStore.getString("CUserAccount"));
    clerkInfo.setPassword(preferenceStore.getString("CPassword"));
    app.setClerkInfo(clerkInfo);
  }

  @Override
  public void onDataLoaded(int id, ApiResult result) {
    super.onDataLoaded(id, result);
    // On failure nothing is written, so the previously stored session stays intact.
    if (!result.isSuccess()) {
      DialogUtils.showError(this, result.getError());
    } else {
      JSONObject object = result.getDataObject();
      // All writes up to the commit below go out together; saveSession must run after that commit
      // so it reads the new values.
      this.preferenceStore.beginEdit();
      this.preferenceStore.putString("CClerkIsLoginFlag", "Y");
      this.preferenceStore.putString("CClerkCustomerID", object.optString("CustomerID"));
      this.preferenceStore.putString("CSalemanLoginType", object.optString("UserType"));
      this.preferenceStore.putString("CUserName", object.optString("UserName"));
      this.preferenceStore.putString("CBranchName", object.optString("BranchName"));
      this.preferenceStore.putString("CReferralcode", object.optString("Referralcode"));

      // The branch follows the user type returned by the server, not the loginType the request was
      // sent with. Any other user type stores only the common profile keys above and leaves the
      // unprefixed session keys as they were.
      if ("02".equals(object.optString("UserType"))) {
        this.preferenceStore.putString("CBranchcode", this.branchCodeInput.getText());
        this.preferenceStore.putString("CBusinessChannels", this.businessChannelsInput.getText());
        this.preferenceStore.putString("CDistributionID", this.distributionIdInput.getText());
        this.preferenceStore.putString("CDistributionName", this.distributionNameInput.getText());
        this.preferenceStore.putString("CPassword", this.passwordInput.getText());

        // Type "02" carries no operator session, so the four unprefixed keys are blanked; only
        // type "03" fills them.
        this.preferenceStore.putString("BusTeamCode", "");
        this.preferenceStore.putString("OperatorID", "");
        this.preferenceStore.putString("DeliveryID", "");
        this.preferenceStore.putString("ServiceName", "");
      } else if ("03".equals(object.optString("UserType"))) {
        this.preferenceStore.putString("CBusTeamCode", this.busTeamCodeInput.getText());
        this.preferenceStore.putString("COperatorID", this.operatorIdInput.getText());
        this.preferenceStore.putString("CDistributionID", this.distributionIdInput.getText());
        this.preferenceStore.putString("CDistributionName", this.distributionNameInput.getText());
        this.preferenceStore.putString("CPassword", this.passwordInput.getText());

        // The same four inputs are also copied into the unprefixed keys, which saveSession loads
        // into the application's busTeamCode, operatorId, deliveryId and serviceName.
        this.preferenceStore.putString("BusTeamCode", this.busTeamCodeInput.getText());
        this.preferenceStore.putString("OperatorID", this.operatorIdInput.getText());
        this.preferenceStore.putString("DeliveryID", this.distributionIdInput.getText());
        this.preferenceStore.putString("ServiceName", this.distributionNameInput.getText());
      } else if ("00".equals(object.optString("UserType"))) {
        this.preferenceStore.putString("CUserAccount", this.userAccountInput.getText());
        this.preferenceStore.putString("CPassword", this.passwordInput.getText());

        this.preferenceStore.putString("BusTeamCode", "");
        this.preferenceStore.putString("OperatorID", "");
        this.preferenceStore.putString("DeliveryID", "");
        this.preferenceStore.putString("ServiceName", "");
      }

      this.preferenceStore.commit();
      // Application state is refreshed from the committed preferences rather than straight from
      // the inputs, so the two always match.
      saveSession((CustomApplication)getApplication());
      startActivity(new Intent(this, ClerkSpaceStep1.class));
    }
  }

  /**
   * Only the validation for the current loginType runs; any other value skips validation entirely.
   * All nine parameters are sent whatever the type, so hidden fields contribute whatever text they
   * hold.
   */
  public void clerk_login(View v) {
    if (("02".equals(this.loginType)) && (!InputValidator.validate(this, new InputView[] { this.branchCodeInput, this.businessChannelsInput, this.distributionIdInput, this.distributionNameInput, this.passwordInput })))
    {
      return;
    }
    if (("03".equals(this.loginType)) && (!InputValidator.validate(this, new InputView[] { this.busTeamCodeInput, this.operatorIdInput, this.passwordInput })))
    {
      return;
    }
    if (("00".equals(this.loginType)) && (!InputValidator.validate(this, new InputView[] { this.userAccountInput, this.passwordInput })))
    {
      return;
    }
    // BusinessChannels sends the select view's selected key rather than the text, and falls back
    // to an empty string when nothing is selected, so that parameter is never null.
    runTableRequest(0, "salesManManager", "salesManLogin", new String[][] { { "SalemanLoginType", this.loginType }, { "UserAccount", this.userAccountInput.getText() }, { "Password", this.passwordInput.getText() }, { "Branchcode", this.branchCodeInput.getText() }, { "BusinessChannels", this.businessChannelsInput.getSelectView().getSelectedKey() == null ? "" : this.businessChannelsInput.getSelectView().getSelectedKey() }, { "BusTeamCode", this.busTeamCodeInput.getText() }, { "OperatorID", this.operatorIdInput.getText() }, { "DistributionID", this.distributionIdInput.getText() }, { "DistributionName", this.distributionNameInput.getText() } });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.clerk_space);
    setTitleBarLeft(true, "业务员空间登录");
    this.preferenceStore = new BizPreferences(this);

    this.branchCodeInput = ((InputView)findViewById(R.id.clerk_space_branch_code));
    this.businessChannelsInput = ((InputView)findViewById(R.id.clerk_space_business_channels));
    this.distributionIdInput = ((InputView)findViewById(R.id.clerk_space_delivery_id));
    this.distributionNameInput = ((InputView)findViewById(R.id.clerk_space_service_name));
    this.busTeamCodeInput = ((InputView)findViewById(R.id.clerk_space_bus_team_code));
    this.operatorIdInput = ((InputView)findViewById(R.id.clerk_space_operator_id));
    this.userAccountInput = ((InputView)findViewById(R.id.clerk_space_user_account));
    this.passwordInput = ((InputView)findViewById(R.id.clerk_space_password));
    this.passwordInput.setVerify(8);

    // The starting type matches the visibility set below: the four type "02" fields are shown and
    // the "03" and "00" fields are hidden. The password input is never hidden here.
    this.loginType = "02";

    this.branchCodeInput.setVisibility(View.VISIBLE);
    this.businessChannelsInput.setVisibility(View.VISIBLE);
    this.distributionIdInput.setVisibility(View.VISIBLE);
    this.distributionNameInput.setVisibility(View.VISIBLE);
    this.busTeamCodeInput.setVisibility(View.GONE);
    this.operatorIdInput.setVisibility(View.GONE);
    this.userAccountInput.setVisibility(View.GONE);

    this.loginTypeGroup = ((RadioGroup)findViewById(R.id.clerk_space_radiogroup));
    // The visibility set above only covers the starting state; later type changes are reported
    // through this listener.
    this.loginTypeGroup.setOnCheckedChangeListener(new ClerkSpaceRadioListener(this));
  }
}

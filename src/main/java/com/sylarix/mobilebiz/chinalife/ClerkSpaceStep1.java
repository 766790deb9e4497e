/*
 * Home screen of a logged-in salesman. It greets the user by the name in the application's
 * clerkInfo, and show routes each menu button to a follow-up screen, passing the clerk's customer
 * ID where needed. The car insurance button instead requests the comCode configuration, and
 * onDataLoaded opens InsureStep1 with the returned array. Action 2 logs out: it blanks the stored
 * session keys, sets the login flag to "N", pushes those values into the application and finishes.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;

import org.json.JSONArray;

public class ClerkSpaceStep1 extends BaseActivity
{
  private BizPreferences preferenceStore;
  private UserInfo clerkInfo;
  private TextView welcomeText;

  @Override
  public void onDataLoaded(int id, ApiResult result)
  {
    super.onDataLoaded(id, result);
    if (result.isSuccess()) {
      JSONArray array = result.getData();
      Intent intent = new Intent(this, InsureStep1.class);
      intent.putExtra("title", "车险投保");
      // Intents carry the array as JSON text, so the receiving screen gets it as a string.
      intent.putExtra("comcodes", array.toString());
      startActivity(intent);
    } else {
      DialogUtils.showError(this, result.getError());
    }
  }

  @Override
  protected void onActionClick(int actionId)
  {
    super.onActionClick(actionId);
    // Only action 2 is handled here; every other action goes to the base class alone.
    if (actionId == 2)
    {
      this.preferenceStore.beginEdit();
      this.preferenceStore.putString("BusTeamCode", "");
      this.preferenceStore.putString("OperatorID", "");
      this.preferenceStore.putString("DeliveryID", "");
      this.preferenceStore.putString("ServiceName", "");
      // Only the flag and the unprefixed keys are cleared. The C-prefixed clerk profile keys stay
      // stored, and the application's clerkInfo is left as it was.
      this.preferenceStore.putString("CClerkIsLoginFlag", "N");
      this.preferenceStore.commit();
      // A fresh store reads back what was just committed and copies it into the application, as
      // saveSession does for these five keys, but without rebuilding clerkInfo.
      BizPreferences preferenceStore = new BizPreferences((CustomApplication)getApplication());
      ((CustomApplication)getApplication()).setOperatorId(preferenceStore.getString("OperatorID"));
      ((CustomApplication)getApplication()).setDeliveryId(preferenceStore.getString("DeliveryID"));
      ((CustomApplication)getApplication()).setBusTeamCode(preferenceStore.getString("BusTeamCode"));
      ((CustomApplication)getApplication()).setServiceName(preferenceStore.getString("ServiceName"));
      ((CustomApplication)getApplication()).setLoginFlag(preferenceStore.getString("CClerkIsLoginFlag"));
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.clerk_space_step1);
    setTitleBarRightText(true, "业务员空间", "退出");
    this.preferenceStore = new BizPreferences(this);
    // Must be non-null here, because the greeting below calls getUserName on it straight away.
    this.clerkInfo = ((CustomApplication)getApplication()).getClerkInfo();
    this.welcomeText = ((TextView)findViewById(R.id.clerk_space_welcome_text));
    // String.valueOf turns a null user name into the text "null" rather than throwing.
    this.welcomeText.setText(new StringBuilder(String.valueOf(this.clerkInfo.getUserName())).append(",您好！").toString());
  }

  public void show(View view)
  {
    // One empty Intent is shared by all branches and only gets a target class in the branch taken;
    // an id not listed does nothing.
    Intent intent = new Intent();
    switch (view.getId()) {
    case R.id.clerk_space_step1_query:
      intent.setClass(this, ClerkSpaceStep2.class);
      startActivity(intent);
      break;
    case R.id.clerk_space_step1_accident_insure:
      intent.setClass(this, AccidentInsure.class);
      intent.putExtra("Clerkid", this.clerkInfo.getCustomerId());
      startActivity(intent);
      break;
    case R.id.clerk_space_step1_car_insure:
      // Sent with no parameters; the reply arrives in onDataLoaded under request id 0, the only id
      // this screen uses.
      runTableRequest(0, "insure", "getComCodeConfig", new String[0][]);
      break;
    case R.id.clerk_space_step1_universal_insure:
      intent.setClass(this, UniversalStep1.class);
      intent.putExtra("Clerkid", this.clerkInfo.getCustomerId());
      startActivity(intent);
      break;
    case R.id.clerk_space_step1_proposal_query:
      intent.setClass(this, ProposalQuery.class);
      startActivity(intent);
      break;
    case R.id.clerk_space_step1_contract_query:
      intent.setClass(this, ClerkCommCode.class);
      startActivity(intent);
      break;
    case R.id.integrationQuery:
      intent.setClass(this, ClerkIntegration.class);
      intent.putExtra("isClerk", "Y");
      startActivity(intent);
      break;
      case R.id.clerk_space_step1_fire_insure:
          intent.setClass(this, AccidentStep1New.class);
          intent.putExtra("homeindexs",9);
          intent.putExtra("Index", 9);
          intent.putExtra("Clerkid",this.clerkInfo.getCustomerId());
          startActivity(intent);
          break;
    }
  }
}

/*
 * Acts as the user settings hub. onCreate binds the activity as the click listener for every row,
 * creates the static handler and sends it message 1, then caches the user info and its flag.
 * onClick dispatches on the view id: it starts other screens, runs tasks with callbacks, or shows
 * confirm dialogs. The identity-related entries check for the "Y" flag. logout clears the session
 * state held in AppContext and SessionData. The static mainHandler and pendingAction can be
 * reached from other classes.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.task.PolicyAllListTask;
import com.daldetro.ebz.request.CustomerPwdCheckTask;
import com.daldetro.ebz.request.SalePersonQueryTask;
import com.daldetro.ebz.storage.EmailRecord;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.loginandregister.EclientTreatyActivity;
import com.daldetro.ebz.ui.loginandregister.NewEclientTreatyActivity;
import com.daldetro.ebz.ui.usersettings.help.HelpCustomerActivity;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.ui.welcome.MainActivity;
import com.daldetro.ebz.ui.welcome.MoreAcitvity;
import com.daldetro.ebz.ui.welcome.StartingActivity;

import java.util.ArrayList;
import java.util.List;

public class UserSettingsActivity extends SuperActivity
  implements View.OnClickListener
{
  /**
   * Read from the "method" intent extra in onCreate.
   */
  private String entryMethod;

  private String userName;

  /**
   * Cached from getFlag() in onCreate; the service-password branch re-reads it before use.
   */
  private String authStatus;

  private UserInfo userInfo;

  LinearLayout versionLayout;

  TextView versionText;

  String cachedToken = null;

  /**
   * Static and replaced on every onCreate, so it points to the handler of the most recently
   * created instance.
   */
  public static Handler mainHandler;

  List<EmailRecord> menuItems = new ArrayList<>();
  public static String pendingAction;

  /**
   * mainHandler must be set first, so initHandler has to run before this in onCreate.
   */
  private void loadData()
  {
    initPlaceholder();
    // What message 1 does is decided by SettingsHandler.
    mainHandler.sendEmptyMessage(1);
  }

  private void initPlaceholder()
  {
  }

  final void loadPolicy()
  {
    // The numeric and "Q" arguments are passed to PolicyAllListTask as they are.
    PolicyAllListTask task = new PolicyAllListTask(this, 1, "Q");
    task.execute(new Void[0]);
  }

  private void initSpare()
  {
  }

  /**
   * Every row routes to this activity's onClick, which tells them apart by view id; the version
   * row and text are only looked up here.
   */
  private void bindClickListeners() {
	findViewById(R.id.user_info_set).setOnClickListener(this);
	findViewById(R.id.user_guide_setting_button).setOnClickListener(this);
	findViewById(R.id.user_service_set).setOnClickListener(this);
	findViewById(R.id.user_safe_llay).setOnClickListener(this);
	findViewById(R.id.user_message_remind_set_llay).setOnClickListener(this);
	findViewById(R.id.user_quick_start_llay).setOnClickListener(this);
	findViewById(R.id.user_question_feedback_llay).setOnClickListener(this);
	findViewById(R.id.user_agreement_llay).setOnClickListener(this);
	findViewById(R.id.user_settings_safe_exit_llay).setOnClickListener(this);
	findViewById(R.id.user_bank_llay).setOnClickListener(this);
	findViewById(R.id.user_err_correction_set).setOnClickListener(this);
	findViewById(R.id.user_idCard_set).setOnClickListener(this);
	findViewById(R.id.user_service_password_button).setOnClickListener(this);
	findViewById(R.id.user_recommendation_llay).setOnClickListener(this);
	findViewById(R.id.user_left_btnIco01).setOnClickListener(this);
	this.versionLayout = ((LinearLayout) findViewById(R.id.user_about_lay));

	this.versionText = ((TextView) findViewById(R.id.user_version_text));
  }

  private void initHandler()
  {
    mainHandler = new SettingsHandler(this);
  }

  /**
   * LogoutRunnable runs on a separate thread while the local state is cleared right away without
   * waiting for it. This method also needs MainActivity.uiHandler to be non-null.
   */
  public void logout()
  {
    new Thread(new LogoutRunnable(this)).start();

    AppContext.setUserInfo(null);

    // The token is set to an empty string rather than null.
    AppContext.sessionToken = "";

    SessionData.setCurrentCity(null);

    SessionData.setPrimaryPolicies(null);
    SessionData.setPendingPolicies(null);
    SessionData.setLapsedPolicies(null);

    // Signals MainActivity with message 0 before moving to the policy screen.
    MainActivity.uiHandler.sendEmptyMessage(0);
    ActivityNavigator.navigateTo(this, PolicyActivity.class, UserSettingsActivity.class);
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.user_left_btnIco01:
      finish();
      AnimationUtil.applyBackTransition(this);

      break;
    case R.id.user_guide_setting_button:
      // getUserInfo() is dereferenced without a check, so a user must be present when this is
      // clicked.
      if (!"Y".equals(AppContext.getUserInfo().getFlag()))
      {
        startActivity(new Intent(this, IdentityAuthenticationActivity.class));
      }
      else
      {
        ToastUtils.show(this, "您已通过身份认证", ResultType.RIGHT);
      }

      break;
    case R.id.user_service_password_button:
      // Refreshes authStatus from the current user info, so a verification finished since onCreate
      // is seen.
      UserInfo currentInfo = AppContext.getUserInfo();
      this.authStatus = currentInfo != null ? currentInfo.getFlag() : null;
      // Any flag other than "Y", including an empty or missing one, blocks the service-password
      // action.
      if ((TextUtils.isEmpty(this.authStatus)) || (!"Y".equals(this.authStatus)))
      {
        ToastUtils.show(this, "您尚未进行身份认证，无法进行服务密码操作", ResultType.WRONG);
      }
      else {
        // The password check runs with a single empty-string argument, and its outcome goes to
        // SettingsCustPwdCallback.
        new CustomerPwdCheckTask(new SettingsCustPwdCallback(this), this).execute(new String[] { "" });
      }
      break;
    case R.id.user_err_correction_set:
      // A verified user gets no feedback here; the click does nothing.
      if ("Y".equals(AppContext.getUserInfo().getFlag()))
        break;
      startActivity(new Intent(this, IdentityAuthenticationActivity.class));

      break;
    case R.id.user_info_set:
      startActivity(new Intent(this, ModifyUserPwdActivity.class));
      break;
    case R.id.user_idCard_set:
      // The query result goes to RefereeQueryCallback, not straight to a new screen.
      new SalePersonQueryTask(this, new RefereeQueryCallback(this)).execute(new String[0]);
      break;
    case R.id.user_quick_start_llay:
      // The "manual_show" extra asks StartingActivity for its manually opened mode.
      startActivity(new Intent(this, StartingActivity.class).putExtra("manual_show", true));
      break;
    case R.id.user_settings_safe_exit_llay:
      // The dialog's second handler is null; only confirming runs LogoutClick.
      DialogUtils.showTwoButtonDialog(this, "是否安全退出当前账号？", new LogoutClick(this), null);
      break;
    case R.id.user_safe_llay:
      DialogUtils.showTwoButtonDialog(this, "是否恢复默认提示？", new RestoreDefaultClick(this), null);
      break;
    case R.id.user_bank_llay:
      startActivity(new Intent(this, BankAccountActivity.class));
      break;
    case R.id.user_recommendation_llay:
      startActivity(new Intent(this, MoreAcitvity.class));
      break;
    case R.id.user_question_feedback_llay:
      Intent treatyIntent = new Intent(this, NewEclientTreatyActivity.class);
      startActivity(treatyIntent);
      break;
    case R.id.user_message_remind_set_llay:
      startActivity(new Intent(this, EmailMessageActivity.class));
      break;
    case R.id.user_service_set:
      startActivity(new Intent(this, HelpCustomerActivity.class));
      break;
    case R.id.user_agreement_llay:
      startActivity(new Intent(this, EclientTreatyActivity.class));
      break;
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    setContentView(R.layout.activity_user_settings);
    super.onCreate(savedInstanceState);

    // Listeners are bound and the handler is created before loadData, which sends to that handler.
    this.entryMethod = getIntent().getStringExtra("method");
    bindClickListeners();
    initHandler();
    loadData();

    this.userInfo = AppContext.getUserInfo();
    // With no user, authStatus stays null, which the service-password branch treats as unverified.
    if (this.userInfo != null)
      this.authStatus = this.userInfo.getFlag();
  }

  /**
   * The screen closes with the back transition, and the key is still passed to super.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The screen closes with the back transition and still passes the key to super.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      finish();
      AnimationUtil.applyBackTransition(this);
    }

    return super.onKeyDown(keyCode, event);
  }
}

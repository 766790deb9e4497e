/*
 * Drives the password login screen. onCreate loads the saved user name, then either sends an
 * already logged-in user straight on or fetches a captcha and waits for input. Listener classes
 * built with this activity call back into validateInput, login, navigateAfterLogin and the result
 * methods. They share the userAccount, userPassword and userCaptcha fields, which validateInput
 * fills and login then sends. A RatingDialog is shown from the start and closed by dismissLoading
 * or by the early branches of onCreate. The method and url extras decide which screen follows a
 * successful login.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.AppPrefs;
import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.common.keyboard.SoftKeyboard;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.common.ui.ClearEditText;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.register.CheckPasswordTask;
import com.daldetro.ebz.register.EncryptedLoginTask;
import com.daldetro.ebz.ui.branch.FengongsiApplicationActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.ui.policy.change.PolicyPersonalHongliActivity;
import com.daldetro.ebz.ui.policy.change.PolicyWannengActivity;
import com.daldetro.ebz.ui.policy.lipeibaoan.PolicyLipeibaoanWebActivity;
import com.daldetro.ebz.ui.usersettings.UserSettingsActivity;
import com.daldetro.ebz.ui.welcome.MainActivity;
import com.daldetro.ebz.ui.xinaccount.XinAccountMainActivity;
import com.daldetro.ebz.util.IdCardValidator;
import com.daldetro.ebz.R;

public class LoginActivity extends SuperActivity
{
    private TextWatcher captchaWatcher;

    RatingDialog loadingDialog;

    private Button cancelButton;

    CheckBox rememberCheckBox;

    CheckBox autoLoginCheckBox;

    EditText accountEdit;

    EditText passwordEdit;

    ClearEditText captchaEdit;

    TextView captchaImage;

    private Button registerButton;

    private Button forgotPwdButton;

    private Button loginButton;
    /**
     * Set on each validateInput call; showErrorMessage measures its throttle window from this
     * time, not from the current clock.
     */
    private long lastInputTime;
    /**
     * Time of the last toast shown by showErrorMessage; zero means none has been shown yet.
     */
    private long lastErrorTime;
    Handler loginHandler;
    private String userPassword;
    private String userAccount;
    private String userCaptcha;

    View rootView;

    private RelativeLayout loginLayout;

    SoftKeyboard loginTask;
    String extraText;
    private String method;
    private String url;
    /**
     * Holds the stored, unmasked user name from AppPrefs, because accountEdit only shows a masked
     * copy; validateInput and login read the account from here.
     */
    String savedPassword = "";

    WindowManager windowManager;
    boolean firstLaunch = true;
    boolean codeReceived;
    String pendingUrl;
    View overlayView;
    WindowManager.LayoutParams layoutParams;

    // Shows the error at most once every 1.5 seconds.
    private void showErrorMessage(int messageId)
    {
        // The first error always shows. After that, a toast shows only when the latest
        // validateInput came more than 1500 ms after the previous toast: errors at 0 ms and 1000
        // ms give one toast, at 0 ms and 2000 ms two. Focus goes back to the account field each
        // time.
        if (this.lastErrorTime == 0L)
        {
            ToastUtils.show(this, messageId, ResultType.WRONG);
            this.accountEdit.requestFocus();
            this.lastErrorTime = System.currentTimeMillis();
        }
        else if (this.lastInputTime - this.lastErrorTime > 1500L)
        {
            ToastUtils.show(this, messageId, ResultType.WRONG);
            this.accountEdit.requestFocus();
            this.lastErrorTime = System.currentTimeMillis();
        }
    }

    private void checkAccount(String account)
    {
        // Runs CheckPasswordTask with the account as its only parameter; the result goes to
        // LoginCheckCallback, not back to this method.
        CheckPasswordTask task = new CheckPasswordTask(this, new LoginCheckCallback(this));
        String[] params = new String[1];
        params[0] = account;
        task.execute(params);
    }

    private void setLoading(boolean loading)
    {
    }

    // Replaces the middle third of the text with asterisks.
    private String maskMiddle(String text)
    {
        if (text != null)
        {
            // i is a third of the length, rounded down, and j centres the masked run. For example
            // "abcdefghij" (10 chars) gives i = 3, j = 3 and "abc***ghij". Texts shorter than 3
            // chars come back unchanged, since i is then 0.
            int i = text.length() / 3;
            int j = (text.length() - i) / 2;
            StringBuilder sb = new StringBuilder(text.substring(0, j));
            int k = 0;

            while (k < i)
            {
                sb.append("*");
                ++k;
            }
            sb.append(text.substring(j + i));
            return sb.toString();
        }
        return "";
    }

    @SuppressLint("NewApi")
	private void initViews()
    {
        this.rememberCheckBox = ((CheckBox)findViewById(R.id.CheckBox_password));
        this.autoLoginCheckBox = ((CheckBox)findViewById(R.id.CheckBox_login));
        this.accountEdit = ((EditText)findViewById(R.id.account_edit));
        this.passwordEdit = ((EditText)findViewById(R.id.password_edit_2));
        this.captchaEdit = ((ClearEditText)findViewById(R.id.captcha_edit));
        this.registerButton = ((Button)findViewById(R.id.register_button));
        this.forgotPwdButton = ((Button)findViewById(R.id.forgot_pwd_button));
        this.captchaImage = ((TextView)findViewById(R.id.captcha_image_2));
        this.cancelButton = ((Button)findViewById(R.id.btnForgetPwd));
        this.loginButton = ((Button)findViewById(R.id.btnForgetUsername));
        this.rootView = findViewById(R.id.root_view);
        this.loginLayout = ((RelativeLayout)findViewById(R.id.top_btn_back));
        // Only launchState values 0 and 1 change the layout; any other value leaves the visibility
        // set by the layout file.
        if(MyApplication.launchState == 0){
			loginLayout.setVisibility(View.GONE);
		}else if(MyApplication.launchState == 1){
			loginLayout.setVisibility(View.VISIBLE);
		}
        // The handler is created here, so getHandler has a value once the views are set up.
        initHandler();
    }

    final boolean validateInput()
    {
    	// Recorded before any check, so the error throttle in showErrorMessage compares against
    	// this attempt.
    	lastInputTime = System.currentTimeMillis();
		// The account is read from savedPassword rather than from the masked text in accountEdit.
		userAccount = savedPassword.toString();
		userPassword = passwordEdit.getText().toString();
		userCaptcha = captchaEdit.getText().toString();
        // Checks run in order: account empty, account format, password empty, password rule,
        // captcha empty. The first failure shows a toast and the method returns false; it returns
        // true only when all pass.
        if (TextUtils.isEmpty(userAccount))
            showErrorMessage(R.string.alert_msg_empty_username);
        else
        	// user name, e-mail address or 15/18/20 character id number
        	if (!userAccount.matches("^(([a-zA-Z_]{1}(\\w){5,22})|([0-9a-zA-Z_][-_\\.0-9a-zA-Z-]{0,63}@([0-9a-zA-Z][0-9a-zA-Z-]*\\.)+[a-zA-Z]{2,4})|([0-9a-zA-z]{19}[0-9]{1})|([0-9]{14}[Xx0-9])|([0-9]{17}[Xx0-9]))$"))
			{
        		// This format error calls ToastUtils directly, so it skips the 1.5 second throttle
        		// and does not move focus.
        		ToastUtils.show(this, "登录账号格式不正确", ResultType.WRONG);
			}else
				 if (TextUtils.isEmpty(this.userPassword)) {
					 showErrorMessage(R.string.alert_msg_empty_password);
				 }else if (!IdCardValidator.isValidPassword(userPassword)) {
						showErrorMessage(R.string.illegal_password_tips);
				}else if (TextUtils.isEmpty(this.userCaptcha))
		            showErrorMessage(R.string.alert_msg_empty_code);
        else
		            return true;
        return false;
    }
    
    
    private void bindListeners() {
		// Every listener receives this activity and reaches its fields and methods through it; the
		// click and touch handling lives in those classes.
		captchaImage.setOnClickListener(new LoginRequestClickListener(this));

		registerButton.setOnClickListener(new LoginClickListener2(this));
		forgotPwdButton.setOnClickListener(new OpenMianLoginListener(this));
		cancelButton.setOnClickListener(new FindPasswordClickListener(this));
																				
		loginButton.setOnClickListener(new FindUserNameClickListener(this));
		
		accountEdit.setOnTouchListener(new UsernameTouchListener(this));
		accountEdit.addTextChangedListener(new AccountInputWatcher(this));
		passwordEdit.setOnTouchListener(new LoginTouchListener(this));
		captchaEdit.setOnTouchListener(new LoginTouchListener2(this));

		captchaEdit.setOnFocusChangeListener(new UsernameFocusListener(this));
		captchaEdit.setOnClickListener(new LoginClickListener(this));
		
		rememberCheckBox.setOnClickListener(new LoginCancelListener(this));
		autoLoginCheckBox.setOnClickListener(new LoginCloseListener(this));
	}

    final void navigateAfterLogin()
    {
        // Resets the shared error count and startup stage before leaving, so a later onCreate does
        // not take the errorCount == 1 branch.
        MyApplication.errorCount = 0;
        MyApplication.startupStage = 1;
        // The method extra picks the next screen. Only fengongsi also forwards url, and a null or
        // unknown method falls through to PolicyActivity.
        if ((this.method != null) && (this.method.equals("UserSetting"))) {
			Intent intent = new Intent(this, UserSettingsActivity.class);
			intent.putExtra("method", method);
			startActivity(intent);
		} else if ((method != null) && (method.equals("XinAccount"))) {
			Intent intent = new Intent(this, XinAccountMainActivity.class);
			intent.putExtra("method", method);
			startActivity(intent);
		} else if ((method != null) && ("hongli".equals(method))) {
			Intent intent = new Intent(this,
					PolicyPersonalHongliActivity.class);
			intent.putExtra("method", method);
			startActivity(intent);
		} else if ((method != null) && ("fengongsi".equals(method))) {
			Intent intent = new Intent(this,
					FengongsiApplicationActivity.class);
			intent.putExtra("method", method);
			intent.putExtra("url", url);
			startActivity(intent);
		} else if ((method != null) && ("wanneng".equals(method))) {
			Intent intent = new Intent(this, PolicyWannengActivity.class);
			intent.putExtra("method", method);
			startActivity(intent);
		} else if ((method != null) && ("lipeibaoan".equals(method))) {
			Intent intent = new Intent(this, PolicyLipeibaoanWebActivity.class);
			intent.putExtra("method", method);
			startActivity(intent);
		}else {
			Intent mainintent = new Intent(this,
					PolicyActivity.class);
			mainintent.putExtra("method", method);
			startActivity(mainintent);
		}
		// Messages 0 and 2 go to MainActivity's static uiHandler after the next activity is
		// started; the login screen then finishes.
		MainActivity.uiHandler.sendEmptyMessage(0);
        MainActivity.uiHandler.sendEmptyMessage(2);
       finish();
       
    }

    private void bindCheckListener()
    {
        // Only autoLoginCheckBox gets a checked-change listener; onCreate binds it only when
        // nobody is logged in yet.
        this.autoLoginCheckBox.setOnCheckedChangeListener(new RememberCheckListener(this));
    }

    final void dismissLoading()
    {
      // loadingDialog is created in onCreate, so this must not run before it.
      loadingDialog.dismiss();
        setLoading(true);
    }

    private void initHandler()
    {
        this.loginHandler = new LoginHandler(this);
    }

    final void showLoginPage()
    {
        // Posts ShowInputPanelRunnable to the UI thread, so callers on a background thread can use
        // it.
        runOnUiThread(new ShowInputPanelRunnable(this));
    }

    final void removeOverlay()
    {
        // After one removal, all three overlay references are cleared, so a second call does
        // nothing; onPause calls this on every pause.
        if (this.overlayView != null)
        {
            this.windowManager.removeView(this.overlayView);
            this.overlayView = null;
            this.windowManager = null;
            this.layoutParams = null;
        }
    }

    private void initWatcher()
    {
        this.captchaWatcher = new AccountTextWatcher(this);
    }

    public Handler getHandler()
    {
        // Null until initViews has run initHandler.
        return this.loginHandler;
    }

    public void onLoginResult(ApiResult result)
    {
        // Both failure cases show a toast, load a new captcha image into captchaImage and clear
        // the typed code. A null result means no response and shows the network error text;
        // otherwise the server's message is shown. Only a successful result moves on.
        if ((result == null) || (!result.isSuccess()))
        {
            if (result == null)
            {
                ToastUtils.show(this, AppContext.getContext().getString(R.string.pub_network_error), ResultType.WRONG);
                CaptchaTask captchaTask = new CaptchaTask(this.captchaImage, this);
                String[] params = new String[1];
                params[0] = "";
                captchaTask.execute(params);
                this.captchaEdit.setText("");
            }
            else
            {
                ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
                CaptchaTask captchaTask = new CaptchaTask(this.captchaImage, this);
                String[] params = new String[1];
                params[0] = "";
                captchaTask.execute(params);
                this.captchaEdit.setText("");
            }
        }
        else
            navigateAfterLogin();
    }

    public void onStatusResult(ApiResult result) {
		if (result == null) {
			dismissLoading();
			ToastUtils
					.show(this, R.string.pub_network_error, ResultType.WRONG);
		} else if (result.isSuccess()) {
			// Status "1" shows the notice in a confirm dialog and leaves the loading dialog open
			// for LoginHandlerListener; any other status just closes it. A null or failed result
			// also closes it and shows an error toast.
			String status = (String) result.getExtra("status");
			if (status.equals("1")) {
				String notice = (String) result.getExtra("notice");
				DialogUtils.showConfirmDialog(this, notice, new LoginHandlerListener(this));
			} else {
				dismissLoading();
			}
		} else {
			dismissLoading();
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}

    protected void login()
    {
		// Nothing happens, not even the login request, when AppContext has no preferences.
		if (AppContext.getPreferences() != null) {
				// With both boxes checked, the user name and password are stored with flag "1";
				// with remember alone they are stored with flag "2". Otherwise the flag and
				// password are cleared and only the user name from savedPassword is kept.
				if (autoLoginCheckBox.isChecked()
				&& rememberCheckBox.isChecked()) {
				AppPrefs.setLoginUserPassword(
						passwordEdit.getText().toString());
				AppPrefs.setLoginUserName(
						accountEdit.getText().toString());
				AppPrefs.setLoginFlag("1");
			} else if (rememberCheckBox.isChecked()) {
				AppPrefs.setLoginUserPassword(
						passwordEdit.getText().toString());
				AppPrefs.setLoginUserName(
						accountEdit.getText().toString());
				AppPrefs.setLoginFlag("2");
			} else {
				AppPrefs.setLoginFlag(null);
				AppPrefs.setLoginUserName(savedPassword.toString());
				AppPrefs.setLoginUserPassword(null);
			}
			EncryptedLoginTask login = new EncryptedLoginTask(this, new MainActivityLauncher(this));

			// Sends the values validateInput last read, so validateInput must run first; calling
			// login alone sends stale or null fields.
			String[] params = new String[3];
			params[0] = this.userAccount;
			params[1] = this.userPassword;
			params[2] = this.userCaptcha;
			login.execute(params);
		}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.ebz_login_activity);
        super.onCreate(savedInstanceState);
        loadingDialog = new RatingDialog(this);
        loadingDialog.show();
        // Read before initViews, so navigateAfterLogin and the logged-in redirect below can use
        // them.
        method = getIntent().getStringExtra("method");
        url = getIntent().getStringExtra("url");
        initViews();
        setLoading(false);
        bindListeners();
        String username = AppPrefs.getLoginUserName();
        if (username != null)
        {
            // the saved account is shown with its middle part masked
            String maskedName = maskMiddle(username);
            accountEdit.setText(maskedName);
            savedPassword = username;
            firstLaunch = true;
        }
        // There are three paths. errorCount 1 loads a captcha and closes the loading dialog. An
        // existing user session skips the login form entirely and finishes. Otherwise the checkbox
        // listener is bound and the captcha is loaded with LoginTokenCallback, leaving the loading
        // dialog open here.
        if (MyApplication.errorCount == 1)
        {
            new CaptchaTask(captchaImage, this).execute(new String[] { "" });
            setLoading(true);
            loadingDialog.dismiss();
        }
        else if (AppContext.getUserInfo() != null)
        {
            // A logged-in user goes to UserSettingsActivity for the UserSetting method and to
            // PolicyActivity for every other value, a shorter choice than navigateAfterLogin
            // makes.
            if ((this.method != null) && (this.method.equals("UserSetting")))
            {
                Intent intent = new Intent(this, UserSettingsActivity.class);
                intent.putExtra("method", method);
                startActivity(intent);
            }
            else
            {
                Intent mainintent = new Intent(this, PolicyActivity.class);
                mainintent.putExtra("method", method);
                startActivity(mainintent);
            }
            finish();
            setLoading(true);
            loadingDialog.dismiss();
        }
        else
        {
            bindCheckListener();
            new CaptchaTask(captchaImage, new LoginTokenCallback(this), this).execute(new String[] { "" });
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean consume;
        // Back finishes the activity directly and reports the key as consumed; other keys go to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            consume = true;
        }
        else
        {
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Detaches any overlay view before the activity leaves the foreground.
        removeOverlay();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}

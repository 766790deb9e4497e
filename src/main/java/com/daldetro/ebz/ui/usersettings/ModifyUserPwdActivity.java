/*
 * Password-change screen: onCreate finds the views, asks for a verification code at once through
 * CaptchaTask, and gives each of the four inputs a touch listener. On submit, onClick runs a fixed
 * chain of checks and stops at the first failure with a toast. If every check passes and a user is
 * logged in, it starts ModifyPasswordTask, and onModifyResult handles the outcome. A popup is held
 * in popupView, windowManager and popupParams; every click and onDestroy remove it.
 */
package com.daldetro.ebz.ui.usersettings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.keyboard.SoftKeyboard;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.ui.SuperTabActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.request.ModifyPasswordTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.loginandregister.LoginActivity;
import com.daldetro.ebz.ui.loginandregister.RegisterStepOneActivity;
import com.daldetro.ebz.util.IdCardValidator;

public class ModifyUserPwdActivity extends SuperActivity implements
		View.OnClickListener {
	private TextView sendCodeView;
	private LinearLayout oldPasswordLayout;
	EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    EditText verifyCodeInput;

    /**
     * removePopup treats a non-null popupView as the sign that a popup is attached, and clears all
     * three fields together.
     */
    View popupView;
    WindowManager windowManager;
    SoftKeyboard statusHelper;
    WindowManager.LayoutParams popupParams;
    
    /**
     * Each listener receives this activity. This must run after onCreate has found all four
     * inputs, or a null field would throw here.
     */
    private void bindTouchListeners() {
        oldPasswordInput.setOnTouchListener(new OldPwdTouchListener(this));
        newPasswordInput.setOnTouchListener(new NewPwdTouchListener(this));
        confirmPasswordInput.setOnTouchListener(new ConfirmPwdTouchListener(this));
        verifyCodeInput.setOnTouchListener(new PwdSubmitTouchListener(this));
    }

    /**
     * The null check lets onClick and onDestroy both call this safely, since a second call does
     * nothing. The view is removed through windowManager before that field is nulled, because
     * nulling first would leave no handle to detach it.
     */
    final void removePopup() {
        if (popupView != null) {
            windowManager.removeView(popupView);
            popupView = null;
            windowManager = null;
            popupParams = null;
        }
    }

    /**
     * Posts PopupShowRunnable to the main thread, so the caller need not be on it.
     */
    final void refreshOnUiThread() {
        runOnUiThread(new PopupShowRunnable(this));
    }
    /**
     * A null result counts as a failure. On failure a new code is requested and the typed code is
     * cleared, so the user must enter the fresh one. The toast shows the server's message when a
     * result exists, or a generic failure text otherwise.
     */
    public void onModifyResult(ApiResult apiResult) {
        if (apiResult != null&&apiResult.isSuccess()) {
            ToastUtils.show(this, "修改成功", ResultType.RIGHT);
            ActivityNavigator.navigateTo(this, UserInfoActivity.class,
    				LoginActivity.class, RegisterStepOneActivity.class,
    				SuperTabActivity.class);
        }else{
        	new CaptchaTask(sendCodeView,this).execute("");  
        	verifyCodeInput.setText("");
        	if(apiResult!=null)
        		ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
        	else
        		ToastUtils.show(this, "修改失败", ResultType.WRONG);
        }
    }
	@Override
	public void onClick(View v) {
		// Every click, including back, dismisses the popup first, so it never stays over the next
		// screen.
		removePopup();
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		case R.id.submit:
            // Each check returns on failure, so only the first problem is reported. The order is:
            // old password, new password present, weak, format, confirmation present, differs from
            // old, matches confirmation, code present.
            if ((oldPasswordLayout.getVisibility()==View.VISIBLE&&oldPasswordInput.getText() == null)||"".equals(oldPasswordInput.getText().toString())) {
            	oldPasswordInput.setFocusable(true);
            	oldPasswordInput.requestFocus();
                ToastUtils.show(this, "请填写原登录密码", ResultType.WRONG);
                return;
            }
            if (newPasswordInput.getText() == null||"".equals(newPasswordInput.getText().toString())) {
            	newPasswordInput.setFocusable(true);
            	newPasswordInput.requestFocus();
                ToastUtils.show(this, "请填写新登录密码", ResultType.WRONG);
                return;
            } else if(IdCardValidator.isWeakPassword(newPasswordInput.getText()
    				.toString())){
    			ToastUtils.show(this, "您的密码过于简单，请重新输入", ResultType.WRONG);
    			newPasswordInput.setText("");
    			confirmPasswordInput.setText("");
    			return;
    		}else if(!IdCardValidator.isValidPassword(newPasswordInput.getText()
    				.toString())){
    			ToastUtils.show(this, R.string.password_format_invalid, ResultType.WRONG);
    			newPasswordInput.setText("");
    			confirmPasswordInput.setText("");
    			return;
    		}
            if(confirmPasswordInput.getText() == null||"".equals(confirmPasswordInput.getText().toString())){
            	confirmPasswordInput.setFocusable(true);
            	confirmPasswordInput.requestFocus();
                ToastUtils.show(this, "请再次填写新登录密码", ResultType.WRONG);
                return;
            }
            // Reuse of the old password is rejected before the two new entries are compared with
            // each other.
            if(newPasswordInput.getText().toString().equals(oldPasswordInput.getText().toString())){
            	 ToastUtils.show(this, "新登录密码和原登录密码不能一致", ResultType.WRONG);
            	 return;
            }
            else if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
            	confirmPasswordInput.setFocusable(true);
            	confirmPasswordInput.requestFocus();
                ToastUtils.show(this, "新登录密码两次的输入结果不一致，请您核对后重新输入", 
                		ResultType.WRONG);
                return;
            }   
            if (TextUtils.isEmpty(verifyCodeInput.getText().toString())) {
                ToastUtils.show(this, "请填写验证码", ResultType.WRONG);
                return;
            }
			// If there is no current user info, submit does nothing and shows no message.
			if (AppContext.getUserInfo() != null) {
				new ModifyPasswordTask(this).execute(oldPasswordInput.getText()
						.toString(),newPasswordInput.getText().toString(),verifyCodeInput.getText().toString());
			}
			break;
		case R.id.modify_verify_code_hint:
			// Tapping the code hint asks for another code; CaptchaTask receives the hint view as
			// well.
			new CaptchaTask(sendCodeView,this).execute("");
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.modify_user_pwd);
		super.onCreate(savedInstanceState);
		findViewById(R.id.submit).setOnClickListener(this);
		findViewById(R.id.imageView_back).setOnClickListener(this);
		newPasswordInput = (EditText) findViewById(R.id.modify_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.modify_confirm_password);
        oldPasswordInput = (EditText) findViewById(R.id.modify_user_pwd_old);
        sendCodeView = (TextView) findViewById(R.id.modify_verify_code_hint);
        verifyCodeInput = (EditText) findViewById(R.id.register_verify_code);
        oldPasswordLayout=(LinearLayout) findViewById(R.id.modify_old_password_layout);
		sendCodeView.setOnClickListener(this);
		// The first code is requested as soon as the screen opens, before the user taps anything.
		new CaptchaTask(sendCodeView,this).execute("");  
		bindTouchListeners();
	}
    @Override
    protected void onDestroy() {
        super.onDestroy();

        removePopup();
    }
}

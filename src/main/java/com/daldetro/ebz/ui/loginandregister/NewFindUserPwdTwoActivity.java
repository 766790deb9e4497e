/*
 * Lets the user enter a new password twice and checks it before it is submitted. The submit button
 * and both password fields get listener objects that are each built with this activity. The check
 * methods and the overlay methods are package-visible, so those listener and task classes can call
 * them. checkPasswords stores both entries in fields and shows an error toast for the first rule
 * that fails. The overlay view, window manager and layout params are shared state that
 * removeLoadingView clears, and onDestroy calls it.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.keyboard.SoftKeyboard;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.IdCardValidator;

public class NewFindUserPwdTwoActivity extends SuperActivity {
    EditText firstPasswordEdit;
    EditText confirmPasswordEdit;
    Button submitButton;
    /**
     * Set by checkPasswords on every run, even when validation then fails, so they hold the latest
     * entries.
     */
    String password;
    String confirmPassword;
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    SoftKeyboard loadingHelper;
    /**
     * When non-null, this view is attached through windowManager; removeLoadingView relies on that
     * pairing.
     */
    View loadingView;


    private void initViews() {
        this.firstPasswordEdit = ((EditText) findViewById(R.id.guest_forget_pwd_first_password));
        this.confirmPasswordEdit = ((EditText) findViewById(R.id.guest_forget_pwd_second_password));
        this.submitButton = ((Button) findViewById(R.id.guest_forget_pwd_next_btn));
    }

    private void setListeners() {
        this.submitButton.setOnClickListener(new NewFindUserPwdTwoNextListener(this));
        this.firstPasswordEdit.setOnTouchListener(new NewFindUserPwdTwoTouchListener(this));
        this.confirmPasswordEdit.setOnTouchListener(new NewFindUserPwdTwoSecondTouchListener(this));
    }

    /**
     * Rules run in a fixed order and stop at the first failure: password empty, confirmation
     * empty, entries differ, password too simple, password invalid. For example, "abc" and "abd"
     * fail the equality rule and both fields keep their text. Only the last two rules clear both
     * fields.
     */
    final boolean checkPasswords() {
        this.password = this.firstPasswordEdit.getText().toString();
        this.confirmPassword = this.confirmPasswordEdit.getText().toString();
        boolean bool;
        if (TextUtils.isEmpty(this.password)) {
            ToastUtils.show(this, "请输入密码", ResultType.WRONG);
            bool = false;
        } else if (TextUtils.isEmpty(this.confirmPassword)) {
            ToastUtils.show(this, "请再次输入密码", ResultType.WRONG);
            bool = false;
        } else if (!this.password.equals(this.confirmPassword)) {
            ToastUtils.show(this, "您两次输入的密码不一致，请检查", ResultType.WRONG);
            bool = false;
        } else if (IdCardValidator.isSimplePassword(this.password)) {
            ToastUtils.show(this, "您的密码过于简单，请重新输入", ResultType.WRONG);
            // Both fields are emptied so the user must retype the password and its confirmation.
            this.firstPasswordEdit.setText("");
            this.confirmPasswordEdit.setText("");
            bool = false;
        } else if (!IdCardValidator.isValidPassword(this.password)) {
            ToastUtils.show(this, R.string.md_password_is_not_valid, ResultType.WRONG);
            this.firstPasswordEdit.setText("");
            this.confirmPasswordEdit.setText("");
            bool = false;
        } else {
            bool = true;
        }

        return bool;
    }

    final void removeLoadingView() {
        // A second call does nothing, because the first call sets loadingView to null.
        if (this.loadingView != null) {
            this.windowManager.removeView(this.loadingView);
            this.loadingView = null;
            // The manager and params are dropped together with the view, so all three are only
            // used while loadingView is non-null.
            this.windowManager = null;
            this.layoutParams = null;
        }
    }

    final void updateOnUiThread() {
    	// runOnUiThread runs the task at once when called on the UI thread and posts it otherwise,
    	// so callers may use any thread.
    	runOnUiThread(new NewFindUserPwdTwoShowPopupTask(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout must be set before initViews, and initViews must run before setListeners,
        // which dereferences the view fields.
        setContentView(R.layout.guest_forget_pwd_two);
        super.onCreate(bundle);
        initViews();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches any overlay that is still showing when the activity is destroyed.
        removeLoadingView();
    }
}

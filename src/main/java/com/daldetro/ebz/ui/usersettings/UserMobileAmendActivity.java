/*
 * Runs a staged change of the mobile number: send a code to the current number, check it, send a
 * code to the new number, check it, then submit. Each step's ApiResult arrives in an on...()
 * callback. Each callback enables or disables inputs, so every field is editable only at its
 * stage. onNewCodeVerified starts ChangeMobileTask with the current and new numbers. onCreate
 * reads the current number from the app-wide UserInfo before building the views.
 */
package com.daldetro.ebz.ui.usersettings;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.request.ChangeMobileTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class UserMobileAmendActivity extends SuperActivity
{
  private Button sendOldCodeButton;
  private Button sendNewCodeButton;
  private Button submitButton;

  EditText currentPhoneInput;

  EditText oldCodeInput;

  EditText newCodeInput;

  EditText newPhoneInput;
  /**
   * Read in onCreate before initViews so it can prefill the current-number field.
   */
  private String originalPhone;
  private void initViews()
  {
    this.sendOldCodeButton = ((Button)findViewById(R.id.user_mobileNo_sns_cde_in01_btn));
    this.sendNewCodeButton = ((Button)findViewById(R.id.send_new_code_btn));
    this.submitButton = ((Button)findViewById(R.id.resubmit_btn));
    this.currentPhoneInput = ((EditText)findViewById(R.id.user_mobileNo_sns_edt));
    // The current number is display only; the user cannot edit it.
    this.currentPhoneInput.setEnabled(false);
    this.oldCodeInput = ((EditText)findViewById(R.id.user_mobileNo_sns_cde_ext01_edt));
    this.newCodeInput = ((EditText)findViewById(R.id.new_code_edt));
    this.newPhoneInput = ((EditText)findViewById(R.id.new_mobile_edt));

    // A null or empty stored number leaves the field blank.
    if ((this.originalPhone != null) && (this.originalPhone.length() > 0))
      this.currentPhoneInput.setText(this.originalPhone);
  }

  private void setListeners()
  {
    this.sendOldCodeButton.setOnClickListener(new OriginalMobileCodeClick(this));
    this.sendNewCodeButton.setOnClickListener(new NewMobileCodeClick(this));
    this.submitButton.setOnClickListener(new NewMobileVerifyClick(this));
  }

  private void setFocusListener()
  {
    // Reacts to focus changes on the old-code input through OriginalMobileFocusListener.
    this.oldCodeInput.setOnFocusChangeListener(new OriginalMobileFocusListener(this));
  }

  /**
   * The result is dereferenced directly, so every callback here needs a non-null result.
   */
  public void onOldCodeSent(ApiResult result)
  {
    if (result.isSuccess()) {
      ToastUtils.show(this, "验证码已成功发送到您的手机", ResultType.RIGHT);
      this.oldCodeInput.setEnabled(true);
      this.newPhoneInput.setEnabled(true);
    }
    else
    {
      ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
    }
  }

  public void onOldCodeVerified(ApiResult result) {
    if (result.isSuccess()) {
      ToastUtils.show(this, "验证码校验成功", ResultType.RIGHT);
      // After a successful check the old code is locked so it cannot be edited again.
      this.oldCodeInput.setEnabled(false);
    }
    else {
      ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
    }
  }

  public void onNewCodeSent(ApiResult result) {
    if (result.isSuccess()) {
      ToastUtils.show(this, "新手机验证码已成功发送到您的手机上", ResultType.RIGHT);
      // The new number is locked once a code is sent, so the number that was sent a code is the
      // one later submitted.
      this.newPhoneInput.setEnabled(false);
      this.newCodeInput.setEnabled(true);
    }
    else {
      ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
    }
  }

  public void onNewCodeVerified(ApiResult result) {
    if (result.isSuccess()) {
      this.submitButton.setEnabled(true);
      // The array order matters to ChangeMobileTask: the current number first, then the new one.
      String[] phones = { this.currentPhoneInput.getText().toString(), this.newPhoneInput.getText().toString() };
      new ChangeMobileTask(this).execute(phones);
    }
    else {
      ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
    }
  }
  public void onPhoneChanged(ApiResult result) {
    if (result.isSuccess()) {
      ToastUtils.show(this, "手机号修改成功", ResultType.RIGHT);
      // The app-wide mobile is updated only after the server confirms the change.
      AppContext.getUserInfo().setMobile(this.newPhoneInput.getText().toString());
      ActivityNavigator.navigateTo(this, UserMobileAmendActivity.class);
    }
    else {
      ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
    }
  }
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    setContentView(R.layout.activity_user_mobile_amend);
    super.onCreate(savedInstanceState);

    this.originalPhone = AppContext.getUserInfo().getMobile();
    initViews();
    setListeners();
    setFocusListener();
  }
}

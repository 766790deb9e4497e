/*
 * Shows and edits the logged-in user's account name, e-mail and mobile, and for one kind of user
 * also name, gender, ID and birthday, all taken from the app-wide UserInfo. onCreate loads that
 * UserInfo and reads three flags from it. initViews then fills and wires the inputs, and
 * setListeners attaches the handlers. The flags decide whether the detail rows are editable.
 * validateInput copies every input into fields, rejects empty or unchanged forms and bad formats,
 * requires a code for a changed e-mail or mobile, and sets contactChanged. onInfoSaved takes the
 * save result and writes the accepted fields back into the shared UserInfo.
 */
package com.daldetro.ebz.ui.usersettings;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.ui.dialog.DatePickerDialog;
import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class UserInfoActivity extends SuperActivity
{
  /**
   * Comes from UserInfo.getBindFlag(); "0" is one of the conditions for making the detail fields
   * editable.
   */
  private String userType;
  /**
   * Comes from UserInfo.getFlag(); "Y" means the identity is verified, which sets the status texts
   * and locks the detail fields.
   */
  String identityVerified;
  /**
   * Comes from UserInfo.getUserRank(); the values "E" and "C" exclude the user from the editable
   * detail case.
   */
  private String category;
  RelativeLayout emailVerifyLayout;
  RelativeLayout phoneVerifyLayout;
  private EditText emailCodeInput;
  private EditText phoneCodeInput;
  private Button phoneCodeButton;
  private Button emailCodeButton;
  private Button authButton;
  private Button modifyButton;
  private Button servicePwdButton;
  private LinearLayout idTypeRow;
  private LinearLayout nameRow;
  private LinearLayout idNumberRow;
  private LinearLayout birthdayRow;
  private LinearLayout genderRow;
  CountdownButton emailCountdown;
  CountdownButton phoneCountdown;
  private EditText usernameInput;
  EditText emailInput;
  EditText phoneInput;
  private EditText nameInput;
  private EditText idNumberInput;
  /**
   * The raw stored ID number from FiveElements, used only for the masked display; idNumberText is
   * what the input holds when validateInput runs.
   */
  String idNumber;
  TextView idTypeText;
  TextView birthdayText;
  private TextView authStatusText;
  private RadioGroup genderGroup;
  private RadioButton maleRadio;
  private RadioButton femaleRadio;
  String username;
  String email;
  String phone;
  String phoneCode;
  String emailCode;
  String name;
  String idNumberText;
  String idType;
  String birthday;
  // "Y" when the e-mail or mobile differs from the stored values
  String contactChanged = "N";
  /**
   * "1" checks the male radio and "2" the female one, as mapped in onCreate; it is seeded from
   * FiveElements and can be changed by the gender listener.
   */
  String gender;
  UserInfo userInfo;
  /**
   * Both watchers are built with the activity, but they are attached to the inputs only in
   * initViews.
   */
  private TextWatcher phoneWatcher = new PhoneTextWatcher(this);
  private TextWatcher emailWatcher = new EmailTextWatcher(this);

  /**
   * Needs userInfo to be non-null, so it may only run after the null check in onCreate.
   */
  private void initViews() {
    this.usernameInput = ((EditText)findViewById(R.id.user_usernameedt));
    this.emailInput = ((EditText)findViewById(R.id.user_email_edt));
    this.phoneInput = ((EditText)findViewById(R.id.user_phone_edt));
    this.nameInput = ((EditText)findViewById(R.id.user_name_edt));
    this.idNumberInput = ((EditText)findViewById(R.id.user_id_number_edt));
    this.idTypeText = ((TextView)findViewById(R.id.user_id_type_edt));
    this.birthdayText = ((TextView)findViewById(R.id.user_birthday_edt));
    this.authStatusText = ((TextView)findViewById(R.id.user_auth_status_text));
    this.authButton = ((Button)findViewById(R.id.user_guide_setting_button));
    this.modifyButton = ((Button)findViewById(R.id.user_password_modify_button));
    this.servicePwdButton = ((Button)findViewById(R.id.user_service_password_button));
    this.genderGroup = ((RadioGroup)findViewById(R.id.user_sex_group));
    this.maleRadio = ((RadioButton)findViewById(R.id.user_male_radio));
    this.femaleRadio = ((RadioButton)findViewById(R.id.user_female_radio));
    this.idTypeRow = ((LinearLayout)findViewById(R.id.user_id_type_lLay));
    this.nameRow = ((LinearLayout)findViewById(R.id.user_name_llay));
    this.idNumberRow = ((LinearLayout)findViewById(R.id.user_id_number_lLay));
    this.birthdayRow = ((LinearLayout)findViewById(R.id.user_birthday_lLay));
    this.genderRow = ((LinearLayout)findViewById(R.id.user_sex_llay));

    // The stored values are set before the watchers are added below, so this prefill does not
    // trigger them.
    this.emailInput.setText(this.userInfo.getEmail());
    this.phoneInput.setText(this.userInfo.getMobile());

    this.usernameInput.setText(this.userInfo.getUserAccount());

    this.phoneVerifyLayout = ((RelativeLayout)findViewById(R.id.user_phone_auth_llay));
    this.emailVerifyLayout = ((RelativeLayout)findViewById(R.id.user_email_auth_llay));
    this.phoneCodeInput = ((EditText)findViewById(R.id.user_phone_auth_edt));
    this.emailCodeInput = ((EditText)findViewById(R.id.user_email_auth_edt));
    this.phoneCodeButton = ((Button)findViewById(R.id.user_phone_auth_button));
    this.emailCodeButton = ((Button)findViewById(R.id.user_email_auth_button));
    this.emailCountdown = new CountdownButton(this.emailCodeButton);
    this.phoneCountdown = new CountdownButton(this.phoneCodeButton);
    this.emailInput.addTextChangedListener(this.emailWatcher);
    this.phoneInput.addTextChangedListener(this.phoneWatcher);
    // Both verification rows start hidden; validateInput hides them again when a value matches the
    // stored one.
    this.phoneVerifyLayout.setVisibility(View.GONE);
    this.emailVerifyLayout.setVisibility(View.GONE);
  }
  /**
   * Opens a list picker over R.array.cred_type for the tapped view; the chosen item is handled by
   * LabelTextCallback.
   */
  void showCertTypePicker(View view) {
    new ListPickerDialog(this, view, "请选择证件类型", R.array.cred_type, new LabelTextCallback(this)).show();
  }
  /**
   * Depends on initViews, because it uses the buttons that initViews looked up.
   */
  private void setListeners() {
    this.phoneCodeButton.setOnClickListener(new MobileBindClick(this));
    this.emailCodeButton.setOnClickListener(new EmailBindClick(this));
    // The gender listener and the two ID-card entries are wired only for an unverified type-"0"
    // user; category is not tested here.
    if (("0".equals(this.userType)) && (!"Y".equals(this.identityVerified))) {
      this.genderGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
      findViewById(R.id.idcard_online).setOnClickListener(new ProfileFirstClick(this));
      findViewById(R.id.idcard_photo_par_llay).setOnClickListener(new ProfileSecondClick(this));
    }
    this.authButton.setOnClickListener(new IdentityAuthClick(this));
    this.modifyButton.setOnClickListener(new ModifyPwdClick(this));
    this.servicePwdButton.setOnClickListener(new PwdResetClick(this));

    findViewById(R.id.user_info_save_btn).setOnClickListener(new SaveInfoClick(this));
  }
  /**
   * The picker is seeded with the birthday text currently shown, so it opens on the existing date.
   */
  void showBirthdayPicker(View view) {
    new DatePickerDialog(this, view, new FieldTextCallback(this), this.birthdayText.getText().toString()).show();
  }

  /**
   * Checks run in a fixed order: empty, unchanged, username, e-mail, e-mail code, phone, phone
   * code, then the detail fields. The first failure shows one toast and returns false. On success
   * every input value stays in the fields for onInfoSaved.
   */
  final boolean validateInput() {
    boolean valid = false;

    this.username = this.usernameInput.getText().toString();
    this.email = this.emailInput.getText().toString();
    this.phone = this.phoneInput.getText().toString();

    this.name = this.nameInput.getText().toString();
    this.idNumberText = this.idNumberInput.getText().toString();
    this.idType = this.idTypeText.getText().toString();
    this.birthday = this.birthdayText.getText().toString();

    this.phoneCode = this.phoneCodeInput.getText().toString();
    this.emailCode = this.emailCodeInput.getText().toString();
    // The form is rejected only when all three of account, e-mail and mobile are empty; one filled
    // field is enough to pass this check.
    if ((TextUtils.isEmpty(this.username)) && (TextUtils.isEmpty(this.email)) && (TextUtils.isEmpty(this.phone))) {
      ToastUtils.show(this, "您未填写要修改的信息", ResultType.WRONG);
    } else if (("0".equals(this.userType)) && (!"Y".equals(this.identityVerified)) && (TextUtils.isEmpty(this.name)) && (TextUtils.isEmpty(this.gender)) && (TextUtils.isEmpty(this.birthday))) {
      ToastUtils.show(this, "您未填写要修改的信息", ResultType.WRONG);
    } else {
      // In the editable case, all seven values must match before the form counts as unchanged. For
      // example, if only the birthday is edited, the birthday comparison fails and validation goes
      // on.
      if (("0".equals(this.userType)) && (!"Y".equals(this.identityVerified)) && (!"E".equals(this.category)) && (!"C".equals(this.category))) {
        FiveElements fiveElements = this.userInfo.getFiveElements();
        // gender comes from FiveElements in onCreate or from the radio listener, so with no stored
        // gender and no selection this.gender is null here, which TextUtils.equals accepts.
        if ((fiveElements != null) && (this.name.equals(fiveElements.getName())) && (TextUtils.equals(this.gender, fiveElements.getGender())) && (this.birthday.equals(fiveElements.getBirthday())) && (this.username.equals(this.userInfo.getUserAccount())) && (this.phone.equals(this.userInfo.getMobile())) && (this.email.equals(this.userInfo.getEmail())))
        {
          ToastUtils.show(this, "您未进行修改", ResultType.WRONG);
          return valid;
        }
      } else if ((this.username.equals(this.userInfo.getUserAccount())) && (this.phone.equals(this.userInfo.getMobile())) && (this.email.equals(this.userInfo.getEmail())))
      {
        ToastUtils.show(this, "您未进行修改", ResultType.WRONG);
        return valid;
      }

      if (TextUtils.isEmpty(this.username)) {
        ToastUtils.show(this, "请您填写姓名", ResultType.WRONG);
      } else if (!this.username.matches("^[a-zA-Z_]{1}\\w{5,15}$")) {
        ToastUtils.show(this, R.string.bg_msg_receiver_username_wrong, ResultType.WRONG);
      } else if (TextUtils.isEmpty(this.email)) {
        ToastUtils.show(this, "请填写注册邮箱", ResultType.WRONG);
      } else if ((!TextUtils.isEmpty(this.email)) && (!PhoneValidator.isValidEmail(this.email))) {
        ToastUtils.show(this, "邮箱格式不正确", ResultType.WRONG);
      } else {
        // A changed e-mail needs a non-empty code here; the code itself is not checked in this
        // method.
        if (!this.email.equals(this.userInfo.getEmail()))
        {
          if (TextUtils.isEmpty(this.emailCode))
          {
            ToastUtils.show(this, "请输入邮箱验证码", ResultType.WRONG);
            return valid;
          }
        }
        else {
          this.emailVerifyLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(this.phone)) {
          ToastUtils.show(this, "请填写注册手机号", ResultType.WRONG);
        } else if ((!TextUtils.isEmpty(this.phone)) && (!PhoneValidator.isValidPhone(this.phone))) {
          ToastUtils.show(this, "手机号码格式不正确", ResultType.WRONG);
        } else {
          // The same rule applies to the mobile: a new number needs a non-empty code, and an
          // unchanged one hides its code row.
          if (!this.phone.equals(this.userInfo.getMobile()))
          {
            if (TextUtils.isEmpty(this.phoneCode))
            {
              ToastUtils.show(this, "请输入手机验证码", ResultType.WRONG);
              return valid;
            }
          }
          else {
            this.phoneVerifyLayout.setVisibility(View.GONE);
          }
          // For example, an unchanged e-mail with an edited mobile gives "Y"; only when both match
          // the stored values is it "N".
          if ((this.email.equals(this.userInfo.getEmail())) && (this.phone.equals(this.userInfo.getMobile())))
            this.contactChanged = "N";
          else
            this.contactChanged = "Y";
          // Name, gender and birthday are required only in the editable case; ID type and number
          // are not checked here.
          if (("0".equals(this.userType)) && (!"Y".equals(this.identityVerified)) && (!"E".equals(this.category)) && (!"C".equals(this.category)))
          {
            if (TextUtils.isEmpty(this.name))
            {
              ToastUtils.show(this, "请您填写姓名", ResultType.WRONG);
              return valid;
            }if (TextUtils.isEmpty(this.gender))
            {
              ToastUtils.show(this, "请您选择性别", ResultType.WRONG);
              return valid;
            }if (TextUtils.isEmpty(this.birthday))
            {
              ToastUtils.show(this, "请您填写出生日期", ResultType.WRONG);
              return valid;
            }
          }
          valid = true;
        }
      }
    }
    return valid;
  }
  /**
   * A null result is treated as a failure.
   */
  public void onInfoSaved(ApiResult result) {
    if ((result != null) && (result.isSuccess())) {
      ToastUtils.show(this, "个人资料修改成功", ResultType.RIGHT);
      ActivityNavigator.navigateTo(this, UserInfoActivity.class);
      // This local variable hides the field and is read again from AppContext, so the update goes
      // into the shared instance.
      UserInfo userInfo = AppContext.getUserInfo();

      // Empty values are skipped, so the stored account, mobile and e-mail are kept for them.
      if (!TextUtils.isEmpty(this.username)) {
        userInfo.setUserAccount(this.username);
      }
      if (!TextUtils.isEmpty(this.phone)) {
        userInfo.setMobile(this.phone);
      }
      if (!TextUtils.isEmpty(this.email)) {
        userInfo.setEmail(this.email);
      }

      // Detail fields are written only in the editable case. A new FiveElements is created when
      // none is stored, so the first save also creates the record.
      if (("0".equals(this.userType)) && (!"Y".equals(this.identityVerified)) && (!"E".equals(this.category)) && (!"C".equals(this.category)))
      {
        FiveElements fiveElements = userInfo.getFiveElements();
        if (fiveElements == null)
          fiveElements = new FiveElements();
        fiveElements.setName(this.name);
        fiveElements.setGender(this.gender);
        fiveElements.setIdType(this.idType);
        fiveElements.setIdNo(this.idNumberText);
        fiveElements.setBirthday(this.birthday);
        userInfo.setFiveElements(fiveElements);
      }

      // Stores the updated object back so other screens read the new values.
      AppContext.setUserInfo(userInfo);
    }
    else {
      // Reached also when the result is null, which has no error message of its own.
      ToastUtils.show(this, result == null ? "个人资料修改失败" : result.getErrorMessage(), ResultType.WRONG);
    }
  }
  /**
   * userInfo must be loaded before initViews, which reads it. A null user finishes the screen and
   * returns before any watchers are added.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    setContentView(R.layout.activity_user_info);
    super.onCreate(savedInstanceState);
    this.userInfo = AppContext.getUserInfo();
    if (this.userInfo != null) {
      this.userType = this.userInfo.getBindFlag();
      this.identityVerified = this.userInfo.getFlag();
      this.category = this.userInfo.getUserRank();
      initViews();
      setListeners();
      // In the editable case the detail rows are made focusable, clickable and shown with
      // VISIBLE.
      if (("0".equals(this.userType)) && (!"Y".equals(this.identityVerified)) && (!"E".equals(this.category)) && (!"C".equals(this.category))) {
        this.nameInput.setFocusable(true);
        this.nameInput.setFocusableInTouchMode(true);
        this.maleRadio.setClickable(true);
        this.femaleRadio.setClickable(true);
        this.idNumberInput.setFocusable(true);
        this.idNumberInput.setFocusableInTouchMode(true);
        this.idTypeRow.setVisibility(View.VISIBLE);
        this.nameRow.setVisibility(View.VISIBLE);
        this.idNumberRow.setVisibility(View.VISIBLE);
        this.birthdayRow.setVisibility(View.VISIBLE);
        this.genderRow.setVisibility(View.VISIBLE);
      }

      // These values seed the fields, and gender in particular is what validateInput compares
      // against when the user has not touched the radios.
      FiveElements fiveElements = this.userInfo.getFiveElements();
      if (fiveElements != null) {
        this.birthday = fiveElements.getBirthday();
        this.gender = fiveElements.getGender();
        this.idNumber = fiveElements.getIdNo();
        this.idType = fiveElements.getIdType();
        this.name = fiveElements.getName();
      }

      this.authStatusText.setText("Y".equals(this.identityVerified) ? "已通过身份认证" : "未通过身份认证");

      this.authButton.setText("Y".equals(this.identityVerified) ? "已通过身份认证" : "进行身份认证");

      // The auth button becomes unclickable when the app-wide user info is verified.
      if ("Y".equals(AppContext.getUserInfo().getFlag())) {
        this.authButton.setClickable(false);
      }

      this.birthdayText.setText(TextUtils.isEmpty(this.birthday) ? "" : this.birthday);

      // The stored ID-type code is shown as its CodeDictionary label under JTIDTYPE, not as the
      // raw code.
      this.idTypeText.setText(TextUtils.isEmpty(this.idType) ? "" : CodeDictionary.getLabel(DictType.JTIDTYPE, this.idType));

      // The input starts with the masked form of idNumber, not with the raw number.
      this.idNumberInput.setText(TextUtils.isEmpty(this.idNumber) ? "" : MaskUtils.maskLast4Stars(this.idNumber));

      if ("1".equals(this.gender)) {
        this.maleRadio.setChecked(true);
      }
      else if ("2".equals(this.gender)) {
        this.femaleRadio.setChecked(true);
      }

      this.nameInput.setText(TextUtils.isEmpty(this.name) ? "" : this.name);
    }
    else {
      finish();
      return;
    }
    // The ID-card watchers are added last, after the ID number and type text are set, so the
    // initial fill does not trigger them. Both the number and the type input feed the same set of
    // views.
    this.idNumberInput.addTextChangedListener(new IdCardTextWatcher(this.idNumberInput, this.idTypeText, this.birthdayText, this.maleRadio, this.femaleRadio));

    this.idTypeText.addTextChangedListener(new IdCardTextWatcher(this.idNumberInput, this.idTypeText, this.birthdayText, this.maleRadio, this.femaleRadio));
  }
}

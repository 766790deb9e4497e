/*
 * Runs the accident-insurance sign-in screen, which also serves as the signed-in user center. It
 * has password login, SMS dynamic-code login and a register step, and each user-center menu row
 * leads to a server query. refreshView picks the one visible panel from the application's current
 * policy user and from flags read in onCreate. Every server call goes through runTableRequest with
 * a numeric request code, and onDataLoaded dispatches the reply on that code. A successful login
 * writes the reply JSON and credentials to BizPreferences through saveLoginState, then rebuilds
 * the application user with loadUserInfo. The two countdown timers are created in onCreate and
 * must exist before any code request is sent.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.calnenix.mobile.analytics.h;
import com.calnenix.mobile.analytics.i;
import com.calnenix.mobile.analytics.n;
import com.daldetro.ebz.common.app.AppContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity instance switches among four panels instead of starting separate screens, so the
 * panel, timer and input fields below are shared by all of its flows.
 */
public class AccidentLogin extends BaseActivity {
	private static final String TAG = "AccidentLogin";

	/**
	 * The flag, flag2, leftButton and openAction values come from intent extras in onCreate. A
	 * flag value of "launcher" keeps the activity open after login and refreshes it instead of
	 * finishing.
	 */
	private String flag;
	String flag2;
	private String leftButton;
	private String openAction;

	/**
	 * Static and shared by every instance of this class. It is assigned in onCreate, and
	 * saveLoginState depends on that assignment having happened.
	 */
	static BizPreferences dataStore;

	private RelativeLayout headerLayout;
	private ImageView backButton;
	private TextView titleView3;
	private Button personalCenterButton;

	private RelativeLayout userCenterPanel;
	private TextView userNameView;
	private TextView salesmanLabel;
	private LinearLayout salesmanLayout;
	private View salesmanView1;
	private View salesmanView2;

	private LinearLayout mobileLoginPanel;
	// true while the dynamic-code login panel is shown instead of the password one
	boolean mobileLoginMode;
	InputView mobileInput;
	private InputView dynamicCodeInput;
	/**
	 * Set to true only after a successful request-14 reply. Until then, dynamiclogin refuses to
	 * submit.
	 */
	boolean dynamicCodeSent;
	Timer dynamicTimer;
	CountdownTask dynamicTimerTask;
	TextView getDynamicCodeView;
	/**
	 * Holds the mobile number that the current dynamic code was sent to. dynamiclogin rejects the
	 * login if the number was edited after sending.
	 */
	private Map<String, String> dynamicCodeParams;
	private String dynamicCode = "";
	/**
	 * True only while the password panel is shown. Each branch of refreshView reassigns it.
	 */
	boolean isLoginMode = true;
	/**
	 * Passed as a string to CountdownTask when the dynamic-code countdown starts.
	 */
	private String dynamicCodeWaitSeconds = "120";

	TextView errorLabel;
	InputView registerMobileInput;
	InputView registerCodeInput;
	private CheckBox agreeCheckBox;
	private TextView helpLinkView;
	Timer codeTimer;
	CountdownTask codeTimerTask;
	TextView getCodeButton;
	/**
	 * Set to true once a registration SMS code request succeeds, and reset by refreshView when the
	 * countdown is cancelled.
	 */
	boolean smsCodeSent;
	private String codeWaitSeconds = "120";
	/**
	 * verifyCode and verifiedMobile are filled only when a request-11 reply has ResResultFlag "0".
	 * nextStep compares the typed code and number against them.
	 */
	String verifyCode;
	private String verifiedMobile;

	private LinearLayout registerPanel;
	private TextView registerView;
	private TextView cancelLoginView;

	private LinearLayout passwordLoginPanel;
	TextView forgetPasswordView;
	InputView userNameInput;
	InputView passwordInput;

	/**
	 * Read from the "isloginlayout" extra, which defaults to true. When it is false, refreshView
	 * shows the register panel instead of a login panel.
	 */
	boolean isLoginLayout;

	String realName;
	String loginName;
	String loginPassword;
	String tradePassword;

	CustomerInfo currentUser;
	private String[] spareNames = null;
	private int spareIds[] = null;
	// pension menu item to open once the pension user check succeeds
	int pensionMenuIndex = 0;
	private String nameEncode;
	boolean spareFlag1;


	/**
	 * Handles a normal request-0 password-login reply. If the server marks the password as too
	 * simple, only a change-password alert is shown and no login state is saved.
	 */
	void handleLoginResult(ApiResult apiResult) {
		if ("Y".equals(apiResult.getDataObject().optString("ModifyPassword"))) {
			DialogUtils
					.showAlertWithAction(this,
							"您设置的登录密码过于简单，为切实保护您的合法权益，请您修改后登录。",
							new PasswordChangeListener(this, apiResult));
		} else {
			// The whole reply data object is stored as the user JSON, together with the name and
			// password as typed, so a later loadUserInfo can rebuild the user from preferences.
			saveLoginState((CustomApplication) getApplication(), apiResult
					.getDataObject().toString(), userNameInput.getText(), passwordInput
					.getText());

			nameEncode = apiResult.getDataObject().optString("NameEncode");

			// If the screen was not opened from the launcher, it reports RESULT_OK. It then either
			// clears back to LauncherTabHostActivity (when "isnoLogin" is "Y") or finishes. From
			// the launcher it stays and refreshes, which swaps to the user center.
			if (!"launcher".equals(flag)) {
				setResult(RESULT_OK);
				if ("Y".equals(getIntent().getStringExtra("isnoLogin"))) {
					Intent intent = new Intent(this,
							LauncherTabHostActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else {
					finish();
				}
			} else {
				refreshView();
			}
		}
	}

	/**
	 * Rebuilds the application's CustomerInfo from preferences. It sets null when the login flag
	 * is absent or not "Y", so callers see the signed-out state.
	 */
	public static void loadUserInfo(CustomApplication app) {
		BizPreferences ds = new BizPreferences(app);
		if ("Y".equals(ds.getString("UIsLoginFlag"))) {
			CustomerInfo userInfo = new CustomerInfo();
			String json = ds.getString("UUserInfo");
			// getString throws on any missing key. The catch then leaves the fields set so far,
			// skips the rest, and still passes the partly filled object to setUserInfo.
			try {
				JSONObject usrInfo = new JSONObject(json);
				userInfo.setCustomerId(usrInfo.getString("CustomerID"));
				userInfo.setUserName(usrInfo.getString("UserName"));
				userInfo.setEmailAddress(usrInfo.getString("EmailAddress"));
				userInfo.setMobilePhone(usrInfo.getString("MobilePhone"));
				userInfo.setName(usrInfo.getString("Name"));
				userInfo.setGender(usrInfo.getString("Gender"));
				userInfo.setBirthdate(usrInfo.getString("Birthdate"));
				userInfo.setCertificateType(usrInfo.getString("CertificateType"));
				userInfo.setIdNo(usrInfo.getString("IDNo"));
				userInfo.setMaritalStatus(usrInfo.getString("MaritalStatus"));
				userInfo.setHomePhone(usrInfo.getString("HomePhone"));
				userInfo.setOfficePhone(usrInfo.getString("OfficePhone"));
				userInfo.setLfUserLevel(usrInfo.getString("LFUserLevel"));
				userInfo.setAddress(usrInfo.getString("Address"));
				userInfo.setZipCode(usrInfo.getString("ZipCode"));
				userInfo.setCertificateNoJm(usrInfo.getString("certificatenojm"));

				// setSessionToken receives the stored login name and setAppVersion the stored
				// password, under the keys saveLoginState writes. initViews later sends the
				// session token as the UserName parameter.
				userInfo.setSessionToken(ds.getString("UohterUserName"));
				userInfo.setAppVersion(ds.getString("Upassword"));
				userInfo.setOpenFunction(usrInfo.getString("IsOpenFunction"));
				userInfo.setElementFull(usrInfo.getString("isElementFull"));

				// optJSONObject gives null when the key is absent, so the salesman setters are
				// skipped and those fields stay unset. Any key missing inside the block still
				// throws.
				JSONObject salesmanInfo = usrInfo.optJSONObject("salesManInfo");
				if (salesmanInfo != null) {
				userInfo.setHaveSalesMan(salesmanInfo
						.getString("IsHaveSalesMan"));
				userInfo.setSalesmanType(salesmanInfo.getString("salemanType"));
				userInfo.setSalesmanCode(salesmanInfo.getString("salemanCode"));
				userInfo.setTeamCode(salesmanInfo.getString("teamCode"));
				userInfo.setIdentNumber(salesmanInfo.getString("identNumber"));
				userInfo.setJobNum(salesmanInfo.getString("jobNum"));
				userInfo.setSalesmanName(salesmanInfo.getString("salemanName"));
				userInfo.setSalesmanSex(salesmanInfo.getString("salemanSex"));
				userInfo.setDepartmentNo(salesmanInfo.getString("departmentNo"));
				}
				userInfo.setUserAccount(usrInfo.getString("UserAccount"));
				userInfo.setReservedJ(usrInfo.getString("Password"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			app.setUserInfo(userInfo);
		} else {
			app.setUserInfo((CustomerInfo) null);
		}
	}

	/**
	 * Writes the login flag, user JSON, name and password in a single edit. It then calls
	 * loadUserInfo so the application object matches what was just stored. It will fail if
	 * onCreate has not yet assigned dataStore.
	 */
	public static void saveLoginState(CustomApplication app, String json,
			String userName, String password) {
		dataStore.beginEdit();
		dataStore.putString("UIsLoginFlag", "Y");
		dataStore.putString("UUserInfo", json);
		dataStore.putString("UohterUserName", userName);
		dataStore.putString("Upassword", password);
		dataStore.commit();

		loadUserInfo(app);
	}

	/**
	 * Chooses the visible panel. With no policy user, it shows either the login panel (dynamic or
	 * password, chosen by mobileLoginMode) or the register panel (by isLoginLayout). With a user,
	 * it shows the user center. Each branch first stops countdowns belonging to panels that are
	 * being hidden.
	 */
	final void refreshView() {
		currentUser = ((CustomApplication) getApplication()).getPolicyInfo();
		if (null == currentUser) {
			headerLayout.setBackgroundColor(Color.parseColor("#02bb77"));
			i.c();

			if (isLoginLayout) {
				// On the login layout, any running registration countdown is stopped. Its button
				// is made clickable again and the counter reset, so a new code can be requested
				// after coming back.
				if (codeTimerTask != null) {
					getCodeButton.setText("重新获取");
					codeTimerTask.cancel();
					getCodeButton.setBackgroundResource(R.drawable.button_green);
					getCodeButton.setClickable(true);
					smsCodeSent = false;
					codeCountdown = 0;
				}

				if (mobileLoginMode) {
					passwordLoginPanel.setVisibility(View.GONE);
					registerPanel.setVisibility(View.GONE);
					userCenterPanel.setVisibility(View.GONE);
					mobileLoginPanel.setVisibility(View.VISIBLE);
					titleView3.setText("登录");
					backButton.setVisibility(View.VISIBLE);
					isLoginMode = false;
				} else {
					// Leaving the dynamic-code panel stops its countdown. Otherwise the timer
					// would keep the hidden button disabled and grey.
					if (dynamicTimerTask != null) {
						getDynamicCodeView.setText("重新获取");
						dynamicTimerTask.cancel();
						getDynamicCodeView
								.setBackgroundResource(R.drawable.button_green);
						getDynamicCodeView.setClickable(true);
						dynamicCodeSent = false;
						dynamicCountdown = 0;
					}
					passwordLoginPanel.setVisibility(View.VISIBLE);
					personalCenterButton.setVisibility(View.GONE);
					registerPanel.setVisibility(View.GONE);
					userCenterPanel.setVisibility(View.GONE);
					mobileLoginPanel.setVisibility(View.GONE);
					titleView3.setText("登录");
					// The back arrow on the password panel is shown only when the "leftButton"
					// extra has exactly that value.
					if ("leftButton".equals(leftButton)) {
						backButton.setVisibility(View.VISIBLE);
					} else {
						backButton.setVisibility(View.GONE);
					}
					isLoginMode = true;
				}
			} else {
				// The register branch also cancels the dynamic-code countdown, but it leaves the
				// registration countdown running.
				if (dynamicTimerTask != null) {
					getDynamicCodeView.setText("重新获取");
					dynamicTimerTask.cancel();
					getDynamicCodeView
							.setBackgroundResource(R.drawable.button_green);
					getDynamicCodeView.setClickable(true);
					dynamicCodeSent = false;
					dynamicCountdown = 0;
				}

				passwordLoginPanel.setVisibility(View.GONE);
				mobileLoginPanel.setVisibility(View.GONE);
				registerPanel.setVisibility(View.VISIBLE);
				userCenterPanel.setVisibility(View.GONE);
				personalCenterButton.setVisibility(View.GONE);
				titleView3.setText("注册");
				backButton.setVisibility(View.VISIBLE);
				isLoginMode = false;
			}
		} else {
			headerLayout.setBackgroundColor(Color.parseColor("#2ccc5e"));
			i.b();
			// The salesman section is hidden only when neither the user's open-function value nor
			// the isOpenAction extra is "Y".
			if (!"Y".equals(currentUser.getOpenFunction())
					&& !"Y".equals(openAction)) {
				salesmanView1.setVisibility(View.GONE);
				salesmanView2.setVisibility(View.GONE);
				salesmanLabel.setVisibility(View.GONE);
				salesmanLayout.setVisibility(View.GONE);
			} else {
				salesmanView1.setVisibility(View.VISIBLE);
				salesmanView2.setVisibility(View.VISIBLE);
				salesmanLabel.setVisibility(View.VISIBLE);
				salesmanLayout.setVisibility(View.VISIBLE);
			}

			// A signed-in user has no code panels on screen, so the dynamic-code countdown is
			// stopped here as well.
			if (dynamicTimerTask != null) {
				getDynamicCodeView.setText("重新获取");
				dynamicTimerTask.cancel();
				getDynamicCodeView
						.setBackgroundResource(R.drawable.button_green);
				getDynamicCodeView.setClickable(true);
				dynamicCodeSent = false;
				dynamicCountdown = 0;
			}

			passwordLoginPanel.setVisibility(View.GONE);
			registerPanel.setVisibility(View.GONE);
			mobileLoginPanel.setVisibility(View.GONE);
			userCenterPanel.setVisibility(View.VISIBLE);
			personalCenterButton.setVisibility(View.VISIBLE);
			titleView3.setText("个人中心");
			userNameView.setText(currentUser.getName());

			// In the user center the back arrow depends on flag2 being "launcher2", not on
			// leftButton.
			if ("launcher2".equals(flag2)) {
				backButton.setVisibility(View.VISIBLE);
			} else {
				backButton.setVisibility(View.GONE);
			}
		}

		// The back listener is set again on every refresh. Replacing it is harmless because a view
		// holds only one click listener.
		backButton.setOnClickListener(new CancelClickListener(this));
	}

	@Override
	public void onDataLoaded(int requestCode, ApiResult apiResult) {
		super.onDataLoaded(requestCode, apiResult);

		// A failed request 11 shows its message inline on the register panel. Every other failed
		// request shows it in an alert dialog.
		if (!apiResult.isSuccess()) {
			if (requestCode == 11) {
				errorLabel.setVisibility(View.VISIBLE);
				errorLabel.setText(apiResult.getMessage());
			} else {
				DialogUtils.showAlert(this, apiResult.getMessage());
			}
		} else {
			try {
				if (requestCode == 0) {
					// Status "YA" sends the user to activation with the typed account and password
					// and the server's customer ID and mobile. The launcher-hosted screen
					// refreshes behind it.
					if ("YA".equals(apiResult.getStatusCode())) {
						Intent intent = new Intent();
						intent.setClass(this, AccidentActivation.class);
						intent.putExtra("CustomerID",
								apiResult.getDataObject().getString("CustomerID"));
						intent.putExtra("UserAccount", userNameInput.getText());
						intent.putExtra("PWD", passwordInput.getText());
						intent.putExtra("mobile",
								apiResult.getDataObject().getString("MobilePhone"));
						startActivity(intent);
						if ("launcher".equals(flag)) {
							refreshView();
						}
					} else if ("YB".equals(apiResult.getStatusCode())) {

						// Status "YB" asks for the user's real name in an edit-text dialog.
						// RealNameConfirmListener receives the EditText so it can read what was
						// entered.
						View dialogView = LayoutInflater.from(this).inflate(
								R.layout.view_edit_text, null);
						final EditText nameInput = (EditText) dialogView
								.findViewById(R.id.ed);
						nameInput.requestFocus();

						DialogUtils.showCustomDialog(this, "用户真实姓名", dialogView,
								new RealNameConfirmListener(this, nameInput),
								new DismissDialogListener(this));
					} else if ("YZ".equals(apiResult.getStatusCode())) {
						Intent intent = new Intent(this, MobileIsExists.class);
						startActivity(intent);
					} else if ("YX".equals(apiResult.getStatusCode())) {
						// Status "YX" offers mobile binding with the reply's Tip text. The decline
						// button gets the full reply so RetryClickListener can go on with it.
						JSONObject js = apiResult.getDataObject();
						DialogUtils
								.showTwoButtonDialog(this, apiResult.getDataObject().optString("Tip"),
										"去绑定", "下次再说",
										new BindMobileClickListener(this, js),
										new RetryClickListener(this, apiResult));
					} else {
						handleLoginResult(apiResult);
					}

					// Both code fields are cleared after every successful request-0 reply,
					// whatever the status, so a second tap cannot resend stale values.
					passwordInput.setText("");
					dynamicCodeInput.setText("");
				} else if (requestCode == 1) {
					h.b();
					Intent intent = new Intent();
					intent.setClass(this, PayList.class);
					// List screens get the reply array as a JSON string extra rather than a parsed
					// object.
					intent.putExtra("json", apiResult.getDataArray().toString());
					startActivity(intent);
				} else if (requestCode == 2) {
					h.c();
					Intent intent = new Intent();
					intent.setClass(this, NoPayList.class);
					intent.putExtra("json", apiResult.getDataArray().toString());
					startActivity(intent);
				} else if (requestCode == 3) {
					Intent intent = new Intent();
					intent.setClass(this, OftenCarActivity.class);
					intent.putExtra("json", apiResult.getDataArray().toString());
					startActivity(intent);
				} else if (requestCode == 4) {
					JSONObject result = apiResult.getDataObject();
					Intent intent = new Intent();
					intent.setClass(this, BaseWebViewActivity.class);
					intent.putExtra("url", result.optString("url"));
					intent.putExtra("title", "我的嘉年华");
					intent.putExtra("showLeftButton", true);
					startActivity(intent);
				} else if (requestCode == 5) {
					// Request 5 status "YB" leads to completing pension account data, and "YE" to
					// binding the trade password. Any other status opens the pension item stored
					// in pensionMenuIndex.
					if ("YB".equals(apiResult.getStatusCode())) {
						DialogUtils
								.showAlertWithAction(this,
										"为方便购买个人养老保障产品，请您完善以下信息。",
										new OpenAccountClickListener(this));
					} else if ("YE".equals(apiResult.getStatusCode())) {
						DialogUtils
								.showAlertWithAction(this,
										"您已在示例金融公司个人养老保障产品直销平台注册，请在此输入您的交易密码以完成用户绑定。",
										new TradePasswordDialogClickListener(this));
					} else {
						if (pensionMenuIndex == 1) {
							h.h();
							Intent it = new Intent(this, PensionTranQuery.class);
							startActivity(it);
						} else if (pensionMenuIndex == 2) {
							h.i();
							startActivity(new Intent(this,
									PensionPSDChange.class));
						} else if (pensionMenuIndex == 3) {
							// Item 3 does not open a screen directly. It chains a request-6 query
							// with the current customer ID, and item 5 likewise chains request 9.
							runTableRequest(
									6,
									"PensionAction",
									"queryResult",
									new String[][] { { "CustomerID",
											currentUser.getCustomerId() } });
						} else if (pensionMenuIndex == 4) {
							h.k();
							startActivity(new Intent(this,
									PensionBankCard.class));
						} else if (pensionMenuIndex == 5) {
							runTableRequest(
									9,
									"PensionAction",
									"dictionarycode",
									new String[][] { { "dictionarycode",
											"110049" } });
						}
					}
				}

				else if (requestCode == 6) {
					h.j();
					// Request 6 status "YA" opens the evaluation form. Otherwise the returned
					// result object goes to the result screen.
					if ("YA".equals(apiResult.getStatusCode())) {
						startActivity(new Intent(this,
								PensionEvaluationActivity.class));
					} else {
						Intent intent = new Intent(this,
								PensionEvaluationResult.class);
						intent.putExtra("json", apiResult.getDataObject().toString());
						startActivity(intent);
					}
				} else if (requestCode == 7) {
					Intent intent = new Intent(this, PensionBankCardPayment.class);
					intent.putExtra("json", apiResult.getDataArray().toString());
					startActivity(intent);
				} else if (requestCode == 8) {
					DialogUtils.showAlert(this, "交易密码绑定成功！");
				} else if (requestCode == 9) {
					h.l();
					JSONArray json = apiResult.getDataArray();
					Intent intent = new Intent(this, PensionPerfectData.class);
					intent.putExtra("json", json.toString());
					startActivity(intent);
				} else if (requestCode == 10) {
					JSONObject js = apiResult.getDataObject();
					Intent intent = new Intent();
					intent.setClass(this, FundDetail.class);
					intent.putExtra("url", js.optString("URL"));
					intent.putExtra("yztFlag", true);
					startActivity(intent);
				} else if (requestCode == 11) {
					// After a successful SMS request the get-code button turns grey. On the test
					// server the alert also shows the code itself.
					getCodeButton.setBackgroundResource(R.color.gray);
					JSONObject js = apiResult.getDataObject();
					try {
						if (CustomApplication.useTestServer) {
							DialogUtils.showAlert(this, js.getString("ResResult")
									+ "验证码：" + js.getString("ResCode"));
						} else {
							DialogUtils.showAlert(this, js.getString("ResResult"));
						}

						// The code and mobile are kept only when ResResultFlag is "0". The
						// countdown and the disabled button still happen either way, so the button
						// stays locked for the wait period even when no code was stored.
						if ("0".equals(js.getString("ResResultFlag"))) {
							verifyCode = js.getString("ResCode");
							verifiedMobile = js.getString("ResMobliePhone");
						}
						startCodeCountdown(codeWaitSeconds);

						getCodeButton.setClickable(false);
						smsCodeSent = true;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if (requestCode == 13) {
					// Dynamic-login counterpart of request 0. Activation receives an empty account
					// and password plus the typed dynamic code.
					if ("YA".equals(apiResult.getStatusCode())) {
						Intent intent = new Intent();
						intent.setClass(this, AccidentActivation.class);
						intent.putExtra("CustomerID",
								apiResult.getDataObject().getString("CustomerID"));
						intent.putExtra("UserAccount", "");
						intent.putExtra("PWD", "");
						intent.putExtra("mobile",
								apiResult.getDataObject().getString("MobilePhone"));
						intent.putExtra("dynamic", dynamicCodeInput.getText());
						startActivity(intent);
						if ("launcher".equals(flag)) {
							refreshView();
						}
					} else if ("YB".equals(apiResult.getStatusCode())) {

						View dialogView = LayoutInflater.from(this).inflate(
								R.layout.view_edit_text, null);
						final EditText nameInput = (EditText) dialogView
								.findViewById(R.id.ed);
						nameInput.requestFocus();

						DialogUtils.showCustomDialog(this, "用户真实姓名", dialogView,
								new RealNameInputListener(this, nameInput),
								new CloseDialogListener(this));
					} else {
						// The success path repeats handleLoginResult's save-and-navigate steps
						// without its ModifyPassword check, using the mobile number as the stored
						// user name.
						saveLoginState((CustomApplication) getApplication(),
								apiResult.getDataObject().toString(),
								mobileInput.getText(), "12345");

						nameEncode = apiResult.getDataObject().optString("NameEncode");

						if (!"launcher".equals(flag)) {
							setResult(RESULT_OK);
							if ("Y".equals(getIntent().getStringExtra("isnoLogin"))) {
								Intent intent = new Intent(this,
										LauncherTabHostActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
							} else {
								finish();
							}
						} else {
							refreshView();
						}
					}

					passwordInput.setText("");
					dynamicCodeInput.setText("");
				} else if (requestCode == 14) {

					// Status "YZ" opens the mobile-exists screen and starts no countdown.
					// Otherwise the returned code and the target mobile are kept locally, because
					// dynamiclogin checks both before sending request 13.
					if ("YZ".equals(apiResult.getStatusCode())) {
						Intent intent = new Intent(this, MobileIsExists.class);
						startActivity(intent);
					} else {
						getDynamicCodeView
								.setBackgroundResource(R.color.gray);
						dynamicCodeParams = new HashMap<String, String>();
						dynamicCodeParams.put("mobile", mobileInput.getText());

						JSONObject js = apiResult.getDataObject();
						if (CustomApplication.useTestServer) {
							DialogUtils.showAlert(this,
									"手机动态码：" + js.getString("MobileDynamicCode"));
						} else {
							DialogUtils.showAlert(this, "手机动态码已发送到您的手机上，请注意查收！");
						}
						dynamicCode = js.getString("MobileDynamicCode");

						startDynamicCountdown(dynamicCodeWaitSeconds);

						getDynamicCodeView.setClickable(false);
						dynamicCodeSent = true;
					}
				} else if(requestCode == 15){
					String url = apiResult.getDataObject().optString("url");
					Intent intent = new Intent(this, FundDetail.class);
					intent.putExtra("url", url);
					startActivity(intent);
				}
			} catch (JSONException e) {
			}
		}
	}

	@Override
	protected void onActionClick(int actionId) {
		if (actionId == 1) {
			if ("leftButton".equals(leftButton)) {
				finish();
			}
			if ("launcher2".equals(flag2)) {
				Intent intent = new Intent();
				intent.setClass(this, LauncherTabHostActivity.class);
				intent.putExtra("isOpenAction", openAction);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		} else if (actionId == 2) {
			DialogUtils.showTwoButtonDialog(this, "您确定退出吗", "是", "否",
					new LogoutClickListener(this), new EmptyClickListener(this));
		}
	}

	/**
	 * Both counters are set to 0 by refreshView whenever the matching countdown is cancelled.
	 */
	int codeCountdown;
	int dynamicCountdown;

	Handler handler = new AccidentLoginCountdownHandler(this);

	/**
	 * The first tick runs after 1000 ms, then once a second. A new CountdownTask is built each
	 * time because a TimerTask that was already scheduled or cancelled cannot be scheduled again.
	 * codeTimer must already exist from onCreate.
	 */
	public void startCodeCountdown(String seconds) {
		codeTimerTask = new CountdownTask(this, seconds);
		codeTimer.schedule(codeTimerTask, 1000, 1000);
	}

	/**
	 * Queries the frequently used cars (request 3) with the session token, which loadUserInfo
	 * filled with the stored login name. currentUser must not be null.
	 */
	public void initViews() {
		runTableRequest(3, "insurecar", "getOftenCar", new String[][] {
				{ "UserName", currentUser.getSessionToken() } });
	}

	/**
	 * A field initializer, so it is already set when onCreate attaches it to the menu rows and
	 * mobile-panel icons.
	 */
	View.OnClickListener clickListener = new MenuClickListener(this);

	public void startDynamicCountdown(String seconds) {
		dynamicTimerTask = new CountdownTask(this, seconds);
		dynamicTimer.schedule(dynamicTimerTask, 1000, 1000);
	}

	/**
	 * Density comes from the resources, while width and height come from the default display. The
	 * values are stored in static AppContext fields for other screens to read.
	 */
	public void readScreenMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		AppContext.screenDensity = getResources().getDisplayMetrics().density;
		AppContext.screenWidth = metrics.widthPixels;
		AppContext.screenHeight = metrics.heightPixels;
	}

	/**
	 * Checks are ordered so the first failure wins. The last two compare against the code returned
	 * by request 14 and the number it was sent to. For example, if a code was sent to one number
	 * and the field was then changed to another, the login is rejected even when the code matches.
	 */
	public void dynamiclogin(View view) {
		if ("".equals(mobileInput.getText())) {
			DialogUtils.showAlert(this, "手机号不能为空");
		} else if (!InputValidator.isMobileNumber(mobileInput.getText())) {
			DialogUtils.showAlert(this, "手机号不正确");
		} else if (!dynamicCodeSent) {
			DialogUtils.showAlert(this, "请先获取验证码");
		} else if ("".equals(dynamicCodeInput.getText())) {
			DialogUtils.showAlert(this, "验证码不能为空");
		} else if (!dynamicCodeInput.getText().equals(dynamicCode)) {
			DialogUtils.showAlert(this, "请正确输入验证码");
		} else if (!mobileInput.getText().equals(dynamicCodeParams.get("mobile"))) {
			DialogUtils.showAlert(this, "验证码不正确");
		} else {
			runTableRequest(13, "accident", "MobileVerCodeLogin", new String[][] {
					{ "Type", "" },
					{ "Mobile", mobileInput.getText() },
					{ "MobileDynamicCode", dynamicCodeInput.getText() } });
		}
	}

	// 养老保险个人信息验证
	public void checkPensionUser() {
		// The completeness check reads the application's policy user, but the request parameters
		// come from currentUser, so both must point to a signed-in user.
		CustomerInfo myPolicyInfo = ((CustomApplication) getApplication())
				.getPolicyInfo();
		if ("1".equals(myPolicyInfo.getElementFull())) {
			DialogUtils.showConfirmCancel(this, "请先完善个人资料", new PersonalInfoChangeListener(
					this), new NoOpLoginClickListener(this));
		} else {
			runTableRequest(5, "PensionAction", "checkuser", new String[][] {
					{ "CustomerID", currentUser.getCustomerId() },
					{ "certificatetype", currentUser.getCertificateType() },
					{ "certificateno", currentUser.getIdNo() } });
		}
	}

	/**
	 * Only checks for empty fields before sending request 0, and asks the server for account
	 * relation data with isRelation "Y".
	 */
	public void login(View view) {
		if ("".equals(userNameInput.getText())) {
			DialogUtils.showAlert(this, "用户名不能为空");
		} else if ("".equals(passwordInput.getText())) {
			DialogUtils.showAlert(this, "密码不能为空");
		} else {
			runTableRequest(0, "accident", "accLogin",
					new String[][] { { "UserName", userNameInput.getText() },
							{ "Password", passwordInput.getText() },
							{ "isRelation", "Y" } });
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		n.a(this);
		super.onCreate(savedInstanceState);
		setContentViewNoTitle(R.layout.accident_login);
		dataStore = new BizPreferences((CustomApplication) getApplication());

		passwordLoginPanel = (LinearLayout) findViewById(R.id.password_layout);

		registerPanel = (LinearLayout) findViewById(R.id.register_layout);

		userCenterPanel = (RelativeLayout) findViewById(R.id.usercenter_layout);

		mobileLoginPanel = (LinearLayout) findViewById(R.id.mobile_layout);
		userNameInput = (InputView) findViewById(R.id.username);
		passwordInput = (InputView) findViewById(R.id.ed);
		passwordInput.setVerify(8);

		forgetPasswordView = (TextView) findViewById(R.id.forget_password);

		headerLayout = (RelativeLayout) findViewById(R.id.layout_header);
		backButton = (ImageView) findViewById(R.id.button_back);

		titleView3 = (TextView) findViewById(R.id.header_title);
		personalCenterButton = (Button) findViewById(R.id.button_goto_usercenter);

		forgetPasswordView.setBackgroundResource(R.drawable.forgetpassword);
		forgetPasswordView.setOnClickListener(new ForgotPasswordClickListener(
				this));

		registerView = (TextView) findViewById(R.id.button_register);
		registerView.setOnClickListener(new SendCodeClickListener2(this));

		cancelLoginView = (TextView) findViewById(R.id.button_cancel_login);
		cancelLoginView.setOnClickListener(new CancelLoginClickListener(this));

		salesmanView1 = userCenterPanel.findViewById(R.id.view1);
		salesmanView2 = userCenterPanel.findViewById(R.id.view2);
		userNameView = (TextView) userCenterPanel.findViewById(R.id.my_name);
		salesmanLabel = (TextView) userCenterPanel
				.findViewById(R.id.salesman_title);
		salesmanLayout = (LinearLayout) userCenterPanel
				.findViewById(R.id.salesman_layout);
		((RelativeLayout) userCenterPanel.findViewById(R.id.baodan_layout))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.menu_mytips2))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.menu_mytips))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.menu_myorder))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.menu_myorder2))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.menu_mypensionplan))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.savecard_layout))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.menu_myorder3))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.menu_country_tran))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.menu_mycarinfo))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.menu_mypensioninfo))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.menu_bank_card))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel
				.findViewById(R.id.menu_pension_change_psd))
				.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.fund_query))
		.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.menu_lifepay))
		.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.tuijianren))
		.setOnClickListener(clickListener);
		((RelativeLayout) userCenterPanel.findViewById(R.id.accident_login))
		.setOnClickListener(clickListener);

		// Intent extras are read before the first refreshView, which onResume triggers after
		// onCreate returns.
		currentUser = ((CustomApplication) getApplication()).getPolicyInfo();
		Intent intent = getIntent();
		flag = intent.getStringExtra("flag");
		flag2 = intent.getStringExtra("flag2");
		leftButton = intent.getStringExtra("leftButton");
		openAction = intent.getStringExtra("isOpenAction");

		isLoginLayout = intent.getBooleanExtra("isloginlayout", true);

		mobileLoginPanel.findViewById(R.id.img_username).setOnClickListener(
				clickListener);
		mobileLoginPanel.findViewById(R.id.img_password).setOnClickListener(
				clickListener);

		mobileInput = (InputView) mobileLoginPanel
				.findViewById(R.id.username_mobile);
		// Limits the mobile field to 11 characters so an overlong number cannot be typed.
		mobileInput.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(11) });
		dynamicCodeInput = (InputView) mobileLoginPanel
				.findViewById(R.id.password_mobile);
		getDynamicCodeView = (TextView) mobileLoginPanel
				.findViewById(R.id.dynamic_code_view);
		getDynamicCodeView.setOnClickListener(new SendCodeClickListener2(this));

		errorLabel = (TextView) findViewById(R.id.error_label);
		registerMobileInput = (InputView) findViewById(R.id.mobile_no);
		registerCodeInput = (InputView) findViewById(R.id.sms_input);
		getCodeButton = (TextView) findViewById(R.id.get_code_button);
		agreeCheckBox = (CheckBox) findViewById(R.id.agree_checkbox);
		// The terms checkbox starts checked, so nextStep fails on it only if the user unchecks it.
		agreeCheckBox.setChecked(true);
		helpLinkView = (TextView) findViewById(R.id.help_link);

		registerMobileInput.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(11) });
		registerMobileInput.getEditText().addTextChangedListener(mobileWatcher);
		registerMobileInput.getEditText().setOnFocusChangeListener(
				new PhoneFocusListener(this));
		registerCodeInput.getEditText().setOnFocusChangeListener(
				new CodeFocusListener(this));

		// Both timers are created once per activity. The start methods only schedule tasks on
		// them.
		codeTimer = new Timer();
		dynamicTimer = new Timer();

		getCodeButton = (TextView) findViewById(R.id.get_code_button);
		getCodeButton.setOnClickListener(new SendCodeClickListener(this));
		helpLinkView.setOnClickListener(new AgreementClickListener(this));
	}

	/**
	 * Initialized as a field before onCreate runs, so the register mobile field gets a non-null
	 * watcher.
	 */
	TextWatcher mobileWatcher = new PhoneTextWatcher(this);

	@Override
	protected void onResume() {

		super.onResume();
		// Refreshing on every resume keeps the panel in step with the login state after returning
		// from activation, registration or other screens.
		refreshView();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent responseIntent) {
		super.onActivityResult(requestCode, resultCode, responseIntent);
		// Only a result with requestCode equal to the R.string.app_name resource id and resultCode
		// 100 re-runs the pension user check.
		if (requestCode == R.string.app_name
				&& resultCode == 100) {
			checkPensionUser();
		}
	}

	@Override
	public void onBackPressed() {
		// When the screen was reached from the launcher, back returns to LauncherTabHostActivity
		// with CLEAR_TOP, passing isOpenAction. It does not simply finish.
		if ("launcher".equals(flag) || "launcher2".equals(flag2)) {
			Intent intent = new Intent();
			intent.setClass(this, LauncherTabHostActivity.class);
			intent.putExtra("isOpenAction", openAction);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			finish();
		}
	}

	/**
	 * Switches to the dynamic-code panel. refreshView then stops any running registration
	 * countdown.
	 */
	public void mobilelogin(View view) {
		mobileLoginMode = true;
		refreshView();
	}

	/**
	 * Switches back to the password panel. refreshView then stops the dynamic-code countdown.
	 */
	public void passwordlogin(View view) {
		mobileLoginMode = false;
		refreshView();
	}

	/**
	 * The inline error is cleared first, so only the first failing check is shown. The code and
	 * the number must both match the pair stored from request 11, and the registration flow
	 * receives the verified number rather than the typed one.
	 */
	public void nextStep(View view) {
		errorLabel.setVisibility(View.GONE);
		errorLabel.setText("");

		if ("".equals(registerMobileInput.getText())) {
			errorLabel.setVisibility(View.VISIBLE);
			errorLabel.setText("手机号不能为空");
		} else if (!InputValidator.isMobileNumber(registerMobileInput.getText())) {
			errorLabel.setVisibility(View.VISIBLE);
			errorLabel.setText("手机号不正确");
		} else if ("".equals(registerCodeInput.getText())) {
			errorLabel.setVisibility(View.VISIBLE);
			errorLabel.setText("验证码不能为空");
		} else if (!registerCodeInput.getText().equals(verifyCode)) {
			errorLabel.setVisibility(View.VISIBLE);
			errorLabel.setText("验证码不正确");
		} else if (!registerMobileInput.getText().equals(verifiedMobile)) {
			errorLabel.setVisibility(View.VISIBLE);
			errorLabel.setText("验证码不正确");
		} else if (!agreeCheckBox.isChecked()) {
			errorLabel.setVisibility(View.VISIBLE);
			errorLabel.setText("请您勾选注册条款");
		} else {
			Intent intent = new Intent(this, AccidentRegiest1.class);
			intent.putExtra("mobilemun", verifiedMobile);
			startActivity(intent);
		}
	}

	/**
	 * Shows the same logout confirmation as action 2, but with its own pair of dialog listeners.
	 */
	public void zhuxiao(View view) {
		DialogUtils.showTwoButtonDialog(this, "您确定退出吗", "是", "否",
				new LogoutClickListener2(this), new NoOpClickListener(this));
	}
}

/*
 * A text field with two modes. In activity mode typing is blocked, and a tap opens
 * EditTextActivity, whose answer comes back through a ResultReceiver broadcast. Otherwise it is
 * edited in place, with a clear icon run by ClearIconWatcher, ClearFocusListener and
 * ClearTouchListener. Validation uses a numeric verify type, a pipe-separated rule list and a
 * comma-separated list of forbidden substrings, taken from XML attributes or setters. verify()
 * checks the text against all three and stores a readable error, and getMaxLength derives a length
 * cap from the same settings.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

import com.sylarix.mobile.EditTextActivity;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobilebiz.chinalife.R;

import java.util.regex.Pattern;

/**
 * 带验证功能的edittext
 */
public class VerifyEditText extends EditText {
	protected Context context;
	public static final String ACTION_NAME = "CustomEditText";
	/**
	 * title prefixes every verifyError message and stands in for a missing hint on the input
	 * screen.
	 */
	private String title, hint, verifyRules, verifyError;
	private Drawable actionIcon, background;
	/**
	 * editable gates the tap-to-open behaviour in onTouchEvent and is changed only by setEditAble.
	 */
	private boolean activityMode, editable = true;
	Drawable clearIcon;
	/**
	 * These fields are package-private so the listener classes in this package can read them.
	 */
	boolean notDelete, autoUpperCase;
	int verifyType;
	private String defaultValue;
	private String notContains;

	public VerifyEditText(Context context, String title, boolean activityMode) {
		this(context, null, title, activityMode);
	}

	public VerifyEditText(Context context, AttributeSet attrs, String title,
			boolean activityMode) {
		super(context, attrs);
		this.context = context;
		this.title = title;
		// The hint is read after super() so that a hint set in XML is kept for the input screen.
		CharSequence hin = getHint();
		if (hin != null) {
			this.hint = hin.toString();
		}
		this.activityMode = activityMode;
		// Attributes are read by index: 0 default value, 1 rules, 2 forbidden substrings, 3
		// upper-case, 4 notDelete, 5 verify type (default 0).
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.CustomEditText);
		verifyType = ta.getInt(5, 0);
		verifyRules = ta.getString(1);
		defaultValue = ta.getString(0);
		autoUpperCase = ta.getBoolean(3, false);
		notContains = ta.getString(2);
		notDelete = ta.getBoolean(4, false);
		ta.recycle();
		setSingleLine(true);
		// Activity mode shows an arrow, hides the cursor and installs a key listener that ignores
		// keys. Edit mode instead installs the clear-icon helpers.
		if (activityMode) {
			actionIcon = getResources().getDrawable(R.drawable.icon_arrow);
			setCompoundDrawablesWithIntrinsicBounds(null, null, actionIcon,
					null);
			setCompoundDrawablePadding(10);
			setGravity(Gravity.RIGHT);

			setCursorVisible(false);
			setKeyListener(new NoInputKeyListener(this));
		} else {
			clearIcon = getResources().getDrawable(R.drawable.icon_clear);
			addTextChangedListener(new ClearIconWatcher(this));
			setOnFocusChangeListener(new ClearFocusListener(this));
		}
	}

	/**
	 * Returns a character cap, or -1 for none. Types 3, 6, 7 and 11 have fixed caps; for other
	 * types the cap comes from the last Length rule with '<'. For example, Length<10 gives 9,
	 * Length<=20 gives 20, and Length>5 leaves -1.
	 */
	public static int getMaxLength(int verifyType, String verifyRules) {
		int defaultMax = -1;// 最大长度，如果不限制为-1
		switch (verifyType) {
		case 3:
			defaultMax = 11;
			break;
		case 6:
			defaultMax = 7;
			break;
		case 7:
			defaultMax = 18;
			break;
		case 11:
			defaultMax = 11;
			break;
		default:
			if (verifyRules != null && !"".equals(verifyRules)) {
				// Rules are split on '|' together with any surrounding whitespace, so "Length<=8 |
				// Length>2" yields two rules.
				Pattern p = Pattern.compile("\\s*\\|\\s*");
				String[] verifys = p.split(verifyRules);
				for (int i = 0; i < verifys.length; i++) {
					String verify = verifys[i];
					if (verify.startsWith("Length")) {// 长度规则
						String max = null;
						int index = verify.indexOf("<");
						if (index > 0) {
							if (verify.indexOf("=") < 0) {// <
								max = verify.substring(index + 1);
								defaultMax = Integer.parseInt(max) - 1;
							} else {// <=
								max = verify.substring(index + 2);
								defaultMax = Integer.parseInt(max);
							}

						}

					}
				}
			}
			break;
		}
		return defaultMax;
	}

	/**
	 * Installs a fresh ClearTouchListener only outside activity mode and only when passed true;
	 * passing false changes nothing here.
	 */
	public void setClearOnTouch(boolean verify) {
		if (!activityMode && verify) {
			setOnTouchListener(new ClearTouchListener(this));
		}
	}

	/** 同 {@link #setClearOnTouch} */
	public void setClearButtonEnabled(boolean enabled) {
		setClearOnTouch(enabled);
	}

	/**
	 * 校验当前文本，不通过时记录错误信息.
	 * 
	 * @return 是否通过校验
	 */
	public boolean verify() {
		// Checks run in order: built-in type, forbidden substrings, Length rules. The first
		// failure sets verifyError to the title plus a message and returns false. Success leaves
		// any older verifyError untouched.
		String str = getText().toString();
		// 字符串自带逻辑验证
		switch (verifyType) {
		// Types 0 and 1 only require non-empty text. Types with no case here, such as 11, go
		// straight to the later checks.
		case 0:
		case 1:
			if (str == null || "".equals(str)) {
				verifyError = new StringBuilder(String.valueOf(title)).append("不能为空")
						.toString();
				return false;
			}
			break;
		case 2:// 身份证
			if (!InputValidator.isIdCard(str)) {
				verifyError = new StringBuilder(String.valueOf(title)).append("格式不正确")
						.toString();
				return false;
			}
			break;
		case 3:
			if (!InputValidator.isMobile(str)) {
				verifyError = new StringBuilder(String.valueOf(title)).append("格式不正确")
						.toString();
				return false;
			}
			break;
		case 4:
			if (!InputValidator.isTelephone(str)) {
				verifyError = new StringBuilder(String.valueOf(title)).append("格式不正确")
						.toString();
				return false;
			}
			break;
		case 5:
			if (!InputValidator.isEmail(str)) {
				verifyError = new StringBuilder(String.valueOf(title)).append("格式不正确")
						.toString();
				return false;
			} else if (str.length() > 40) {
				verifyError = new StringBuilder(String.valueOf(title)).append("最长40位")
						.toString();
				return false;
			}
			break;
		case 6:
			// The upper-cased copy is also what the later substring and rule checks see.
			str = str.toUpperCase();
			if (!InputValidator.isDate(str)) {
				verifyError = new StringBuilder(String.valueOf(title)).append("格式不正确")
						.toString();
				return false;
			}
			break;
		case 7:// 诚信码
			// A non-empty return is treated as the failure message and appended to the title; the
			// same holds for checkLicenseNo below.
			String result = InputValidator.checkHonestCode(str);
			if (!"".equals(result)) {
				verifyError = new StringBuilder(String.valueOf(title)).append(result)
						.toString();
				return false;
			}
			break;
		case 8:
			if ("".equals(str)) {
				verifyError = new StringBuilder(String.valueOf(title)).append("不能为空")
						.toString();
				return false;
			}
			break;
		case 9:// 车架号17位且不能含有i,o
			// Only the length is checked here, so 16 characters fail while any 17 pass.
			if (str.length() != 17) {
				verifyError = new StringBuilder(String.valueOf(title)).append(
						"只能是17位且不能含有i,o").toString();
				return false;
			}
			break;
		case 10:
			String msg = InputValidator.checkLicenseNo(str);
			if (!"".equals(msg)) {
				verifyError = new StringBuilder(String.valueOf(title)).append(msg).toString();
				return false;
			}
			break;
		}

		// 字符串不能含有的字符
		if (notContains != null) {
			// Each comma-separated piece is tested as a plain substring, so "a,b" rejects any text
			// containing a or b.
			String[] otherNos = notContains.split(",");
			for (int j = 0; j < otherNos.length; j++) {
				if (str.contains(otherNos[j])) {
					verifyError = new StringBuilder(String.valueOf(title)).append("不能含有")
							.append(otherNos[j]).toString();
					return false;
				}
			}
		}
		// 自定义逻辑
		if (verifyRules != null && !"".equals(verifyRules)) {
			// Same split as in getMaxLength; rules not starting with Length are skipped.
			Pattern p = Pattern.compile("\\s*\\|\\s*");
			String[] verifys = p.split(verifyRules);
			for (int i = 0; i < verifys.length; i++) {
				String verify = verifys[i];
				int len = str.length();
				if (verify.startsWith("Length")) {// 长度规则
					String max = null;
					// The operator depends on '=': with no '=' the rule is > or <; if '=' follows
					// > or < it is >= or <=; otherwise it means exact length. For Length=4 the
					// character before '=' is h, so the text must be exactly 4 long. Length>=6 on
					// "abc" fails with 长度应大于或等于6.
					if (verify.indexOf("=") < 0) {
						if (verify.indexOf('>') > 0) {// >
							max = verify.substring(verify.indexOf(">") + 1);
							if (len <= Integer.parseInt(max)) {
								verifyError = new StringBuilder(String.valueOf(title)).append(
										"长度应大于").append(max).toString();
								return false;
							}
						} else if (verify.indexOf('<') > 0) {// <
							max = verify.substring(verify.indexOf("<") + 1);
							if (len >= Integer.parseInt(max)) {
								verifyError = new StringBuilder(String.valueOf(title)).append(
										"长度应小于").append(max).toString();
								return false;
							}
						}
					} else if (verify.charAt(verify.indexOf("=") - 1) == '>') {// >=
						max = verify.substring(verify.indexOf(">=") + 2);
						if (len < Integer.parseInt(max)) {
							verifyError = new StringBuilder(String.valueOf(title)).append(
									"长度应大于或等于").append(max).toString();
							return false;
						}
					} else if (verify.charAt(verify.indexOf("=") - 1) == '<') {// <=
						max = verify.substring(verify.indexOf("<=") + 2);
						if (len > Integer.parseInt(max)) {
							verifyError = new StringBuilder(String.valueOf(title)).append(
									"长度应小于或等于").append(max).toString();
							return false;
						}
					} else {// 等于几位
						max = verify.substring(verify.indexOf("=") + 1);
						if (len != Integer.parseInt(max)) {
							verifyError = new StringBuilder(String.valueOf(title)).append(
									"长度应等于").append(max).toString();
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Replaces the text, type, rules and forbidden list, then runs verify(); the new settings stay
	 * in place afterwards.
	 */
	public boolean verifyText(String value, int verify, String verifys,
			String notCon) {
		setText(value);
		verifyType = verify;
		verifyRules = verifys;
		notContains = notCon;
		return verify();
	}

	public boolean isNotDelete() {
		return notDelete;
	}

	public String getVerifyError() {
		return verifyError;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a finger lift on an editable field acts here, and super.onTouchEvent still runs for
		// every event.
		if (event.getAction() == MotionEvent.ACTION_UP && editable) {
			if (activityMode) {// 跳转到输入界面
				// 只有发生跳转才有接收广播
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					// A new receiver is registered on each tap, as not exported on API 33 and
					// later; it unregisters itself after its first result.
					context.registerReceiver(new ResultReceiver(this), new IntentFilter(ACTION_NAME),
							Context.RECEIVER_NOT_EXPORTED);
				} else {
					context.registerReceiver(new ResultReceiver(this), new IntentFilter(ACTION_NAME));
				}
					// The input screen receives what it needs to validate by itself: title, hint
					// or title, type, rules, default value, forbidden list, current text and
					// notDelete.
					Intent intent = new Intent(context, EditTextActivity.class);
					intent.putExtra("title", title);
					intent.putExtra("hint", hint == null ? title : hint);
					intent.putExtra("verify", verifyType);
					intent.putExtra("verifys", verifyRules);
					intent.putExtra("default_value", defaultValue);
					intent.putExtra("notContains", notContains);
					intent.putExtra("text", getText().toString());
					intent.putExtra("notdelete", notDelete);
					context.startActivity(intent);
			}

		}
		return super.onTouchEvent(event);
	}

	/**
	 * The default value is stored only to be passed to the input screen as default_value.
	 */
	public void setDefText(String val) {
		this.defaultValue = val;
	}

	public void setEditAble(boolean enable) {
		// Acts only when enable differs from the current clickable state. Disabling saves the
		// background before removing it so enabling can restore it.
		if ((enable || isClickable()) && (!enable || !isClickable())) {// 原先是可编辑=>不可编辑 || 原先不可编辑=>可编辑
			editable = enable;
			setFocusable(enable);
			setFocusableInTouchMode(enable);
			setClickable(enable);
			if (!activityMode) {
				setCursorVisible(enable);
				if (enable) {
					// actionIcon is set only in activity mode, so here it is null and the right
					// drawable stays empty.
					setBackgroundDrawable(background);
					setCompoundDrawablesWithIntrinsicBounds(null, null,
							actionIcon, null);
				} else {
					background = getBackground();
					setBackgroundDrawable(null);
					setCompoundDrawablesWithIntrinsicBounds(null, null, null,
							null);
				}
			}
		}
	}

	/**
	 * In activity mode the hint is not shown on the field; it is only stored for the input screen.
	 */
	public void setHint(String hi) {
		if (!activityMode) {
			super.setHint(hi);
		}
		this.hint = hi;
	}

	public void setNotdelete(boolean notDelete) {
		this.notDelete = notDelete;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVerify(int verify) {
		verifyType = verify;
		// Type 8 also switches to masked password input; other types leave the input type as it
		// is.
		if (verify == 8) {
			setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}
}

/*
 * Builds an on-screen keyboard for a single EditText. The constructor suppresses the system input
 * method, then createKeyboardView inflates the layout, binds every key button to a field, picks
 * the visible character panel and attaches one shared click listener and one shared touch
 * listener. The class keeps digits, a string copy of the field's text that createKeyboardView,
 * deleteChar and setDigitnum refresh and getDigitnum reads. Backspace and clear-all get a
 * long-press handler here that empties the field one character at a time. createKeyboardView must
 * run before any key field is used, since all of them are null until then.
 */
package com.daldetro.ebz.common.keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.ClearEditText;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SoftKeyboard extends View implements View.OnLongClickListener{
	private static final String KEYBOARD_CLASS_NAME = Keyboard.class.getName();
	
	/**
	 * Used as the inflation context and for the window whose soft-input mode hideSystemKeyboard
	 * sets; both constructors assign it before calling that method.
	 */
	Activity activity = null;
	
	/**
     * 输入框
     */
	private EditText editText;
	
	/**
	 * 当前输入内容
	 */
	String digits = "";

	int textSize = 161;
	
	/**
	 * 软键盘模式
	 */
	int inputMode = 3;
	
	List<String> history = new ArrayList<String>();

	/**
	 * Root of the most recently inflated layout; each createKeyboardView call replaces it and
	 * rebinds every button field to the new tree.
	 */
	View keyboardView;
	
	/**
	 * The four panels here are shown or hidden by createKeyboardView only when chineseMode is
	 * true; otherwise they keep the visibility the layout gives them.
	 */
	View symbolPanel;
	
	View chinesePanel;
	
	View englishPanel;
	
	View extraPanel;
	
	private View bottomPanel;
	
	private LinearLayout keyboardContainer;
	
	/**
	 * digitKey1 to digitKey10 are bound to key_1 through key_10, so digitKey10 uses key_10 rather
	 * than a 0 key.
	 */
	Button digitKey1;
	Button digitKey2;
	Button digitKey3;
	Button digitKey4;
	Button digitKey5;
	Button digitKey6;
	Button digitKey7;
	Button digitKey8;
	Button digitKey9;
	Button digitKey10;
	// 两个按键监听器按编号处理的其余按键
	Button digitKey0, digitKey11, digitKey12, digitKey13, digitKey14, digitKey15, digitKey16, digitKey17, digitKey18, digitKey19;
	/**
	 * Second names for buttons already looked up by id, assigned in createKeyboardView; each
	 * refers to the same Button object as its source field, so a reference comparison matches
	 * either name.
	 */
	Button numberModeKey, dotKey, commaKey, questionKey, exclamationKey, apostropheKey, deleteKey, cancelKey, confirmKey, secondDotKey;
	Button underscoreKey, slashKey, colonKey, semicolonKey, leftParenKey, rightParenKey, dollarKey, ampersandKey, atKey, quoteKey;
	Button leftBracketKey, rightBracketKey, leftBraceKey, rightBraceKey, hashKey, percentKey, caretKey, asteriskKey, plusKey, equalsKey;
	Button minusKey, backslashKey, pipeKey, tildeKey, lessKey, greaterKey, yenKey, poundKey, euroKey;

	
	/**
	 * 是否为大写
	 */
	boolean uppercase = false;
	
	/**
	 * 是否启用密码模式
	 */
	private boolean passwordMode = false;
	
	/**
	 * Also reachable as cancelKey. passwordMode is private and is set only from
	 * createKeyboardView's argument, so listeners elsewhere cannot flip it directly.
	 */
	private Button passwordKey;
	
	private Button shiftKey;
	
	/**
	 * Letter keys are bound to the key_a_upper to key_z_upper ids whatever the case, and uppercase
	 * is reset to false on every createKeyboardView call.
	 */
	Button letterA;
	Button letterB;
	Button letterC;
	Button letterD;
	Button letterE;
	Button letterF;
	Button letterG;
	Button letterH;
	Button letterI;
	Button letterJ;
	Button letterK;
	Button letterL;
	Button letterM;
	Button letterN;
	Button letterO;
	Button letterP;
	Button letterQ;
	Button letterR;
	Button letterS;
	Button letterT;
	Button letterU;
	Button letterV;
	Button letterW;
	Button letterX;
	Button letterY;
	Button letterZ;

	Button enterKey;
	
	/**
	 * 语句 退格 
	 */
	Button backspaceKey;
	
	/**
	 * extraKey1 to extraKey9 are also reachable as minusKey to euroKey, and extraKey10 as
	 * secondDotKey.
	 */
	Button extraKey1;
	
	Button extraKey2;
	
	Button extraKey3;
	
	Button extraKey4;
	
	Button extraKey5;
	
	Button extraKey6;
	
	Button extraKey7;
	
	Button extraKey8;
	
	Button extraKey9;
	
	Button extraKey10;
	
	Button symbolKey1;
	
	Button symbolKey2;
	
	Button symbolKey3;
	
	Button symbolKey4;
	
	Button symbolKey5;
	
	Button symbolKey6;
	
	Button symbolKey7;
	
	Button symbolKey8;
	
	Button symbolKey9;
	
	Button symbolKey10;
	
	/**
	 * 语句 清空 
	 */
	Button clearAllKey;
	
	/**
	 * chineseKey1 to chineseKey20 double as underscoreKey to equalsKey, in that order.
	 */
	Button chineseKey1;
	
	Button chineseKey2;
	
	Button chineseKey3;
	
	Button chineseKey4;
	
	Button chineseKey5;
	
	Button chineseKey6;
	
	Button chineseKey7;
	
	Button chineseKey8;
	
	Button chineseKey9;
	
	Button chineseKey10;
	
	Button chineseKey11;
	
	Button chineseKey12;
	
	Button chineseKey13;
	
	Button chineseKey14;
	
	Button chineseKey15;
	
	Button chineseKey16;
	
	Button chineseKey17;
	
	Button chineseKey18;
	
	Button chineseKey19;
	
	Button chineseKey20;
	
	/**
	 * The english fields are not numbered like their ids: englishKey3 is english_key_10,
	 * englishKey9 is english_key_3, and english_key_9 belongs to clearAllKey.
	 */
	Button englishKey1;
	
	Button englishKey2;
	
	Button englishKey3;
	
	Button englishKey4;
	
	Button englishKey5;
	
	Button englishKey6;
	
	Button englishKey7;
	
	Button englishKey8;
	
	Button englishKey9;
	
	/**
	 * 语言切换
	 */
	Button languageKey;
	
	Button spaceKey;
	
	/**
	 * Boxed Boolean that the if in createKeyboardView unboxes, so the constructors must receive a
	 * non-null value.
	 */
	Boolean chineseMode = false;
	
	/**
	 * 键盘类型
	 */
	private int keyboardType = 0;

	/**
	 * 点击事件作用于inputView
	 */
	public SoftKeyboard(Activity _activity, EditText _inputView, Boolean _chineseMode, int _keyboardType) {
		// super receives the activity as the View's context. hideSystemKeyboard runs last because
		// it reads editText and activity, which must be assigned first.
		super(_activity);
		this.activity = _activity;
		this.editText = _inputView;
		this.chineseMode = _chineseMode;
		this.keyboardType = _keyboardType;
		this.hideSystemKeyboard();
	}
	
	public SoftKeyboard(Activity _activity, EditText _inputView, Boolean _chineseMode, boolean autoClear, int _keyboardType) {
		super(_activity);
		this.activity = _activity;
		this.editText = _inputView;
		this.chineseMode = _chineseMode;
		this.keyboardType = _keyboardType;
		// The clear listener is installed only when both conditions hold; otherwise clearing the
		// field leaves digits at its old value until deleteChar, setDigitnum or createKeyboardView
		// rewrites it.
		if(this.editText instanceof ClearEditText && autoClear) {
			((ClearEditText) this.editText).setOnClearListener(new KeyboardClearListener(this));
		}
		this.hideSystemKeyboard();
	}


	/**
	 * 删除选中内容或光标前的一个字符
	 */
	final void deleteChar() {
		Editable text = editText.getText();
		int start = editText.getSelectionStart();
		int end = editText.getSelectionEnd();
		// Selection bounds are ordered with min and max because the start can lie after the end
		// when a selection is made backwards.
		int cursorPos = Math.min(start, end);
		int cursorPos2 = Math.max(start, end);
		// There are three outcomes. A range is removed whole, so "abcd" selected 1..3 becomes
		// "ad". A bare cursor deletes the character before it, so "abc" at 3 becomes "ab". A
		// cursor at 0 or an empty field changes nothing.
		if (text.length() > 0) {
			if (cursorPos2 > cursorPos) {
				text.delete(cursorPos, cursorPos2);
			} else if (cursorPos2 == cursorPos) {
				if (cursorPos > 0) {
					text.delete(cursorPos - 1, cursorPos2);
				}
			}
		}
		// digits is resynced from the field even when nothing was deleted, keeping getDigitnum
		// equal to the visible text.
		digits = text.toString();
	}

	
	/**
	 * 更新固定键标签
	 */
	private void updateKeyLabels() {
		if (uppercase) {
			letterA.setText("A");
			letterB.setText("B");
			letterC.setText("C");
			letterD.setText("D");
			letterE.setText("E");
			letterF.setText("F");
			letterG.setText("G");
			letterH.setText("H");
			letterI.setText("I");
			letterJ.setText("J");
			letterK.setText("K");
			letterL.setText("L");
			letterM.setText("M");
			letterN.setText("N");
			letterO.setText("O");
			letterP.setText("P");
			letterQ.setText("Q");
			letterR.setText("R");
			letterS.setText("S");
			letterT.setText("T");
			letterU.setText("U");
			letterV.setText("V");
			letterW.setText("W");
			letterX.setText("X");
			letterY.setText("Y");
			letterZ.setText("Z");
		} else {
			letterA.setText("a");
			letterB.setText("b");
			letterC.setText("c");
			letterD.setText("d");
			letterE.setText("e");
			letterF.setText("f");
			letterG.setText("g");
			letterH.setText("h");
			letterI.setText("i");
			letterJ.setText("j");
			letterK.setText("k");
			letterL.setText("l");
			letterM.setText("m");
			letterN.setText("n");
			letterO.setText("o");
			letterP.setText("p");
			letterQ.setText("q");
			letterR.setText("r");
			letterS.setText("s");
			letterT.setText("t");
			letterU.setText("u");
			letterV.setText("v");
			letterW.setText("w");
			letterX.setText("x");
			letterY.setText("y");
			letterZ.setText("z");
		}
	}

	/**
	 * 初始化edittext
	 */
	private void applyInputType() {
		// Only the true case touches the field. With true, the password type replaces the
		// TYPE_NULL that hideSystemKeyboard sets on old API levels. With false, whatever input
		// type was set earlier stays.
		if (passwordMode) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}

	
	/**
	 * Returns a freshly inflated view that the caller must place in its own layout. The steps run
	 * in order: snapshot the text, record passwordMode, reset uppercase, apply the input type,
	 * inflate, look up views, set aliases, pick the panel, then attach listeners, which need every
	 * button field non-null. A second call builds a new view and repoints all fields, so earlier
	 * views keep their old listeners.
	 */
	public View createKeyboardView(boolean passwordMode) {
		// Reading the field first means text already present before the keyboard was built is
		// counted in digits.
		this.digits = editText.getText().toString();
		this.passwordMode = passwordMode;
		uppercase = false;
		applyInputType();
		// Inflating with a null parent leaves the view unattached. Every id looked up next must
		// exist in keyboard_view, or findViewById returns null and the later listener calls throw
		// NullPointerException.
		keyboardView = LayoutInflater.from(activity).inflate(R.layout.keyboard_view,null);
		// The panel lookups are not null-checked; the visibility calls below dereference them only
		// when chineseMode is true.
		this.symbolPanel = keyboardView.findViewById(R.id.rl_keyboard_symbol);
		this.englishPanel = keyboardView.findViewById(R.id.rl_keyboard_english);
		this.chinesePanel = keyboardView.findViewById(R.id.rl_keyboard_chinese);
		this.extraPanel = keyboardView.findViewById(R.id.rl_keyboard_extra);
		this.bottomPanel = keyboardView.findViewById(R.id.rl_keyboard_bottom);
		
		letterA = (Button)keyboardView.findViewById(R.id.key_a_upper);
		letterB = (Button)keyboardView.findViewById(R.id.key_b_upper);
		letterC = (Button)keyboardView.findViewById(R.id.key_c_upper);
		letterD = (Button)keyboardView.findViewById(R.id.key_d_upper);
		letterE = (Button)keyboardView.findViewById(R.id.key_e_upper);
		letterF = (Button)keyboardView.findViewById(R.id.key_f_upper);
		letterG = (Button)keyboardView.findViewById(R.id.key_g_upper);
		letterH = (Button)keyboardView.findViewById(R.id.key_h_upper);
		letterI = (Button)keyboardView.findViewById(R.id.key_i_upper);
		letterJ = (Button)keyboardView.findViewById(R.id.key_j_upper);
		letterK = (Button)keyboardView.findViewById(R.id.key_k_upper);
		letterL = (Button)keyboardView.findViewById(R.id.key_l_upper);
		letterM = (Button)keyboardView.findViewById(R.id.key_m_upper);
		letterN = (Button)keyboardView.findViewById(R.id.key_n_upper);
		letterO = (Button)keyboardView.findViewById(R.id.key_o_upper);
		letterP = (Button)keyboardView.findViewById(R.id.key_p_upper);
		letterQ = (Button)keyboardView.findViewById(R.id.key_q_upper);
		letterR = (Button)keyboardView.findViewById(R.id.key_r_upper);
		letterS = (Button)keyboardView.findViewById(R.id.key_s_upper);
		letterT = (Button)keyboardView.findViewById(R.id.key_t_upper);
		letterU = (Button)keyboardView.findViewById(R.id.key_u_upper);
		letterV = (Button)keyboardView.findViewById(R.id.key_v_upper);
		letterW = (Button)keyboardView.findViewById(R.id.key_w_upper);
		letterX = (Button)keyboardView.findViewById(R.id.key_x_upper);
		letterY = (Button)keyboardView.findViewById(R.id.key_y_upper);
		letterZ = (Button)keyboardView.findViewById(R.id.key_z_upper);
		
		enterKey = (Button) keyboardView.findViewById(R.id.key_enter);
		backspaceKey = (Button) keyboardView.findViewById(R.id.key_backspace);

		digitKey1 = (Button)keyboardView.findViewById(R.id.key_1);
		digitKey2 = (Button)keyboardView.findViewById(R.id.key_2);
		digitKey3 = (Button)keyboardView.findViewById(R.id.key_3);
		digitKey4 = (Button)keyboardView.findViewById(R.id.key_4);
		digitKey5 = (Button)keyboardView.findViewById(R.id.key_5);
		digitKey6 = (Button)keyboardView.findViewById(R.id.key_6);
		digitKey7 = (Button)keyboardView.findViewById(R.id.key_7);
		digitKey8 = (Button)keyboardView.findViewById(R.id.key_8);
		digitKey9 = (Button)keyboardView.findViewById(R.id.key_9);
		digitKey10 = (Button)keyboardView.findViewById(R.id.key_10);
		
		// symbolKey10 takes key_0_upper, so this row runs 1 to 9 and then 0; digitKey0 and
		// digitKey11 to digitKey19 alias it in that order.
		symbolKey1 = (Button)keyboardView.findViewById(R.id.key_1_upper);
		symbolKey2 = (Button)keyboardView.findViewById(R.id.key_2_upper);
		symbolKey3 = (Button)keyboardView.findViewById(R.id.key_3_upper);
		symbolKey4 = (Button)keyboardView.findViewById(R.id.key_4_upper);
		symbolKey5 = (Button)keyboardView.findViewById(R.id.key_5_upper);
		symbolKey6 = (Button)keyboardView.findViewById(R.id.key_6_upper);
		symbolKey7 = (Button)keyboardView.findViewById(R.id.key_7_upper);
		symbolKey8 = (Button)keyboardView.findViewById(R.id.key_8_upper);
		symbolKey9 = (Button)keyboardView.findViewById(R.id.key_9_upper);
		symbolKey10 = (Button)keyboardView.findViewById(R.id.key_0_upper);
		
		passwordKey = (Button)keyboardView.findViewById(R.id.key_password);
		shiftKey = (Button)keyboardView.findViewById(R.id.key_shift);
		
		extraKey1 = (Button)keyboardView.findViewById(R.id.extra_key_1);
		extraKey2 = (Button)keyboardView.findViewById(R.id.extra_key_2);
		extraKey3 = (Button)keyboardView.findViewById(R.id.extra_key_3);
		extraKey4 = (Button)keyboardView.findViewById(R.id.extra_key_4);
		extraKey5 = (Button)keyboardView.findViewById(R.id.extra_key_5);
		extraKey6 = (Button)keyboardView.findViewById(R.id.extra_key_6);
		extraKey7 = (Button)keyboardView.findViewById(R.id.extra_key_7);
		extraKey8 = (Button)keyboardView.findViewById(R.id.extra_key_8);
		extraKey9 = (Button)keyboardView.findViewById(R.id.extra_key_9);
		extraKey10 = (Button)keyboardView.findViewById(R.id.extra_key_10);
		
		chineseKey1 = (Button)keyboardView.findViewById(R.id.chinese_key_1);
		chineseKey2 = (Button)keyboardView.findViewById(R.id.chinese_key_2);
		chineseKey3 = (Button)keyboardView.findViewById(R.id.chinese_key_3);
		chineseKey4 = (Button)keyboardView.findViewById(R.id.chinese_key_4);
		chineseKey5 = (Button)keyboardView.findViewById(R.id.chinese_key_5);
		chineseKey6 = (Button)keyboardView.findViewById(R.id.chinese_key_6);
		chineseKey7 = (Button)keyboardView.findViewById(R.id.chinese_key_7);
		chineseKey8 = (Button)keyboardView.findViewById(R.id.chinese_key_8);
		chineseKey9 = (Button)keyboardView.findViewById(R.id.chinese_key_9);
		chineseKey10 = (Button)keyboardView.findViewById(R.id.chinese_key_10);
		chineseKey11 = (Button)keyboardView.findViewById(R.id.chinese_key_11);
		chineseKey12 = (Button)keyboardView.findViewById(R.id.chinese_key_12);
		chineseKey13 = (Button)keyboardView.findViewById(R.id.chinese_key_13);
		chineseKey14 = (Button)keyboardView.findViewById(R.id.chinese_key_14);
		chineseKey15 = (Button)keyboardView.findViewById(R.id.chinese_key_15);
		chineseKey16 = (Button)keyboardView.findViewById(R.id.chinese_key_16);
		chineseKey17 = (Button)keyboardView.findViewById(R.id.chinese_key_17);
		chineseKey18 = (Button)keyboardView.findViewById(R.id.chinese_key_18);
		chineseKey19 = (Button)keyboardView.findViewById(R.id.chinese_key_19);
		chineseKey20 = (Button)keyboardView.findViewById(R.id.chinese_key_20);
		
		// clearAllKey is bound to english_key_9, the id that onLongClick checks.
		englishKey4 = (Button)keyboardView.findViewById(R.id.english_key_4);
		clearAllKey = (Button)keyboardView.findViewById(R.id.english_key_9);
		englishKey5 = (Button)keyboardView.findViewById(R.id.english_key_5);
		englishKey7 = (Button)keyboardView.findViewById(R.id.english_key_7);
		englishKey6 = (Button)keyboardView.findViewById(R.id.english_key_6);
		englishKey8 = (Button)keyboardView.findViewById(R.id.english_key_8);
		englishKey9 = (Button)keyboardView.findViewById(R.id.english_key_3);
		spaceKey = (Button)keyboardView.findViewById(R.id.english_key_empty);
		
		englishKey1 = (Button)keyboardView.findViewById(R.id.english_key_1);
		languageKey = (Button)keyboardView.findViewById(R.id.keyCode_108);
		englishKey3 = (Button)keyboardView.findViewById(R.id.english_key_10);
		englishKey2 = (Button)keyboardView.findViewById(R.id.english_key_2);
		// 监听器里的按键名指向同一按键
		digitKey0 = symbolKey10; digitKey11 = symbolKey1; digitKey12 = symbolKey2; digitKey13 = symbolKey3; digitKey14 = symbolKey4;
		digitKey15 = symbolKey5; digitKey16 = symbolKey6; digitKey17 = symbolKey7; digitKey18 = symbolKey8; digitKey19 = symbolKey9;
		// Among these aliases, deleteKey is clearAllKey, cancelKey is passwordKey and confirmKey
		// is enterKey, so code using either name acts on the same button.
		numberModeKey = englishKey6; dotKey = englishKey1; commaKey = englishKey2; questionKey = englishKey9; exclamationKey = englishKey4;
		apostropheKey = englishKey5; deleteKey = clearAllKey; cancelKey = passwordKey; confirmKey = enterKey; secondDotKey = extraKey10;
		underscoreKey = chineseKey1; slashKey = chineseKey2; colonKey = chineseKey3; semicolonKey = chineseKey4; leftParenKey = chineseKey5;
		rightParenKey = chineseKey6; dollarKey = chineseKey7; ampersandKey = chineseKey8; atKey = chineseKey9; quoteKey = chineseKey10;
		leftBracketKey = chineseKey11; rightBracketKey = chineseKey12; leftBraceKey = chineseKey13; rightBraceKey = chineseKey14; hashKey = chineseKey15;
		percentKey = chineseKey16; caretKey = chineseKey17; asteriskKey = chineseKey18; plusKey = chineseKey19; equalsKey = chineseKey20;
		minusKey = extraKey1; backslashKey = extraKey2; pipeKey = extraKey3; tildeKey = extraKey4; lessKey = extraKey5;
		greaterKey = extraKey6; yenKey = extraKey7; poundKey = extraKey8; euroKey = extraKey9;
		
		
		// Chinese mode shows only the Chinese panel, labels the language key and sets inputMode to
		// 1. With chineseMode false, no visibility changes and inputMode keeps its prior value,
		// which is 3 on first use.
		if(chineseMode) {
			this.chinesePanel.setVisibility(View.VISIBLE);
			this.symbolPanel.setVisibility(View.GONE);
			this.englishPanel.setVisibility(View.GONE);
			this.extraPanel.setVisibility(View.GONE);
			languageKey.setText("英文");
			inputMode = 1;
			// keyboardType 1 overrides the choice above and shows the English panel instead, while
			// inputMode stays 1 and the label stays "英文".
			if(keyboardType==1){
				this.chinesePanel.setVisibility(View.GONE);
				this.symbolPanel.setVisibility(View.GONE);
				this.englishPanel.setVisibility(View.VISIBLE);
				this.extraPanel.setVisibility(View.GONE);
			}
		}

		// Every key below shares this one listener instance, built with this keyboard and the
		// target field.
		KeyboardClickListener kcl = new KeyboardClickListener(this, editText);

		digitKey1.setOnClickListener(kcl);
		digitKey2.setOnClickListener(kcl);
		digitKey3.setOnClickListener(kcl);
		digitKey4.setOnClickListener(kcl);
		digitKey5.setOnClickListener(kcl);
		digitKey6.setOnClickListener(kcl);
		digitKey7.setOnClickListener(kcl);
		digitKey8.setOnClickListener(kcl);
		digitKey9.setOnClickListener(kcl);
		digitKey10.setOnClickListener(kcl);
		
		// symbolKey1 to symbolKey10 receive clicks here but are left out of the touch listener set
		// below.
		symbolKey1.setOnClickListener(kcl);
		symbolKey2.setOnClickListener(kcl);
		symbolKey3.setOnClickListener(kcl);
		symbolKey4.setOnClickListener(kcl);
		symbolKey5.setOnClickListener(kcl);
		symbolKey6.setOnClickListener(kcl);
		symbolKey7.setOnClickListener(kcl);
		symbolKey8.setOnClickListener(kcl);
		symbolKey9.setOnClickListener(kcl);
		symbolKey10.setOnClickListener(kcl);
		
		passwordKey.setOnClickListener(kcl);
		shiftKey.setOnClickListener(kcl);
		
		extraKey1.setOnClickListener(kcl);
		extraKey2.setOnClickListener(kcl);
		extraKey3.setOnClickListener(kcl);
		extraKey4.setOnClickListener(kcl);
		extraKey5.setOnClickListener(kcl);
		extraKey6.setOnClickListener(kcl);
		extraKey7.setOnClickListener(kcl);
		extraKey8.setOnClickListener(kcl);
		extraKey9.setOnClickListener(kcl);
		extraKey10.setOnClickListener(kcl);
		
		letterA.setOnClickListener(kcl);
		letterB.setOnClickListener(kcl);
		letterC.setOnClickListener(kcl);
		letterD.setOnClickListener(kcl);
		letterE.setOnClickListener(kcl);
		letterF.setOnClickListener(kcl);
		letterG.setOnClickListener(kcl);
		letterH.setOnClickListener(kcl);
		letterI.setOnClickListener(kcl);
		letterJ.setOnClickListener(kcl);
		letterK.setOnClickListener(kcl);
		letterL.setOnClickListener(kcl);
		letterM.setOnClickListener(kcl);
		letterN.setOnClickListener(kcl);
		letterO.setOnClickListener(kcl);
		letterP.setOnClickListener(kcl);
		letterQ.setOnClickListener(kcl);
		letterR.setOnClickListener(kcl);
		letterS.setOnClickListener(kcl);
		letterT.setOnClickListener(kcl);
		letterU.setOnClickListener(kcl);
		letterV.setOnClickListener(kcl);
		letterW.setOnClickListener(kcl);
		letterX.setOnClickListener(kcl);
		letterY.setOnClickListener(kcl);
		letterZ.setOnClickListener(kcl);
		enterKey.setOnClickListener(kcl);
		backspaceKey.setOnClickListener(kcl);
		
		chineseKey1.setOnClickListener(kcl);
		chineseKey2.setOnClickListener(kcl);
		chineseKey3.setOnClickListener(kcl);
		chineseKey4.setOnClickListener(kcl);
		chineseKey5.setOnClickListener(kcl);
		chineseKey6.setOnClickListener(kcl);
		chineseKey7.setOnClickListener(kcl);
		chineseKey8.setOnClickListener(kcl);
		chineseKey9.setOnClickListener(kcl);
		chineseKey10.setOnClickListener(kcl);
		chineseKey11.setOnClickListener(kcl);
		chineseKey12.setOnClickListener(kcl);
		chineseKey13.setOnClickListener(kcl);
		chineseKey14.setOnClickListener(kcl);
		chineseKey15.setOnClickListener(kcl);
		chineseKey16.setOnClickListener(kcl);
		chineseKey17.setOnClickListener(kcl);
		chineseKey18.setOnClickListener(kcl);
		chineseKey19.setOnClickListener(kcl);
		chineseKey20.setOnClickListener(kcl);
		
		englishKey4.setOnClickListener(kcl);
		clearAllKey.setOnClickListener(kcl);
		englishKey5.setOnClickListener(kcl);
		englishKey7.setOnClickListener(kcl);
		englishKey6.setOnClickListener(kcl);
		englishKey8.setOnClickListener(kcl);
		englishKey9.setOnClickListener(kcl);
		spaceKey.setOnClickListener(kcl);
		
		englishKey1.setOnClickListener(kcl);
		languageKey.setOnClickListener(kcl);
		englishKey3.setOnClickListener(kcl);
		englishKey2.setOnClickListener(kcl);
		
		// Only these two keys get long-press handling, routed to onLongClick in this class, which
		// clears the whole field.
		backspaceKey.setOnLongClickListener(this);
		clearAllKey.setOnLongClickListener(this);
		
		// One touch listener instance, constructed with only this keyboard, is shared by all the
		// keys below.
		KeyboardTouchListener keyboardTouchListener = new KeyboardTouchListener(this);
		digitKey1.setOnTouchListener(keyboardTouchListener);
		digitKey2.setOnTouchListener(keyboardTouchListener);
		digitKey3.setOnTouchListener(keyboardTouchListener);
		digitKey4.setOnTouchListener(keyboardTouchListener);
		digitKey5.setOnTouchListener(keyboardTouchListener);
		digitKey6.setOnTouchListener(keyboardTouchListener);
		digitKey7.setOnTouchListener(keyboardTouchListener);
		digitKey8.setOnTouchListener(keyboardTouchListener);
		digitKey9.setOnTouchListener(keyboardTouchListener);
		digitKey10.setOnTouchListener(keyboardTouchListener);
		
		passwordKey.setOnTouchListener(keyboardTouchListener);
		shiftKey.setOnTouchListener(keyboardTouchListener);
		
		extraKey1.setOnTouchListener(keyboardTouchListener);
		extraKey2.setOnTouchListener(keyboardTouchListener);
		extraKey3.setOnTouchListener(keyboardTouchListener);
		extraKey4.setOnTouchListener(keyboardTouchListener);
		extraKey5.setOnTouchListener(keyboardTouchListener);
		extraKey6.setOnTouchListener(keyboardTouchListener);
		extraKey7.setOnTouchListener(keyboardTouchListener);
		extraKey8.setOnTouchListener(keyboardTouchListener);
		extraKey9.setOnTouchListener(keyboardTouchListener);
		extraKey10.setOnTouchListener(keyboardTouchListener);
		
		letterA.setOnTouchListener(keyboardTouchListener);
		letterB.setOnTouchListener(keyboardTouchListener);
		letterC.setOnTouchListener(keyboardTouchListener);
		letterD.setOnTouchListener(keyboardTouchListener);
		letterE.setOnTouchListener(keyboardTouchListener);
		letterF.setOnTouchListener(keyboardTouchListener);
		letterG.setOnTouchListener(keyboardTouchListener);
		letterH.setOnTouchListener(keyboardTouchListener);
		letterI.setOnTouchListener(keyboardTouchListener);
		letterJ.setOnTouchListener(keyboardTouchListener);
		letterK.setOnTouchListener(keyboardTouchListener);
		letterL.setOnTouchListener(keyboardTouchListener);
		letterM.setOnTouchListener(keyboardTouchListener);
		letterN.setOnTouchListener(keyboardTouchListener);
		letterO.setOnTouchListener(keyboardTouchListener);
		letterP.setOnTouchListener(keyboardTouchListener);
		letterQ.setOnTouchListener(keyboardTouchListener);
		letterR.setOnTouchListener(keyboardTouchListener);
		letterS.setOnTouchListener(keyboardTouchListener);
		letterT.setOnTouchListener(keyboardTouchListener);
		letterU.setOnTouchListener(keyboardTouchListener);
		letterV.setOnTouchListener(keyboardTouchListener);
		letterW.setOnTouchListener(keyboardTouchListener);
		letterX.setOnTouchListener(keyboardTouchListener);
		letterY.setOnTouchListener(keyboardTouchListener);
		letterZ.setOnTouchListener(keyboardTouchListener);
		enterKey.setOnTouchListener(keyboardTouchListener);
		backspaceKey.setOnTouchListener(keyboardTouchListener);
		
		chineseKey1.setOnTouchListener(keyboardTouchListener);
		chineseKey2.setOnTouchListener(keyboardTouchListener);
		chineseKey3.setOnTouchListener(keyboardTouchListener);
		chineseKey4.setOnTouchListener(keyboardTouchListener);
		chineseKey5.setOnTouchListener(keyboardTouchListener);
		chineseKey6.setOnTouchListener(keyboardTouchListener);
		chineseKey7.setOnTouchListener(keyboardTouchListener);
		chineseKey8.setOnTouchListener(keyboardTouchListener);
		chineseKey9.setOnTouchListener(keyboardTouchListener);
		chineseKey10.setOnTouchListener(keyboardTouchListener);
		chineseKey11.setOnTouchListener(keyboardTouchListener);
		chineseKey12.setOnTouchListener(keyboardTouchListener);
		chineseKey13.setOnTouchListener(keyboardTouchListener);
		chineseKey14.setOnTouchListener(keyboardTouchListener);
		chineseKey15.setOnTouchListener(keyboardTouchListener);
		chineseKey16.setOnTouchListener(keyboardTouchListener);
		chineseKey17.setOnTouchListener(keyboardTouchListener);
		chineseKey18.setOnTouchListener(keyboardTouchListener);
		chineseKey19.setOnTouchListener(keyboardTouchListener);
		chineseKey20.setOnTouchListener(keyboardTouchListener);
		
		englishKey4.setOnTouchListener(keyboardTouchListener);
		clearAllKey.setOnTouchListener(keyboardTouchListener);
		englishKey5.setOnTouchListener(keyboardTouchListener);
		englishKey7.setOnTouchListener(keyboardTouchListener);
		englishKey6.setOnTouchListener(keyboardTouchListener);
		englishKey8.setOnTouchListener(keyboardTouchListener);
		englishKey9.setOnTouchListener(keyboardTouchListener);
		spaceKey.setOnTouchListener(keyboardTouchListener);
		
		englishKey1.setOnTouchListener(keyboardTouchListener);
		languageKey.setOnTouchListener(keyboardTouchListener);
		englishKey3.setOnTouchListener(keyboardTouchListener);
		englishKey2.setOnTouchListener(keyboardTouchListener);

		return keyboardView;

	}
	
	/**
     * 隐藏系统键盘
     */
    public void hideSystemKeyboard() {
        // On SDK 10 and older, TYPE_NULL stops the system keyboard but also replaces the field's
        // input type; applyInputType may later overwrite it with the password type.
        if (Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            //隐藏键盘
        	activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); 
            Class<EditText> clazz = EditText.class;
            Method method2;
            // getMethod finds only public methods. If setShowSoftInputOnFocus is missing or the
            // call fails, the exception is printed and only the window's hidden soft-input state
            // remains in effect.
            try {
                method2 = clazz.getMethod("setShowSoftInputOnFocus", boolean.class);
                method2.setAccessible(true);
                // Passing false stops focus on this field from bringing up the system soft
                // keyboard.
                method2.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Returns the tracked copy, not the live field text; in this class it is refreshed by
     * createKeyboardView, deleteChar and setDigitnum.
     */
    public String getDigitnum() {
		return digits;
	}

	/**
	 * english_key_9, which is clearAllKey, and key_backspace are handled the same way, and any
	 * other id is ignored. Returning false leaves the long press unconsumed.
	 */
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.english_key_9:
		case R.id.key_backspace:
			// 光标移到末尾，保证逐个删除能清空全部内容
			editText.setSelection(editText.getText().length());
			// Without the move to the end, a cursor at 0 would make deleteChar remove nothing and
			// this loop would never end. For example, "abc" with the cursor at 1 becomes "ab", "a"
			// and then "" in three passes, and digits ends empty.
			while (editText.getText().toString().length()>0) {
				deleteChar();
			}
			break;
		}
		return false;
	}

	/**
	 * 设置当前输入内容
	 */
	public void setDigitnum(String digitnum) {
		// Overwrites only the tracked copy and leaves the EditText untouched;
		// KeyboardClearListener calls it with "" after the field is cleared.
		this.digits = digitnum;
	}
	
}

/*
 * Turns taps on the soft keyboard's keys into edits of one bound EditText and into changes on the
 * shared SoftKeyboard panel. onClick dispatches on the tapped view's id. Character keys go through
 * insert, which edits panel.digits at the selection and then copies the result into the EditText.
 * Delete keys hand off to panel.deleteChar. Mode, shift, cancel and confirm keys change panel
 * visibility, labels, inputMode or uppercase, or post a message to the LoginActivity handler.
 * Every insert starts from panel.digits rather than the EditText's own text, so the two must hold
 * the same text for the cursor indices to line up.
 */
package com.daldetro.ebz.common.keyboard;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.daldetro.ebz.ui.loginandregister.LoginActivity;
import com.daldetro.ebz.R;

/**
 * 软键盘按键点击监听
 */
class KeyboardClickListener implements View.OnClickListener
{
    
    /**
     * Shared keyboard state that the handlers below read and write: digits, textSize, inputMode,
     * uppercase, chineseMode, and the key and panel views.
     */
    final SoftKeyboard panel;
    
    /**
     * Both arguments are stored as given. insert calls methods on editText and reads panel.digits
     * and panel.textSize, so neither may be null by the time a key is tapped.
     */
    public KeyboardClickListener(SoftKeyboard softKeyboardPanel,
            EditText editText)
    {
        this.panel = softKeyboardPanel;
        this.editText = editText;
    }
    
    /**
     * insert reads the selection from this field, then writes the rebuilt text and the cursor back
     * to it.
     */
    private final EditText editText;
    
    /**
     * 在光标处插入，有选中内容时替换选中内容；已达到最大长度时不做处理
     * 
     * @param insert
     *            :要插入的STRING
     */
    protected void insert(String insert)
    {
        // An index that does not fit panel.digits makes StringBuffer throw
        // StringIndexOutOfBoundsException. The catch below logs it, and digits and the field are
        // left as they were because neither is assigned before the edit succeeds.
        try
        {
            // The limit test is an exact comparison on the length before the edit. With textSize 6
            // and six chars in digits, the key is ignored, even when a selection would be
            // replaced.
            if (panel.digits.length() != panel.textSize)
            {
                int cursorIndexBegin = editText.getSelectionStart();
                int cursorIndexEnd = editText.getSelectionEnd();
                // The selection start may lie after its end when the user selected backwards, so
                // min and max give ordered bounds. With no selection both getters return -1, and
                // the insert below throws into the catch.
                int cursorIndexBegin2 = Math.min(cursorIndexBegin,
                        cursorIndexEnd);
                int cursorIndexEnd2 = Math.max(cursorIndexBegin, cursorIndexEnd);
                // A fresh buffer is built from digits on each call, and the field is reassigned
                // only after the buffer edit has returned.
                StringBuffer digitsTempSB = new StringBuffer(
                        panel.digits);
                // A non-empty selection is replaced. Example: digits "abcd" with a selection from
                // 3 back to 1 gives bounds 1 and 3, so "bc" becomes "x", digits is "axd" and the
                // cursor goes to 2.
                if (cursorIndexEnd2 > cursorIndexBegin2)
                {
                    panel.digits = digitsTempSB
                            .replace(cursorIndexBegin2, cursorIndexEnd2, insert)
                            .toString();
                    // setText replaces the whole content and drops the old cursor, which is why
                    // the selection is set again right after it.
                    editText.setText(panel.digits);
                    // The cursor moves one past the start of the edit. That matches the end of the
                    // new text only when the inserted string is one char long.
                    editText.setSelection(cursorIndexBegin2 + 1);
                }
                else if (cursorIndexEnd2 == cursorIndexBegin2)
                {
                    // Equal bounds mean a plain caret, so the text goes in at that index. With
                    // digits "ab" and the caret at 1, inserting "." gives "a.b" and a caret at 2.
                    panel.digits = digitsTempSB
                            .insert(cursorIndexEnd2, insert).toString();
                    editText.setText(panel.digits);
                    editText.setSelection(cursorIndexEnd2 + 1);
                }
            }
        }
        catch (StringIndexOutOfBoundsException e)
        {
            // The log under the "ebz" tag is the only trace of the failure; the key press itself
            // is dropped.
            Log.e("ebz", "function exception:insertOrReplace():insert=" + insert, e);
        }
    }
    
    /**
     * 删除一个字符
     */
    protected void delete()
    {
        // Removal is left wholly to the panel. Unlike insert, this method neither reads the
        // selection nor writes to editText itself.
        panel.deleteChar();
    }
    
    /**
     * Dispatches on the tapped view's id. Ids that are not listed reach default and do nothing, so
     * a new key needs its own case here.
     */
    @Override
    public void onClick(View v)
    {
        
        switch (v.getId())
        {
            // Unlike the language key, this always switches to chinesePanel with inputMode 3,
            // whatever the current mode or chineseMode. englishPanel's visibility is left as it
            // was.
            case R.id.english_key_6:
                panel.chinesePanel.setVisibility(View.VISIBLE);
                panel.symbolPanel.setVisibility(View.GONE);
                panel.extraPanel.setVisibility(View.GONE);
                panel.languageKey.setText("符号");
                panel.inputMode = 3;
                break;
            
            // english_key_1, english_key_7 and extra_key_10 all insert the same period.
            case R.id.english_key_1:
                insert(".");
                break;
            
            case R.id.english_key_2:
                insert(",");
                break;
            
            case R.id.english_key_3:
                insert("?");
                break;
            
            case R.id.english_key_4:
                insert("!");
                break;
            
            case R.id.english_key_5:
                insert("'");
                break;
            
            // These are three separate inserts, and each one checks the length limit again, so
            // near the limit only part of the ellipsis lands. With textSize 6 and four chars, two
            // dots go in and the third is skipped. Each call moves the cursor on by one, so the
            // dots stay in order.
            case R.id.english_key_8: // 省略号
                insert(".");
                insert(".");
                insert(".");
                break;
            
            // english_key_9, key_backspace and english_key_10 all route to delete.
            case R.id.english_key_9:
                delete();
                break;
            
            case R.id.keyCode_108:
                
                // The language key does nothing while chineseMode is set. Its modes cycle 2 -> 3
                // -> 2, and mode 1 also goes to 3. The languageKey label shows the next target.
                if (!panel.chineseMode)
                {
                    // An inputMode other than 1, 2 or 3 leaves every panel and label unchanged.
                    switch (panel.inputMode)
                    {
                        case 1:
                            panel.chinesePanel
                                    .setVisibility(View.VISIBLE);
                            panel.englishPanel
                                    .setVisibility(View.GONE);
                            panel.symbolPanel.setVisibility(View.GONE);
                            panel.extraPanel.setVisibility(View.GONE);
                            panel.languageKey.setText("符号");
                            panel.inputMode = 3;
                            
                            break;
                        
                        case 2:
                            panel.chinesePanel
                                    .setVisibility(View.GONE);
                            panel.symbolPanel.setVisibility(View.GONE);
                            panel.englishPanel
                                    .setVisibility(View.VISIBLE);
                            panel.extraPanel.setVisibility(View.GONE);
                            panel.languageKey.setText("符号");
                            panel.inputMode = 3;
                            break;
                        
                        // Only the step into mode 2 shows extraPanel and sets the numberModeKey
                        // label.
                        case 3:
                            panel.chinesePanel
                                    .setVisibility(View.GONE);
                            panel.englishPanel
                                    .setVisibility(View.GONE);
                            panel.symbolPanel.setVisibility(View.VISIBLE);
                            panel.extraPanel.setVisibility(View.VISIBLE);
                            panel.languageKey.setText("英文");
                            panel.numberModeKey.setText("123");
                            panel.inputMode = 2;
                            break;
                        
                        default:
                            break;
                    }
                }
                break;
            
            // On LoginActivity this posts message 1 to the activity's handler and leaves the
            // keyboard visible. Any other activity just hides keyboardView.
            case R.id.key_password:
                if (panel.activity instanceof LoginActivity)
                {
                    ((LoginActivity) panel.activity).getHandler()
                            .sendEmptyMessage(1);
                }
                else
                {
                    panel.keyboardView.setVisibility(View.GONE);
                }
                break;
            
            case R.id.english_key_empty:
                insert(" ");// 空格
                break;
            
            // This splits the same way as key_password, but sends message 2, so the handler can
            // tell confirm from cancel.
            case R.id.key_enter:
                if (panel.activity instanceof LoginActivity)
                {
                    ((LoginActivity) panel.activity).getHandler()
                            .sendEmptyMessage(2);
                }
                else
                {
                    panel.keyboardView.setVisibility(View.GONE);
                }
                break;
            
            // Digit keys insert the current text of their key view rather than a fixed char, so
            // whatever label the panel has put on the key is what goes in.
            case R.id.key_0_upper:
                insert(panel.digitKey0.getText().toString());
                break;
            
            case R.id.key_1:
                insert(panel.digitKey1.getText().toString());
                break;
            
            case R.id.key_2:
                insert(panel.digitKey2.getText().toString());
                break;
            
            case R.id.key_3:
                insert(panel.digitKey3.getText().toString());
                break;
            
            case R.id.key_4:
                insert(panel.digitKey4.getText().toString());
                break;
            
            case R.id.key_5:
                insert(panel.digitKey5.getText().toString());
                break;
            
            case R.id.key_6:
                insert(panel.digitKey6.getText().toString());
                break;
            
            case R.id.key_7:
                insert(panel.digitKey7.getText().toString());
                break;
            
            case R.id.key_8:
                insert(panel.digitKey8.getText().toString());
                break;
            
            // Letter keys choose their case from panel.uppercase at the moment of the tap; the
            // shift case below flips that flag.
            case R.id.key_c_upper:
                if (panel.uppercase)
                    insert("C");
                else
                    insert("c");
                break;
            
            case R.id.key_9:
                insert(panel.digitKey9.getText().toString());
                break;
            
            case R.id.key_10:
                insert(panel.digitKey10.getText().toString());
                break;
            
            // The _upper digit ids map onto digitKey11 to digitKey19, so key_1_upper inserts the
            // label of digitKey11 and key_9_upper that of digitKey19.
            case R.id.key_1_upper:
                insert(panel.digitKey11.getText().toString());
                break;
            
            case R.id.key_2_upper:
                insert(panel.digitKey12.getText().toString());
                break;
            
            case R.id.key_3_upper:
                insert(panel.digitKey13.getText().toString());
                break;
            
            case R.id.key_4_upper:
                insert(panel.digitKey14.getText().toString());
                break;
            
            case R.id.key_5_upper:
                insert(panel.digitKey15.getText().toString());
                break;
            
            case R.id.key_6_upper:
                insert(panel.digitKey16.getText().toString());
                break;
            
            case R.id.key_7_upper:
                insert(panel.digitKey17.getText().toString());
                break;
            
            case R.id.key_8_upper:
                insert(panel.digitKey18.getText().toString());
                break;
            
            case R.id.key_9_upper:
                insert(panel.digitKey19.getText().toString());
                break;
            
            case R.id.key_q_upper:
                if (panel.uppercase)
                    insert("Q");
                else
                    insert("q");
                break;
            
            case R.id.key_w_upper:
                if (panel.uppercase)
                    insert("W");
                else
                    insert("w");
                break;
            
            case R.id.key_e_upper:
                if (panel.uppercase)
                    insert("E");
                else
                    insert("e");
                break;
            
            case R.id.key_r_upper:
                if (panel.uppercase)
                    insert("R");
                else
                    insert("r");
                break;
            
            case R.id.key_t_upper:
                if (panel.uppercase)
                    insert("T");
                else
                    insert("t");
                break;
            
            case R.id.key_y_upper:
                if (panel.uppercase)
                    insert("Y");
                else
                    insert("y");
                break;
            
            case R.id.key_u_upper:
                if (panel.uppercase)
                    insert("U");
                else
                    insert("u");
                break;
            
            case R.id.key_i_upper:
                if (panel.uppercase)
                    insert("I");
                else
                    insert("i");
                break;
            
            case R.id.key_o_upper:
                if (panel.uppercase)
                    insert("O");
                else
                    insert("o");
                break;
            
            case R.id.key_p_upper:
                if (panel.uppercase)
                    insert("P");
                else
                    insert("p");
                break;
            
            case R.id.key_a_upper:
                if (panel.uppercase)
                    insert("A");
                else
                    insert("a");
                break;
            
            case R.id.key_s_upper:
                if (panel.uppercase)
                    insert("S");
                else
                    insert("s");
                break;
            
            case R.id.key_d_upper:
                if (panel.uppercase)
                    insert("D");
                else
                    insert("d");
                break;
            
            case R.id.key_f_upper:
                if (panel.uppercase)
                    insert("F");
                else
                    insert("f");
                break;
            
            case R.id.key_g_upper:
                if (panel.uppercase)
                    insert("G");
                else
                    insert("g");
                break;
            
            case R.id.key_h_upper:
                if (panel.uppercase)
                    insert("H");
                else
                    insert("h");
                break;
            
            case R.id.key_j_upper:
                if (panel.uppercase)
                    insert("J");
                else
                    insert("j");
                break;
            
            case R.id.key_k_upper:
                if (panel.uppercase)
                    insert("K");
                else
                    insert("k");
                break;
            
            case R.id.key_l_upper:
                if (panel.uppercase)
                    insert("L");
                else
                    insert("l");
                break;
            
            // Shift inserts nothing. It flips uppercase and swaps the drawable on panel.enterKey
            // between two shift images to show the new state.
            case R.id.key_shift: // 大小写切换
                if (panel.uppercase)
                {
                    panel.uppercase = false;
                    panel.enterKey
                            .setBackgroundResource(R.drawable.ebz_key_shift_1);
                }
                else
                {
                    panel.uppercase = true;
                    panel.enterKey
                            .setBackgroundResource(R.drawable.ebz_key_shift_2);
                }
                break;
            
            case R.id.key_z_upper:
                if (panel.uppercase)
                    insert("Z");
                else
                    insert("z");
                break;
            
            case R.id.key_x_upper:
                if (panel.uppercase)
                    insert("X");
                else
                    insert("x");
                break;
            
            case R.id.key_v_upper:
                if (panel.uppercase)
                    insert("V");
                else
                    insert("v");
                break;
            
            case R.id.key_b_upper:
                if (panel.uppercase)
                    insert("B");
                else
                    insert("b");
                break;
            
            case R.id.key_n_upper:
                if (panel.uppercase)
                    insert("N");
                else
                    insert("n");
                break;
            
            case R.id.key_m_upper:
                if (panel.uppercase)
                    insert("M");
                else
                    insert("m");
                break;
            
            case R.id.key_backspace:
                delete();
                break;
            
            // The chinese_key_ ids insert fixed single ASCII symbols.
            case R.id.chinese_key_1:
                insert("_");// 下划线
                break;
            
            case R.id.chinese_key_2:
                insert("/");// 斜线
                break;
            
            case R.id.chinese_key_3:
                insert(":");// 冒号
                break;
            
            case R.id.chinese_key_4:
                insert(";");// 分号
                break;
            
            case R.id.chinese_key_5:
                insert("(");// 左圆括号
                break;
            
            case R.id.chinese_key_6:
                insert(")");// 右圆括号
                break;
            
            case R.id.chinese_key_7:
                insert("$");// 美元符
                break;
            
            case R.id.chinese_key_8:
                insert("&");// 与
                break;
            
            case R.id.chinese_key_9:
                insert("@");// at
                break;
            
            case R.id.chinese_key_10:
                insert("\"");// 双引号
                break;
            
            case R.id.chinese_key_11:
                insert("[");// 左中括号
                break;
            
            case R.id.chinese_key_12:
                insert("]");// 右中括号
                break;
            
            case R.id.chinese_key_13:
                insert("{");// 左大括号
                break;
            
            case R.id.chinese_key_14:
                insert("}");// 右大括号
                break;
            
            case R.id.chinese_key_15:
                insert("#");// 井号
                break;
            
            case R.id.chinese_key_16:
                insert("%");// 百分号
                break;
            
            case R.id.chinese_key_17:
                insert("^");// 脱字号
                break;
            
            case R.id.chinese_key_18:
                insert("*");// 星号
                break;
            
            case R.id.chinese_key_19:
                insert("+");// 加号
                break;
            
            case R.id.chinese_key_20:
                insert("=");// 等号
                break;
            
            // Each symbol here is one char, so insert's one-step cursor move lands right after it.
            case R.id.extra_key_1:
                insert("-");// 减号
                break;
            
            case R.id.extra_key_2:
                insert("\\");// 反斜线
                break;
            
            case R.id.extra_key_3:
                insert("|");// 竖线
                break;
            
            case R.id.extra_key_4:
                insert("~");// 波浪号
                break;
            case R.id.extra_key_5:
                insert("<");// 小于号
                break;
            case R.id.extra_key_6:
                insert(">");// 大于号
                break;
            case R.id.extra_key_7:
                insert("¥");// 人民币
                break;
            case R.id.extra_key_8:
                insert("£");// 英镑
                break;
            case R.id.extra_key_9:
                insert("€");// 欧元
                break;
            case R.id.extra_key_10:
                insert(".");
                break;
            case R.id.english_key_7:
                insert(".");
                break;
            case R.id.english_key_10:
                delete();
                break;
            // Any other id is ignored, leaving the text, the panels and the flags as they were.
            default:
                break;
        }
        
    }
    
}

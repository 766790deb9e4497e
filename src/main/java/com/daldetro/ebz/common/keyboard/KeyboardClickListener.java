package com.daldetro.ebz.common.keyboard;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.daldetro.ebz.ui.loginandregister.LoginActivity;

/**
 * 软键盘按键点击监听
 */
class KeyboardClickListener implements View.OnClickListener
{
    
    /**
     * The panel owns the text state (digits, textSize), the key views and the mode flags; this
     * listener only reads and writes them, so both must stay bound to the same panel.
     */
    final SoftKeyboard panel;
    
    public KeyboardClickListener(SoftKeyboard softKeyboardPanel,
            EditText editText)
    {
        this.panel = softKeyboardPanel;
        this.editText = editText;
    }
    
    private final EditText editText;
    
    /**
     * 在光标处插入，有选中内容时替换选中内容；已达到最大长度时不做处理
     * 
     * @param insert
     *            :要插入的STRING
     */
    protected void insert(String insert)
    {
        try
        {
            // Nothing is inserted once digits already has exactly textSize characters. Because the
            // test is != rather than <, a buffer that somehow got longer than textSize would still
            // accept input.
            if (panel.digits.length() != panel.textSize)
            {
                int cursorIndexBegin = editText.getSelectionStart();
                int cursorIndexEnd = editText.getSelectionEnd();
                // The selection bounds are sorted because the start can be after the end when the
                // user drags the selection backwards, and StringBuffer.replace needs start <= end.
                int cursorIndexBegin2 = Math.min(cursorIndexBegin,
                        cursorIndexEnd);
                int cursorIndexEnd2 = Math.max(cursorIndexBegin, cursorIndexEnd);
                // Edits are made on a copy of digits, and the result is assigned back and pushed
                // to the EditText in one step, so the view and the buffer stay equal.
                StringBuffer digitsTempSB = new StringBuffer(
                        panel.digits);
                // With a non-empty selection the selected text is replaced. The caret is put at
                // begin + 1, which assumes a single character was inserted. For example, replacing
                // positions 2..5 with "a" leaves the caret at 3.
                if (cursorIndexEnd2 > cursorIndexBegin2)
                {
                    panel.digits = digitsTempSB
                            .replace(cursorIndexBegin2, cursorIndexEnd2, insert)
                            .toString();
                    editText.setText(panel.digits);
                    // An inserted string longer than one character, such as the three-character
                    // ellipsis case, still gets begin + 1, because each call inserts only one
                    // string.
                    editText.setSelection(cursorIndexBegin2 + 1);
                }
                else if (cursorIndexEnd2 == cursorIndexBegin2)
                {
                    panel.digits = digitsTempSB
                            .insert(cursorIndexEnd2, insert).toString();
                    editText.setText(panel.digits);
                    editText.setSelection(cursorIndexEnd2 + 1);
                }
            }
        }
        catch (StringIndexOutOfBoundsException e)
        {
            Log.e("ebz", "function exception:insertOrReplace():insert=" + insert, e);
        }
    }
    
    /**
     * 删除一个字符
     */
    protected void delete()
    {
        // Deletion logic lives in the panel so that all delete keys share one path.
        panel.deleteChar();
    }
    
    @Override
    public void onClick(View v)
    {
        
        // Ids are literal resource ids and must match the generated R values of the layout. The
        // same ids are repeated in KeyboardTouchListener, so a layout change must update both.
        switch (v.getId())
        {
            // This key switches straight to the Chinese panel and sets inputMode to 3, the same
            // end state as the language key when inputMode is 1.
            case 2131232086:
                panel.chinesePanel.setVisibility(View.VISIBLE);
                panel.symbolPanel.setVisibility(View.GONE);
                panel.extraPanel.setVisibility(View.GONE);
                panel.languageKey.setText("符号");
                panel.inputMode = 3;
                break;
            
            case 2131232087:
                insert(".");
                break;
            
            case 2131232088:
                insert(",");
                break;
            
            case 2131232089:
                insert("?");
                break;
            
            case 2131232090:
                insert("!");
                break;
            
            case 2131232091:
                insert("'");
                break;
            
            // The ellipsis key inserts three separate dots, so each dot is checked against the
            // length limit on its own. Near the limit, only some of the dots may be added.
            case 2131232092: // 省略号
                insert(".");
                insert(".");
                insert(".");
                break;
            
            case 2131232093:
                delete();
                break;
            
            case 2131232094:
                
                // The language key does nothing while chineseMode is set. Its modes cycle 2 -> 3
                // -> 2, and mode 1 also goes to 3. The languageKey label shows the next target.
                if (!panel.chineseMode)
                {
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
                        
                        // Mode 3 shows the symbol and extra panels together and resets the number
                        // key's label.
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
            
            case 2131232095:
                // Inside LoginActivity the key hides the keyboard through the activity handler,
                // with message 1 for this key and 2 for the other. Anywhere else it only hides
                // keyboardView.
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
            
            case 2131232097:
                insert(" ");// 空格
                break;
            
            case 2131232098:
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
            
            // The digit keys insert their current label rather than a fixed character, so whatever
            // text the panel puts on them is what gets typed.
            case 2131232100:
                insert(panel.digitKey0.getText().toString());
                break;
            
            case 2131232101:
                insert(panel.digitKey1.getText().toString());
                break;
            
            case 2131232102:
                insert(panel.digitKey2.getText().toString());
                break;
            
            case 2131232103:
                insert(panel.digitKey3.getText().toString());
                break;
            
            case 2131232104:
                insert(panel.digitKey4.getText().toString());
                break;
            
            case 2131232105:
                insert(panel.digitKey5.getText().toString());
                break;
            
            case 2131232106:
                insert(panel.digitKey6.getText().toString());
                break;
            
            case 2131232107:
                insert(panel.digitKey7.getText().toString());
                break;
            
            case 2131232108:
                insert(panel.digitKey8.getText().toString());
                break;
            
            // Each letter key picks its case from the shared uppercase flag at the moment of the
            // click.
            case 2131232109:
                if (panel.uppercase)
                    insert("C");
                else
                    insert("c");
                break;
            
            case 2131232110:
                insert(panel.digitKey9.getText().toString());
                break;
            
            case 2131232112:
                insert(panel.digitKey10.getText().toString());
                break;
            
            case 2131232113:
                insert(panel.digitKey11.getText().toString());
                break;
            
            case 2131232114:
                insert(panel.digitKey12.getText().toString());
                break;
            
            case 2131232115:
                insert(panel.digitKey13.getText().toString());
                break;
            
            case 2131232116:
                insert(panel.digitKey14.getText().toString());
                break;
            
            case 2131232117:
                insert(panel.digitKey15.getText().toString());
                break;
            
            case 2131232118:
                insert(panel.digitKey16.getText().toString());
                break;
            
            case 2131232119:
                insert(panel.digitKey17.getText().toString());
                break;
            
            case 2131232120:
                insert(panel.digitKey18.getText().toString());
                break;
            
            case 2131232121:
                insert(panel.digitKey19.getText().toString());
                break;
            
            case 2131232122:
                if (panel.uppercase)
                    insert("Q");
                else
                    insert("q");
                break;
            
            case 2131232123:
                if (panel.uppercase)
                    insert("W");
                else
                    insert("w");
                break;
            
            case 2131232124:
                if (panel.uppercase)
                    insert("E");
                else
                    insert("e");
                break;
            
            case 2131232125:
                if (panel.uppercase)
                    insert("R");
                else
                    insert("r");
                break;
            
            case 2131232126:
                if (panel.uppercase)
                    insert("T");
                else
                    insert("t");
                break;
            
            case 2131232127:
                if (panel.uppercase)
                    insert("Y");
                else
                    insert("y");
                break;
            
            case 2131232128:
                if (panel.uppercase)
                    insert("U");
                else
                    insert("u");
                break;
            
            case 2131232129:
                if (panel.uppercase)
                    insert("I");
                else
                    insert("i");
                break;
            
            case 2131232130:
                if (panel.uppercase)
                    insert("O");
                else
                    insert("o");
                break;
            
            case 2131232131:
                if (panel.uppercase)
                    insert("P");
                else
                    insert("p");
                break;
            
            case 2131232132:
                if (panel.uppercase)
                    insert("A");
                else
                    insert("a");
                break;
            
            case 2131232133:
                if (panel.uppercase)
                    insert("S");
                else
                    insert("s");
                break;
            
            case 2131232134:
                if (panel.uppercase)
                    insert("D");
                else
                    insert("d");
                break;
            
            case 2131232135:
                if (panel.uppercase)
                    insert("F");
                else
                    insert("f");
                break;
            
            case 2131232136:
                if (panel.uppercase)
                    insert("G");
                else
                    insert("g");
                break;
            
            case 2131232137:
                if (panel.uppercase)
                    insert("H");
                else
                    insert("h");
                break;
            
            case 2131232138:
                if (panel.uppercase)
                    insert("J");
                else
                    insert("j");
                break;
            
            case 2131232139:
                if (panel.uppercase)
                    insert("K");
                else
                    insert("k");
                break;
            
            case 2131232140:
                if (panel.uppercase)
                    insert("L");
                else
                    insert("l");
                break;
            
            // The shift toggle flips the uppercase flag. Its state is shown by swapping the
            // background of enterKey, not by relabelling the letter keys.
            case 2131232141: // 大小写切换
                if (panel.uppercase)
                {
                    panel.uppercase = false;
                    panel.enterKey
                            .setBackgroundResource(2130837954);
                }
                else
                {
                    panel.uppercase = true;
                    panel.enterKey
                            .setBackgroundResource(2130837955);
                }
                break;
            
            case 2131232142:
                if (panel.uppercase)
                    insert("Z");
                else
                    insert("z");
                break;
            
            case 2131232143:
                if (panel.uppercase)
                    insert("X");
                else
                    insert("x");
                break;
            
            case 2131232144:
                if (panel.uppercase)
                    insert("V");
                else
                    insert("v");
                break;
            
            case 2131232145:
                if (panel.uppercase)
                    insert("B");
                else
                    insert("b");
                break;
            
            case 2131232146:
                if (panel.uppercase)
                    insert("N");
                else
                    insert("n");
                break;
            
            case 2131232147:
                if (panel.uppercase)
                    insert("M");
                else
                    insert("m");
                break;
            
            case 2131232148:
                delete();
                break;
            
            case 2131232149:
                insert("_");// 下划线
                break;
            
            case 2131232150:
                insert("/");// 斜线
                break;
            
            case 2131232151:
                insert(":");// 冒号
                break;
            
            case 2131232152:
                insert(";");// 分号
                break;
            
            case 2131232153:
                insert("(");// 左圆括号
                break;
            
            case 2131232154:
                insert(")");// 右圆括号
                break;
            
            case 2131232155:
                insert("$");// 美元符
                break;
            
            case 2131232156:
                insert("&");// 与
                break;
            
            case 2131232157:
                insert("@");// at
                break;
            
            case 2131232158:
                insert("\"");// 双引号
                break;
            
            case 2131232159:
                insert("[");// 左中括号
                break;
            
            case 2131232160:
                insert("]");// 右中括号
                break;
            
            case 2131232161:
                insert("{");// 左大括号
                break;
            
            case 2131232162:
                insert("}");// 右大括号
                break;
            
            case 2131232163:
                insert("#");// 井号
                break;
            
            case 2131232164:
                insert("%");// 百分号
                break;
            
            case 2131232165:
                insert("^");// 脱字号
                break;
            
            case 2131232166:
                insert("*");// 星号
                break;
            
            case 2131232167:
                insert("+");// 加号
                break;
            
            case 2131232168:
                insert("=");// 等号
                break;
            
            case 2131232169:
                insert("-");// 减号
                break;
            
            case 2131232170:
                insert("\\");// 反斜线
                break;
            
            case 2131232171:
                insert("|");// 竖线
                break;
            
            case 2131232172:
                insert("~");// 波浪号
                break;
            case 2131232173:
                insert("<");// 小于号
                break;
            case 2131232174:
                insert(">");// 大于号
                break;
            case 2131232175:
                insert("¥");// 人民币
                break;
            case 2131232176:
                insert("£");// 英镑
                break;
            case 2131232177:
                insert("€");// 欧元
                break;
            // These two ids both insert a dot, in the same way as the dot key above.
            case 2131232178:
                insert(".");
                break;
            case 2131232179:
                insert(".");
                break;
            // This is a third delete key. All delete keys call the same panel delete routine.
            case 2131232180:
                delete();
                break;
            default:
                break;
        }
        
    }
    
}

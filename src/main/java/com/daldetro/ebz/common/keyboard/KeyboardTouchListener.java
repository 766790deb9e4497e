package com.daldetro.ebz.common.keyboard;

import android.view.MotionEvent;
import android.view.View;

/**
 * 手指抬起时恢复按键背景
 */
class KeyboardTouchListener implements View.OnTouchListener
{
    
    final SoftKeyboard panel;
    
    KeyboardTouchListener(SoftKeyboard softKeyboard)
    {
        this.panel = softKeyboard;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Only ACTION_UP is handled. Down, move and cancel fall through without any background
        // change here.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP:
                
                // These ids must match the ones in KeyboardClickListener. An id not listed here
                // keeps whatever background it currently has.
                switch (v.getId())
                {
                    case 2131232086:
                        panel.numberModeKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232087:
                        panel.dotKey.setBackgroundResource(2130837956);
                        break;
                    case 2131232088:
                        panel.commaKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232089:
                        panel.questionKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232090:
                        panel.exclamationKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232091:
                        panel.apostropheKey
                                .setBackgroundResource(2130837956);
                        break;
                    // Delete, backspace and cancel keys use their own resting drawables instead of
                    // the shared key background.
                    case 2131232093:
                        panel.deleteKey
                                .setBackgroundResource(2130837948);
                        break;
                    case 2131232094:
                        panel.languageKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232095:
                        panel.cancelKey
                                .setBackgroundResource(2130837952);
                        break;
                    case 2131232097:
                        panel.spaceKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232098:
                        panel.confirmKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232100:
                        panel.digitKey0
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232101:
                        panel.digitKey1
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232102:
                        panel.digitKey2
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232103:
                        panel.digitKey3
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232104:
                        panel.digitKey4
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232105:
                        panel.digitKey5
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232106:
                        panel.digitKey6
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232107:
                        panel.digitKey7
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232108:
                        panel.digitKey8
                                .setBackgroundResource(2130837956);
                        break;
                    // The letter C id sits among the digit ids, so it is matched here by id, not
                    // by its position on the keyboard.
                    case 2131232109:
                        panel.letterC
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232110:
                        panel.digitKey9
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232122:
                        panel.letterQ
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232123:
                        panel.letterW
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232124:
                        panel.letterE
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232125:
                        panel.letterR
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232126:
                        panel.letterT
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232127:
                        panel.letterY
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232128:
                        panel.letterU
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232129:
                        panel.letterI
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232130:
                        panel.letterO
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232131:
                        panel.letterP
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232132:
                        panel.letterA
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232133:
                        panel.letterS
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232134:
                        panel.letterD
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232135:
                        panel.letterF
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232136:
                        panel.letterG
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232137:
                        panel.letterH
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232138:
                        panel.letterJ
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232139:
                        panel.letterK
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232140:
                        panel.letterL
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232142:
                        panel.letterZ
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232143:
                        panel.letterX
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232144:
                        panel.letterV
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232145:
                        panel.letterB
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232146:
                        panel.letterN
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232147:
                        panel.letterM
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232148:
                        panel.backspaceKey
                                .setBackgroundResource(2130837948);
                        break;
                    case 2131232149: // 下划线
                        panel.underscoreKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232150:
                        panel.slashKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232151:
                        panel.colonKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232152:
                        panel.semicolonKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232153:
                        panel.leftParenKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232154:
                        panel.rightParenKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232155:
                        panel.dollarKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232156:
                        panel.ampersandKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232157:
                        panel.atKey.setBackgroundResource(2130837956);
                        break;
                    case 2131232158:
                        panel.quoteKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232159:
                        panel.leftBracketKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232160:
                        panel.rightBracketKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232161:
                        panel.leftBraceKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232162:
                        panel.rightBraceKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232163:
                        panel.hashKey.setBackgroundResource(2130837956);
                        break;
                    case 2131232164:
                        panel.percentKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232165:
                        panel.caretKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232166:
                        panel.asteriskKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232167:
                        panel.plusKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232168:
                        panel.equalsKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232169:
                        panel.minusKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232170:
                        panel.backslashKey
                                .setBackgroundResource(2130837956);
                        break;
                    case 2131232171:
                        panel.pipeKey
                                .setBackgroundResource(2130837956); // 竖线
                        break;
                    case 2131232172:
                        panel.tildeKey
                                .setBackgroundResource(2130837956); // 波浪号
                        break;
                    case 2131232173:
                        panel.lessKey
                                .setBackgroundResource(2130837956); // less
                                                                   // than
                                                                   // sign
                        break;
                    case 2131232174:
                        panel.greaterKey
                                .setBackgroundResource(2130837956); // greater
                                                                   // than
                                                                   // sign
                        break;
                    case 2131232175:
                        panel.yenKey
                                .setBackgroundResource(2130837956); // 人民币
                        break;
                    case 2131232176:
                        panel.poundKey
                                .setBackgroundResource(2130837956); // 英镑
                        break;
                    case 2131232177:
                        panel.euroKey
                                .setBackgroundResource(2130837956); // 欧元
                        break;
                    // secondDotKey is restored here, but the other extra dot id and the last
                    // delete id used in the click listener have no case, so they are left
                    // unchanged.
                    case 2131232178:
                        panel.secondDotKey
                                .setBackgroundResource(2130837956);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // and the click listener receives the press.
        return false;
    }
    
}

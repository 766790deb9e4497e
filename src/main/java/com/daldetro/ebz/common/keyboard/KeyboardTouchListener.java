/*
 * Restores a key's resting background when the finger lifts, for the keys whose views the
 * SoftKeyboard panel holds. onTouch acts only on ACTION_UP. It looks up the key by the touched
 * view's id and sets the drawable on the matching panel field rather than on the touched view, so
 * each field and its id must refer to the same view. Delete keys get ebz_key_del_1, the cancel key
 * gets ebz_key_down_1 and the other listed keys get ebz_key_white. It always returns false, so the
 * touch is not consumed and the view's own handling still runs, including the click that
 * KeyboardClickListener acts on.
 */
package com.daldetro.ebz.common.keyboard;

import android.view.MotionEvent;
import android.view.View;
import com.daldetro.ebz.R;

/**
 * 手指抬起时恢复按键背景
 */
class KeyboardTouchListener implements View.OnTouchListener
{
    
    /**
     * Source of every key view reset below; no other state is read or changed.
     */
    final SoftKeyboard panel;
    
    /**
     * The panel is stored as given. A null panel fails only at the first ACTION_UP on a listed
     * key, because unlisted ids never touch it.
     */
    KeyboardTouchListener(SoftKeyboard softKeyboard)
    {
        this.panel = softKeyboard;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Only ACTION_UP has a case. ACTION_DOWN, ACTION_MOVE and ACTION_CANCEL reach the outer
        // default, so those events leave the key's background as it was.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP:
                
                // Most ids here also appear in KeyboardClickListener.onClick. Ids with no case
                // here, such as key_shift, key_10, key_1_upper to key_9_upper, english_key_7,
                // english_key_8 and english_key_10, reach default and keep their background.
                switch (v.getId())
                {
                    // english_key_6, which opens chinesePanel in onClick, resets numberModeKey.
                    // That is the view whose label the language key's step into mode 2 sets.
                    case R.id.english_key_6:
                        panel.numberModeKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.english_key_1:
                        // dotKey serves english_key_1. The other period keys either reset a
                        // different field, as extra_key_10 does, or have no case at all, as
                        // english_key_7 has.
                        panel.dotKey.setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.english_key_2:
                        panel.commaKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.english_key_3:
                        panel.questionKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.english_key_4:
                        panel.exclamationKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.english_key_5:
                        panel.apostropheKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    // Both delete keys, english_key_9 here and key_backspace below, return to
                    // ebz_key_del_1 rather than the white drawable used by the character keys.
                    case R.id.english_key_9:
                        panel.deleteKey
                                .setBackgroundResource(R.drawable.ebz_key_del_1);
                        break;
                    // keyCode_108 is the language key. Only its label changes with inputMode in
                    // onClick, so its resting drawable here is always white.
                    case R.id.keyCode_108:
                        panel.languageKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    // The cancel key has its own resting drawable, ebz_key_down_1, unlike the
                    // white used by the confirm key below.
                    case R.id.key_password:
                        panel.cancelKey
                                .setBackgroundResource(R.drawable.ebz_key_down_1);
                        break;
                    case R.id.english_key_empty:
                        panel.spaceKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    // key_enter resets confirmKey, not enterKey. enterKey is the view whose
                    // drawable onClick swaps on shift, and no case here touches it.
                    case R.id.key_enter:
                        panel.confirmKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    // key_0_upper pairs with digitKey0, the same view whose text onClick inserts
                    // for this id, so one field serves both listeners.
                    case R.id.key_0_upper:
                        panel.digitKey0
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_1:
                        panel.digitKey1
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_2:
                        panel.digitKey2
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_3:
                        panel.digitKey3
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_4:
                        panel.digitKey4
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_5:
                        panel.digitKey5
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_6:
                        panel.digitKey6
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_7:
                        panel.digitKey7
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_8:
                        panel.digitKey8
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_c_upper:
                        panel.letterC
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_9:
                        panel.digitKey9
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    // Letter ids map one to one onto the letterA to letterZ fields. All 26 letters
                    // have a case here, just as they do in onClick.
                    case R.id.key_q_upper:
                        panel.letterQ
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_w_upper:
                        panel.letterW
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_e_upper:
                        panel.letterE
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_r_upper:
                        panel.letterR
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_t_upper:
                        panel.letterT
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_y_upper:
                        panel.letterY
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_u_upper:
                        panel.letterU
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_i_upper:
                        panel.letterI
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_o_upper:
                        panel.letterO
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_p_upper:
                        panel.letterP
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_a_upper:
                        panel.letterA
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_s_upper:
                        panel.letterS
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_d_upper:
                        panel.letterD
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_f_upper:
                        panel.letterF
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_g_upper:
                        panel.letterG
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_h_upper:
                        panel.letterH
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_j_upper:
                        panel.letterJ
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_k_upper:
                        panel.letterK
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_l_upper:
                        panel.letterL
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_z_upper:
                        panel.letterZ
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_x_upper:
                        panel.letterX
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_v_upper:
                        panel.letterV
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_b_upper:
                        panel.letterB
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_n_upper:
                        panel.letterN
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_m_upper:
                        panel.letterM
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.key_backspace:
                        panel.backspaceKey
                                .setBackgroundResource(R.drawable.ebz_key_del_1);
                        break;
                    // The chinese_key_ ids map onto fields named for the symbol each inserts in
                    // onClick, such as underscoreKey for "_". All twenty ids, 1 to 20, have a
                    // case.
                    case R.id.chinese_key_1: // 下划线
                        panel.underscoreKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_2:
                        panel.slashKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_3:
                        panel.colonKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_4:
                        panel.semicolonKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_5:
                        panel.leftParenKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_6:
                        panel.rightParenKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_7:
                        panel.dollarKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_8:
                        panel.ampersandKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_9:
                        panel.atKey.setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_10:
                        panel.quoteKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_11:
                        panel.leftBracketKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_12:
                        panel.rightBracketKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_13:
                        panel.leftBraceKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_14:
                        panel.rightBraceKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_15:
                        panel.hashKey.setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_16:
                        panel.percentKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_17:
                        panel.caretKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_18:
                        panel.asteriskKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_19:
                        panel.plusKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.chinese_key_20:
                        panel.equalsKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    // extra_key_1 to extra_key_10 all return to white. extra_key_10 resets
                    // secondDotKey, since onClick makes that key a second period key.
                    case R.id.extra_key_1:
                        panel.minusKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.extra_key_2:
                        panel.backslashKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    case R.id.extra_key_3:
                        panel.pipeKey
                                .setBackgroundResource(R.drawable.ebz_key_white); // 竖线
                        break;
                    case R.id.extra_key_4:
                        panel.tildeKey
                                .setBackgroundResource(R.drawable.ebz_key_white); // 波浪号
                        break;
                    case R.id.extra_key_5:
                        panel.lessKey
                                .setBackgroundResource(R.drawable.ebz_key_white); // less
                                                                   // than
                                                                   // sign
                        break;
                    case R.id.extra_key_6:
                        panel.greaterKey
                                .setBackgroundResource(R.drawable.ebz_key_white); // greater
                                                                   // than
                                                                   // sign
                        break;
                    case R.id.extra_key_7:
                        panel.yenKey
                                .setBackgroundResource(R.drawable.ebz_key_white); // 人民币
                        break;
                    case R.id.extra_key_8:
                        panel.poundKey
                                .setBackgroundResource(R.drawable.ebz_key_white); // 英镑
                        break;
                    case R.id.extra_key_9:
                        panel.euroKey
                                .setBackgroundResource(R.drawable.ebz_key_white); // 欧元
                        break;
                    case R.id.extra_key_10:
                        panel.secondDotKey
                                .setBackgroundResource(R.drawable.ebz_key_white);
                        break;
                    // An ACTION_UP on an unlisted id changes nothing.
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        
        // Returning false leaves the event unconsumed. Returning true would stop the view's own
        // touch handling, so its onClick, and with it the text insert, would no longer fire.
        return false;
    }
    
}

/*
 * Colors three indicator bars on the registration screen as the password text changes. Empty text
 * greys all three bars. Text made only of uppercase letters, only of lowercase letters, or only of
 * digits without a leading zero lights the first bar red. Any other text is scored by
 * PasswordStrength.passwordStrength and shown as one red bar (0), two yellow bars (1) or three
 * green bars (2).
 */
package com.daldetro.ebz.ui.loginandregister;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.daldetro.ebz.common.util.PasswordStrength;

/**
 * TextWatcher for password strength indicator.
 */
class PasswordStrengthWatcher implements TextWatcher {
    final RegisterStepOneActivity activity;

    PasswordStrengthWatcher(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        int strength;
        if (text.length() == 0) {
            activity.tipTextView1.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.tipTextView2.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.tipTextView3.setBackgroundColor(Color.parseColor("#dddddd"));
        } else if (text.matches("^[A-Z]+$")) {
            activity.tipTextView1.setBackgroundColor(Color.parseColor("#dd0000"));
            activity.tipTextView2.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.tipTextView3.setBackgroundColor(Color.parseColor("#dddddd"));
        } else if (text.matches("^[a-z]+$")) {
            activity.tipTextView1.setBackgroundColor(Color.parseColor("#dd0000"));
            activity.tipTextView2.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.tipTextView3.setBackgroundColor(Color.parseColor("#dddddd"));
        } else if (text.matches("^\\+?[1-9][0-9]*$")) {
            activity.tipTextView1.setBackgroundColor(Color.parseColor("#dd0000"));
            activity.tipTextView2.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.tipTextView3.setBackgroundColor(Color.parseColor("#dddddd"));
        } else if (text.matches("^\\+?[1-9][0-9]*$")) {
            activity.tipTextView1.setBackgroundColor(Color.parseColor("#dd0000"));
            activity.tipTextView2.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.tipTextView3.setBackgroundColor(Color.parseColor("#dddddd"));
        } else {
            // A score other than 0, 1 or 2 leaves the bars with the colors they already had.
            strength = PasswordStrength.passwordStrength(text);
            if (strength == 0) {
                activity.tipTextView1.setBackgroundColor(Color.parseColor("#dd0000"));
                activity.tipTextView2.setBackgroundColor(Color.parseColor("#dddddd"));
                activity.tipTextView3.setBackgroundColor(Color.parseColor("#dddddd"));
            } else if (strength == 1) {
                activity.tipTextView1.setBackgroundColor(Color.parseColor("#fdd24f"));
                activity.tipTextView2.setBackgroundColor(Color.parseColor("#fdd24f"));
                activity.tipTextView3.setBackgroundColor(Color.parseColor("#dddddd"));
            } else if (strength == 2) {
                activity.tipTextView1.setBackgroundColor(Color.parseColor("#1a981b"));
                activity.tipTextView2.setBackgroundColor(Color.parseColor("#1a981b"));
                activity.tipTextView3.setBackgroundColor(Color.parseColor("#1a981b"));
            }
        }
    }

    /**
     * Only onTextChanged reacts to input; this callback and afterTextChanged are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

package com.renvato.telvavex.jike.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.renvato.telvavex.jike.utils.Utils;

/**
 * 手机号输入监听: the button that acts on the phone number (log in, get a verify code) is enabled
 * only while the typed number is a valid mobile number. A button that is busy (a verify-code
 * request running, its tag set by VerifyCodeManager) or counting down (its text no longer the
 * one it started with) is left as it is.
 */
public class PhoneWatcher implements TextWatcher {

    private final Button button;
    private final CharSequence idleText;

    public PhoneWatcher(Button button) {
        this.button = button;
        this.idleText = button.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (button.getTag() != null || !idleText.equals(button.getText().toString())) {
            return;
        }
        button.setEnabled(Utils.isValidPhoneNum(s.toString()));
    }
}

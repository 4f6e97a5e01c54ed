package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.VerifyCountDownTimer;

/**
 * Button for sending a verification code. After a send it stays disabled and counts down 60
 * seconds, then shows its label again.
 */
public class VerifyCodeButton extends Button {
    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        setEnabled(false);
        new VerifyCountDownTimer(this, 60000, 1000).start();
    }
}

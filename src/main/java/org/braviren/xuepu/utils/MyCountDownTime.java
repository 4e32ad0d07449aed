/*
 * Countdown for a verification-code button. The TextView is disabled and shows the remaining
 * seconds on each tick, then gets enabled again with finishText at the end; counting begins only
 * once start() is called.
 */
package org.braviren.xuepu.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复并显示finishText
 */
public class MyCountDownTime extends CountDownTimer {
    private TextView view;
    private String finishText;

    public MyCountDownTime(long millisInFuture, long countDownInterval, TextView view, String finishText) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // Integer division rounds down: 59,800 ms left shows "59秒".
        view.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(finishText);
    }
}

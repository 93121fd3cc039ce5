package com.belvalia.xzjb.untils;

import android.os.CountDownTimer;

/**
 * Countdown of the SMS code buttons. curMillis remembers when the last code was sent, so a screen
 * opened again within the minute can resume the rest of it.
 */
public abstract class MyCountDownTimer extends CountDownTimer {
    /**
     * true until a code has been sent; screens set it back when they close.
     */
    public static boolean FLAG_FIRST_IN = true;
    /**
     * Epoch ms of the last fresh start.
     */
    public static long curMillis;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * fresh: a code was just sent, so the minute starts now. Otherwise a leftover countdown is
     * resumed and curMillis stays.
     */
    public void timerStart(boolean fresh) {
        if (fresh) {
            curMillis = System.currentTimeMillis();
            FLAG_FIRST_IN = false;
        }
        start();
    }
}

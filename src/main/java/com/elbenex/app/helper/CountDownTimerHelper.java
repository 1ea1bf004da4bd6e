/*
 * Runs countdowns with Android's CountDownTimer and reports them through an ICountDownTimerOK
 * listener. The first CountDownTimer overload runs for a given number of milliseconds, sends a
 * dd:hh:mm:ss string on every tick and calls the finish callback at the end; it calls the listener
 * without a null check, so the listener must be set first. The second overload counts a seconds
 * TextView down for about five seconds, then lowers a minute/second pair held in two other
 * TextViews and starts itself again until both reach zero. The current timer and runnable live in
 * shared fields, so onDestroyCountDownTimer stops whichever was started last.
 */
package com.elbenex.app.helper;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

public class CountDownTimerHelper {

    public static CountDownTimerHelper CountDownTimerHelper;
    ICountDownTimerOK mICountDownTimerOK;
    /**
     * Seconds per cycle of the TextView countdown; multiplied by millisInFuture, 1000, it gives
     * 5000 ms.
     */
    int time = 5;
    // 计时单位 1000ms
    long millisInFuture = 1000;
    // 计时间隔 1000ms
    long countDownInterval = 1000;

    /**
     * Remaining-time threshold for the first overload: a tick at or below it ends the countdown at
     * once.
     */
    long startTime = 0;

    long endTime = 0;

    Handler handler = null;
    Runnable runnable = null;
    CountDownTimer timer = null;


    public static CountDownTimerHelper getInstance() {
        if (CountDownTimerHelper == null)
            CountDownTimerHelper = new CountDownTimerHelper();
        return CountDownTimerHelper;
    }

    public interface ICountDownTimerOK {
        //每1000毫秒回调一次
        void onCountDownTimerEnd(String time);

        //倒计时间时间到
        void onCountDownTimerOK();
    }

    public void setICountDownTimerOK(ICountDownTimerOK mICountDownTimerOK) {
        this.mICountDownTimerOK = mICountDownTimerOK;
    }


    public CountDownTimer CountDownTimer(long time) {
        endTime = time;
        timer = new CountDownTimer(time, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, formatted
                    // as 01:01:01:01.
                    long day = millisUntilFinished / 1000 / 60 / 60 / 24;
                    long hour = millisUntilFinished / 1000 / 60 / 60 % 24;
                    long minute = millisUntilFinished / 1000 / 60 % 60;
                    long second = millisUntilFinished / 1000 % 60;
                    String formatTimeString = String.format("%02d:%02d:%02d:%02d", day, hour, minute, second);
                    Log.i("TAG", "onTick: >>>>>>>>>" + formatTimeString);
                    // Finish is reported here, and the timer is then cancelled so it cannot call
                    // onFinish a second time.
                    if (startTime >= millisUntilFinished) {
                        onFinish();
                        onDestroyCountDownTimer();
                    } else {
                        mICountDownTimerOK.onCountDownTimerEnd(formatTimeString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                mICountDownTimerOK.onCountDownTimerOK();
            }
        }.start();
        return timer;
    }

    public CountDownTimer CountDownTimer(TextView tvTime, TextView tvBranchTime, TextView tvSecondTime) {
        // The duration is 120 + 5 × 1000 = 5120 ms, so the first tick shows 5120 / 1000 − 1 = 4 in
        // the seconds field.
        timer = new CountDownTimer(120 + time * millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Zero whole seconds means less than one second is left; a delayed onFinish is
                    // then scheduled, but only if a handler is set.
                    if ((millisUntilFinished / millisInFuture) == 0) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                onFinish();
                            }
                        };
                        if (handler != null && runnable != null) {
                            handler.postDelayed(runnable, 1000);
                        }
                    }
                    tvSecondTime.setText(String.format("%02d", (millisUntilFinished / millisInFuture - 1)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                try {
                    // Both TextViews must hold integers; if parsing fails, the exception is caught
                    // and no new cycle is started.
                    int minute = Integer.parseInt(tvTime.getText().toString());
                    int second = Integer.parseInt(tvBranchTime.getText().toString());
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    if (timer != null)
                        timer.cancel();
                    // Example: 02:00 becomes 01:59, 01:30 becomes 01:29, and 00:00 stays 00:00.
                    if (minute > 0 && second == 0) {
                        minute = minute - 1;
                        second = 59;
                    } else if (second > 0 || (minute == 0 && second > 0)) {
                        second = second - 1;
                    }
                    // Reaching 00:00 notifies the listener and stops; otherwise a fresh 5120 ms
                    // timer starts and replaces the timer field.
                    if (minute == 0 && second == 0) {
                        if (handler != null)
                            handler.removeCallbacks(runnable);
                        if (timer != null)
                            timer.cancel();
                        if (mICountDownTimerOK != null)
                            mICountDownTimerOK.onCountDownTimerOK();
                    } else {
                        CountDownTimer(tvTime, tvBranchTime, tvSecondTime);
                    }
                    // The new values are written after the next cycle has started; its callbacks
                    // run later on the same looper, so they read the updated text.
                    tvTime.setText(String.format("%02d", minute));
                    tvBranchTime.setText(String.format("%02d", second));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        return timer;
    }

    /**
     * Stops the timer held in the field and any pending runnable, so only the most recently
     * started countdown is affected.
     */
    public void onDestroyCountDownTimer() {
        if (handler != null)
            handler.removeCallbacks(runnable);
        if (timer != null)
            timer.cancel();
    }


}

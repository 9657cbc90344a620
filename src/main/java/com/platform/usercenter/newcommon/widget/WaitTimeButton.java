/*
 * Countdown button that disables itself while showing the seconds left, then re-enables with a
 * retry label when the count runs out. startTimer starts a Timer whose background task, after one
 * second and then once per second, posts the current count to mHandler and decrements it. The
 * handler updates the text and the enabled state. onDestory drops queued messages and stops the
 * timer.
 */
package com.platform.usercenter.newcommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.platform.usercenter.support.widget.SuitableFontButton;
import com.platform.usercenter.ui.R;

import java.util.Timer;
import java.util.TimerTask;

public class WaitTimeButton extends SuitableFontButton {
    private int mReGetResId;
    private Timer mTimer;
    private int mWaitResId;
    private int mWaitTime;
    /**
     * Built with the no-argument Handler constructor, so it runs messages on the looper of the
     * thread that creates the button; message.what carries the seconds left.
     */
    private final Handler mHandler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // While the count is positive, the button shows the wait string formatted with that
            // count and ends up disabled.
            if (message.what > 0) {
                WaitTimeButton.this.setEnabled(true);
                WaitTimeButton waitTimeButton = WaitTimeButton.this;
                waitTimeButton.setText(waitTimeButton.getResources().getString(WaitTimeButton.this.mWaitResId, Integer.valueOf(message.what)));
                WaitTimeButton.this.setEnabled(false);
                return;
            }
            // A count of zero or less restores the retry text, enables the button and cancels the
            // timer.
            WaitTimeButton button = WaitTimeButton.this;
            button.setText(button.mReGetResId);
            WaitTimeButton.this.setEnabled(true);
            Timer timer = WaitTimeButton.this.mTimer;
            if (timer != null) {
                timer.cancel();
            }
        }
    };

    public WaitTimeButton(Context context) {
        super(context);
        init(context, null);
    }

    public WaitTimeButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.WaitTimeButton);
        if (typedArray != null) {
            // Missing attributes fall back to the resend string, the timer string and a 60-second
            // wait.
            this.mReGetResId = typedArray.getResourceId(R.styleable.WaitTimeButton_reget_text, R.string.activity_register_button_resend);
            this.mWaitResId = typedArray.getResourceId(R.styleable.WaitTimeButton_wait_text, R.string.activity_register_button_timer);
            this.mWaitTime = typedArray.getInteger(R.styleable.WaitTimeButton_wait_time, 60);
            typedArray.recycle();
        }
    }

    public void onDestory() {
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Timer timer = this.mTimer;
        if (timer != null) {
            timer.cancel();
            this.mTimer = null;
        }
    }

    public void startTimer(int waitTime) {
        // For example, startTimer(3) posts 3, 2 and 1 at one, two and three seconds, then 0 at
        // four seconds, which ends the countdown.
        this.mWaitTime = waitTime;
        this.mTimer = new Timer();
        this.mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                int remaining = WaitTimeButton.this.mWaitTime;
                // The count is read before it is decremented, so the first message carries the
                // full wait time.
                WaitTimeButton.this.mWaitTime = remaining - 1;
                message.what = remaining;
                WaitTimeButton.this.mHandler.sendMessage(message);
            }
        }, 1000, 1000);
    }
}

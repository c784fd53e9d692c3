/*
 * Clicks drive a one-second Runnable posted on the view itself. performClick disables the view and
 * starts the count at 60. tick counts down and relabels the view each second, and resetState
 * cancels the tick and restores the label.
 */
package com.obrodor.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Get code" button: a click starts a 60 s countdown during which it is disabled.
 */
public class CountdownView extends AppCompatTextView {
    private static final String TEXT = "获取验证码";
    /**
     * Seconds left to show; only meaningful while a countdown runs.
     */
    private int seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Pre-decrement: from 60 the labels go 59s down to 1s, and the tick that reaches 0
            // resets the view instead of showing 0s.
            if (--seconds <= 0) {
                resetState();
                return;
            }
            setText(seconds + "s");
            postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT);
    }

    // The countdown starts here so it runs whatever click listener the host sets.
    @Override
    public boolean performClick() {
        if (!isEnabled()) {
            // Clicks while disabled neither restart the count nor reach the host's listener.
            return false;
        }
        setEnabled(false);
        seconds = 60;
        setText(seconds + "s");
        postDelayed(tick, 1000);
        return super.performClick();
    }

    public void resetState() {
        // Also ends a running countdown early: removeCallbacks drops the pending tick so it cannot
        // overwrite the restored label.
        removeCallbacks(tick);
        setEnabled(true);
        setText(TEXT);
    }
}

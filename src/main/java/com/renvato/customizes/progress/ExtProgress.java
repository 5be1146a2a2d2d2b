/*
 * Counts a progress bar down in whole seconds. setProgress also sets the remaining time, start
 * runs a CountDownTimer over that time ticking every 100 ms, and stop or onDestroyView cancels it,
 * so a later start resumes from the last shown value.
 */
package com.renvato.customizes.progress;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ExtProgress extends ProgressBar {

    private CountDownTimer timer;
    private boolean timerRunning;
    private long currentDuration;

    public ExtProgress(Context context) {
        super(context);
    }

    public ExtProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Progress counts seconds: a progress of 30 gives 30000 ms for the next start.
        currentDuration = progress * 1000;
    }

    public void onDestroyView() {
        stop();
    }

    public void start() {
        if (timerRunning) {
            return;
        }

        timerRunning = true;
        timer = new CountDownTimer(currentDuration, 100) {
            public void onTick(long millisUntilFinished) {
                currentDuration = millisUntilFinished;
                // Writes back through setProgress, so 4300 ms left shows 4 and sets the remaining
                // time to 4000 ms.
                setProgress((int) (currentDuration / 1000));
            }

            public void onFinish() {
                stop();
            }
        }.start();
    }

    public void stop() {
        if (!timerRunning) {
            return;
        }

        timerRunning = false;
        timer.cancel();
    }
}

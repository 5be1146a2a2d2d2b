/*
 * Counts down to a player's transfer deadline one second at a time on a Handler. updateTime sets
 * the remaining milliseconds from the deadline, then the caller posts this runnable. Each run
 * reports the value to the listener and reposts itself until the value reaches zero or less.
 */
package com.renvato.utilities;

import android.os.Handler;

import com.renvato.models.responses.PlayerResponse;

import java.util.Calendar;

public class PlayerCountDownRunnable implements Runnable {
    private static final long DELAY_MILLIS = 1_000L;
    public long timeRemain;
    private OnUpdateListener onUpdateListener;
    private Handler handler;
    public PlayerResponse playerResponse;
    public int position;
    public String shortName;
    public PlayerCountDownRunnable(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (onUpdateListener != null){
            onUpdateListener.onUpdateTime(timeRemain, position);
        }
        // The listener sees the last value before stopping, which can be negative: starting at
        // 2500 it receives 2500, 1500, 500, then -500 and stops.
        if (timeRemain <= 0) {
            handler.removeCallbacks(this);
        } else {
            timeRemain -= DELAY_MILLIS;
            handler.postDelayed(this, DELAY_MILLIS);
        }
    }

    public void updateTime() {
        // Leaves timeRemain unchanged when there is no response or no deadline.
        if (playerResponse == null) return;
        if (playerResponse.getTransferDeadlineCalendar() != null) {
            timeRemain = playerResponse.getTransferDeadlineCalendar().getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        }
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {
        void onUpdateTime(long timeRemain, int pos);
    }
}

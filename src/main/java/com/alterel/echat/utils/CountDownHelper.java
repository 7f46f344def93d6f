package com.alterel.echat.utils;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Countdown on the creating thread's Handler; remaining time is maxMillis minus the elapsed time
 * sampled at the last tick.
 */
public class CountDownHelper {
    /**
     * Bound to the Looper of the constructing thread, so create and use it on a thread that has
     * one.
     */
    private Handler handler = new Handler();
    private TickListener mOnTickListener;

    private boolean mStarted;
    private boolean mRunning;
    private long updateInterval = 300;
    private long mBase;
    private long mNow;
    private long maxMillis;
    private long timeBase;

    public void setMaxMillis(long maxMillis) {
        this.maxMillis = maxMillis;
    }

    /**
     * The interval in milliseconds between ticks. Defaults to 300 ms.
     *
     * @param intervalMillis The interval, in milliseconds.
     */
    public void setUpdateInterval(long intervalMillis) {
        updateInterval = intervalMillis;
    }

    /**
     * Set a listener to be invoked on every tick.
     *
     * @param listener The callback to call.
     */

    public void setOnTickListener(TickListener listener) {
        mOnTickListener = listener;
    }

    /**
     * Start the countdown from the current time.
     * <p>
     * <p>Ticks are scheduled on the handler until {@link #stop} is called, so each
     * start() call should have a reciprocal call to {@link #stop}.
     */
    public void start() {
        mStarted = true;
        mBase = SystemClock.elapsedRealtime();
        updateRunning();
    }

    /**
     * Stop ticking and remove the pending tick from the handler.
     */
    public void stop() {
        mStarted = false;
        updateRunning();
    }

    private void updateRunning() {
        boolean running = mStarted;
        // Acts only on a state change, so repeated start() calls reset mBase without posting a
        // second tick chain.
        if (running != mRunning) {
            if (running) {
                // Ticks once immediately so listeners see the start value without waiting an
                // interval.
                updateNow();
                dispatchChronometerTick();
                postDelayed(mTickRunnable, updateInterval);
            } else {
                removeCallbacks(mTickRunnable);
            }
            mRunning = running;
        }
    }

    private void updateNow() {
        mNow = SystemClock.elapsedRealtime();
    }

    private void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    private void postDelayed(Runnable runnable, long interval) {
        handler.postDelayed(runnable, interval);
    }

    private void dispatchChronometerTick() {
        if (mOnTickListener != null) {
            mOnTickListener.onTick(this);
        }
    }

    private final Runnable mTickRunnable = new Runnable() {
        public void run() {
            // Stops rescheduling once stop() cleared mRunning, even if this tick was already
            // queued.
            if (mRunning) {
                updateNow();
                dispatchChronometerTick();
                postDelayed(mTickRunnable, updateInterval);
            }
        }
    };

    /**
     * Goes negative once the deadline passes; e.g. max 60000, base 1000, now 62000 gives -1000.
     */
    public long getRemainMillis() {
        return maxMillis + mBase - mNow;
    }

    public int getRemainSecs() {
        // Truncates toward zero, so -999 ms reads as 0 seconds.
        return (int) (getRemainMillis() / 1000);
    }

    /**
     * Interface definition for a callback to be invoked on every countdown tick.
     */
    public interface TickListener {

        /**
         * Called on each tick.
         */
        void onTick(CountDownHelper chronometer);
    }
}

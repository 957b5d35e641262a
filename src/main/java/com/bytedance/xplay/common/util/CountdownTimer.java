/*
 * Runs a countdown on the Looper of the thread that builds it, and reports start, added or removed
 * time, cancel and finish to a CountdownListener. The inner ticker keeps an absolute deadline on
 * the elapsedRealtime clock. Handler messages poll the time remaining and reschedule themselves
 * until it reaches zero. Adding or subtracting time only moves that deadline. The outer started
 * flag decides whether the ticker's finish is passed on to the listener.
 */
package com.bytedance.xplay.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CountdownTimer {
    /**
     * The nominal total in milliseconds, changed by addTime and subtractTime; the live time left
     * comes from the ticker.
     */
    private long millisRemaining;
    private long countDownInterval;
    CountdownListener listener;
    /**
     * Set by start and addTime, and cleared by cancel and by a start with a non-positive duration;
     * onFinish reaches the listener only while it is true.
     */
    boolean started;
    private CountdownTicker tickTask;
    public CountdownTimer(long duration, long interval, TimeUnit timeUnit) {
        millisRemaining = timeUnit.toMillis(duration);
        countDownInterval = timeUnit.toMillis(interval);
        // Only the finish is forwarded to the listener; ticks are ignored.
        tickTask = new CountdownTicker(millisRemaining, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (listener != null && started) {
                    listener.onFinish();
                }
            }
        };
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void start() {
        // If no listener is set, the ticker still runs but started stays false, so a listener set
        // later never gets onFinish.
        if (tickTask.start() && listener!= null) {
            this.started = true;
            listener.onStart(millisRemaining);
        }
    }

    /**
     * newRestMillis is read before the change. Example: 30000 ms left and addTime(10, SECONDS)
     * pushes the deadline out to 40000 ms and calls onAdd(total, 30000, 10000). After a finish or
     * cancel, the same call instead starts a fresh 10000 ms countdown without calling onStart.
     */
    public void addTime(long time, TimeUnit timeUnit) {
        long remaining = millisRemaining;
        long newRestMillis = tickTask.getMillisRemaining();
        long millis = timeUnit.toMillis(time);
        if (tickTask.restart(millis) && listener != null) {
            started = true;
            millisRemaining += millis;
            listener.onAdd(remaining, newRestMillis, millis);
        }
    }


    /**
     * Works only while running. If the deadline drops into the past, the finish comes when the
     * message already queued runs, which can be up to one interval later.
     */
    public void subtractTime(long time, TimeUnit timeUnit) {
        long remaining = millisRemaining;
        long newRestMillis = tickTask.getMillisRemaining();
        long millis = timeUnit.toMillis(time);
        if (tickTask.reduceBy(millis) && listener != null) {
            millisRemaining -= millis;
            listener.onSubtract(remaining, newRestMillis, millis);
        }
    }

    public void cancel() {
        // Read before cancelling, so onCancel fires only for a live countdown and gets the time
        // left at that moment.
        boolean wasRunning = tickTask.running;
        long remaining = tickTask.getMillisRemaining();
        started = false;
        tickTask.cancel();
        if (wasRunning && listener != null) {
            listener.onCancel(remaining);
        }
    }

    public long getMillisRemaining() {
        return tickTask.getMillisRemaining();
    }

    abstract class CountdownTicker {

        /** 毫秒 */
        private long millisInFuture;

        /** 毫秒 */
        private final long countDownInterval;

        private boolean cancelled = false;

        /**
         * True from a successful start until the finish or a cancel.
         */
        private boolean running = false;

        private long endTime;

        /**
         * requireNonNull throws if the constructing thread has no Looper, so a CountdownTimer must
         * be built on a Looper thread.
         */
        private Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            @Override
            public void handleMessage(Message msg) {
                // This shares the lock with start, restart and cancel, and the cancelled check
                // drops a message that was already being handled.
                synchronized (CountdownTicker.this) {
                    if (cancelled) {
                        return;
                    }
                    final long millisLeft = getMillisRemaining();
                    if (millisLeft <= 0) {
                        running = false;
                        onFinish();
                    } else {
                        final long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);
                        long delay;
                        long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                        if (millisLeft < countDownInterval) {
                            // no tick, just delay until done
                            delay = millisLeft - lastTickDuration;
                            if (delay < 0) delay = 0;
                        } else {
                            delay = countDownInterval - lastTickDuration;
                            // special case: user's onTick took more than interval to
                            // complete, skip to next interval
                            while (delay < 0) delay += countDownInterval;
                        }
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            }
        };

        public CountdownTicker(long millisInFuture, long countDownInterval) {
            this.millisInFuture = millisInFuture;
            this.countDownInterval = countDownInterval;
        }

        public final synchronized boolean start() {
            if (running) {
                return false;
            }
            // A non-positive duration finishes at once, but started is cleared first, so the outer
            // onFinish does not call the listener.
            if (millisInFuture <= 0) {
                started = false;
                onFinish();
                return false;
            }
            cancelled = false;
            running = true;
            endTime = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(1));
            return true;
        }

        public final synchronized boolean restart(long millisInFuture) {
            boolean restart;
            // When idle, the added amount becomes the whole new duration, and start rejects it if
            // it is not positive.
            if (cancelled || !running) {
                this.millisInFuture = millisInFuture;
                restart = start();
            } else {
                restart = true;
                endTime += millisInFuture;
            }
            return restart;
        }

        public final synchronized boolean reduceBy(long millisInFuture) {
            boolean reduced;
            if (cancelled || !running) {
                reduced = false;
            } else {
                reduced = true;
                endTime -= millisInFuture;
            }
            return reduced;
        }

        public final synchronized void cancel() {

            cancelled = true;
            running = false;
            // endTime is kept, so getMillisRemaining keeps falling toward 0 after a cancel.
            handler.removeMessages(1);
        }

        public synchronized final long getMillisRemaining() {
            final long millisLeft = endTime - SystemClock.elapsedRealtime();
            // Returns 0 before the first start, because endTime is still 0.
            return (millisLeft <= 0 ? 0 :  millisLeft);
        }

        public abstract void onTick(long millisUntilFinished);

        public abstract void onFinish();
    }

    public interface CountdownListener {
        void onStart(long remaining);
        void onAdd(long prevRemaining, long newRemaining, long add);
        void onSubtract(long prevRemaining, long newRemaining, long subtract);
        void onFinish();
        void onCancel(long remaining);
    }


}

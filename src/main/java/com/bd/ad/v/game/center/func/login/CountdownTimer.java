/*
 * Counts down whole seconds to the end of a window that began at startTime, and reports the
 * remaining count to a TickListener once on start and then once per second. startCountdown
 * computes the first value from the wall clock and posts a delayed message. handleMsg then
 * subtracts one per delivered message and reposts until zero, and stopCountdown removes the
 * pending message. restart runs stop before start so that only one message chain runs at a time.
 */
package com.bd.ad.v.game.center.func.login;

import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 计时器
 */
public final class CountdownTimer implements WeakHandler.IHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 计时器开始时间
     */
    private long startTime;
    /**
     * 计时器持续时间，单位 s
     */
    private long durationSeconds;
    /**
     * 剩余持续时间
     */
    private long remainingSeconds;
    /**
     * handler
     */
    private WeakHandler handler;
    /**
     * bz监听器
     */
    private TickListener listener;

    /**
     * startTime is in milliseconds on the System.currentTimeMillis clock, and durationSeconds is
     * widened to long.
     */
    public CountdownTimer(long startTime, int durationSeconds, TickListener listener) {
        this.startTime = startTime;
        this.durationSeconds = durationSeconds;
        this.listener = listener;
        this.handler = new WeakHandler(this);
    }

    public void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20060).isSupported) {
            return;
        }

        // Elapsed time is truncated to whole seconds. For example, a 60 s window started 2500 ms
        // ago gives 60 - 2 = 58, so the listener gets 58 now and 57 a second later. A start time
        // in the future makes the elapsed value negative and the count larger than the duration.
        remainingSeconds = durationSeconds - ((System.currentTimeMillis() - startTime) / 1000);
        if (remainingSeconds <= 0) {
            remainingSeconds = 0;
        } else {
            // No message is posted once the count reaches zero, which ends the chain, but the
            // listener still receives a final 0.
            handler.sendEmptyMessageDelayed(101, 1000L);
        }
        if (listener != null) {
            listener.onTick(remainingSeconds);
        }
    }

    public void stopCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20062).isSupported) {
            return;
        }

        handler.removeMessages(101);
    }

    public void restart(long startTime, int durationSeconds) {
        if (PatchProxy.proxy(new Object[]{startTime, durationSeconds}, this, changeQuickRedirect, false, 20059).isSupported) {
            return;
        }

        // Stopping first removes any pending message. Without it, two chains would each subtract
        // one per second.
        stopCountdown();
        this.startTime = startTime;
        this.durationSeconds = durationSeconds;
        startCountdown();
    }

    @Override
    public void handleMsg(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 20061).isSupported) {
            return;
        }

        // The count drops by one per delivered message; the clock is not read again.
        remainingSeconds -= 1;
        if (remainingSeconds <= 0) {
            remainingSeconds = 0;
        } else {
            handler.sendEmptyMessageDelayed(101, 1000L);
        }
        if (listener != null) {
            listener.onTick(remainingSeconds);
        }
    }

    /**
     * 计时器监听器
     */
    public interface TickListener {
        void onTick(long currentSecond);
    }
}

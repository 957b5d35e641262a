/*
 * Measures the gaps between the caller's frame ticks and reports stutter every two seconds on a
 * background HandlerThread. onFrameTick starts the thread on first use and posts each gap as
 * message 0. The handler counts frames, blocked gaps and a smoothed delay, and message 1 reports
 * each 2000 ms window and then resets it. The getters read the handler's volatile counters from
 * other threads and return -1 while stopped.
 */
package com.bytedance.xplay.common.block;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.bytedance.xplay.common.api.IPlayView;
import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;

public class BlockMonitor {

    /**
     * Static, so the threshold is shared by every instance; a gap must exceed it to count as a
     * block.
     */
    private static long thresholdMs = 200;
    private long lastTime = -1;
    private boolean started;
    private HandlerThread thread;
    private BlockHandler handler;
    private BlockListener listener;
    private volatile IPlayView playView;

    private BlockMonitor(IPlayView view) {
        playView = view;
    }

    public static BlockMonitor create(IPlayView view) {
        return new BlockMonitor(view);
    }

    /**
     * 设置卡顿阈值，单位是毫秒；小于等于 0 时恢复为 200
     */
    public static void setThreshold(long threshold) {
        thresholdMs = threshold;
        if (thresholdMs <= 0) {
            thresholdMs = 200;
        }
    }

    /**
     * The first tick after start or stop only records a timestamp, because lastTime is -1. Later
     * ticks send the gap: ticks at 1000 and 1016 send 16.
     */
    public void onFrameTick(int modeId) {
        if (!started) {
            startThread();
        }

        final long timeStamp = System.currentTimeMillis();
        if (lastTime > 0) {
            final long delayMs = timeStamp - lastTime;
            Message msg = Message.obtain();
            msg.arg1 = modeId;
            msg.arg2 = (int) delayMs;
            msg.what = 0;
            handler.sendMessage(msg);
        }
        lastTime = timeStamp;

    }

    /**
     * The started check repeats under the lock so that concurrent first ticks create only one
     * thread.
     */
    private synchronized void startThread() {
        if (started) {
            return;
        }

        thread = new HandlerThread("Thread-BlockCountReport", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        handler = new BlockHandler(thread.getLooper());

        // Schedules the first report; each report posts the next one, so the windows follow each
        // other every 2000 ms.
        handler.sendEmptyMessageDelayed(1, 2000);

        started = true;
        LogUtil.info("BlockCountReport", "start BlockCountReport");
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        // quitSafely drops the pending delayed report. Clearing lastTime makes the first tick
        // after a restart measure no gap.
        thread.quitSafely();
        started = false;
        lastTime = -1;
        LogUtil.info("BlockCountReport", "stop BlockCountReport");
    }

    /**
     * Counts cover the current, unreported window, since the handler zeroes them after each
     * report.
     */
    public int getBlockCount() {
        if (!started) {
            return -1;
        }
        return handler.blockCount;
    }

    public long getBlockTime() {
        if (!started) {
            return -1;
        }
        return handler.blockTime;
    }

    public long getReportInterval() {
        if (!started) {
            return -1;
        }
        return handler.interval;
    }

    public void setListener(BlockListener listener) {
        this.listener = listener;
    }

    private class BlockHandler extends Handler {
        /**
         * Each new gap averages with the old value: 20 and a new gap of 40 give (20+40)/2 = 30. It
         * is not reset between windows.
         */
        private int smoothedDelay = 0;
        volatile int frameCount = 0;
        volatile int blockCount = 0;
        volatile long blockTime = 0;
        volatile long interval = 2000;

        public BlockHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int modeId = msg.arg1;
                final long delayMs = msg.arg2;

                smoothedDelay = (smoothedDelay + (int) delayMs) / 2;
                if (isBlock(delayMs)) {
                    blockCount++;
                    blockTime += delayMs;
                }
                frameCount++;

            } else if (msg.what == 1) {
                if(playView != null){
                    // No ticks at all means the frames stalled, so the whole 2000 ms window is
                    // reported as one block.
                    if (frameCount == 0) {
                        blockCount = 1;
                        blockTime = interval;
                    }

                    // 120 ticks in a 2000 ms window give 120 * 1000 / 2000 = 60.
                    final double frameRate = frameCount * 1000 / interval;

                    EventReporter.reportFrameBlock(System.currentTimeMillis(), blockTime, interval, blockCount, frameRate, smoothedDelay, "");
                    notifyListener(blockCount, blockTime, frameRate);

                    // playView is only assigned in the constructor, so a monitor created with a
                    // null view stops at its first report.
                    handler.sendEmptyMessageDelayed(1, 2000);
                }else {
                    stop();
                }
                // Runs on both branches, so each window starts from zero.
                blockCount = 0;
                blockTime = 0;
                frameCount = 0;
            }
        }

        private void notifyListener(long blockCount, long blockTime, double framerate) {
            if (listener != null) {
                listener.onBlock(blockCount, blockTime, framerate);
            }
        }

        /**
         * With the default 200 ms threshold, a 250 ms gap counts and a 12000 ms gap is discarded.
         */
        private boolean isBlock(final long delayMs) {
            //超过阈值且小于10s
            return delayMs > thresholdMs && delayMs < 10_000;
        }
    }

    public interface BlockListener {
        void onBlock(long blockCount, long blockTime, double framerate);
    }
}

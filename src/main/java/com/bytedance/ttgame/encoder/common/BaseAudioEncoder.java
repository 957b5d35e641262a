/*
 * Base for audio encoders that run their work on a dedicated HandlerThread. prepare starts the
 * thread and posts a prepare message. enqueue either posts buffers to that thread or, when already
 * on it, encodes them directly. stop posts a stop message, optionally after clearing pending ones.
 * Subclasses supply handlePrepare, handleEncode and handleStop, and reach the caller through a
 * callback that forwards on the main thread.
 */
package com.bytedance.ttgame.encoder.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bytedance.ttgame.audio.AudioLogger;

import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseAudioEncoder {
    protected Handler handler;
    protected HandlerThread handlerThread;
    protected EncoderCallback callback;
    protected EncoderConfig config;

    /**
     * Volatile because it is written on the encoder thread and read from callers' threads.
     */
    protected volatile State state = State.STOPPED;

    protected boolean enabled = true;

    /**
     * Declaration order matters: compareTo checks rely on ERROR < STOPPED < PREPARE < ENCODING <
     * STOPPING, so "at least PREPARE" also covers ENCODING and STOPPING.
     */
    public enum State {ERROR, STOPPED, PREPARE, ENCODING, STOPPING}

    /**
     * Number of buffers posted to the handler but not yet encoded; it is logged when stop drops
     * pending messages.
     */
    protected final AtomicLong queueDataCount = new AtomicLong(0);

    public boolean isPrepared() {
        return state.compareTo(State.PREPARE) >= 0;
    }

    /**
     * A second call while PREPARE, ENCODING or STOPPING does nothing. The callback is wrapped so
     * every report is delivered on the main looper.
     */
    public void prepare(EncoderConfig config, EncoderCallback callback) {
        AudioLogger.log("BaseEncoder", "prepare() called with: config = [" + config + "], callback = [" + callback + "]");
        if (state.compareTo(State.PREPARE) >= 0) {
            return;
        }
        this.config = config;
        this.callback = new MainThreadCallback(callback);
        handlerThread = new HandlerThread(getClass().getSimpleName() + "-HandlerThread");
        // Uncaught exceptions on the encoder thread become error code 2 through reportError.
        handlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
                AudioLogger.logError("BaseEncoder", t.getName() + " mEncoderThread error: ", e);
                reportError(2, t.getName() + " mEncoderThread error: " + AudioLogger.getStackTraceString(e));
            }
        });
        handlerThread.start();
        handler = new EncoderHandler(handlerThread.getLooper());
        // Message 1 runs handlePrepare on the encoder thread.
        handler.sendEmptyMessage(1);
        state = State.PREPARE;
    }

    /**
     * Acts only from PREPARE or ENCODING. With immediately set, every pending message, including
     * queued buffers, is removed before the stop message (code 2, carrying the release flag) is
     * posted.
     */
    public final synchronized void stop(boolean immediately, boolean release) {
        AudioLogger.log("BaseEncoder", "stop() called, immediately: " + immediately + ", release:" + release + ", state=" + state);
        if (state == State.PREPARE
                || state == State.ENCODING) {
            state = State.STOPPING;
            if (handler != null) {
                if (immediately) {
                    AudioLogger.log("BaseEncoder", "stop: mQueueDataCount:" + queueDataCount.get());
                    handler.removeCallbacksAndMessages(null);
                }
                handler.sendMessage(handler.obtainMessage(2, release));
            }
        }
    }

    /**
     * Reports at most once until the state leaves ERROR. It then calls handleStop synchronously on
     * the current thread, not through the handler.
     */
    protected final synchronized void reportError(int err, String msg) {
        if (state != State.ERROR) {
            state = State.ERROR;
            callback.onError(err, msg);
            handleStop(false, true);
        }
    }

    /**
     * From another thread the buffer is posted as message 3. On the encoder thread it is encoded
     * at once, which keeps it ahead of anything still queued. Before prepare or after an error,
     * the buffer is returned to the pool and dropped.
     */
    public final synchronized void enqueue(AudioBuffer audioBuffer) {
        if (state.compareTo(State.PREPARE) >= 0) {
            if (isCallerOffThread()) {
                queueDataCount.incrementAndGet();
                handler.obtainMessage(3, audioBuffer).sendToTarget();
            } else {
                handleEncode(audioBuffer);
            }
        } else {
            if (audioBuffer != AudioBuffer.STOP_MARKER) {
                ObjectPool.release(audioBuffer);
            }
            AudioLogger.log("BaseEncoder", "encode: drop audio, not call prepare or has been stop");
        }
    }

    /**
     * False before prepare creates the thread, so enqueue then takes the direct path.
     */
    protected boolean isCallerOffThread() {
        return handlerThread != null
                && Thread.currentThread() != handlerThread.getLooper().getThread();
    }

    protected abstract void handlePrepare();

    protected abstract void handleEncode(AudioBuffer audioBuffer);

    protected abstract void handleStop(boolean immediately, boolean release);

    /**
     * Message codes: 1 prepare, 3 encode one buffer, 2 stop with a Boolean release flag in obj.
     */
    protected class EncoderHandler extends Handler {
        public EncoderHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    handlePrepare();
                    break;
                case 3:
                    queueDataCount.decrementAndGet();
                    handleEncode((AudioBuffer) msg.obj);
                    break;
                case 2:
                    // Falling through into the empty default has no effect.
                    handleStop(true, (Boolean) msg.obj);
                default:
            }
        }
    }

    /**
     * Posts each callback to the main looper. onError is forwarded only on its first call per
     * instance, while onSuccess is forwarded every time.
     */
    protected static class MainThreadCallback implements EncoderCallback {
        private final EncoderCallback callback;
        private final Handler mainHandler;
        private boolean canReport = true;

        public MainThreadCallback(EncoderCallback callback) {
            this.callback = callback;
            mainHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void onSuccess(String file) {
            if (this.callback != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(file);
                    }
                });
            }
        }

        @Override
        public void onError(int error, String message) {
            if (this.callback != null && canReport) {
                canReport = false;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error, message);
                    }
                });
            }
        }

    }
}

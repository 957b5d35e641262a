/*
 * Renders an OpenGL texture onto an output surface on its own reader thread, which runs a Looper.
 * Calls on the producer side post messages that EncoderHandler dispatches to the handle methods on
 * that thread. startRecording captures the caller's current EGL context and starts the thread;
 * prepare then builds an EglCore sharing that context, a WindowSurface over either the Surface
 * given to setSurface or an ImageReader surface, and a FullFrameRect. onFrame posts one frame
 * message per frame, and handling it draws the texture and swaps buffers with a pause-adjusted
 * timestamp. Threads share state through volatile flags and the handler reference, and the start
 * and pause times are static, so every instance shares them.
 */
package com.bytedance.grecorder.graphics.opengl.reader;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.bytedance.grecorder.base.log.RecorderLog;
import com.bytedance.grecorder.base.monitor.ErrorMonitorMgr;
import com.bytedance.grecorder.graphics.common.RgbaReaderBase;
import com.bytedance.grecorder.graphics.opengl.gles.EglCore;
import com.bytedance.grecorder.graphics.opengl.gles.FullFrameRect;
import com.bytedance.grecorder.graphics.opengl.gles.Gl2dProgram;
import com.bytedance.grecorder.graphics.opengl.gles.WindowSurface;
import com.bytedance.grecorder.graphics.opengl.impl.GraphicsConfig;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.lang.ref.WeakReference;

/**
 * Runnable so that run() serves as the body of the reader thread created in startRecording; all GL
 * work happens on that thread.
 */
public class GlesTextureReader extends RgbaReaderBase implements Runnable {
    //TAG
    private static final String TAG = "GlesTextureReader";
    //MSG tag
    private static final int MSG_START_RECORDING = 0;
    private static final int MSG_STOP_RECORDING = 1;
    private static final int MSG_FRAME_AVAILABLE = 2;
    private static final int MSG_SET_TEXTURE_ID = 3;
    private static final int MSG_UPDATE_SHARED_CONTEXT = 4;
    private static final int MSG_QUIT = 5;
    private static final int MSG_FRAME_ERR = 6;
    private RgbaReaderBase.OnDataAvailableListener mDataListener;
    /**
     * Static, so every instance shares it; it is reset to identity before each draw, and any
     * rotation comes from the FullFrameRect built with the configured rotation.
     */
    private static final float[] transformMatrix = new float[16];
    private volatile Thread mThread;
    /**
     * Written on the caller thread by startRecording and read by run() on the reader thread for
     * the first prepare.
     */
    private volatile EGLContext mRenderEglContext;
    /**
     * Set in run() after Looper.prepare and cleared when the loop ends or on error recovery;
     * callers copy it to a local first so that a concurrent clear cannot null it between the check
     * and the send.
     */
    private volatile EncoderHandler mHandler;
    private EglCore mEglCore;
    private WindowSurface mInputWindowSurface;
    private FullFrameRect mFullScreen;
    private int mTextureId;
    private OnErrorListener mOnErrorlistener;
    private volatile Surface mInputSurface;
    private static long mStartTimeNanos;
    private volatile boolean mIsStarted;
    private volatile boolean mIsErrorInterrupt;
    /**
     * Becomes true only once the handler exists; onFrame and setTextureId do nothing while it is
     * false.
     */
    private volatile boolean mReady;
    private GraphicsConfig mGraphicsConfig;
    private int mColorSpace;
    private static long mLastPauseTimeNanos;
    private static long mTotalPauseTimeNanos;

    /**
     * Reset in startRecording; recovery fires only when it equals exactly 100, and recovery clears
     * mReady, so onFrame stops counting until the reader is ready again.
     */
    private int onFrameStopCount;//记录当Msg已经push了还未收到isStarted=false状态的次数

    /**
     * The listener goes both to the base class and to mDataListener, which onFrame uses for
     * per-frame notifications.
     */
    public GlesTextureReader(GraphicsConfig graphicsConfig, String outputPath, RgbaReaderBase.OnDataAvailableListener listener, OnErrorListener onErrorListener) {
        super(outputPath, listener);
        mGraphicsConfig = graphicsConfig;
        mOnErrorlistener = onErrorListener;
        mDataListener = listener;
    }

    @Override
    public void config(int width, int height, int fps, int colorSpace) {
        super.config(width, height, fps, colorSpace);
        mColorSpace = colorSpace;
    }

    /**
     * Runs on the producer thread; it only posts work and never touches GL itself.
     */
    public void onFrame(final long timestamp) {
        if (!mReady) {
            return;
        }
        // Ready but not started, or missing GL objects, means frames are arriving with nowhere to
        // draw them; repeated misses trigger forced recovery below.
        if (!mIsStarted || mEglCore == null || mInputWindowSurface == null || mFullScreen == null) {
            RecorderLog.w(TAG, "onFrame when Reader stopped." + " mRunning = " + mIsStarted + " , mEglCore = " + mEglCore + " , mInputWindowSurface = " + mInputWindowSurface + " , mFullScreen = " + mFullScreen);
            //core interface：add failure reason and reset reader status
            onFrameStopCount++;
            if (onFrameStopCount == 100) {
                RecorderLog.e(TAG, "onFrame when Reader stopped 100 times,release and quit current thread loop.");
                if (mThread != null) {
                    RecorderLog.e(TAG, "mThread.state:" + ThreadMethodProxy.getState(mThread));
                }
                ErrorMonitorMgr.inst().report(timestamp / 1000, 0, 11100, "GLReader stopped 100 times");
                // On the 100th miss, the thread is treated as unresponsive and torn down from this
                // caller thread.
                onThreadNotResponseErr();
            }
            return;
        }
        // A zero timestamp is reported and dropped; no frame message is posted.
        if (timestamp == 0) {
            RecorderLog.w(TAG, "HEY: got SurfaceTexture with timestamp of zero");
            ErrorMonitorMgr.inst().report(timestamp / 1000, 0, 11200, null);
            //core interface：add failure reason
            return;
        }
        EncoderHandler handler = mHandler;
        if (handler != null) {
            // The 64-bit timestamp is split across the two int args, high half in arg1 and low
            // half in arg2; for 0x1_00000005, arg1 = 1 and arg2 = 5.
            handler.sendMessage(handler.obtainMessage(MSG_FRAME_AVAILABLE,
                    (int) (timestamp >> 32), (int) timestamp, null));

            RgbaReaderBase.OnDataAvailableListener dataListener = mDataListener;
            // With a caller-supplied surface no ImageReader exists, so the listener gets a
            // data-less call for each posted frame.
            if (mInputSurface != null && dataListener != null) {
                dataListener.onDataAvailable(null, 0, 0, 0);
            }
        }

    }


    /**
     * Runs on the producer thread, not the reader thread. The finally block clears the started,
     * handler and thread state even if release throws, and it sets mIsErrorInterrupt so that a
     * later stopRecording still reports stop.
     */
    private void onThreadNotResponseErr() {
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "#onThreadNotResponseErr");
        }
        if (mThread == null) {
            return;
        }
        try {
            mReady = false;
            releaseReader();
            EncoderHandler handler = mHandler;
            if (handler != null) {
                // Quitting the looper lets run() fall through to its cleanup code.
                handler.getLooper().quit();
            }
            mThread.interrupt();
        } catch (Exception e) {
            RecorderLog.e(TAG, "onThreadNotResponseErr exception:" + e.getMessage());
        } finally {
            if (RecorderLog.enable()) {
                RecorderLog.d(TAG, "#onThreadNotResponseErr Ready = mRunning = false;");
            }
            mIsStarted = false;
            mIsErrorInterrupt = true;
            mHandler = null;
            mThread = null;
        }
    }

    /**
     * Call this before recording starts to set the time stamp source.
     */
    public void setStartTime(long startTime) {
        // Because these fields are static, this resets timing for all instances.
        mStartTimeNanos = startTime;
        mTotalPauseTimeNanos = 0;
        mLastPauseTimeNanos = 0;
    }

    /**
     * start Reader
     */
    public int startRecording() {
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "Encoder: startRecording()");
        }
        // The counter is reset before the running check, so even a rejected start clears it.
        onFrameStopCount = 0;
        if (mIsStarted) {
            RecorderLog.e(TAG, "Encoder thread already running");
            // Return code 3 means already started; a successful start returns 0.
            return 3;
        }

        // Must be called on a thread with the rendering context current, or EGL returns
        // EGL_NO_CONTEXT and the reader's context shares with nothing.
        mRenderEglContext = EGL14.eglGetCurrentContext();
        mIsStarted = true;
        mIsErrorInterrupt = false;
        // The first start creates the thread, and run() prepares using mRenderEglContext. Later
        // starts reuse the live thread by posting MSG_START_RECORDING. If the thread exists but
        // has no handler yet, nothing is posted and run() prepares on its own.
        if (mThread == null) {
            mThread = new PthreadThread(this, "GlesTextureReader");
            mThread.start();
        } else {
            EncoderHandler handler = mHandler;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_START_RECORDING, EGL14.eglGetCurrentContext()));
                mReady = true;
            }
        }
        return 0;
    }

    /**
     * Tells the video recorder to stop recording
     */
    public int stopRecording() {
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "#stopRecording");
        }
        // Returns 9 when stop is already done; a stop after an error interrupt still proceeds.
        if (!mIsStarted && !mIsErrorInterrupt) {
            if (RecorderLog.enable()) {
                RecorderLog.d(TAG, "Already call stop method");
            }
            return 9;
        }
        this.mIsStarted = false;

        EncoderHandler handler = mHandler;
        if (handler != null) {
            if (RecorderLog.enable()) {
                RecorderLog.d(TAG, "send MSG_STOP_RECORDING & MSG_QUIT");
            }
            // Queued frames are dropped first, so no draw runs after the stop message and the
            // surface release.
            handler.removeMessages(MSG_FRAME_AVAILABLE);
            handler.sendMessage(handler.obtainMessage(MSG_STOP_RECORDING));
        } else if (mIsErrorInterrupt) {
            mIsErrorInterrupt = false;
            OnCollectStop();
        }
        return 0;
    }

    public boolean isRecording() {
        return mIsStarted;
    }

    /**
     * Updates the shared EGL context on the reader thread.
     */
    public void updateSharedContext(EGLContext sharedContext) {
        EncoderHandler handler = mHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(MSG_UPDATE_SHARED_CONTEXT, sharedContext));
        }
    }

    /**
     * Sets the texture that the reader thread draws. Ignored while the reader is not ready.
     */
    public void setTextureId(int textureId) {
        if (!mReady) {
            return;
        }
        EncoderHandler handler = mHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(MSG_SET_TEXTURE_ID, textureId, 0, null));
        }
    }

    /**
     * Runs on the reader thread when MSG_FRAME_ERR is handled.
     */
    private void callError() {
        OnErrorListener onErrorListener = mOnErrorlistener;
        if (onErrorListener != null) {
            onErrorListener.onError();
        }
    }
    /**
     * Encoder thread entry point.  Establishes mHandler and runs the message loop.
     */
    @Override
    public void run() {
        // Establish a Looper for this thread, and define a mHandler for it.
        Looper.prepare();
        // Looper.prepare must come first, because the Handler constructor binds to the current
        // thread's Looper.
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "run() mHandler = new EncoderHandler(this);");
        }
        mHandler = new EncoderHandler(this);
        // mReady is set only after mHandler, so a caller that sees mReady true also finds a
        // handler.
        mReady = true;

        //获取opengl context
        handleStartRecording(mRenderEglContext);

        // Blocks until MSG_QUIT or onThreadNotResponseErr quits the looper.
        Looper.loop();

        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "Encoder thread exiting");
        }
        // This is reached only after the looper quits. It clears state so that a new start is
        // needed, and releases the EGL core owned by this thread.
        mIsStarted = false;
        mReady = false;
        mHandler = null;
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Handles encoder state change requests.  The handler is created on the encoder thread.
     */
    private static class EncoderHandler extends Handler {
        /**
         * The weak reference keeps queued messages from holding the reader alive; if it has been
         * collected, messages are logged and dropped.
         */
        private WeakReference<GlesTextureReader> mWeakEncoder;

        public EncoderHandler(GlesTextureReader encoder) {
            mWeakEncoder = new WeakReference<GlesTextureReader>(encoder);
        }

        @Override  // runs on the reader thread
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;
            Object obj = inputMessage.obj;

            GlesTextureReader encoder = mWeakEncoder.get();
            if (encoder == null) {
                RecorderLog.w(TAG, "EncoderHandler.handleMessage: encoder is null");
                return;
            }
            switch (what) {
                case MSG_START_RECORDING:
                    encoder.handleStartRecording((EGLContext) obj);
                    break;
                case MSG_STOP_RECORDING:

                    // The surface is released on this thread before the stop callback, in queue
                    // order after any earlier messages.
                    encoder.handleStopRecording();
                    encoder.OnCollectStop();
                    break;
                case MSG_SET_TEXTURE_ID:
                    encoder.handleSetTexture(inputMessage.arg1);
                    break;
                case MSG_UPDATE_SHARED_CONTEXT:
                    encoder.handleUpdateSharedContext((EGLContext) inputMessage.obj);
                    break;
                case MSG_QUIT:

                    if (RecorderLog.enable()) {
                        RecorderLog.d(TAG, "case MSG_QUIT");
                    }
                    Looper.myLooper().quit();
                    if (RecorderLog.enable()) {
                        RecorderLog.d(TAG, "after quit");
                    }
                    break;
                case MSG_FRAME_AVAILABLE:
                    if (RecorderLog.enable()) {
                        RecorderLog.d(TAG, "before handleFrameAvailable ts=" + ((long) inputMessage.arg1 << 32 |
                                inputMessage.arg2 & 0xffffffffL));
                    }
                    // The presentation time comes from the clock, not the posted timestamp, which
                    // is only logged; with start = 1.0 s, pauses = 0.2 s and now = 3.0 s, it is
                    // 1.8 s.
                    encoder.handleFrameAvailable(System.nanoTime() - GlesTextureReader.mStartTimeNanos -
                            GlesTextureReader.mTotalPauseTimeNanos);
                    break;
                case MSG_FRAME_ERR:
                    encoder.callError();
                    break;
                default:
                    RecorderLog.logTr(TAG, new RuntimeException("Unhandled msg what=" + what));
            }
        }
    }

    /**
     * Handles notification of an available frame.
     * <p>
     * The texture is rendered onto the input surface.
     *
     * @param timestampNanos The frame's presentation time in nanoseconds.
     */
    private void handleFrameAvailable(long timestampNanos) {
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "handleFrameAvailable pt=" + timestampNanos);
        }

        //java 层，录制结束的时候，队列未清空，可能会出现空指针
        if (mFullScreen == null) {
            RecorderLog.e(TAG, "handleFrameAvailable full screen is null");
            ErrorMonitorMgr.inst().report(timestampNanos / 1000, 0, 11300, null);
            return;
        }
        Matrix.setIdentityM(transformMatrix, 0);
        mFullScreen.drawFrame(mTextureId, transformMatrix);
        WindowSurface inputWindowSurface = mInputWindowSurface;
        // The presentation time must be set before swapBuffers so that the swapped frame carries
        // it.
        if (inputWindowSurface != null) {
            inputWindowSurface.setPresentationTime(timestampNanos);
            inputWindowSurface.swapBuffers();
        }

        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "handleFrameAvailable end pt=" + timestampNanos);
        }
    }

    /**
     * The time argument is not read; System.nanoTime is used instead. A pause at 5 s and resume at
     * 7 s adds 2 s. A resume without a recorded pause adds nothing, and a second pause overwrites
     * the first.
     */
    public void setApplicationPauseStatus(boolean paused, long time) {
        if (paused) {
            mLastPauseTimeNanos = System.nanoTime();
        } else {
            if (mLastPauseTimeNanos > 0) {
                mTotalPauseTimeNanos += System.nanoTime() - mLastPauseTimeNanos;
                mLastPauseTimeNanos = 0;
            }
        }
    }

    /**
     * Handles a request to start recording.
     */
    private void handleStartRecording(EGLContext context) {
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "handleStartRecording");
        }
        prepare(context);
    }

    /**
     * Handles a request to stop recording.
     */
    private void handleStopRecording() {
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "handleStopRecording");
        }
        // mReady drops before the release, so onFrame and setTextureId stop posting while teardown
        // runs.
        mReady = false;
        releaseReader();
    }


    /**
     * Sets the texture name that is drawn when frames are received.
     */
    private void handleSetTexture(int id) {
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "handleSetTexture " + id);
        }
        mTextureId = id;
    }

    /**
     * Tears down the EGL surface and context we've been using to feed the input
     * surface, and replaces it with a new one that shares with the new context.
     */
    private void handleUpdateSharedContext(EGLContext newSharedContext) {
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "handleUpdatedSharedContext " + newSharedContext);
        }

        // Release the EGLSurface and EGLContext.
        if (mInputWindowSurface != null) {
            mInputWindowSurface.releaseEglSurface();
        }
        if (mFullScreen != null) {
            mFullScreen.release(false);
            mFullScreen = null;
        }
        mEglCore.release();

        // Create a new EGLContext and recreate the window surface.
        mEglCore = new EglCore(newSharedContext, 1);
        if (mInputWindowSurface != null) {
            mInputWindowSurface.recreate(mEglCore);
            mInputWindowSurface.makeCurrent();
        }

        // Create new programs and such for the new context.
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "#handleUpdatedSharedContext before " + "mFullScreen = new FullFrameRec");
        }
        // The program is rebuilt only when a surface is current. Unlike prepare, it is created
        // without mColorSpace.
        if (mFullScreen == null && mInputWindowSurface != null) {
            mFullScreen = new FullFrameRect(
                    new Gl2dProgram(),
                    mGraphicsConfig.getRotation());
        }
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "#handleUpdatedSharedContext before " + "mFullScreen = new FullFrameRec");
        }
    }

    /**
     * Takes effect only if set before prepare runs; without it, prepare creates an ImageReader and
     * draws into its surface.
     */
    public void setSurface(Surface encoderInputSurface) {
        mInputSurface = encoderInputSurface;
    }

    private void prepare(EGLContext shared) {
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "#prepare");
        }
        // An existing EglCore is reused, so a restart after stop keeps the original shared
        // context.
        if (mEglCore == null) {
            mEglCore = new EglCore(shared, 3);
        }
        Surface surface;
        if (mInputSurface != null) {
            surface = mInputSurface;
        } else {
            createImageReader();
            surface = mImageReader.getSurface();
        }
        if (mInputWindowSurface != null) {
            mInputWindowSurface.release();
            mInputWindowSurface = null;
        }
        mInputWindowSurface = new WindowSurface(mEglCore, surface, true);
        // The surface must be current before the program is created, because GL objects are built
        // in the current context.
        mInputWindowSurface.makeCurrent();

        // Create the program that draws the texture.
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "#prepare before " + "mFullScreen = new FullFrameRec");
        }
        // The FullFrameRect survives stop and restart; it is rebuilt only after destroy or a
        // context update has nulled it.
        if (mFullScreen == null) {
            mFullScreen = new FullFrameRect(
                    new Gl2dProgram(mColorSpace),
                    mGraphicsConfig.getRotation());
        }
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "#prepare after " + "mFullScreen = new FullFrameRec");
        }
    }

    /**
     * Synchronized because it runs either on the reader thread (stop) or on the producer thread
     * (error recovery). It keeps mEglCore and mFullScreen, which run() and destroy release.
     */
    private synchronized void releaseReader() {
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "#releaseReader");
        }
        //先移除若有处理中的帧信息回调
        EncoderHandler handler = mHandler;
        if (handler != null) {
            handler.removeMessages(MSG_FRAME_AVAILABLE);
        }
        //释放imagereader
        closeImageReader();
        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "#releaseReader" + " mInputWindowSurface is null:" + (mInputWindowSurface == null));
        }
        if (mInputWindowSurface != null) {
            mInputWindowSurface.release();
            mInputWindowSurface = null;
        }

        if (RecorderLog.enable()) {
            RecorderLog.d(TAG, "#releaseReader" + " mFullScreen is null:" + (mFullScreen == null));
        }
    }

    /**
     * The quit is queued behind pending messages, so run() releases the EglCore only after they
     * are handled, while mFullScreen is released here on the calling thread.
     */
    public synchronized void destroy() {
        EncoderHandler handler = mHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(MSG_QUIT));
        }
        if (mFullScreen != null) {
            mFullScreen.release(true);
            if (RecorderLog.enable()) {
                RecorderLog.d(TAG, "#FullScreen");
            }
            mFullScreen = null;
        }
    }

    /**
     * Invoked on the reader thread through callError.
     */
    public interface OnErrorListener {
        void onError();
    }

    @Override
    protected boolean shouldConvertImageInSingleThread() {
        return true;
    }
}

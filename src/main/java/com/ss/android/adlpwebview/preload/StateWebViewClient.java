/*
 * Tracks the main page's load as idle, loading, finished or failed, and notifies listeners on each
 * change. A page start sets loading, a main-frame error sets failed, and the finish callback sets
 * finished unless the page already failed. The next page start sets loading again.
 */
package com.ss.android.adlpwebview.preload;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ss.android.adlpwebview.web.AdLpWebViewClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A landing-page client that remembers how far the main page got and tells its listeners.
 */
public class StateWebViewClient extends AdLpWebViewClient {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_FAILED = 3;

    public interface OnStateChangedListener {
        void onStateChanged(WebView view, int state);
    }

    private final List<OnStateChangedListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so getState() called from another thread sees the latest state.
     */
    private volatile int mState = STATE_IDLE;

    public void addOnStateChangedListener(OnStateChangedListener listener) {
        // Adding the same listener twice keeps one copy, and the list tolerates a listener adding
        // another while notifications run.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public int getState() {
        return mState;
    }

    private void setState(WebView view, int state) {
        mState = state;
        // Listeners hear every call, even when the state did not change, such as two page starts
        // in a row.
        for (OnStateChangedListener listener : mListeners) {
            listener.onStateChanged(view, state);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        setState(view, STATE_LOADING);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A failed page also finishes; it stays failed.
        if (mState != STATE_FAILED) {
            setState(view, STATE_FINISHED);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors from images, scripts or subframes leave the state unchanged.
        if (request != null && request.isForMainFrame()) {
            setState(view, STATE_FAILED);
        }
    }
}

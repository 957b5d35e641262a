/*
 * Builds, in code, a horizontal progress bar with a centered label on top, and setStateAndProgress
 * keeps both in step from one state and one percentage.
 */
package com.ss.android.adwebview.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The download bar at the foot of a landing page: a progress bar with the state written over it.
 * States: 0 idle, 1 downloading, 2 paused, 3 finished, 4 installed, 5 failed.
 */
public class WebViewDownloadProgressView4Ad extends FrameLayout {
    /**
     * Indexed by state. Only the downloading and paused texts contain %d, which is filled with the
     * percent, and %% prints a literal percent sign; String.format ignores the extra argument for
     * the other texts.
     */
    private static final String[] STATE_TEXT = {"立即下载", "下载中 %d%%", "继续下载 %d%%", "立即安装", "立即打开", "重新下载"};

    private final ProgressBar mProgressBar;
    private final TextView mTextView;

    public WebViewDownloadProgressView4Ad(Context context) {
        super(context);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setStateAndProgress(0, 0);
    }

    public void setStateAndProgress(int state, int progress) {
        // An unknown state shows the idle text, and progress is clamped to 0..100, so state 1 with
        // progress 130 shows 100.
        int index = state >= 0 && state < STATE_TEXT.length ? state : 0;
        int percent = Math.max(0, Math.min(100, progress));
        mProgressBar.setProgress(percent);
        mTextView.setText(String.format(STATE_TEXT[index], percent));
    }
}

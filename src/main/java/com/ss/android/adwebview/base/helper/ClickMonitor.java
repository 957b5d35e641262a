package com.ss.android.adwebview.base.helper;

/**
 * Remembers when the user last tapped, so a jump soon after can be told from one the page makes
 * by itself.
 */
public class ClickMonitor {
    private volatile long mClickTimestamp;

    public void markClick() {
        mClickTimestamp = System.currentTimeMillis();
    }

    /** 0 before the first tap. */
    public long getClickTimestamp() {
        return mClickTimestamp;
    }
}

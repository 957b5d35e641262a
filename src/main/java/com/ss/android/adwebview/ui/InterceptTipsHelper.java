package com.ss.android.adwebview.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.adlpwebview.hop.AdLpHopTipsLayout;

/**
 * Shows the jump-check tips (visiting another page, waiting for the check) over the web view,
 * in a tips layout added to the cover on first use.
 */
public class InterceptTipsHelper {
    private final FrameLayout mCoverLayout;
    private AdLpHopTipsLayout mTipsLayout;

    public InterceptTipsHelper(FrameLayout coverLayout) {
        mCoverLayout = coverLayout;
    }

    private AdLpHopTipsLayout tips() {
        if (mTipsLayout == null) {
            mTipsLayout = new AdLpHopTipsLayout(mCoverLayout.getContext());
            mCoverLayout.addView(mTipsLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return mTipsLayout;
    }

    public void startVisitTipAnim(String tips) {
        tips().showLoadingLayout(tips);
    }

    public void stopVisitTipAnim() {
        if (mTipsLayout != null) {
            mTipsLayout.hideLoadingLayout();
        }
    }

    public void startWaitTipAnim() {
        tips().showWaitLayout();
    }

    public void stopWaitTipAnim() {
        if (mTipsLayout != null) {
            mTipsLayout.hideWaitLayout();
        }
    }
}

/*
 * Frame holding a 4dp-high progress line pinned to its bottom edge, visible only while the toolbar
 * is hidden. The player feeds it a position and a length, and a stored duration is used when no
 * length is given.
 */
package com.bd.ad.v.game.center.community.detail.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.view.videoshop.layer.progressbar.SSProgressBar;

/**
 * Thin progress line at the bottom of the community video; shown while the toolbar is hidden.
 */
public class CommunityVideoBtnProgressLayout extends FrameLayout {

    final ProgressLine progressBar;
    private int duration;

    public CommunityVideoBtnProgressLayout(Context context) {
        super(context);
        progressBar = new ProgressLine(context);
        int height = (int) (4 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    public void onToolbarVisibilityChanged(boolean isShowing) {
        progressBar.setVisibility(isShowing ? View.GONE : View.VISIBLE);
    }

    public void updateDuration(int totalTime) {
        duration = totalTime;
    }

    public void updateProgress(long current, long total) {
        // A total of 0 or less falls back to the duration from updateDuration. E.g. current 30
        // against a length of 120 gives 25 percent, and no usable length gives 0.
        long length = total > 0 ? total : duration;
        progressBar.setProgress(length > 0 ? current * 100f / length : 0f);
    }

    /** The progress line that also reports its position, 0 to 100. */
    static class ProgressLine extends SSProgressBar {
        private float progress;

        ProgressLine(Context context) {
            super(context);
        }

        @Override
        public void setProgress(float progress) {
            // The stored value read by getProgress is clamped to 0–100 and rounded on read, e.g.
            // 150.4 reads back as 100.
            this.progress = Math.max(0f, Math.min(100f, progress));
            super.setProgress(progress);
        }

        public int getProgress() {
            return Math.round(progress);
        }
    }
}

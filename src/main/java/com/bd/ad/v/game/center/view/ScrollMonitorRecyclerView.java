/*
 * Times scroll gestures with a RecyclerView scroll listener that initMonitor adds once; nothing is
 * logged before that call. scrollStartTime is zero while no scroll is being timed. It is set on
 * the first non-idle state, then logged and reset when the list goes idle.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.base.log.VLog;

/**
 * RecyclerView that logs when a scroll starts and how long it lasted once it stops.
 */
public class ScrollMonitorRecyclerView extends RecyclerView {

    /**
     * Zero means no scroll is being timed; a drag followed by settling keeps the first start time,
     * so one log line covers both.
     */
    private long scrollStartTime;
    private boolean monitoring;

    public ScrollMonitorRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ScrollMonitorRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollMonitorRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts logging scrolls; later calls do nothing. */
    protected void initMonitor() {
        if (monitoring) {
            return;
        }
        monitoring = true;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != SCROLL_STATE_IDLE && scrollStartTime == 0) {
                    scrollStartTime = System.currentTimeMillis();
                } else if (newState == SCROLL_STATE_IDLE && scrollStartTime != 0) {
                    // For example, a scroll that started at 1000 and went idle at 1450 logs 450
                    // ms.
                    VLog.d("ScrollMonitor", "scroll took " + (System.currentTimeMillis() - scrollStartTime) + " ms");
                    scrollStartTime = 0;
                }
            }
        });
    }
}

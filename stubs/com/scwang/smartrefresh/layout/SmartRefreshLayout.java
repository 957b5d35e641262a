// Stands in for SmartRefreshLayout of the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view between an optional header (a RefreshHeader child or setRefreshHeader)
 * and an optional footer (a RefreshFooter child). Pulling the content down past the header's
 * height refreshes; pulling it up past the footer's height, or scrolling it to its end, loads more.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;

    private RefreshInternal header;
    private RefreshInternal footer;
    private View content;
    private RefreshState state = RefreshState.None;
    private int spinner;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetByUser;
    private boolean enableAutoLoadMore = true;
    private boolean footerFollowWhenNoMoreData;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor) {
            // This stub sets the color as the header or footer view's own background; the library
            // instead paints that color on the layout area behind the view.
            internal.getView().setBackgroundColor(backgroundColor);
            return this;
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
                if (!loadMoreSetByUser) {
                    enableLoadMore = true;
                }
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            if (child == content) {
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (header != null && child == header.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (footer != null && child == footer.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        if (changed) {
            if (header != null) {
                int h = header.getView().getMeasuredHeight();
                header.onInitialized(kernel, h, (int) (h * MAX_DRAG_RATE));
            }
            if (footer != null) {
                int h = footer.getView().getMeasuredHeight();
                footer.onInitialized(kernel, h, (int) (h * MAX_DRAG_RATE));
            }
        }
        applySpinner(false);
    }

    private int heightOf(RefreshInternal internal) {
        return internal == null ? 0 : internal.getView().getMeasuredHeight();
    }

    /** Moves the children by the spinner: positive shows the header, negative the footer. */
    private void moveSpinner(int value, boolean isDragging) {
        // The spinner jumps to the new value at once, so release, the start of a refresh or load
        // and the spring-back after finishing all snap into place; the library animates the
        // spinner to each new value.
        spinner = value;
        applySpinner(isDragging);
    }

    private void applySpinner(boolean isDragging) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        if (header != null && spinner >= 0) {
            int h = heightOf(header);
            header.onMoving(isDragging, h == 0 ? 0f : spinner * 1f / h, spinner, h, (int) (h * MAX_DRAG_RATE));
        }
        if (footer != null && spinner <= 0) {
            int h = heightOf(footer);
            footer.onMoving(isDragging, h == 0 ? 0f : -spinner * 1f / h, -spinner, h, (int) (h * MAX_DRAG_RATE));
        }
    }

    // ---- touch ----

    private boolean canPullDown() {
        return enableRefresh && state == RefreshState.None && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return enableLoadMore && !noMoreData && state == RefreshState.None && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    downY = ev.getY();
                    setState(dy > 0 ? RefreshState.PullDownToRefresh : RefreshState.PullUpToLoad);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN && (canPullDown() || canPullUp());
        }
        float dy = (event.getY() - downY) * DRAG_RATE;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The drag here is linear at DRAG_RATE and stops hard at MAX_DRAG_RATE times the
                // header or footer height, and the state stays PullDownToRefresh or PullUpToLoad
                // however far the pull goes; the library damps the pull past that height and
                // switches to ReleaseToRefresh or ReleaseToLoad once the height is passed.
                if (state == RefreshState.PullDownToRefresh) {
                    moveSpinner((int) Math.min(Math.max(dy, 0), heightOf(header) * MAX_DRAG_RATE), true);
                } else {
                    moveSpinner((int) Math.max(Math.min(dy, 0), -heightOf(footer) * MAX_DRAG_RATE), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.PullDownToRefresh && spinner >= heightOf(header) && spinner > 0) {
                    startRefresh(true);
                } else if (state == RefreshState.PullUpToLoad && -spinner >= heightOf(footer) && spinner < 0) {
                    startLoadMore();
                } else {
                    moveSpinner(0, false);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    // ---- states ----

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }

    private void startRefresh(boolean notify) {
        setState(RefreshState.Refreshing);
        moveSpinner(heightOf(header), false);
        if (notify && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        moveSpinner(-heightOf(footer), false);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void checkAutoLoadMore() {
        if (!enableAutoLoadMore || !canPullUp() || loadMoreListener == null) {
            return;
        }
        if (!loadMoreWhenContentNotFull && !content.canScrollVertically(-1)) {
            return;
        }
        startLoadMore();
    }

    private void finish(RefreshState busy, RefreshState finished, RefreshInternal internal, boolean success) {
        if (state != busy) {
            return;
        }
        setState(finished);
        int delay = internal == null ? 0 : internal.onFinish(this, success);
        postDelayed(() -> {
            boolean keepFooter = noMoreData && footerFollowWhenNoMoreData && internal == footer && footer != null;
            moveSpinner(keepFooter ? -heightOf(footer) : 0, false);
            setState(RefreshState.None);
        }, delay);
    }

    private void applyNoMoreData(boolean value) {
        noMoreData = value;
        if (footer instanceof RefreshFooter) {
            ((RefreshFooter) footer).setNoMoreData(value);
        }
        if (!value && state == RefreshState.None) {
            moveSpinner(0, false);
        }
    }

    // ---- RefreshLayout ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSetByUser = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        footerFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        return setRefreshHeader(newHeader, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader, int width, int height) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(newHeader.getView(), 0, new LayoutParams(width, height));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByUser) {
            enableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // In this stub the refresh ends at once; the library's no-argument finishRefresh waits
        // until about 300 ms have passed since the refresh began.
        finish(RefreshState.Refreshing, RefreshState.RefreshFinish, header, true);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMore) {
        postDelayed(() -> {
            finish(RefreshState.Refreshing, RefreshState.RefreshFinish, header, success);
            if (noMore != null) {
                applyNoMoreData(noMore);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // In this stub the load ends at once; the library's no-argument finishLoadMore waits until
        // about 300 ms have passed since the load began.
        finish(RefreshState.Loading, RefreshState.LoadFinish, footer, true);
        return this;
    }

    /** Ends a refresh, telling the header whether it succeeded. */
    public RefreshLayout finishRefresh(boolean success) {
        finish(RefreshState.Refreshing, RefreshState.RefreshFinish, header, success);
        return this;
    }

    /** Ends a load-more, telling the footer whether it succeeded. */
    public RefreshLayout finishLoadMore(boolean success) {
        finish(RefreshState.Loading, RefreshState.LoadFinish, footer, success);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        applyNoMoreData(true);
        finish(RefreshState.Loading, RefreshState.LoadFinish, footer, true);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        applyNoMoreData(false);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        // The header is placed straight at its refreshing height on the next frame; the library
        // animates the pull down before it refreshes.
        post(() -> startRefresh(true));
        return true;
    }

    @Override
    public boolean autoRefreshAnimationOnly() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        post(() -> startRefresh(false));
        return true;
    }
}

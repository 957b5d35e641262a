/*
 * Runs an endless, auto-advancing carousel. A ViewPager whose adapter reports Integer.MAX_VALUE
 * pages maps each page to its position modulo the item count, so swiping and auto-advance cycle
 * through a short list, and a dot indicator drawn over the pages follows the selected item. A
 * Handler posts a delayed message that renews itself and moves the pager one page forward every
 * loopInterval; a touch pauses this and lifting the finger resumes it. Reflection swaps the
 * pager's internal scroller for one with an ease-out curve and a fixed duration for full-width
 * page moves, and onSizeChanged tells it that width. Content comes from a BannerAdapter:
 * setBannerAdapter copies the adapter's items, builds a new pager adapter, restarts looping and
 * jumps to a starting page far into the range. Most methods begin with a PatchProxy check that
 * returns at once, skipping the body, when it reports the call as supported.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    /**
     * Shared by every PatchProxy.proxy call in the outer class; each nested class holds its own
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewPager viewPager;
    /**
     * Holds the reflected replacement for the pager's scroller, or null if the reflective field
     * lookup fails, which onSizeChanged checks.
     */
    private PageScroller scroller;

    private BannerIndicator indicator;

    private BannerAdapter bannerAdapter;
    /**
     * Rebuilt on every setBannerAdapter call with its own copy of the items, so it decides both
     * real positions and which item a selection reports.
     */
    private BannerPagerAdapter pagerAdapter;

    /**
     * Read each time a loop message is scheduled, so a new interval takes effect from the next
     * scheduling, not from the pending one.
     */
    private long loopInterval = 4000;
    private Handler handler;

    /**
     * Indicator defaults in pixels, pushed into the indicator by initIndicator; the setters below
     * keep these fields and the indicator in step.
     */
    private int indicatorDotRadius = 14;
    private int indicatorDotMargin = 20;
    private int indicatorDotColor = Color.GRAY;
    private int indicatorSelectedColor = Color.GRAY;
    private int indicatorSelectWidth = 60;
    private int indicatorGravity = Gravity.CENTER;
    private int indicatorBottomMargin = 20;
    private int indicatorHorizontalMargin = 20;

    /**
     * Page indices run far past the item count and are mapped back to items with getRealPosition.
     */
    private int currentItem;
    /**
     * When false, startLoop will not schedule auto-advance for a banner with one dot or none.
     */
    private boolean scrollWhenOnePage = true;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The pager and indicator are built during construction, so every public setter can rely
        // on both existing.
        initViews();
    }

    private void initViews() {
        // When the proxy reports the call as supported, the method returns here and none of the
        // body runs; the same guard opens most methods in this document.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16487);
        if (result.isSupported) {
            return;
        }

        // init handler
        handler = new BannerHandler(this);

        // The pager is added before the indicator, so FrameLayout draws the indicator on top of
        // the pages.
        initViewPager();
        addView(viewPager, -1, -1);

        initIndicator();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The horizontal placement comes from indicatorGravity and BOTTOM pins the dots to the
        // bottom edge; the default CENTER gives centered dots lifted by indicatorBottomMargin.
        params.gravity = indicatorGravity | Gravity.BOTTOM;
        params.bottomMargin = indicatorBottomMargin;
        params.leftMargin = params.rightMargin = indicatorHorizontalMargin;
        addView(indicator, params);
    }

    private void initViewPager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16497);
        if (result.isSupported) {
            return;
        }

        ViewPager mViewPager = new NestedViewPager(getContext());
        try {
            // Replaces ViewPager's private mScroller so its page animations use PageScroller's
            // curve and duration; this needs that private field name to exist in ViewPager at
            // runtime.
            Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            scroller = new PageScroller(getContext(), PageScroller.interpolator);
            f.set(mViewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16468);
                if (result.isSupported) {
                    return;
                }

                if (pagerAdapter != null) {
                    // Maps the large pager index back to an item: with 5 items, page 500003
                    // selects item 3 for both the indicator and the callback.
                    int realPos = pagerAdapter.getRealPosition(position);
                    indicator.setSelectPosition(realPos);
                    if (bannerAdapter != null) {
                        // Reads from the pager adapter's copy of the items, so editing the
                        // caller's list after setBannerAdapter does not change what this callback
                        // receives.
                        bannerAdapter.onItemSelected(realPos, pagerAdapter.items.get(realPos));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager = mViewPager;
    }

    private void initIndicator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16498);
        if (result.isSupported) {
            return;
        }

        BannerIndicator mIndicator = new BannerIndicator(getContext());

        // default style
        mIndicator.setDotRadius(indicatorDotRadius);
        mIndicator.setDotMargin(indicatorDotMargin);
        mIndicator.setDotColor(indicatorDotColor);
        mIndicator.setSelectDotColor(indicatorSelectedColor);
        mIndicator.setSelectDotWidth(indicatorSelectWidth);

        indicator = mIndicator;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 16503);
        if (result.isSupported) {
            return;
        }

        super.onSizeChanged(w, h, oldw, oldh);
        // set currentItem duration fixed value
        if (scroller != null) {
            // PageScroller compares the dx of each scroll with this width to decide when to apply
            // its fixed duration.
            scroller.setLastFinalX(viewPager.getMeasuredWidth());
        }
    }

    private void handleLoopMessage(Message msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 16500);
        if (result.isSupported) {
            return;
        }

        // Only message code 16, the one startLoop schedules, moves the banner; other codes are
        // ignored.
        if (msg.what == 16) {
            // Steps from the pager's live page rather than the stored currentItem, so a swipe made
            // by the user between ticks is kept.
            currentItem = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(currentItem, true);
            // Each tick schedules the next, so the loop continues until stopLoop removes the
            // pending message or the soft reference in BannerHandler is cleared.
            handler.sendEmptyMessageDelayed(16, loopInterval);
            VLog.d("BannerView", "handleMessage: looping...");
        }
    }

    public BannerAdapter getBannerAdapter() {
        return bannerAdapter;
    }

    public void setBannerAdapter(BannerAdapter adapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 16489);
        if (result.isSupported) {
            return;
        }

        int itemCount = 0;
        // A null adapter and a null item list are both treated as empty: no dots, no loop, and a
        // pager adapter with zero pages.
        if (adapter != null && adapter.getItems() != null) {
            itemCount = adapter.getItems().size();
            // set offscreen page limit
            viewPager.setOffscreenPageLimit(Math.max(1, itemCount / 2));
            // The dot count is set before startLoop because startLoop reads indicator.dotCount to
            // decide whether a one-page banner may loop.
            indicator.setDotCount(itemCount);

            startLoop();
        } else {
            indicator.setDotCount(0);
            stopLoop();
        }
        bannerAdapter = adapter;

        // The new pager adapter copies the items, so later edits to the adapter's list appear only
        // after setBannerAdapter is called again.
        pagerAdapter = new BannerPagerAdapter(adapter);
        viewPager.setAdapter(pagerAdapter);

        // Starts deep inside the page range at a multiple of the item count, so the start maps to
        // item 0 with a large number of pages left to swipe back; 5 items start at page 500000.
        currentItem = itemCount > 0 ? itemCount * 100000 : 0;
        viewPager.setCurrentItem(currentItem);
    }

    public void setLoopInterval(long ms) {
        // if ms is not positive, set default value 4000
        this.loopInterval = ms > 0 ? ms : 4000;
    }

    public void startLoop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16501);
        if (result.isSupported) {
            return;
        }

        // Any pending tick is removed first, so repeated calls, such as one per touch release,
        // never leave two chains running.
        handler.removeMessages(16);
        // With single-page scrolling switched off, a banner with one dot or none keeps no pending
        // tick at all.
        if (!scrollWhenOnePage && indicator.dotCount <= 1) {
            return;
        }
        // The first step comes a full loopInterval after this call, not immediately.
        handler.sendEmptyMessageDelayed(16, loopInterval);
    }

    public void startAutoScroll() {
        startLoop();
    }

    public void stopAutoScroll() {
        stopLoop();
    }

    /** Whether a banner with a single item still loops; when not, its pending loop is dropped. */
    public void setScrollWhenOnePage(boolean scroll) {
        scrollWhenOnePage = scroll;
        // Switching it back on does not restart the loop; a later startLoop call, such as on touch
        // release, schedules it again.
        if (!scroll && indicator.dotCount <= 1) {
            stopLoop();
        }
    }

    public void stopLoop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16492);
        if (result.isSupported) {
            return;
        }

        // Removes only the pending message 16; a page animation already running still finishes.
        handler.removeMessages(16);
    }

    public void setIndicatorDotRadius(int radius) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 16504);
        if (result.isSupported) {
            return;
        }

        // A radius of zero or less is ignored and the previous value stays; selection width and
        // dot margin below follow the same rule.
        if (radius > 0) {
            indicatorDotRadius = radius;
            indicator.setDotRadius(indicatorDotRadius);
        }
    }

    public void setIndicatorSelectionWidth(int width) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 16490);
        if (result.isSupported) {
            return;
        }

        if (width > 0) {
            indicatorSelectWidth = width;
            indicator.setSelectDotWidth(indicatorSelectWidth);
        }
    }

    public void setIndicatorDotMargin(int margin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(margin)}, this, changeQuickRedirect, false, 16496);
        if (result.isSupported) {
            return;
        }

        if (margin > 0) {
            indicatorDotMargin = margin;
            indicator.setDotMargin(indicatorDotMargin);
        }
    }

    public void setIndicatorGravity(int gravity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(gravity)}, this, changeQuickRedirect, false, 16486);
        if (result.isSupported) {
            return;
        }

        // Only a single horizontal constant is accepted; combined values and vertical gravities
        // are ignored, and the indicator keeps its place.
        if (gravity == Gravity.LEFT || gravity == Gravity.START
                || gravity == Gravity.CENTER
                || gravity == Gravity.CENTER_HORIZONTAL
                || gravity == Gravity.RIGHT || gravity == Gravity.END) {
            // BOTTOM is always added here, so callers choose only the horizontal placement.
            indicatorGravity = gravity | Gravity.BOTTOM;
            // The cast holds because initViews added the indicator to this FrameLayout with
            // FrameLayout LayoutParams.
            LayoutParams params = (LayoutParams) indicator.getLayoutParams();
            params.gravity = indicatorGravity;
            indicator.setLayoutParams(params);
        }
    }

    public void setIndicatorBottomMargin(int bottomMargin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(bottomMargin)}, this, changeQuickRedirect, false, 16494);
        if (result.isSupported) {
            return;
        }

        // Unlike the dot setters, zero is accepted, so the dots can sit flush on the bottom edge.
        if (bottomMargin >= 0) {
            indicatorBottomMargin = bottomMargin;
            MarginLayoutParams params = (MarginLayoutParams) indicator.getLayoutParams();
            params.bottomMargin = indicatorBottomMargin;
            indicator.setLayoutParams(params);
        }
    }

    public void setIndicatorHorizontalMargin(int horizontalMargin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(horizontalMargin)}, this, changeQuickRedirect, false, 16495);
        if (result.isSupported) {
            return;
        }

        // Not range-checked: any value, including zero or a negative one, is applied to both
        // sides.
        indicatorHorizontalMargin = horizontalMargin;
        MarginLayoutParams params = (MarginLayoutParams) indicator.getLayoutParams();
        params.leftMargin = params.rightMargin = indicatorHorizontalMargin;
        indicator.setLayoutParams(params);
    }

    public void setIndicatorDotColor(int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 16493);
        if (result.isSupported) {
            return;
        }

        // TRANSPARENT counts as no value and is ignored, so fully transparent dots cannot be set
        // here; the selection color setter below does the same.
        if (color != Color.TRANSPARENT) {
            indicatorDotColor = color;
            indicator.setDotColor(indicatorDotColor);
        }
    }

    public void setIndicatorSelectionColor(int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 16488);
        if (result.isSupported) {
            return;
        }

        if (color != Color.TRANSPARENT) {
            indicatorSelectedColor = color;
            indicator.setSelectDotColor(indicatorSelectedColor);
        }
    }

    public void nextPage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16502);
        if (result.isSupported) {
            return;
        }

        if (viewPager != null) {
            // Steps from the pager's current page and stores the result in currentItem.
            currentItem = viewPager.getCurrentItem() + 1;
            // Calls the one-argument setCurrentItem, unlike the loop tick, which passes
            // smoothScroll as true.
            viewPager.setCurrentItem(currentItem);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 16499);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        // A press pauses the loop, and a release or cancel schedules a full new interval; other
        // actions, including moves, leave the loop unchanged, and every event still reaches the
        // children, so swiping works while the loop is paused.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startLoop();
                break;
            case MotionEvent.ACTION_DOWN:
                stopLoop();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Draws one shape per item in a row, with the selected item as a rounded bar selectDotWidth
     * wide; BannerView reads dotCount directly to decide whether to loop.
     */
    private static class BannerIndicator extends View {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Paint paint;
        private int dotCount;
        private int selectPosition;
        private int dotRadius;
        private int dotMargin;
        private int selectDotWidth;
        private int dotColor;
        private int selectDotColor;

        public BannerIndicator(Context context) {
            this(context, null);
        }

        public BannerIndicator(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
            this(context, attrs, defStyleAttr, 0);
        }

        public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            initPaint();
        }

        private void initPaint() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16474);
            if (result.isSupported) {
                return;
            }

            paint = new Paint();
            paint.setAntiAlias(true);
        }

        public void setDotCount(int count) {
            dotCount = count;
            // A new count changes the measured width, so both a layout pass and a redraw are
            // requested.
            requestLayout();
            invalidate();
        }

        public void setDotRadius(int dotRadius) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(dotRadius)}, this, changeQuickRedirect, false, 16471);
            if (result.isSupported) {
                return;
            }

            this.dotRadius = dotRadius;
            // The size setters request layout; the color and selection setters only invalidate,
            // because they do not change the measured size.
            requestLayout();
        }

        public void setSelectDotWidth(int width) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 16475);
            if (result.isSupported) {
                return;
            }

            this.selectDotWidth = width;
            requestLayout();
        }

        public void setDotMargin(int dotMargin) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(dotMargin)}, this, changeQuickRedirect, false, 16472);
            if (result.isSupported) {
                return;
            }

            this.dotMargin = dotMargin;
            requestLayout();
        }

        public void setDotColor(int dotColor) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(dotColor)}, this, changeQuickRedirect, false, 16477);
            if (result.isSupported) {
                return;
            }

            this.dotColor = dotColor;
            invalidate();
        }

        public void setSelectDotColor(int selectDotColor) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(selectDotColor)}, this, changeQuickRedirect, false, 16470);
            if (result.isSupported) {
                return;
            }

            this.selectDotColor = selectDotColor;
            invalidate();
        }

        public void setSelectPosition(int selectPosition) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(selectPosition)}, this, changeQuickRedirect, false, 16473);
            if (result.isSupported) {
                return;
            }

            this.selectPosition = selectPosition;
            invalidate();
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 16476);
            if (result.isSupported) {
                return;
            }

            // The width fits dotCount-1 circles, their gaps and one bar: 4 dots with radius 14,
            // margin 20 and bar width 60 give 3*28 + 3*20 + 60 = 204 by 28. The measure specs
            // passed in are not consulted.
            int width = (dotCount - 1) * dotRadius * 2 + (dotCount - 1) * dotMargin + selectDotWidth;
            int height = dotRadius * 2;
            setMeasuredDimension(width, height);
        }

        @Override
        public void onDraw(Canvas canvas) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 16478);
            if (result.isSupported) {
                return;
            }

            // Walks left to right, moving x by each shape's width plus dotMargin; the bar uses
            // dotRadius as its corner radius, so its ends are rounded like the dots.
            int x = 0;
            for (int i = 0; i < dotCount; i++) {
                // If selectPosition is outside 0 to dotCount-1, no bar is drawn and every item is
                // drawn as a circle.
                if (selectPosition == i) {
                    paint.setColor(selectDotColor);
                    canvas.drawRoundRect(x, 0, x + selectDotWidth, dotRadius * 2, dotRadius, dotRadius, paint);
                    x += selectDotWidth + dotMargin;
                } else {
                    paint.setColor(dotColor);
                    canvas.drawCircle(x + dotRadius, dotRadius, dotRadius, paint);
                    x += dotRadius * 2 + dotMargin;
                }
            }
        }
    }

    private static class PageScroller extends Scroller {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Ease-out curve f(t) = (t-1)^5 + 1: f(0)=0, f(1)=1 and f(0.5)=0.96875, so most of the
         * movement happens early and the page settles slowly.
         */
        private static final Interpolator interpolator = new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                input -= 1.f;
                return input * input * input * input * input + 1.f;
            }
        };

        /**
         * Width of one page as set by BannerView.onSizeChanged; zero until the first size change.
         */
        private int lastFinalX;

        public PageScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy), new Integer(duration)}, this, changeQuickRedirect, false, 16485);
            if (result.isSupported) {
                return;
            }

            // Only a forward move of exactly one page width, with dx equal to lastFinalX, gets the
            // fixed 1200 ms. Backward moves have a negative dx and settles after a partial drag
            // cover other distances, so both keep ViewPager's computed duration.
            super.startScroll(startX, startY, dx, dy, lastFinalX == dx ? 1200 : duration);
        }

        private void setLastFinalX(int lastFinalX) {
            this.lastFinalX = lastFinalX;
        }
    }

    /**
     * Created with the no-argument Handler constructor, so its messages run on the looper of the
     * thread that constructs the BannerView.
     */
    private static class BannerHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A soft reference, so pending delayed messages do not keep the view strongly reachable;
         * once it is cleared, ticks are dropped and the chain stops.
         */
        private final SoftReference<BannerView> activityRef;

        private BannerHandler(BannerView banner) {
            activityRef = new SoftReference<>(banner);
        }

        @Override
        public void handleMessage(Message msg) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 16469);
            if (result.isSupported) {
                return;
            }

            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().handleLoopMessage(msg);
            }
        }
    }

    private static class BannerPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Snapshot of the items taken at construction; real positions, binding and clicks all
         * index into this list.
         */
        private final List items;
        private final BannerAdapter adapter;

        /**
         * Holds at most one view returned through destroyItem; the next instantiateItem reuses it
         * instead of calling createView.
         */
        private View recycledView;

        public BannerPagerAdapter(BannerAdapter adapter) {
            if (adapter != null && adapter.getItems() != null) {
                items = new ArrayList<>(adapter.getItems());
            } else {
                items = new ArrayList<>();
            }
            this.adapter = adapter;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 16480);
            if (result.isSupported) {
                return result.result;
            }

            int realPos = getRealPosition(position);
            // createView runs only when no spare view is held; either way, bindView below fills
            // the view for the real position.
            View view = recycledView == null ? adapter.createView(container, realPos) :
                    recycledView;
            if (recycledView != null) {
                recycledView = null;
            }

            // The listener is set again on every instantiation, so a reused view reports the item
            // it now shows, not the one it showed before.
            view.setOnClickListener(v -> handleItemClick(realPos, v));
            adapter.bindView(realPos, view, items.get(realPos));

            // Returning the added view itself as the page key lets isViewFromObject compare by
            // identity.
            container.addView(view);
            return view;
        }

        private void handleItemClick(int position, View v) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), v}, this, changeQuickRedirect, false, 16481);
            if (result.isSupported) {
                return;
            }

            adapter.onItemClick(position, items.get(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 16479);
            if (result.isSupported) {
                return;
            }

            View view = (View) object;
            container.removeView(view);
            // The removed view becomes the spare; if a spare is already held, this one replaces it
            // and the older view is released.
            recycledView = view;
        }

        /**
         * For a non-empty list the pager sees Integer.MAX_VALUE pages, so in practice it never
         * reaches an end; getRealPosition folds each index back onto the items.
         */
        @Override
        public int getCount() {
            // no pages without items, so no views get created for an empty banner
            return items.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        public int getRealPosition(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16482);
            if (result.isSupported) {
                return (int) result.result;
            }

            // Wraps page indices back onto items, e.g. 500007 % 5 = 2; with no items it returns 0.
            return items.size() == 0 ? 0 : position % items.size();
        }
    }

    /**
     * While a finger moves across it, this ViewPager asks its parent chain not to intercept, so an
     * enclosing scrollable cannot take over the horizontal drag; release or cancel withdraws that
     * request.
     */
    private static class NestedViewPager extends ViewPager {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NestedViewPager(@NonNull Context context) {
            this(context, null);
        }

        public NestedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 16483);
            if (result.isSupported) {
                return (boolean) result.result;
            }

            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * getItems is read when setBannerAdapter is called, and createView runs only when no spare
     * view is held. Every position passed to bindView, onItemSelected and onItemClick is a real
     * index from 0 to size-1.
     */
    public interface BannerAdapter<Item> {
        View createView(@NonNull ViewGroup parent, int position);

        List<Item> getItems();

        void bindView(int position, @NonNull View view, Item item);

        void onItemSelected(int position, Item item);

        void onItemClick(int position, Item item);
    }
}

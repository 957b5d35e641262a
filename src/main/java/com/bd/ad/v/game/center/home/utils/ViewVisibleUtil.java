/*
 * Tracks which rows of a RecyclerView are on screen and hands them to listeners, both from scroll
 * callbacks and from explicit calls. Two scroll listeners feed two paths: one finds a single
 * leading item and sets of newly visible items for a VisibleItemListener, the other measures the
 * visible ratio of every laid-out child for a CardVisibleListener. First and last positions come
 * from findFirstVisiblePosition and findLastVisiblePosition, which cover linear, staggered-grid
 * and flexbox layout managers. An optional visibleViews map remembers the last reported positions,
 * so getVisibleItems and getVisibleCards return only positions added since the previous call. Both
 * listeners also record whether the current scroll was started by a drag or settled on its own.
 */
package com.bd.ad.v.game.center.home.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 监听RecyclerView滑动，计算并回调可见的item与卡片。
 */
public class ViewVisibleUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by both scroll listeners: whichever one receives onScrolled first runs its initial
     * check and clears the flag, so the other never runs its own initial check.
     */
    private boolean needsInitialCheck = true;
    /**
     * Last position sent through onItemVisible on the most-visible path; -1 means none yet, so the
     * next dispatch always fires.
     */
    private int currentPosition = -1;
    /**
     * When non-null, holds the positions returned by the last getVisibleItems or getVisibleCards
     * call and turns their results into differences; when null, those calls return every visible
     * position each time.
     */
    protected Map<Integer, View> visibleViews;
    private VisibleItemListener visibilityListener;
    private CardVisibleListener cardVisibleListener;
    /**
     * slideState tracks the item listener's scroll and tabSlideState the card listener's; each
     * goes back to NONE when its list stops.
     */
    private SlideState slideState = SlideState.NONE;
    private SlideState tabSlideState = SlideState.NONE;
    private RecyclerView.OnScrollListener singleItemScrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 23842).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // States follow RecyclerView's constants: 0 idle, 1 dragging, 2 settling. On idle it
            // first sends the single most-visible item, then the newly visible set, and only
            // afterwards clears the slide state.
            if (newState == 0) {
                //滑动结束：上报当前可见
                dispatchItemVisibility(recyclerView, true);
                dispatchVisibleItems(recyclerView);
                slideState = SlideState.NONE;
            } else if (newState == 1) {
                slideState = SlideState.MANUAL;
            } else if (newState == 2 && slideState != SlideState.MANUAL) {
                slideState = SlideState.AUTO;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 23843).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            // The first scroll callback after construction, which can come from the initial layout
            // pass, reports the current item without waiting for the list to come to rest.
            if (needsInitialCheck) {
                dispatchItemVisibility(recyclerView, true);
                needsInitialCheck = false;
            }
        }
    };
    private RecyclerView.OnScrollListener cardScrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 23844).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // Cards are reported only when scrolling stops, and once on the first onScrolled while
            // needsInitialCheck is still set, never during the scroll itself.
            if (newState == 0) {
                //滑动结束上报
                reportCardVisible(recyclerView);
                tabSlideState = SlideState.NONE;
            } else if (newState == 1) {
                tabSlideState = SlideState.MANUAL;
            } else if (newState == 2 && tabSlideState != SlideState.MANUAL) {
                tabSlideState = SlideState.AUTO;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 23845).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            if (needsInitialCheck) {
                reportCardVisible(recyclerView);
                needsInitialCheck = false;
            }
        }
    };
    /**
     * Used only on the dispatchItemVisibility path that picks the first item clearing this
     * threshold; no setter changes it.
     */
    private int singleVisibleThreshold = 66;

    /**
     * Passed to ViewUtils2.isAreaVisible by getVisibleItems while strict is true.
     */
    private int visibleThreshold = 66;

    /** When false, an item counts as visible as soon as any part of it is on screen. */
    private boolean strict = true;

    /**
     * Returns -1 for a layout manager of an unsupported type or a staggered grid with no spans, so
     * callers' loops from first to last then visit no valid position.
     */
    private static int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager}, null, changeQuickRedirect, true, 23852);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager rvLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = rvLayoutManager.getSpanCount();
            if (spanCount <= 0) {
                return -1;
            }
            int[] firstVisibleItemPositions = new int[spanCount];
            //找到的是spanCount个列可见的第一个View，可能有重复
            firstVisibleItemPositions = rvLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
            //找出firstVisibleItemPositions中位置最靠前的View
            int firstPos = firstVisibleItemPositions[0];
            for (int pos : firstVisibleItemPositions) {
                if (pos < firstPos) {
                    firstPos = pos;
                }
            }
            return firstPos;
        } else if (layoutManager instanceof FlexboxLayoutManager) {
            return ((FlexboxLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return -1;
    }

    private static int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager}, null, changeQuickRedirect, true, 23855);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager rvLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = rvLayoutManager.getSpanCount();
            if (spanCount <= 0) {
                return -1;
            }
            int[] lastVisibleItemPositions = new int[spanCount];
            lastVisibleItemPositions = rvLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
            // The mirror of the first-position search: the largest per-span last position, so
            // spans giving {9, 11, 10} yield 11.
            int endPos = lastVisibleItemPositions[0];
            for (int pos : lastVisibleItemPositions) {
                if (pos > endPos) {
                    endPos = pos;
                }
            }
            return endPos;
        } else if (layoutManager instanceof FlexboxLayoutManager) {
            return ((FlexboxLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return -1;
    }

    public ViewVisibleUtil() {
    }

    public ViewVisibleUtil(boolean enableCache) {
        this();
        // Passing true drops the position map, and passing false creates or clears one; see
        // setCacheEnabled for what each choice does to later results.
        setCacheEnabled(enableCache);
    }

    public void setCacheEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23861).isSupported) {
            return;
        }
        // With true the map is cleared and set to null, so later calls return full visible sets;
        // with false an existing map is emptied or a new empty one is created, so later calls
        // return only positions not returned before.
        if (enable) {
            if (visibleViews != null) {
                visibleViews.clear();
            }
            visibleViews = null;
        } else if (visibleViews != null) {
            visibleViews.clear();
        } else {
            visibleViews = new HashMap<>();
        }
    }

    /**
     * 清理暂存的view数据。
     */
    public void clearVisibleCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23860).isSupported) {
            return;
        }
        // Emptying the map makes the next getVisibleItems or getVisibleCards return every visible
        // position once more; it does nothing when no map is kept.
        if (visibleViews != null) {
            visibleViews.clear();
        }
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    /**
     * Takes effect on the next getVisibleItems call; while strict is off, the threshold passed
     * there is 0.
     */
    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    /** Hands listener the newly visible items as the list scrolls; one item at a time counts too. */
    public void observe(RecyclerView recyclerView, OnItemsVisibleListener listener) {
        // Both callbacks funnel into one method: a single item arrives as an immutable one-entry
        // map keyed by its position.
        setVisibilityListener(recyclerView, new VisibleItemListener() {
            @Override
            public void onVisibleItems(Map<Integer, View> visibleItemMap) {
                listener.onItemsVisible(visibleItemMap);
            }

            @Override
            public void onItemVisible(View view, int position) {
                listener.onItemsVisible(Collections.singletonMap(position, view));
            }
        });
    }

    public SlideState getSlideState() {
        return slideState;
    }

    public SlideState getTabSlideState() {
        return tabSlideState;
    }

    public void setVisibilityListener(RecyclerView recyclerView, VisibleItemListener listener) {
        if (PatchProxy.proxy(new Object[]{recyclerView, listener}, this, changeQuickRedirect, false, 23856).isSupported) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        this.visibilityListener = listener;
        // Removing before adding keeps the listener registered only once, so calling this
        // repeatedly does not make each scroll event dispatch twice; a null list leaves the
        // previous listener in place.
        recyclerView.removeOnScrollListener(singleItemScrollListener);
        recyclerView.addOnScrollListener(singleItemScrollListener);
    }

    /**
     * 根据列表滑动位置上报一次
     */
    public void checkItemVisibility(RecyclerView recyclerView, boolean fromTop) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Byte(fromTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23859).isSupported) {
            return;
        }
        // With fromTop true this picks the most visible item and fires only if it differs from
        // currentPosition; with false it fires for the first item above singleVisibleThreshold
        // every time.
        dispatchItemVisibility(recyclerView, fromTop);
    }

    /**
     * 直接进行一次卡片可见性上报
     */
    public void triggerCardVisibility(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 23849).isSupported) {
            return;
        }
        reportCardVisible(recyclerView);
    }

    public void setCardVisibleListener(RecyclerView recyclerView, CardVisibleListener listener) {
        if (PatchProxy.proxy(new Object[]{recyclerView, listener}, this, changeQuickRedirect, false, 23857).isSupported) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        this.cardVisibleListener = listener;
        // Same remove-then-add step as the item listener, so repeated registration keeps one card
        // scroll listener on the list.
        recyclerView.removeOnScrollListener(cardScrollListener);
        recyclerView.addOnScrollListener(cardScrollListener);
    }

    /**
     * @return 返回新增可见的view
     */
    public Map<Integer, View> getVisibleItems(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 23851);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // The list must not be null here, because its layout manager is read directly.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Map<Integer, View> visibleMap = new HashMap<>();
        if (layoutManager == null) {
            return visibleMap;
        }
        int firstPos = findFirstVisiblePosition(layoutManager);
        int endPos = findLastVisiblePosition(layoutManager);
        View childView;
        for (int pos = firstPos; pos <= endPos; pos++) {
            childView = layoutManager.findViewByPosition(pos);
            // Each position from first to last is tested with visibleThreshold in strict mode or 0
            // otherwise; a position with no laid-out view is passed to the check as null.
            if (ViewUtils2.isAreaVisible(childView, strict ? visibleThreshold : 0)) {
                visibleMap.put(pos, childView);
            }
        }
        //对比现在的可见与原来报过的可见进行对比
        if (visibleViews != null) {
            Map<Integer, View> newMap = new HashMap<>();
            for (Map.Entry<Integer, View> entry : visibleMap.entrySet()) {
                if (!visibleViews.containsKey(entry.getKey())) {
                    newMap.put(entry.getKey(), entry.getValue());
                }
            }
            visibleViews = visibleMap;

            return newMap;
        }

        return visibleMap;
    }

    /**
     * 返回当前屏幕可见卡片，按第一张卡片的高度估算可见卡片数。
     */
    public Map<Integer, View> getVisibleCards(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 23854);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // The list must not be null here, because its layout manager and parent are read directly.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Map<Integer, View> visibleMap = new HashMap<>();
        if (layoutManager == null) {
            return visibleMap;
        }
        int firstPos = findFirstVisiblePosition(layoutManager);
        //取父布局在屏幕上的可见区域
        Rect localVisibleRect = new Rect();
        // The height used is that of the list's parent as clipped on screen; if the parent is not
        // visible at all, no cards are returned.
        View rv = ((View) recyclerView.getParent());
        boolean localVisible = rv.getGlobalVisibleRect(localVisibleRect);
        if (!localVisible) {
            return visibleMap;
        }
        int height = localVisibleRect.height();
        View firstChild = layoutManager.findViewByPosition(firstPos);
        if (firstChild == null) {
            return visibleMap;
        }
        int firstChildHeight = firstChild.getHeight();
        if (firstChildHeight > 0) {
            // Example: a visible height of 1000 and a first card 300 tall give 3.33, so 3 cards;
            // with a card 380 tall the ratio is 2.63, whose 0.63 remainder reaches 0.6, so 3 cards
            // rather than 2.
            float cardCounts = (float) height / (float) firstChildHeight;
            int curPositionEnd = (int) cardCounts;
            //剩余部分达到60%时多算一张卡片
            if (cardCounts - curPositionEnd >= 0.6) {
                curPositionEnd++;
            }
            View childView;
            // Counting stops at the first position with no laid-out view, so fewer cards than
            // estimated can be returned.
            for (int pos = firstPos; pos < firstPos + curPositionEnd; pos++) {
                childView = layoutManager.findViewByPosition(pos);
                if (childView == null) {
                    break;
                }
                visibleMap.put(pos, childView);
            }
        }
        // Uses the same difference step as getVisibleItems, so the two methods share one
        // remembered map when both are called.
        if (visibleViews != null) {
            Map<Integer, View> newMap = new HashMap<>();
            for (Map.Entry<Integer, View> entry : visibleMap.entrySet()) {
                if (!visibleViews.containsKey(entry.getKey())) {
                    newMap.put(entry.getKey(), entry.getValue());
                }
            }
            visibleViews = visibleMap;

            return newMap;
        }

        return visibleMap;
    }

    public void dispatchVisibleItems(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 23848).isSupported) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        // The listener receives whatever getVisibleItems returns: the full visible set, or only
        // new positions when a map is kept, and possibly an empty map.
        Map<Integer, View> map = this.getVisibleItems(recyclerView);
        VisibleItemListener listener = visibilityListener;
        if (listener != null) {
            listener.onVisibleItems(map);
        }
    }

    /**
     * Unlike the item path, this does no difference and no threshold: every laid-out child from
     * first to last is sent with its raw visible ratio, every time it runs.
     */
    private void reportCardVisible(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 23850).isSupported) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        Map<Integer, CardVisibility> visibleItemMap = new HashMap<>();
        int firstPos = findFirstVisiblePosition(layoutManager);
        int endPos = findLastVisiblePosition(layoutManager);
        VLog.d("viewvisible", "checkCardVisible:first:" + firstPos + ",end:" + endPos);
        View childView;
        for (int pos = firstPos; pos <= endPos; pos++) {
            childView = layoutManager.findViewByPosition(pos);
            if (childView != null) {
                float visibleRatio = ViewUtils2.getVisibleRatio(childView);
                CardVisibility visibility = new CardVisibility(childView, visibleRatio);
                visibleItemMap.put(pos, visibility);
            }
        }
        CardVisibleListener listener = this.cardVisibleListener;
        if (listener != null) {
            listener.onCardViewVisible(visibleItemMap);
        }
    }

    /**
     * The list is used without a null check and its layout manager is passed straight to the
     * position finders, so a missing manager gives -1 for both ends and no loop runs.
     */
    private void dispatchItemVisibility(RecyclerView recyclerView, boolean includePadding) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Byte(includePadding ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23858).isSupported) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int firstPos = findFirstVisiblePosition(layoutManager);
        int endPos = findLastVisiblePosition(layoutManager);
        View childView;
        if (includePadding) {
            //找出可见比例最大的item，完全可见时直接选中
            int mostVisiblePosition = 0;
            float maxVisibleRatio = 0f;
            View visibleView = null;
            for (int pos = firstPos; pos <= endPos; pos++) {
                childView = layoutManager.findViewByPosition(pos);
                float visibleRatio = ViewUtils2.getVisibleRatio(childView);
                if (visibleRatio > maxVisibleRatio) {
                    mostVisiblePosition = pos;
                    maxVisibleRatio = visibleRatio;
                    visibleView = childView;
                }
                if ((int) visibleRatio == 1) {
                    mostVisiblePosition = pos;
                    visibleView = childView;
                    break;
                }
            }
            // Nothing fires when no item has a ratio above 0 or the chosen position equals
            // currentPosition, so a list at rest on the same item is not reported twice.
            if (visibleView != null && currentPosition != mostVisiblePosition) {
                currentPosition = mostVisiblePosition;
                if (visibilityListener != null) {
                    visibilityListener.onItemVisible(visibleView, currentPosition);
                }
            }
        } else {
            // This path neither updates nor checks currentPosition, so it reports the first item
            // above the threshold on every call.
            for (int pos = firstPos; pos <= endPos; pos++) {
                childView = layoutManager.findViewByPosition(pos);
                if (ViewUtils2.isAreaVisible(childView, singleVisibleThreshold)) {
                    if (visibilityListener != null) {
                        visibilityListener.onItemVisible(childView, pos);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 重置当前位置，让其可以重新触发一次上报
     */
    public void resetCurrentPosition() {
        // The next most-visible dispatch then fires even if it picks the same position as before.
        currentPosition = -1;
    }

    /**
     * Single-callback form used by observe; it receives both one-item and multi-item visibility
     * results.
     */
    public interface OnItemsVisibleListener {
        void onItemsVisible(Map<Integer, View> visibleItems);
    }

    /**
     * onVisibleItems gets the idle-time set from dispatchVisibleItems; onItemVisible gets the
     * single item from dispatchItemVisibility.
     */
    public interface VisibleItemListener {
        void onVisibleItems(Map<Integer, View> visibleItemMap);

        void onItemVisible(View view, int position);
    }

    /**
     * The map is keyed by adapter position and holds only positions that had a laid-out view.
     */
    public interface CardVisibleListener {
        void onCardViewVisible(Map<Integer, CardVisibility> cardVisibilityMap);
    }

    /**
     * Inner class, so each instance is tied to the ViewVisibleUtil that created it; visibleRatio
     * is the raw value from ViewUtils2.getVisibleRatio for the view.
     */
    public class CardVisibility {
        public View view;
        public float visibleRatio;

        public CardVisibility(View view, float ratio) {
            this.view = view;
            this.visibleRatio = ratio;
        }
    }

    /**
     * mName holds the lowercase string form of each state.
     */
    public enum SlideState {
        NONE("none"),
        MANUAL("manual"),
        AUTO("auto");

        public static ChangeQuickRedirect changeQuickRedirect;
        public String mName;

        SlideState(String name) {
            this.mName = name;
        }
    }

}

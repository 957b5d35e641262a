/*
 * Tracks which RecyclerView items have become more than half visible along the scroll axis and
 * reports them to an ExposureListener. attach stores the view and listener and registers a scroll
 * listener. That listener runs checkVisibility once on the first scroll while needsRefresh holds,
 * and again each time scrolling settles to idle. checkVisibility gets the visible position range
 * from a linear or staggered layout manager and marks remembered positions outside it as not
 * visible. It then reports items through dispatchItemVisibility and finally passes a map of the
 * items showing at least 66% of their area. reset re-runs the check and can clear the remembered
 * states.
 */
package com.bd.ad.v.game.center.home.utils;

import android.graphics.Rect;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class ItemExposureHelper {

    /**
     * Patch redirect consulted by every PatchProxy guard in this class; when a guard reports the
     * call as supported, the method returns at once, with the patched result where it has one.
     */
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    private ExposureListener listener;
    /**
     * Adapter position mapped to its last recorded visibility. It becomes true when the item is
     * reported and false once the item leaves the visible range, so an item is reported again when
     * it scrolls back into view.
     */
    private SparseBooleanArray visibleStates = new SparseBooleanArray();
    //可见判定开关，为false时不再上报可见
    private boolean enabled = true;
    //首次滑动时刷新一次
    private boolean needsRefresh = true;

    public ItemExposureHelper() {
        enabled = true;
    }

    /**
     * 恢复{@link RecyclerView}中可见Item的监测
     * 需要在{@link ItemExposureHelper#attach(RecyclerView, ExposureListener)}之后调用
     *
     * @param resetState 是否清空内部缓存的可见状态
     */
    public void reset(boolean resetState) {
        if (PatchProxy.proxy(new Object[]{new Byte(resetState ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 23829).isSupported) {
            return;
        }
        // Clearing the states also re-arms the first-scroll check, so items already in view are
        // reported again.
        if (resetState) {
            visibleStates.clear();
            needsRefresh = true;
        }
        // Uses the fields stored by attach; before attach recyclerView is null, and
        // checkVisibility returns without doing anything.
        checkVisibility(recyclerView, listener);
    }

    /** The same as attach. */
    public void trackVisibility(RecyclerView recyclerView, ExposureListener listener) {
        attach(recyclerView, listener);
    }

    /**
     * 将ItemExposureHelper绑定到RecycleView
     */
    public void attach(RecyclerView recyclerView, ExposureListener listener) {
        if (PatchProxy.proxy(new Object[]{recyclerView, listener}, this, patchRedirect, false, 23833).isSupported) {
            return;
        }
        this.listener = listener;
        this.recyclerView = recyclerView;

        // The fields are stored even when the view is null or not visible, but the scroll listener
        // is only added to a visible RecyclerView.
        if (this.recyclerView != null && this.recyclerView.getVisibility() == View.VISIBLE) {
            // The listener is created once and reused. Its callbacks read the helper's current
            // fields rather than their own arguments, so they always check the most recently
            // attached view and listener.
            if (scrollListener == null) {
                scrollListener = new RecyclerView.OnScrollListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 23826).isSupported) {
                            return;
                        }
                        // Checks run only once scrolling has stopped, not on every scroll step.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            checkVisibility(ItemExposureHelper.this.recyclerView, ItemExposureHelper.this.listener);
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 23827).isSupported) {
                            return;
                        }
                        super.onScrolled(recyclerView, dx, dy);
                        // The first onScrolled after attach or a state-clearing reset triggers a
                        // single check, which covers the items laid out before any idle state is
                        // reached. Clearing the flag afterwards stops further checks from
                        // onScrolled.
                        if (needsRefresh) {
                            checkVisibility(ItemExposureHelper.this.recyclerView, ItemExposureHelper.this.listener);
                            needsRefresh = false;
                        }
                    }
                };
            }
            this.recyclerView.addOnScrollListener(scrollListener);
        }
    }

    public void checkVisibility(RecyclerView recyclerView, ExposureListener listener) {
        if (PatchProxy.proxy(new Object[]{recyclerView, listener}, this, patchRedirect, false, 23832).isSupported) {
            return;
        }
        // A hidden, unshown or fully clipped RecyclerView reports nothing and leaves the stored
        // states untouched.
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE || !recyclerView.isShown() || !recyclerView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        try {
            int[] range = new int[2];
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // For any other layout manager this stays -1 and range stays {0, 0}, so only position
            // 0 is examined, and dispatchItemVisibility matches neither orientation.
            int orientation = -1;
            if (layoutManager instanceof LinearLayoutManager) {
                range = findLinearVisibleRange((LinearLayoutManager) layoutManager);
                orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                range = findStaggeredVisibleRange((StaggeredGridLayoutManager) layoutManager);
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }
            if (range.length < 2) {
                return;
            }
            //清除在范围外的visible状态
            for (int i = 0; i < visibleStates.size(); i++) {
                // Example: with stored keys 2 and 9 and range [3, 8], both are set to false but
                // kept as keys.
                int index = visibleStates.keyAt(i);
                if (index < range[0] || index > range[1]) {
                    visibleStates.put(index, false);
                }
            }

            // Holds positions whose views show at least 66% of their area; this is separate from
            // the half-length rule used for per-item reports.
            HashMap<Integer, View> visibleItems = new HashMap<>();
            for (int i = range[0]; i <= range[1]; i++) {
                View itemView = null;
                if (layoutManager != null) {
                    itemView = layoutManager.findViewByPosition(i);
                    if (ViewUtils2.isAreaVisible(itemView, 66)) {
                        visibleItems.put(i, itemView);
                    }
                }
                // Called even for null or less-than-66% views, since dispatchItemVisibility
                // applies its own checks.
                dispatchItemVisibility(itemView, i, orientation, listener);
            }

            if (listener != null) {
                listener.onVisibleItemsChanged(visibleItems);
            }
        } catch (Exception e) {
            // An exception from a layout query or listener is logged and ends this check, so
            // onVisibleItemsChanged is skipped for that pass.
            VLog.e(e.getMessage());
        }
    }

    private void dispatchItemVisibility(View itemView, int position, int orientation, ExposureListener listener) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position), new Integer(orientation), listener}, this, patchRedirect, false, 23834).isSupported) {
            return;
        }
        if (itemView == null || itemView.getVisibility() != View.VISIBLE || !itemView.isShown() || !itemView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        //判断是否大于1/2
        Rect itemRect = new Rect();
        boolean itemVisible = itemView.getGlobalVisibleRect(itemRect);

        boolean heightLargerHalf = false, widthLargerHalf = false;
        // Only the scroll axis is measured. Example: a vertical item measured at 201 px has 201 /
        // 2 = 100, so it needs more than 100 px of visible height; exactly 100 px does not count.
        if (orientation == LinearLayoutManager.VERTICAL && itemRect.height() > itemView.getMeasuredHeight() / 2) {
            heightLargerHalf = true;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL && itemRect.width() > itemView.getMeasuredWidth() / 2) {
            widthLargerHalf = true;
        }

        boolean largerHalf = heightLargerHalf || widthLargerHalf;
        // When enabled is false, no item counts as visible.
        itemVisible = itemVisible && enabled && largerHalf;

        // Only the change to visible is recorded and reported; with a null listener nothing is
        // recorded. Resetting to false happens in checkVisibility's out-of-range pass.
        if (listener != null && visibleStates.get(position) != itemVisible) {
            if (itemVisible) {
                visibleStates.put(position, true);
                listener.onItemVisibilityChanged(itemView, true, position);
            }
        }
    }

    private int[] findLinearVisibleRange(LinearLayoutManager layoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager}, this, patchRedirect, false, 23828);
        if (result.isSupported) {
            return (int[]) result.result;
        }

        int[] range = new int[2];

        // Both values are adapter positions of partially visible items, and both are
        // RecyclerView.NO_POSITION when nothing is laid out.
        range[0] = layoutManager.findFirstVisibleItemPosition();
        range[1] = layoutManager.findLastVisibleItemPosition();

        return range;
    }

    private int[] findStaggeredVisibleRange(StaggeredGridLayoutManager layoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager}, this, patchRedirect, false, 23831);
        if (result.isSupported) {
            return (int[]) result.result;
        }

        // One slot per span, since each span reports its own first and last visible item.
        int[] start = new int[layoutManager.getSpanCount()];
        int[] end = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(start);
        layoutManager.findLastVisibleItemPositions(end);

        return mergeRanges(start, end);
    }

    /**
     * Takes the smallest start and the largest end across spans and needs at least one span.
     * Example: starts {4, 3} and ends {9, 10} give {3, 10}.
     */
    private int[] mergeRanges(int[] start, int[] end) {
        //合并范围
        int minStart = start[0];
        int maxEnd = end[0];
        for (int i = 1; i < start.length; i++) {
            minStart = minStart > start[i] ? start[i] : minStart;
        }
        for (int i = 1; i < end.length; i++) {
            maxEnd = maxEnd < end[i] ? end[i] : maxEnd;
        }

        return new int[]{minStart, maxEnd};
    }

    /**
     * From this helper, onItemVisibilityChanged is only called with visible set to true.
     * onVisibleItemsChanged gets a new map, possibly empty, after each check that finishes.
     */
    public interface ExposureListener {
        void onItemVisibilityChanged(View view, boolean visible, int position);

        void onVisibleItemsChanged(Map<Integer, View> visibleItems);
    }
}

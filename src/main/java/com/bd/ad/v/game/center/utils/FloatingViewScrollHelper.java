/*
 * Lowers the floating view manager's alpha to 0.2 while a RecyclerView scrolls steadily and
 * restores full opacity when scrolling stops. One static listener is shared by every RecyclerView
 * passed to attachScrollListener, so its lastOffset is shared across those lists too.
 */
package com.bd.ad.v.game.center.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class FloatingViewScrollHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() { // from class: com.bd.ad.v.game.center.utils.FloatingViewScrollHelper.1
        public static ChangeQuickRedirect changeQuickRedirect;
        // The dy of the previous onScrolled call, reset to 0 when scrolling goes idle.
        private int lastOffset;

        @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 31190).isSupported) {
                return;
            }
            // State 0 is SCROLL_STATE_IDLE: full opacity returns, and the next delta is compared
            // against 0.
            if (newState == 0) {
                FloatingViewManager.getInstance().setAlpha(1.0f);
                this.lastOffset = 0;
            }
        }

        @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 31191).isSupported) {
                return;
            }
            // Dims only when dy is non-zero and within 50 px of the previous dy; with lastOffset
            // 10, dy 12 dims, while dy 70 leaves alpha unchanged but is still stored.
            if (!(dy == 0 || Math.abs(this.lastOffset - dy) >= 50)) {
                FloatingViewManager.getInstance().setAlpha(0.2f);
            }
            this.lastOffset = dy;
        }
    };

    public static void attachScrollListener(RecyclerView recyclerView) {
        if (!PatchProxy.proxy(new Object[]{recyclerView}, null, changeQuickRedirect, true, 31192).isSupported) {
            // Removing first means repeated attaches to the same list register the listener only
            // once.
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }
}

// Stands in for BaseLoadMoreModule of the BaseRecyclerViewAdapterHelper library.
package com.chad.library.adapter.base.module;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Asks its listener for the next page when the adapter binds its last item; it asks again only
 * after loadMoreComplete, and never after loadMoreEnd.
 */
public class BaseLoadMoreModule {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadMoreListener listener;
    private boolean loading;
    private boolean ended;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    /** The page asked for has arrived; the next bind of the last item asks again. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** There are no more pages. */
    public void loadMoreEnd() {
        loading = false;
        ended = true;
    }

    /** Called by the adapter for each bound row with its data position and the item count. */
    public void onBind(int dataPosition, int dataCount) {
        if (listener == null || loading || ended || dataCount == 0 || dataPosition != dataCount - 1) {
            return;
        }
        loading = true;
        OnLoadMoreListener target = listener;
        handler.post(target::onLoadMore);
    }
}

/*
 * Minimal RecyclerView adapter whose rows all inflate one test layout whatever the view type, and
 * whose row count is the size of its item list.
 */
package com.bd.ad.v.game.center.home.v2.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class HomeTestAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<IHomeFeedItem> items;

    /**
     * The cast holds because createHolder only returns HomeTestHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((HomeTestHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself; parent is
     * still passed so the layout's own LayoutParams are applied.
     */
    public HomeTestHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 24007);
        if (result.isSupported) {
            return (HomeTestHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_test, parent, false);
        return new HomeTestHolder(view);
    }

    public void bindHolder(@NonNull HomeTestHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24005);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as empty, giving zero rows.
        return items == null ? 0 : items.size();
    }
}

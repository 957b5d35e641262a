/*
 * Holds the home feed's item list and drives a RecyclerView from it. Each Android adapter callback
 * casts its holder to HomeFeedItemHolder and delegates to createHolder, bindHolder, recycleHolder,
 * attachHolder or detachHolder. These hand the work to the holder and time create, bind and unbind
 * for FeedExposureTracker. Holders come from the FeedProcessorRegistry factory for the item's view
 * type, and each bind and recycle receives the FeedContext built in the constructor. The mutation
 * methods change the list and send the matching notify call, so RecyclerView updates only the
 * affected positions.
 */
package com.bd.ad.v.game.center.home.v2.feed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.home.v2.FeedPreloader;
import com.bd.ad.v.game.center.home.v2.feed.framework.FallBackViewHolder;
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedAdapterBase;
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext;
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory;
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder;
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class HomeFeedAdapter extends RecyclerView.Adapter implements FeedAdapterBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * Optional; when present it is asked after every bind whether to preload, given this adapter
     * and the bound position.
     */
    private final FeedPreloader bindListener;

    /**
     * Public and mutable: code that edits it directly must also send the matching notify call
     * itself, or RecyclerView's view of the data goes stale.
     */
    public final List<IHomeFeedItem> items = new ArrayList<>();

    /**
     * Created once per adapter around this adapter, and passed to every bind and recycle.
     */
    private final FeedContext host;

    public HomeFeedAdapter(Context context, FeedPreloader bindListener) {
        this.context = context;
        host = new FeedContext(context, this);
        this.bindListener = bindListener;
    }

    public HomeFeedAdapter(Context context) {
        this(context, null);
    }

    /**
     * Returns the same count as getItemCount.
     */
    public int itemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23996);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return items.size();
    }

    public void addItems(List<IHomeFeedItem> customItems) {
        if (PatchProxy.proxy(new Object[]{customItems}, this, changeQuickRedirect, false, 23987).isSupported) {
            return;
        }
        // Null or empty input is ignored. Only the new range is announced: with 10 items and 5
        // added, positions 10 to 14 are inserted.
        if (customItems != null && customItems.size() > 0) {
            int startPosition = items.size();
            int rangeSize = customItems.size();
            items.addAll(customItems);
            notifyItemRangeInserted(startPosition, rangeSize);
        }
    }

    /**
     * Replaces the whole list and refreshes everything; null leaves the list empty.
     */
    public void setItems(List<IHomeFeedItem> customItems) {
        if (PatchProxy.proxy(new Object[]{customItems}, this, changeQuickRedirect, false, 23994).isSupported) {
            return;
        }
        items.clear();
        if (customItems != null) {
            items.addAll(customItems);
        }
        notifyDataSetChanged();
    }

    public HomeFeedItemHolder<IHomeFeedItem> createHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 23991);
        if (result.isSupported) {
            return (HomeFeedItemHolder) result.result;
        }
        // When getFactory returns null for the view type, a FallBackViewHolder is used instead and
        // no creation timing is reported.
        FeedProcessorRegistry factory = FeedProcessorRegistry.getInstance();
        HomeFeedItemFactory itemFactory = factory.getFactory(viewType);
        VLog.i("homeFeedPreload", "onCreateViewHolder调用");
        HomeFeedItemHolder<IHomeFeedItem> holder = null;
        if (itemFactory != null) {
            long startTime = System.currentTimeMillis();
            holder = itemFactory.create(host, parent);
            // Elapsed wall-clock milliseconds, narrowed to int, reported under the holder's simple
            // class name.
            FeedExposureTracker.getInstance().reportItemCreate((int) (System.currentTimeMillis() - startTime), holder.getClass().getSimpleName());
            return holder;
        }
        return new FallBackViewHolder(context);
    }

    public void bindHolder(@NonNull HomeFeedItemHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23989).isSupported) {
            return;
        }
        long startBindTime = System.currentTimeMillis();
        // items.get throws for an out-of-range index, so position must be a current adapter
        // position.
        holder.bind(host, items.get(position), position);
        FeedExposureTracker.getInstance().reportItemBind((int) (System.currentTimeMillis() - startBindTime), holder.getClass().getSimpleName());

        // The preload check runs after the bind time is taken, so it is not counted in the bind
        // cost.
        if (bindListener != null) {
            bindListener.checkPreload(this, position);
        }
    }

    public void recycleHolder(HomeFeedItemHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 23983).isSupported) {
            return;
        }
        long startUnBindTime = System.currentTimeMillis();
        holder.recycle(host);
        FeedExposureTracker.getInstance().reportItemUnbind((int) (System.currentTimeMillis() - startUnBindTime), holder.getClass().getSimpleName());
    }

    public void attachHolder(HomeFeedItemHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 23985).isSupported) {
            return;
        }
        holder.attach();
    }

    public void detachHolder(HomeFeedItemHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 23988).isSupported) {
            return;
        }
        holder.detach();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 23990);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Positions past the end map to -1 instead of throwing.
        if (items.size() > position) {
            return items.get(position).getViewType();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23995);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return items.size();
    }

    public IHomeFeedItem getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 23986);
        if (result.isSupported) {
            return (IHomeFeedItem) result.result;
        }
        // Returns null for any position outside the list instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public void removeItem(IHomeFeedItem mItem) {
        if (PatchProxy.proxy(new Object[]{mItem}, this, changeQuickRedirect, false, 23992).isSupported) {
            return;
        }

        // indexOf and remove(Object) both use equals and take the first match, so the notified
        // position is the one removed; an item not in the list is ignored.
        int position = items.indexOf(mItem);
        if (position >= 0) {
            items.remove(mItem);
            notifyItemRemoved(position);
        }
    }

    public void insertItem(int position, IHomeFeedItem item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 23993).isSupported) {
            return;
        }
        // position may range from 0 to the current size; anything else throws from the list before
        // any notify.
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void replaceItem(int position, IHomeFeedItem item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 23984).isSupported) {
            return;
        }
        // position must already hold an item; only that row is rebound.
        items.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns HomeFeedItemHolder instances.
        bindHolder((HomeFeedItemHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        attachHolder((HomeFeedItemHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        detachHolder((HomeFeedItemHolder) holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Runs when RecyclerView recycles the holder; the time spent in the holder's recycle is
        // reported as unbind cost.
        recycleHolder((HomeFeedItemHolder) holder);
    }
}

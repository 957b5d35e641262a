/*
 * RecyclerView adapter for the v3 home feed that keeps each item's ranking metadata consistent
 * when single items are removed or inserted. Each item carries a real position, a count of
 * preceding whole rows (which single-column items add to), a group, and rec and show ranks.
 * removeItem and insertItem recompute these for the items that follow, mirror the change into the
 * HomeFeedV3ViewModel, and then notify the list. Binding also records, once, the first preloaded
 * ad near the top with HomeAdProvider.
 */
package com.bd.ad.v.game.center.home.v3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider;
import com.bd.ad.v.game.center.home.HomePageHelper;
import com.bd.ad.v.game.center.home.v2.FeedPreloader;
import com.bd.ad.v.game.center.home.v2.feed.HomeFeedAdapter;
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder;
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bd.ad.v.game.center.home.v3.model.FeedItemBase;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Pair;

public class HomeFeedAdapterV3 extends HomeFeedAdapter {

    private final HomeFeedV3ViewModel viewModel;
    /**
     * Set on the first qualifying bind, so the first-frame ad position is reported only once per
     * adapter.
     */
    private boolean firstFrameAdSet = false;

    public HomeFeedAdapterV3(Context context, FeedPreloader preloader, HomeFeedV3ViewModel viewModel) {
        super(context, preloader);
        this.viewModel = viewModel;
    }

    @Override
    public void removeItem(IHomeFeedItem removeItem) {
        if (PatchProxy.proxy(new Object[]{removeItem}, this, patchRedirect, false, 24431).isSupported) {
            return;
        }

        // Items not in the list are ignored.
        int position = items.indexOf(removeItem);
        if (position < 0) {
            return;
        }

        // A removed single-column item counted as one whole row before each later item, so their
        // counts drop by one; items already at 0 stay at 0.
        if (HomePageHelper.isSingleColumn(removeItem.getViewType())) {
            for (int i = position + 1; i < items.size(); i++) {
                FeedItemBase feedItem = (FeedItemBase) (items.get(i));
                int wholeRowCount = feedItem.getItemPreWholeRowCount();
                wholeRowCount = wholeRowCount - 1;

                if (wholeRowCount < 0) {
                    continue;
                }
                feedItem.setItemPreWholeRowCount(wholeRowCount);
            }
        }

        // Only the contiguous run of following items in the same group moves up one in show rank,
        // never below 0; the scan stops at the first item of another group, and rec ranks are left
        // unchanged.
        FeedItemBase fb = (FeedItemBase) removeItem;
        int group = fb.getItemGroup();

        for (int i = position + 1; i < items.size(); i++) {
            FeedItemBase feedItem = (FeedItemBase) (items.get(i));

            if (group != feedItem.getItemGroup()) {
                break;
            }

            int recRank = feedItem.getShowRank();
            recRank = recRank - 1;

            if (recRank < 0) {
                continue;
            }

            feedItem.setShowRank(recRank);
        }

        items.remove(removeItem);
        // Real positions are renumbered from the gap onward; for example, removing index 2 from
        // five items turns the old 3 and 4 into 2 and 3.
        for (int i = position; i < items.size(); i++) {
            ((FeedItemBase) (items.get(i))).setItemRealPosition(i);
        }
        // The view model is updated before the list is notified.
        viewModel.removeItem(removeItem);
        notifyItemRemoved(position);
    }

    @Override
    public void insertItem(int position, IHomeFeedItem addItem) {
        if (PatchProxy.proxy(new Object[]{position, addItem}, this, patchRedirect, false, 24432).isSupported) {
            return;
        }

        // Every item must be a FeedItemBase, since the casts below throw otherwise.
        items.add(position, addItem);
        viewModel.addItem(position, addItem);

        int recRank = 0;
        int showRank = 0;
        int wholeRowCount = 0;
        int group = 0;
        // The new item copies its predecessor's row count and group and takes ranks one higher;
        // for example, ranks 3 and 2 above give 4 and 3. At position 0 everything stays 0.
        if (position - 1 >= 0) {
            // 该item上面的规则
            FeedItemBase feedItem = (FeedItemBase) (items.get(position - 1));

            wholeRowCount = feedItem.getItemPreWholeRowCount();
            group = feedItem.getItemGroup();
            recRank = feedItem.getRecRank() + 1;
            showRank = feedItem.getShowRank() + 1;
        }

        // 该item规则
        FeedItemBase addFeedItem = (FeedItemBase) addItem;
        addFeedItem.setItemRealPosition(position);
        addFeedItem.setItemPreWholeRowCount(wholeRowCount);
        addFeedItem.setItemGroup(group);
        addFeedItem.setRecRank(recRank);
        addFeedItem.setShowRank(showRank);

        // 下一个位置的rank 排序+1
        recRank = recRank + 1;
        showRank = showRank + 1;

        // 插入单列item时，后续item之前的整行数+1

        boolean isSingleColumn = HomePageHelper.isSingleColumn(addItem.getViewType());
        // Every later item gets its new index; a single-column insert also adds one whole row
        // before each of them.
        for (int i = position + 1; i < items.size(); i++) {
            FeedItemBase feedItem = (FeedItemBase) (items.get(i));
            feedItem.setItemRealPosition(i);


            if (isSingleColumn) {
                feedItem.setItemPreWholeRowCount(feedItem.getItemPreWholeRowCount() + 1);
            }
        }

        // 下一个位置的rank 同组往下+1
        for (int i = position + 1; i < items.size(); i++) {
            FeedItemBase feedItem = (FeedItemBase) (items.get(i));

            if (group != feedItem.getItemGroup()) {
                break;
            }

            feedItem.setRecRank(recRank);
            feedItem.setShowRank(showRank);

            recRank++;
            showRank++;
        }


        notifyItemInserted(position);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Routes through bindHolder so the ad marking below runs on every bind.
        bindHolder((HomeFeedItemHolder) holder, position);
    }

    @Override
    public void bindHolder(HomeFeedItemHolder holder, int itemPosition) {
        if (PatchProxy.proxy(new Object[]{holder, itemPosition}, this, patchRedirect, false, 24430).isSupported) {
            return;
        }

        // Base binding runs first, and only FeedItemBase items take part in the ad marking.
        super.bindHolder(holder, itemPosition);
        IHomeFeedItem item = items.get(itemPosition);

        if (!(item instanceof FeedItemBase)) {
            return;
        }

        FeedItemBase feedItemBase = (FeedItemBase) item;

        // For items with preItemType 1, the first one bound at positions 0 to 3 becomes the
        // first-frame ad position and changes to type 2. Any such item without error info gets a
        // default code with the reason scrolling.
        if (feedItemBase.getPreItemType() == 1) {

            if (itemPosition < 4 && !firstFrameAdSet) {
                firstFrameAdSet = true;
                HomeAdProvider.INSTANCE.setFirstFrameAdPosition(itemPosition);

                feedItemBase.setPreItemType(2);
            }

            if (feedItemBase.getErrorInfoIfNextNoAd() == null) {
                feedItemBase.setErrorInfoIfNextNoAd(new Pair<>(1044444, "scrolling"));
            }
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}

/*
 * Extends the home feed adapter with wiring done on every bind: after the base bind, interest-card
 * holders receive the callbacks stored here, and an optional listener is told about the bound
 * holder and its position.
 */
package com.bd.ad.v.game.center.home.v2.feed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.home.v2.FeedPreloader;
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder;
import com.bd.ad.v.game.center.home.v2.feed.holder.InterestCardHolderV1;
import com.bd.ad.v.game.center.home.v2.feed.holder.InterestCardHolderV2;
import com.bd.ad.v.game.center.home.v2.model.InterestCardV1;
import com.bd.ad.v.game.center.interest.model.InterestInfo;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class HomeFeedAdapterV2 extends HomeFeedAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored only; handed to each InterestCardHolderV1 at bind time, so setting it later reaches
     * only holders bound afterwards. refreshCallback reaches InterestCardHolderV2 the same way.
     */
    private Function2<List<InterestInfo>, InterestCardV1, Unit> interestCallback;
    private Function0<Unit> refreshCallback;

    public HomeFeedAdapterV2(Context context, FeedPreloader bindListener) {
        super(context, bindListener);
    }

    public void setInterestCallback(Function2<List<InterestInfo>, InterestCardV1, Unit> interestCallback) {
        this.interestCallback = interestCallback;
    }

    public void setRefreshCallback(Function0<Unit> refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    private AfterBindListener afterBindListener;

    public void setAfterBindListener(AfterBindListener afterBindListener) {
        this.afterBindListener = afterBindListener;
    }

    @Override
    public void bindHolder(@NonNull HomeFeedItemHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23998).isSupported) {
            return;
        }
        // The base bind, with its timing and preload check, runs first, so the callbacks are set
        // on a holder that already has its data, and afterBindListener sees a fully bound holder.
        super.bindHolder(holder, position);
        // Callbacks are reassigned on every bind, null included when none was set, so a reused
        // holder never keeps a callback from an earlier bind.
        if (holder instanceof InterestCardHolderV1) {
            ((InterestCardHolderV1) holder).setInterestCallback(interestCallback);
        }
        if (holder instanceof InterestCardHolderV2) {
            ((InterestCardHolderV2) holder).setSelectionCallback(refreshCallback);
        }
        if (afterBindListener != null) {
            afterBindListener.afterBindViewHolder(holder, position);
        }
    }

    public interface AfterBindListener {
        void afterBindViewHolder(HomeFeedItemHolder holder, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((HomeFeedItemHolder) holder, position);
    }
}

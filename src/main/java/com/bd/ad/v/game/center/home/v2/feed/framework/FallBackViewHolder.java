package com.bd.ad.v.game.center.home.v2.feed.framework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a view type that no factory makes: an empty view of no height.
 */
public class FallBackViewHolder extends HomeFeedItemHolder<IHomeFeedItem> {

    public FallBackViewHolder(Context context) {
        super(emptyView(context));
    }

    private static View emptyView(Context context) {
        View view = new View(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }
}

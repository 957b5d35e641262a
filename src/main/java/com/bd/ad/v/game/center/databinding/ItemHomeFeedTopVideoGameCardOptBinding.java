package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views and variables of the item_home_feed_top_video_game_card_opt layout.
 */
public abstract class ItemHomeFeedTopVideoGameCardOptBinding extends ViewDataBinding {

    protected ItemHomeFeedTopVideoGameCardOptBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemHomeFeedTopVideoGameCardOptBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_top_video_game_card_opt, root, attachToRoot);
    }

    public static ItemHomeFeedTopVideoGameCardOptBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_top_video_game_card_opt, null, false);
    }

    public static ItemHomeFeedTopVideoGameCardOptBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

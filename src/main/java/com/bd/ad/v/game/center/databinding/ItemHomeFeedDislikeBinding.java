/*
 * Binds the item_home_feed_dislike layout, which exposes no id-tagged views, so there are no
 * fields and the content is reached only via getRoot(). The static methods inflate or wrap the
 * layout with DataBindingUtil.
 */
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
 * Views and variables of the item_home_feed_dislike layout.
 */
public abstract class ItemHomeFeedDislikeBinding extends ViewDataBinding {

    /**
     * No view parameters, matching the empty field list.
     */
    protected ItemHomeFeedDislikeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemHomeFeedDislikeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_dislike, root, attachToRoot);
    }

    /**
     * Creates the view tree detached, with no parent.
     */
    public static ItemHomeFeedDislikeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_dislike, null, false);
    }

    public static ItemHomeFeedDislikeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Declares the binding for a community announcement row, exposing its content and tag TextViews
 * and one bindable CommunityHomeListBean variable. Callers inflate or bind through the static
 * helpers and then call setItem, which the subclass implements to schedule a rebind; getItem only
 * reads the stored field.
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
 * Views and variables of the item_community_announce layout.
 */
public abstract class ItemCommunityAnnounceBinding extends ViewDataBinding {
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTag;
    @Bindable
    protected com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean mItem;

    protected ItemCommunityAnnounceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvContent
            , android.widget.TextView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTag = tvTag;
    }

    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind along with storing the
     * value.
     */
    public abstract void setItem(@Nullable com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean item);

    @Nullable
    public com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean getItem() {
        return mItem;
    }

    public static ItemCommunityAnnounceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_community_announce, root, attachToRoot);
    }

    public static ItemCommunityAnnounceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_community_announce, null, false);
    }

    public static ItemCommunityAnnounceBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

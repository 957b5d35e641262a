/*
 * Exposes the tag TextView of the item_game_tag_highlight_search layout and one bindable TagsBean
 * variable. Static helpers inflate the layout or bind an existing view through DataBindingUtil.
 * Callers pass the model in with the abstract setTagsBean, which the concrete subclass implements,
 * and read it back with getTagsBean.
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
 * Views and variables of the item_game_tag_highlight_search layout, in the order ItemGameTagHighlightSearchBindingImpl passes them.
 */
public abstract class ItemGameTagHighlightSearchBinding extends ViewDataBinding {
    public final android.widget.TextView tagTextView;
    @Bindable
    protected com.bd.ad.v.game.center.model.TagsBean mTagsBean;

    protected ItemGameTagHighlightSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tagTextView
    ) {
        // ViewDataBinding must receive the root and field count before the view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.tagTextView = tagTextView;
    }

    /**
     * Accepts null. The subclass stores the value and decides how the views refresh.
     */
    public abstract void setTagsBean(@Nullable com.bd.ad.v.game.center.model.TagsBean tagsBean);

    /**
     * Returns the last value stored, or null before any set.
     */
    @Nullable
    public com.bd.ad.v.game.center.model.TagsBean getTagsBean() {
        return mTagsBean;
    }

    /**
     * attachToRoot decides whether the inflated root is added to root or only takes its layout
     * parameters.
     */
    public static ItemGameTagHighlightSearchBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_tag_highlight_search, root, attachToRoot);
    }

    public static ItemGameTagHighlightSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_tag_highlight_search, null, false);
    }

    /**
     * Reuses a binding already attached to the view when present.
     */
    public static ItemGameTagHighlightSearchBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

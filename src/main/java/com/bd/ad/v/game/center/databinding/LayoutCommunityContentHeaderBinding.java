/*
 * Holds the two id-bearing views of the community content header layout, a flexbox of tags and a
 * text view, and offers static factories that inflate or attach to that layout through
 * DataBindingUtil. A concrete subclass fills the two fields from its view map, so callers read
 * them only after inflate or bind has returned.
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
 * Views and variables of the layout_community_content_header layout.
 */
public abstract class LayoutCommunityContentHeaderBinding extends ViewDataBinding {
    public final com.google.android.flexbox.FlexboxLayout flexTags;
    public final android.widget.TextView tvMore;

    protected LayoutCommunityContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.flexbox.FlexboxLayout flexTags
            , android.widget.TextView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexTags = flexTags;
        this.tvMore = tvMore;
    }

    /**
     * With attachToRoot true the inflated root is added to root; with root null the XML root's
     * layout params have no parent to resolve against.
     */
    public static LayoutCommunityContentHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_content_header, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attach, so the caller must add the returned root view itself.
     */
    public static LayoutCommunityContentHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_content_header, null, false);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating a new tree.
     */
    public static LayoutCommunityContentHeaderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Exposes the layout_community_announce layout, with two named views, a VShapeView named
 * announceContainer and a RecyclerView, and no variables. Callers work with the views through the
 * public fields after creating the binding with the static inflate or bind methods. Those methods
 * delegate to DataBindingUtil, which returns the Impl subclass; the subclass fills both fields
 * from id-mapped slots.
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
 * Views and variables of the layout_community_announce layout.
 */
public abstract class LayoutCommunityAnnounceBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor from mapped slot 1.
     */
    public final com.bd.ad.v.game.center.common.view.shape.VShapeView announceContainer;
    /**
     * Final and assigned once in the constructor from mapped slot 2.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The subclass passes the container first and the RecyclerView second, matching this parameter
     * order.
     */
    protected LayoutCommunityAnnounceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.common.view.shape.VShapeView announceContainer
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.announceContainer = announceContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * root supplies layout params. attachToRoot decides whether the root is added to it.
     */
    public static LayoutCommunityAnnounceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_announce, root, attachToRoot);
    }

    /**
     * Returns the root without a parent.
     */
    public static LayoutCommunityAnnounceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_announce, null, false);
    }

    /**
     * Requires the root view of this layout.
     */
    public static LayoutCommunityAnnounceBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

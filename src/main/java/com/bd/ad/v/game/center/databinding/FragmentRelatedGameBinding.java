/*
 * Abstract binding for the fragment_related_game layout that exposes an ImageView and a
 * RecyclerView as public final fields. A subclass passes both views to the constructor after it
 * finds them in the inflated tree. Callers build instances through the static inflate or bind
 * helpers, which go through DataBindingUtil.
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
 * Views and variables of the fragment_related_game layout.
 */
public abstract class FragmentRelatedGameBinding extends ViewDataBinding {
    /**
     * Set once in the constructor, so these fields keep the same view for the life of the binding.
     */
    public final android.widget.ImageView ivBack;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentRelatedGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBack
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The base constructor must run before the fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    /**
     * Resolves the concrete class by layout id; attachToRoot decides whether the view is added to
     * root.
     */
    public static FragmentRelatedGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_related_game, root, attachToRoot);
    }

    public static FragmentRelatedGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_related_game, null, false);
    }

    public static FragmentRelatedGameBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

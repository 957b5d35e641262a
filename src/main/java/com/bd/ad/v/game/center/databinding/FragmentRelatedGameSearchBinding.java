/*
 * Abstract binding for the fragment_related_game_search layout that exposes one RecyclerView as a
 * public final field. The subclass constructor supplies that view, and the static inflate and bind
 * helpers route through DataBindingUtil, which chooses the subclass by layout id.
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
 * Views and variables of the fragment_related_game_search layout.
 */
public abstract class FragmentRelatedGameSearchBinding extends ViewDataBinding {
    /**
     * Filled once from the subclass constructor's mapped array.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentRelatedGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The base constructor runs first, and then the view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentRelatedGameSearchBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_related_game_search, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attachment, leaving placement to the caller.
     */
    public static FragmentRelatedGameSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_related_game_search, null, false);
    }

    public static FragmentRelatedGameSearchBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

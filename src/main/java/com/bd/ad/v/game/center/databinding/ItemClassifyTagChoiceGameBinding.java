/*
 * Binds the item_classify_tag_choice_game layout, which exposes no views or variables, so the
 * class adds no fields. Its inflate overloads and bind delegate to DataBindingUtil, which returns
 * the binding for this layout.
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
 * Views and variables of the item_classify_tag_choice_game layout.
 */
public abstract class ItemClassifyTagChoiceGameBinding extends ViewDataBinding {

    protected ItemClassifyTagChoiceGameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemClassifyTagChoiceGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_classify_tag_choice_game, root, attachToRoot);
    }

    public static ItemClassifyTagChoiceGameBinding inflate(LayoutInflater inflater) {
        // A null parent gives the root no parent layout parameters until it is placed in a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.item_classify_tag_choice_game, null, false);
    }

    public static ItemClassifyTagChoiceGameBinding bind(View view) {
        // A view from any other data-binding layout fails the return cast with ClassCastException.
        return DataBindingUtil.bind(view);
    }
}

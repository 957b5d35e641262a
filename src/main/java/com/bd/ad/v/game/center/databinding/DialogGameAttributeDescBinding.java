/*
 * Declares the binding type for the dialog_game_attribute_desc layout. It holds two final view
 * references, a View and a RecyclerView, which are set once in the constructor, and it offers
 * static inflate and bind helpers that go through DataBindingUtil.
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
 * Views and variables of the dialog_game_attribute_desc layout.
 */
public abstract class DialogGameAttributeDescBinding extends ViewDataBinding {
    public final android.view.View c;
    public final androidx.recyclerview.widget.RecyclerView d;

    /**
     * Subclasses pass in views they have already looked up from the layout. Because the fields are
     * final, those views cannot be replaced after construction.
     */
    protected DialogGameAttributeDescBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View c
            , androidx.recyclerview.widget.RecyclerView d
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.c = c;
        this.d = d;
    }

    public static DialogGameAttributeDescBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the inflated view to root only when attachToRoot is true. The result is cast to
        // this type.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_attribute_desc, root, attachToRoot);
    }

    public static DialogGameAttributeDescBinding inflate(LayoutInflater inflater) {
        // Leaves the view unattached and without parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_attribute_desc, null, false);
    }

    public static DialogGameAttributeDescBinding bind(View view) {
        // For a view already inflated from this layout; the binding is cast to this type.
        return DataBindingUtil.bind(view);
    }
}

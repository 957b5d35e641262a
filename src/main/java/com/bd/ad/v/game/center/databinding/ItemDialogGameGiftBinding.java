/*
 * Abstract binding for the item_dialog_game_gift layout, exposing an ImageView and two TextViews
 * but no variables. The subclass constructor supplies the three views. The static inflate and bind
 * factories go through DataBindingUtil, which yields the concrete subclass for that layout.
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
 * Views and variables of the item_dialog_game_gift layout.
 */
public abstract class ItemDialogGameGiftBinding extends ViewDataBinding {
    /**
     * The three view fields are final and set once in the constructor from the subclass's mapped
     * slots.
     */
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvNum;

    protected ItemDialogGameGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivIcon
            , android.widget.TextView tvName
            , android.widget.TextView tvNum
    ) {
        // The superclass must be built before the view fields are assigned, as Java requires
        // super() first.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    public static ItemDialogGameGiftBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding, whose view fields are already filled.
        return DataBindingUtil.inflate(inflater, R.layout.item_dialog_game_gift, root, attachToRoot);
    }

    public static ItemDialogGameGiftBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment; the caller adds binding.getRoot() where needed.
        return DataBindingUtil.inflate(inflater, R.layout.item_dialog_game_gift, null, false);
    }

    public static ItemDialogGameGiftBinding bind(View view) {
        // Reuses an existing binding on the view, otherwise binds it as this layout.
        return DataBindingUtil.bind(view);
    }
}

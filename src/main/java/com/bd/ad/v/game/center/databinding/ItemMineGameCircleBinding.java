/*
 * Declares the avatar, focus icon and name views of the item_mine_game_circle layout and its
 * gameCircle variable. A subclass fills the view fields through the protected constructor and
 * implements setGameCircle, and the static methods inflate the layout or bind an existing view via
 * DataBindingUtil.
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
 * Views and variables of the item_mine_game_circle layout, in the order ItemMineGameCircleBindingImpl passes them.
 */
public abstract class ItemMineGameCircleBinding extends ViewDataBinding {
    public final androidx.constraintlayout.utils.widget.ImageFilterView avatarView;
    public final android.widget.ImageView focusedIcon;
    public final android.widget.TextView nameText;
    @Bindable
    protected com.bd.ad.v.game.center.community.model.GameCircle mGameCircle;

    protected ItemMineGameCircleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.utils.widget.ImageFilterView avatarView
            , android.widget.ImageView focusedIcon
            , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.focusedIcon = focusedIcon;
        this.nameText = nameText;
    }

    public abstract void setGameCircle(@Nullable com.bd.ad.v.game.center.community.model.GameCircle gameCircle);

    @Nullable
    public com.bd.ad.v.game.center.community.model.GameCircle getGameCircle() {
        // Returns null until a subclass's setGameCircle has stored a value.
        return mGameCircle;
    }

    /**
     * With attachToRoot false, root only provides layout params and the inflated view is left
     * detached.
     */
    public static ItemMineGameCircleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mine_game_circle, root, attachToRoot);
    }

    public static ItemMineGameCircleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mine_game_circle, null, false);
    }

    /**
     * Returns the binding already on the view or creates one; a view whose binding is of another
     * type fails with ClassCastException at this return.
     */
    public static ItemMineGameCircleBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Declares the binding for a home layout with four views picked out by id (an ImageView, a
 * HorizontalRecyclerView and two text views) and one bindable BaseCardBean. The concrete subclass
 * passes the views to the constructor and implements setCardBean, which stores the bean in
 * mCardBean for getCardBean to read back.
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
 * Views and variables of the v_home_horizontal_freeplay_game_icon_view_layout layout.
 */
public abstract class VHomeHorizontalFreeplayGameIconViewLayoutBinding extends ViewDataBinding {
    public final android.widget.ImageView freeplayGameTitleIcon;
    public final com.bd.ad.v.game.center.home.views.HorizontalRecyclerView iconRv;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView headerTitleText;
    public final android.widget.TextView tvMore;
    @Bindable
    protected com.bd.ad.v.game.center.model.BaseCardBean mCardBean;

    /**
     * Each view argument is stored as given, so the subclass must pass them in exactly this order
     * from its bindings array.
     */
    protected VHomeHorizontalFreeplayGameIconViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView freeplayGameTitleIcon
            , com.bd.ad.v.game.center.home.views.HorizontalRecyclerView iconRv
            , com.bd.ad.v.game.center.common.view.VMediumTextView headerTitleText
            , android.widget.TextView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freeplayGameTitleIcon = freeplayGameTitleIcon;
        this.iconRv = iconRv;
        this.headerTitleText = headerTitleText;
        this.tvMore = tvMore;
    }

    /**
     * An implementation must store the bean in mCardBean, because getCardBean reads only that
     * field.
     */
    public abstract void setCardBean(@Nullable com.bd.ad.v.game.center.model.BaseCardBean cardBean);

    @Nullable
    public com.bd.ad.v.game.center.model.BaseCardBean getCardBean() {
        // Returns whatever setCardBean stored last, which may be null.
        return mCardBean;
    }

    public static VHomeHorizontalFreeplayGameIconViewLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_freeplay_game_icon_view_layout, root, attachToRoot);
    }

    public static VHomeHorizontalFreeplayGameIconViewLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_freeplay_game_icon_view_layout, null, false);
    }

    public static VHomeHorizontalFreeplayGameIconViewLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

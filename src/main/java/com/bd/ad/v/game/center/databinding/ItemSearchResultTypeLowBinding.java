/*
 * Exposes a divider view and an extra-game frame from the item_search_result_type_low layout, plus
 * two bindable variables: an extra game and a title string. A subclass supplies the views through
 * the constructor and implements both setters. The getters return the protected fields, which only
 * subclasses assign. Instances come from DataBindingUtil, either by inflating the layout or by
 * binding an existing view.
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
 * Views and variables of the item_search_result_type_low layout.
 */
public abstract class ItemSearchResultTypeLowBinding extends ViewDataBinding {
    public final android.view.View divider;
    public final android.widget.FrameLayout extraGameLayout;
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchExtraGame mExtraGame;
    /**
     * The title string read by getTitle, which stays null until a subclass assigns it.
     */
    @Bindable
    protected java.lang.String mTitle;

    protected ItemSearchResultTypeLowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View divider
            , android.widget.FrameLayout extraGameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.extraGameLayout = extraGameLayout;
    }

    /**
     * Takes null. getExtraGame returns mExtraGame, so an implementation must store the value
     * there.
     */
    public abstract void setExtraGame(@Nullable com.bd.ad.v.game.center.search.model.SearchExtraGame extraGame);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchExtraGame getExtraGame() {
        return mExtraGame;
    }

    /**
     * Takes null. getTitle reads mTitle, so a subclass must store the value there for the getter
     * to see it.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public static ItemSearchResultTypeLowBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_result_type_low, root, attachToRoot);
    }

    public static ItemSearchResultTypeLowBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_result_type_low, null, false);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemSearchResultTypeLowBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

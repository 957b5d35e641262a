/*
 * Gives typed access to the banner image of a web card layout through a public final field set by
 * the constructor. The layout is inflated through DataBindingUtil, which builds the concrete
 * binding.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.func.login.R;

/**
 * Views of a web card: its banner.
 */
public abstract class ItemMultiWebCardViewBinding extends ViewDataBinding {
    public final ImageView ivBanner;

    protected ItemMultiWebCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
    }

    /**
     * Inflates the item_multi_web_card_view layout; with attachToRoot false, the caller adds the
     * returned root to the parent itself.
     */
    public static ItemMultiWebCardViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_multi_web_card_view, root, attachToRoot);
    }
}

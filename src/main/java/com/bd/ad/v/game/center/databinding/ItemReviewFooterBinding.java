/*
 * Abstract binding type for the item_review_footer layout that exposes one view, footerView, a
 * VRefreshFooter, and declares no variables; the static inflate methods build the layout and its
 * binding through DataBindingUtil.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.home.views.VRefreshFooter;

import com.bd.ad.v.game.center.R;

/**
 * Views of the footer row of the review list.
 */
public abstract class ItemReviewFooterBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the concrete class's mapped views.
     */
    public final VRefreshFooter footerView;

    protected ItemReviewFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , VRefreshFooter footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
    }

    public static ItemReviewFooterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_review_footer, root, attachToRoot);
    }

    /**
     * No parent and no attaching: the caller must add the view itself.
     */
    public static ItemReviewFooterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_review_footer, null, false);
    }
}

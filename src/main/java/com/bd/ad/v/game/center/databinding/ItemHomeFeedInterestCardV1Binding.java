/*
 * Holds direct references to the two views with ids in the item_home_feed_interest_card_v1 layout:
 * a LinearLayout for the interest list and a submit TextView. It also offers static factories that
 * inflate or bind that layout through DataBindingUtil, which returns the concrete binding
 * subclass.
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
 * Views and variables of the item_home_feed_interest_card_v1 layout.
 */
public abstract class ItemHomeFeedInterestCardV1Binding extends ViewDataBinding {
    public final android.widget.LinearLayout interestList;
    public final android.widget.TextView tvSubmit;

    /**
     * A subclass finds these views in the inflated tree and passes them in the same order as the
     * fields. The local field count is the number of observable fields the binding watches.
     */
    protected ItemHomeFeedInterestCardV1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout interestList
            , android.widget.TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.interestList = interestList;
        this.tvSubmit = tvSubmit;
    }

    public static ItemHomeFeedInterestCardV1Binding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_interest_card_v1, root, attachToRoot);
    }

    /**
     * With a null parent and attachToRoot false, the root element's XML layout parameters are not
     * applied, so the caller must attach the returned root view to a parent itself.
     */
    public static ItemHomeFeedInterestCardV1Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_interest_card_v1, null, false);
    }

    public static ItemHomeFeedInterestCardV1Binding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Holds the two text views of a detail info row, content and title, as final fields that callers
 * fill directly, since the layout declares no binding variables. inflate and bind obtain the
 * concrete subclass through DataBindingUtil.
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
 * Views and variables of the v_item_detail_other_info layout.
 */
public abstract class VItemDetailOtherInfoBinding extends ViewDataBinding {
    public final android.widget.TextView tvInfoContent;
    public final android.widget.TextView tvInfoTitle;

    /**
     * The subclass passes both views in after locating and casting them, so these fields refer to
     * views inside _root.
     */
    protected VItemDetailOtherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvInfoContent
            , android.widget.TextView tvInfoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvInfoContent = tvInfoContent;
        this.tvInfoTitle = tvInfoTitle;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
     * supplies layout params.
     */
    public static VItemDetailOtherInfoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_detail_other_info, root, attachToRoot);
    }

    public static VItemDetailOtherInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_detail_other_info, null, false);
    }

    /**
     * Returns the binding already attached to this view if one exists, and otherwise creates one.
     */
    public static VItemDetailOtherInfoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

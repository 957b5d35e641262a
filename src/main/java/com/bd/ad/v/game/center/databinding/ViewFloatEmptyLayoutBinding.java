/*
 * Exposes the image view and text view of the view_float_empty_layout layout as final fields,
 * filled once through the protected constructor by a concrete subclass. Callers get instances only
 * through the static inflate and bind helpers. These helpers hand the layout id or view to
 * DataBindingUtil, which picks and builds the matching subclass.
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
 * Views and variables of the view_float_empty_layout layout, in the order ViewFloatEmptyLayoutBindingImpl passes them.
 */
public abstract class ViewFloatEmptyLayoutBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView ivFloatBallErr;
    public final android.widget.TextView tvFbRefresh;

    /**
     * The local field count passes straight through to ViewDataBinding, which uses it to size its
     * table of observed fields.
     */
    protected ViewFloatEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView ivFloatBallErr
            , android.widget.TextView tvFbRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFloatBallErr = ivFloatBallErr;
        this.tvFbRefresh = tvFbRefresh;
    }

    public static ViewFloatEmptyLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_float_empty_layout, root, attachToRoot);
    }

    public static ViewFloatEmptyLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_float_empty_layout, null, false);
    }

    public static ViewFloatEmptyLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

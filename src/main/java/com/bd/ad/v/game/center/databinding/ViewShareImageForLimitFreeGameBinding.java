/*
 * Base binding type for the view_share_image_for_limit_free_game layout, holding four ImageViews
 * and six TextViews as public final fields. The fields carry single-letter names, the same as the
 * ids the concrete binding looks up. The static inflate overloads and bind go through
 * DataBindingUtil, which builds the layout's concrete binding. That binding is returned as this
 * type.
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
 * Views and variables of the view_share_image_for_limit_free_game layout.
 */
public abstract class ViewShareImageForLimitFreeGameBinding extends ViewDataBinding {
    public final android.widget.ImageView a;
    public final android.widget.ImageView c;
    public final android.widget.ImageView d;
    public final android.widget.ImageView e;
    public final android.widget.TextView i;
    public final android.widget.TextView k;
    public final android.widget.TextView l;
    public final android.widget.TextView m;
    public final android.widget.TextView n;
    public final android.widget.TextView o;

    /**
     * The ten views must arrive in field order: ImageViews a, c, d, e first, then TextViews i, k,
     * l, m, n, o. The concrete binding casts them from slots 1 to 10 in that order.
     */
    protected ViewShareImageForLimitFreeGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView a
            , android.widget.ImageView c
            , android.widget.ImageView d
            , android.widget.ImageView e
            , android.widget.TextView i
            , android.widget.TextView k
            , android.widget.TextView l
            , android.widget.TextView m
            , android.widget.TextView n
            , android.widget.TextView o
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.i = i;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the inflated view is left
     * unattached.
     */
    public static ViewShareImageForLimitFreeGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_share_image_for_limit_free_game, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root view to a container.
     */
    public static ViewShareImageForLimitFreeGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_share_image_for_limit_free_game, null, false);
    }

    public static ViewShareImageForLimitFreeGameBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Holds typed references to the four views of the activity_addiction_verify_suc layout and offers
 * static factories that inflate or bind it through DataBindingUtil. The fields are filled once by
 * the protected constructor from what the concrete subclass mapped.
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
 * Views and variables of the activity_addiction_verify_suc layout.
 */
public abstract class ActivityAddictionVerifySucBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so anything beyond View methods needs a cast.
     */
    public final android.view.View certifySucButton;
    public final android.widget.TextView certifySucTipDesTv;
    public final android.widget.TextView certifySucTipTv;
    public final android.widget.TextView certifySucTitleTv;

    protected ActivityAddictionVerifySucBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View certifySucButton
            , android.widget.TextView certifySucTipDesTv
            , android.widget.TextView certifySucTipTv
            , android.widget.TextView certifySucTitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certifySucButton = certifySucButton;
        this.certifySucTipDesTv = certifySucTipDesTv;
        this.certifySucTipTv = certifySucTipTv;
        this.certifySucTitleTv = certifySucTitleTv;
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root only supplies layout
     * params.
     */
    public static ActivityAddictionVerifySucBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_addiction_verify_suc, root, attachToRoot);
    }

    public static ActivityAddictionVerifySucBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_addiction_verify_suc, null, false);
    }

    /**
     * Works on a view already inflated from this layout rather than inflating a new one.
     */
    public static ActivityAddictionVerifySucBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

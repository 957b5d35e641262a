/*
 * Gives typed handles to eight views of the dialog_timeout_remind layout: a button, three image
 * views, a linear layout and three text views. It declares no bindable variables, so nothing here
 * pushes model data into the views; callers work on them through these fields. The inflate and
 * bind factories pass the layout id to DataBindingUtil, which returns the concrete binding for
 * that layout.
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
 * Views and variables of the dialog_timeout_remind layout.
 */
public abstract class DialogTimeoutRemindBinding extends ViewDataBinding {
    /**
     * Final fields set once by the constructor; they stay bound to the views of the tree this
     * binding was built from.
     */
    public final android.widget.Button btnGoReceive;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imgRewardType;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.TextView tvIntegral;
    public final android.widget.TextView tvRewardDescription;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView tvRewardRemind;

    protected DialogTimeoutRemindBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnGoReceive
            , android.widget.ImageView imageView
            , android.widget.ImageView imageView2
            , android.widget.ImageView imgRewardType
            , android.widget.LinearLayout linearLayout
            , android.widget.TextView tvIntegral
            , android.widget.TextView tvRewardDescription
            , com.bd.ad.v.game.center.common.view.VMediumTextView tvRewardRemind
    ) {
        // The superclass must be initialised before the view fields are stored; the local field
        // count it receives tells it how many observable values it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoReceive = btnGoReceive;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imgRewardType = imgRewardType;
        this.linearLayout = linearLayout;
        this.tvIntegral = tvIntegral;
        this.tvRewardDescription = tvRewardDescription;
        this.tvRewardRemind = tvRewardRemind;
    }

    /**
     * attachToRoot true adds the new views to root; false uses root only for layout parameters.
     */
    public static DialogTimeoutRemindBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_timeout_remind, root, attachToRoot);
    }

    /**
     * Uses a null parent and false, so the returned root view is detached until the caller adds
     * it.
     */
    public static DialogTimeoutRemindBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_timeout_remind, null, false);
    }

    /**
     * Builds a binding over a view that was already inflated from this layout.
     */
    public static DialogTimeoutRemindBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Exposes the v_activity_wechat_minigame_test layout as a binding type with no view fields or
 * variables, plus factories that inflate the layout or bind its existing root.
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
 * Views and variables of the v_activity_wechat_minigame_test layout.
 */
public abstract class VActivityWechatMinigameTestBinding extends ViewDataBinding {

    /**
     * Forwards the local field count unchanged to the base binding.
     */
    protected VActivityWechatMinigameTestBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VActivityWechatMinigameTestBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added as a child of root.
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_wechat_minigame_test, root, attachToRoot);
    }

    public static VActivityWechatMinigameTestBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and root layout params are not resolved.
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_wechat_minigame_test, null, false);
    }

    public static VActivityWechatMinigameTestBinding bind(View view) {
        // The view must be this layout's root; DataBindingUtil returns the binding already
        // attached to it if one exists.
        return DataBindingUtil.bind(view);
    }
}

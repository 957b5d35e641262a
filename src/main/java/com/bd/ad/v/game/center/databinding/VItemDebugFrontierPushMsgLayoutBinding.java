/*
 * Declares the binding for a debug layout that has no named views and one bindable
 * ToastMessageBuilder. The subclass implements setData to store the builder in mData, getData
 * reads it back, and the static factories inflate or bind through DataBindingUtil with this
 * layout's id.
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
 * Views and variables of the v_item_debug_frontier_push_msg_layout layout.
 */
public abstract class VItemDebugFrontierPushMsgLayoutBinding extends ViewDataBinding {
    @Bindable
    protected com.bd.ad.v.game.center.debug.setting.frontier.push.toast.ToastMessageBuilder mData;

    protected VItemDebugFrontierPushMsgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation must store the builder in mData, since getData returns only that field.
     */
    public abstract void setData(@Nullable com.bd.ad.v.game.center.debug.setting.frontier.push.toast.ToastMessageBuilder data);

    @Nullable
    public com.bd.ad.v.game.center.debug.setting.frontier.push.toast.ToastMessageBuilder getData() {
        return mData;
    }

    public static VItemDebugFrontierPushMsgLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_debug_frontier_push_msg_layout, root, attachToRoot);
    }

    public static VItemDebugFrontierPushMsgLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach getRoot().
        return DataBindingUtil.inflate(inflater, R.layout.v_item_debug_frontier_push_msg_layout, null, false);
    }

    public static VItemDebugFrontierPushMsgLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

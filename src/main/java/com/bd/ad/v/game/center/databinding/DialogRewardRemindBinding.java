/*
 * Binds the dialog_reward_remind layout with no view fields or variables, offering inflation with
 * or without a parent and wrapping of an existing view.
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
 * Views and variables of the dialog_reward_remind layout.
 */
public abstract class DialogRewardRemindBinding extends ViewDataBinding {

    /**
     * Has no view parameters because the layout maps no IDs into fields.
     */
    protected DialogRewardRemindBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root, when non-null, provides layout params, and attachToRoot decides whether the views are
     * added to it.
     */
    public static DialogRewardRemindBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_reward_remind, root, attachToRoot);
    }

    /**
     * Inflates detached, so the caller attaches getRoot() later.
     */
    public static DialogRewardRemindBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_reward_remind, null, false);
    }

    /**
     * Reuses any binding already tied to the view, else creates one.
     */
    public static DialogRewardRemindBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

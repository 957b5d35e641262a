/*
 * Wraps the item_mission_sign_in layout, whose only referenced view is a CustomMissionSignInView.
 * No bindable variable is declared, so callers drive that view directly through the customView
 * field. Instances come from inflate or bind through DataBindingUtil.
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
 * Views and variables of the item_mission_sign_in layout, in the order ItemMissionSignInBindingImpl passes them.
 */
public abstract class ItemMissionSignInBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.mission.view.CustomMissionSignInView customView;

    /**
     * The single view argument is kept in the final customView field for the binding's lifetime.
     */
    protected ItemMissionSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.mission.view.CustomMissionSignInView customView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customView = customView;
    }

    /**
     * Given a root, the layout is sized against that parent; with attachToRoot true it is also
     * added to it.
     */
    public static ItemMissionSignInBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mission_sign_in, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned view.
     */
    public static ItemMissionSignInBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mission_sign_in, null, false);
    }

    /**
     * Attaches to an already inflated sign-in view; a view from another layout fails the implicit
     * cast.
     */
    public static ItemMissionSignInBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Exposes the v_activity_game_detail_freeplay_label layout as a binding type with no view fields
 * or variables, plus static factories that inflate the layout or attach to an existing root.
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
 * Views and variables of the v_activity_game_detail_freeplay_label layout.
 */
public abstract class VActivityGameDetailFreeplayLabelBinding extends ViewDataBinding {

    /**
     * Forwards the local field count unchanged; the concrete subclass passes 0.
     */
    protected VActivityGameDetailFreeplayLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the inflated tree is added to root; otherwise root is used only for
     * layout params.
     */
    public static VActivityGameDetailFreeplayLabelBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_game_detail_freeplay_label, root, attachToRoot);
    }

    public static VActivityGameDetailFreeplayLabelBinding inflate(LayoutInflater inflater) {
        // Has no parent, so nothing is attached and the root's layout attributes are not resolved
        // against a container.
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_game_detail_freeplay_label, null, false);
    }

    public static VActivityGameDetailFreeplayLabelBinding bind(View view) {
        // The view must be the root of this layout; a binding already attached to it is returned.
        return DataBindingUtil.bind(view);
    }
}

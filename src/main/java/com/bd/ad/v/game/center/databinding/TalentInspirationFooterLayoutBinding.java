/*
 * Abstract binding for talent_inspiration_footer_layout that declares no view fields or variables.
 * It gives the static inflate and bind helpers a return type, and each helper delegates to
 * DataBindingUtil.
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
 * Views and variables of the talent_inspiration_footer_layout layout.
 */
public abstract class TalentInspirationFooterLayoutBinding extends ViewDataBinding {

    protected TalentInspirationFooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static TalentInspirationFooterLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.talent_inspiration_footer_layout, root, attachToRoot);
    }

    public static TalentInspirationFooterLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and the view is left
        // detached.
        return DataBindingUtil.inflate(inflater, R.layout.talent_inspiration_footer_layout, null, false);
    }

    public static TalentInspirationFooterLayoutBinding bind(View view) {
        // Works only on a view whose tag names a binding layout, since DataBindingUtil selects the
        // binding from that tag.
        return DataBindingUtil.bind(view);
    }
}

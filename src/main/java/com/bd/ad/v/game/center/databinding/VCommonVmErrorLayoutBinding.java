/*
 * Gives typed access to the v_common_vm_error_layout layout through final references to its
 * ConstraintLayout container and TextView, so callers reach them without findViewById. The static
 * inflate and bind helpers go through DataBindingUtil, which builds the concrete binding that
 * fills these fields from the mapped views.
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
 * Views and variables of the v_common_vm_error_layout layout.
 */
public abstract class VCommonVmErrorLayoutBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clError;
    public final android.widget.TextView tvError;

    protected VCommonVmErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clError
            , android.widget.TextView tvError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views arrive already located and cast by the subclass constructor, and being final
        // they are set only here.
        this.clError = clError;
        this.tvError = tvError;
    }

    public static VCommonVmErrorLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_common_vm_error_layout, root, attachToRoot);
    }

    public static VCommonVmErrorLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_common_vm_error_layout, null, false);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static VCommonVmErrorLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Typed entry point for the v_popup_window_reservation layout, exposing no views or variables.
 * Each static factory delegates to DataBindingUtil, which creates or finds the concrete binding
 * for this layout.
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
 * Views and variables of the v_popup_window_reservation layout.
 */
public abstract class VPopupWindowReservationBinding extends ViewDataBinding {

    protected VPopupWindowReservationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VPopupWindowReservationBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_popup_window_reservation, root, attachToRoot);
    }

    public static VPopupWindowReservationBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent and false returns a detached root whose layout attributes are
        // not resolved against any container.
        return DataBindingUtil.inflate(inflater, R.layout.v_popup_window_reservation, null, false);
    }

    public static VPopupWindowReservationBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

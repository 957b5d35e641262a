/*
 * Exposes the layout_addiction_real_name_loading layout, with one named LinearLayout,
 * aaInputRealSubmitLoadingLl, and no variables. Bindings are created through the static inflate
 * and bind methods, which delegate to DataBindingUtil and return the Impl subclass. The subclass
 * fills the field from the view with the matching id.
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
 * Views and variables of the layout_addiction_real_name_loading layout.
 */
public abstract class LayoutAddictionRealNameLoadingBinding extends ViewDataBinding {
    /**
     * Final and set only in the constructor, so it keeps pointing at the same LinearLayout for the
     * binding's lifetime.
     */
    public final android.widget.LinearLayout aaInputRealSubmitLoadingLl;

    /**
     * The subclass supplies the LinearLayout found at mapped slot 1.
     */
    protected LayoutAddictionRealNameLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout aaInputRealSubmitLoadingLl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aaInputRealSubmitLoadingLl = aaInputRealSubmitLoadingLl;
    }

    /**
     * root supplies the layout params. The root is attached to root only if attachToRoot is true.
     */
    public static LayoutAddictionRealNameLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_addiction_real_name_loading, root, attachToRoot);
    }

    /**
     * The root view is returned without a parent.
     */
    public static LayoutAddictionRealNameLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_addiction_real_name_loading, null, false);
    }

    /**
     * Requires the root view of this layout.
     */
    public static LayoutAddictionRealNameLoadingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

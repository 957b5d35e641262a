/*
 * Gives typed entry points to the view_bullet_screen_edit_text layout. With no fields, the inflate
 * and bind helpers simply delegate to DataBindingUtil for that layout.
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
 * Views and variables of the view_bullet_screen_edit_text layout.
 */
public abstract class ViewBulletScreenEditTextBinding extends ViewDataBinding {

    /**
     * Passes every argument to ViewDataBinding; there are no views to store.
     */
    protected ViewBulletScreenEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root may be null and only affects layout parameters.
     */
    public static ViewBulletScreenEditTextBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_bullet_screen_edit_text, root, attachToRoot);
    }

    /**
     * Inflates with no parent, leaving the root without container layout parameters.
     */
    public static ViewBulletScreenEditTextBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_bullet_screen_edit_text, null, false);
    }

    /**
     * Only valid for a view inflated from view_bullet_screen_edit_text.
     */
    public static ViewBulletScreenEditTextBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

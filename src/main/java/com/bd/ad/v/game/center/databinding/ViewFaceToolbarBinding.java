/*
 * Gives typed access to five views of the view_face_toolbar layout through public final fields
 * that the constructor sets once. The inflate and bind helpers rely on DataBindingUtil to build
 * the binding that supplies those views. Nothing here holds variables or binding expressions;
 * callers use the fields directly.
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
 * Views and variables of the view_face_toolbar layout, in the order ViewFaceToolbarBindingImpl passes them.
 */
public abstract class ViewFaceToolbarBinding extends ViewDataBinding {
    public final android.widget.ImageView ivFaceSelect;
    public final android.widget.ImageView ivImageSelect;
    public final android.widget.LinearLayout flFaceToolbar;
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
    public final android.widget.TextView tvFaceBarSend;

    /**
     * The order matters: ivFaceSelect and ivImageSelect are both ImageView, so swapping them would
     * still compile but put each view in the wrong field.
     */
    protected ViewFaceToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivFaceSelect
            , android.widget.ImageView ivImageSelect
            , android.widget.LinearLayout flFaceToolbar
            , androidx.constraintlayout.widget.ConstraintLayout toolbar
            , android.widget.TextView tvFaceBarSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFaceSelect = ivFaceSelect;
        this.ivImageSelect = ivImageSelect;
        this.flFaceToolbar = flFaceToolbar;
        this.toolbar = toolbar;
        this.tvFaceBarSend = tvFaceBarSend;
    }

    /**
     * With attachToRoot true, root must be non-null because the view is added to it.
     */
    public static ViewFaceToolbarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_face_toolbar, root, attachToRoot);
    }

    /**
     * Same as a null parent with attachToRoot false.
     */
    public static ViewFaceToolbarBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_face_toolbar, null, false);
    }

    /**
     * The view must have been inflated from view_face_toolbar.
     */
    public static ViewFaceToolbarBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Base binding for the dialog_video_compile_finish layout, exposing a ConstraintLayout and two
 * text views and no bindable variables. The subclass finds those views by id and passes them to
 * the constructor. The inflate and bind methods delegate to DataBindingUtil with this layout's id
 * and return the typed binding.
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
 * Views and variables of the dialog_video_compile_finish layout.
 */
public abstract class DialogVideoCompileFinishBinding extends ViewDataBinding {
    /**
     * clPrimary, tvSecondary and tvShareTitle are final, assigned once, and stay tied to the view
     * tree this binding came from.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clPrimary;
    public final android.widget.TextView tvSecondary;
    public final android.widget.TextView tvShareTitle;

    protected DialogVideoCompileFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clPrimary
            , android.widget.TextView tvSecondary
            , android.widget.TextView tvShareTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPrimary = clPrimary;
        this.tvSecondary = tvSecondary;
        this.tvShareTitle = tvShareTitle;
    }

    /**
     * attachToRoot true adds the views to root; false only borrows root's layout parameters.
     */
    public static DialogVideoCompileFinishBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_video_compile_finish, root, attachToRoot);
    }

    public static DialogVideoCompileFinishBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_video_compile_finish, null, false);
    }

    /**
     * Reuses an already inflated tree of this layout rather than creating new views.
     */
    public static DialogVideoCompileFinishBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

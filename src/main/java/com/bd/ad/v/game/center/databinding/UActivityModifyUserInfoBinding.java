/*
 * Abstract binding for u_activity_modify_user_info holding three ImageViews, an EditText and a
 * TextView. Callers get one through the static inflate or bind methods, where DataBindingUtil uses
 * the layout's tag to construct the concrete subclass. That subclass finds the views and passes
 * them to this constructor.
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
 * Views and variables of the u_activity_modify_user_info layout.
 */
public abstract class UActivityModifyUserInfoBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.EditText etNickname;
    public final android.widget.ImageView ivClearInputNickname;
    public final android.widget.TextView tvSave;

    /**
     * Parameter order must match the casts the subclass makes on its mapped array; the fields are
     * final and assigned once here.
     */
    protected UActivityModifyUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBack
            , android.widget.ImageView ivAvatar
            , android.widget.EditText etNickname
            , android.widget.ImageView ivClearInputNickname
            , android.widget.TextView tvSave
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.etNickname = etNickname;
        this.ivClearInputNickname = ivClearInputNickname;
        this.tvSave = tvSave;
    }

    public static UActivityModifyUserInfoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.u_activity_modify_user_info, root, attachToRoot);
    }

    public static UActivityModifyUserInfoBinding inflate(LayoutInflater inflater) {
        // No parent: no parent layout params are applied, and the view stays unattached.
        return DataBindingUtil.inflate(inflater, R.layout.u_activity_modify_user_info, null, false);
    }

    public static UActivityModifyUserInfoBinding bind(View view) {
        // The view must be a root carrying this layout's tag.
        return DataBindingUtil.bind(view);
    }
}

/*
 * Holds typed references to the twelve views of the activity_update_address layout: four EditText
 * inputs, five ImageViews and three TextViews. The protected constructor stores the views a
 * subclass resolves, and the static methods create a binding through DataBindingUtil. The layout
 * has no variables, so callers read and write the views directly.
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
 * Views and variables of the activity_update_address layout.
 */
public abstract class ActivityUpdateAddressBinding extends ViewDataBinding {
    /**
     * The four EditText fields are the only editable views; their text is not tied to any
     * variable, so reading input means calling getText on them.
     */
    public final android.widget.EditText etUserAddress;
    public final android.widget.EditText etUserName;
    public final android.widget.EditText etUserPhone;
    public final android.widget.EditText etUserQq;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivClearInputUserAddress;
    public final android.widget.ImageView ivClearInputUserName;
    public final android.widget.ImageView ivClearInputUserPhone;
    public final android.widget.ImageView ivClearInputUserQq;
    public final android.widget.TextView tvAreaSelector;
    public final android.widget.TextView tvSave;
    public final android.widget.TextView tvTitle;

    /**
     * Arguments arrive in the same order as the fields and are stored without checks, so a null
     * passed by a subclass stays null.
     */
    protected ActivityUpdateAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText etUserAddress
            , android.widget.EditText etUserName
            , android.widget.EditText etUserPhone
            , android.widget.EditText etUserQq
            , android.widget.ImageView ivBack
            , android.widget.ImageView ivClearInputUserAddress
            , android.widget.ImageView ivClearInputUserName
            , android.widget.ImageView ivClearInputUserPhone
            , android.widget.ImageView ivClearInputUserQq
            , android.widget.TextView tvAreaSelector
            , android.widget.TextView tvSave
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUserAddress = etUserAddress;
        this.etUserName = etUserName;
        this.etUserPhone = etUserPhone;
        this.etUserQq = etUserQq;
        this.ivBack = ivBack;
        this.ivClearInputUserAddress = ivClearInputUserAddress;
        this.ivClearInputUserName = ivClearInputUserName;
        this.ivClearInputUserPhone = ivClearInputUserPhone;
        this.ivClearInputUserQq = ivClearInputUserQq;
        this.tvAreaSelector = tvAreaSelector;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    public static ActivityUpdateAddressBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root is used
        // only for layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_update_address, root, attachToRoot);
    }

    public static ActivityUpdateAddressBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_update_address, null, false);
    }

    /**
     * The binding type of the result is inferred from this method's return type.
     */
    public static ActivityUpdateAddressBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

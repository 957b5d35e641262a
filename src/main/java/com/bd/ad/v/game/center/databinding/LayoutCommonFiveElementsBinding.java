/*
 * Describes the layout_common_five_elements layout, with four TextViews, a divider view and one
 * bindable GameDetailLegalBean. The Impl subclass writes only the developer and version texts from
 * that bean. The permission, privacy and divider views are only exposed as public fields.
 * setLegalBean is left abstract because storing the bean must also mark the binding dirty and
 * request a rebind, which only the subclass does.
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
 * Views and variables of the layout_common_five_elements layout.
 */
public abstract class LayoutCommonFiveElementsBinding extends ViewDataBinding {
    public final android.widget.TextView tvDeveloperName;
    public final android.widget.TextView tvGamePermission;
    public final android.widget.TextView tvGameVersionName;
    public final android.widget.TextView tvPrivacy;
    public final android.view.View viewDivider;
    /**
     * Written through setLegalBean, which also flags the change. Assigning the field directly
     * would leave the views showing the old bean.
     */
    @Bindable
    protected com.bd.ad.v.game.center.gamedetail.model.GameDetailLegalBean mLegalBean;

    protected LayoutCommonFiveElementsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvDeveloperName
            , android.widget.TextView tvGamePermission
            , android.widget.TextView tvGameVersionName
            , android.widget.TextView tvPrivacy
            , android.view.View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDeveloperName = tvDeveloperName;
        this.tvGamePermission = tvGamePermission;
        this.tvGameVersionName = tvGameVersionName;
        this.tvPrivacy = tvPrivacy;
        this.viewDivider = viewDivider;
    }

    /**
     * Setting null is allowed; the subclass then formats the strings with null arguments rather
     * than skipping the update.
     */
    public abstract void setLegalBean(@Nullable com.bd.ad.v.game.center.gamedetail.model.GameDetailLegalBean legalBean);

    @Nullable
    public com.bd.ad.v.game.center.gamedetail.model.GameDetailLegalBean getLegalBean() {
        return mLegalBean;
    }

    /**
     * The parent supplies layout params. The root is attached only when attachToRoot is true.
     */
    public static LayoutCommonFiveElementsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_common_five_elements, root, attachToRoot);
    }

    /**
     * Passes no parent, so the root is returned detached.
     */
    public static LayoutCommonFiveElementsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_common_five_elements, null, false);
    }

    /**
     * The view must be the root of this layout.
     */
    public static LayoutCommonFiveElementsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

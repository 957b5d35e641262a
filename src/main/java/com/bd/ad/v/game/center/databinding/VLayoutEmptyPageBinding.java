/*
 * Abstract binding that exposes the empty-state icon, its container, the content text view and a
 * reload text view, plus a bindable content string whose setter a subclass supplies. The static
 * factories inflate R.layout.v_layout_empty_page or bind an existing view through DataBindingUtil.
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
 * Views and variables of the v_layout_empty_page layout.
 */
public abstract class VLayoutEmptyPageBinding extends ViewDataBinding {
    public final android.widget.ImageView ivEmptyIcon;
    public final android.widget.LinearLayout emptyPageLayout;
    public final android.widget.TextView emptyContentView;
    public final android.widget.TextView tvReload;
    /**
     * Set by the subclass's setContent; getContent returns null until then.
     */
    @Bindable
    protected java.lang.String mContent;

    protected VLayoutEmptyPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivEmptyIcon
            , android.widget.LinearLayout emptyPageLayout
            , android.widget.TextView emptyContentView
            , android.widget.TextView tvReload
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmptyIcon = ivEmptyIcon;
        this.emptyPageLayout = emptyPageLayout;
        this.emptyContentView = emptyContentView;
        this.tvReload = tvReload;
    }

    /**
     * Left to the subclass; this class only holds the field it writes.
     */
    public abstract void setContent(@Nullable java.lang.String content);

    @Nullable
    public java.lang.String getContent() {
        return mContent;
    }

    public static VLayoutEmptyPageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.v_layout_empty_page, root, attachToRoot);
    }

    public static VLayoutEmptyPageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_layout_empty_page, null, false);
    }

    public static VLayoutEmptyPageBinding bind(View view) {
        // Binds a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields.
        return false;
    }
}

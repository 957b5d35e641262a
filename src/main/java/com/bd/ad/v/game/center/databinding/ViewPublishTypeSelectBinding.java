/*
 * Base binding type for the view_publish_type_select layout: it holds the layout's two TextViews
 * and one ImageView as public final fields and offers static factories. The inflate overloads and
 * bind go through DataBindingUtil, which builds the layout's concrete binding subclass. That
 * result is returned as this type.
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
 * Views and variables of the view_publish_type_select layout.
 */
public abstract class ViewPublishTypeSelectBinding extends ViewDataBinding {
    public final android.widget.TextView closeButton;
    public final android.widget.ImageView imageButton;
    public final android.widget.TextView videoButton;

    /**
     * Subclasses pass the views found in the inflated layout in field order: closeButton,
     * imageButton, videoButton.
     */
    protected ViewPublishTypeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView closeButton
            , android.widget.ImageView imageButton
            , android.widget.TextView videoButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.imageButton = imageButton;
        this.videoButton = videoButton;
    }

    /**
     * When attachToRoot is false, root is only used to build layout params and the view stays
     * detached.
     */
    public static ViewPublishTypeSelectBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_publish_type_select, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root view to a
     * container itself.
     */
    public static ViewPublishTypeSelectBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_publish_type_select, null, false);
    }

    public static ViewPublishTypeSelectBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

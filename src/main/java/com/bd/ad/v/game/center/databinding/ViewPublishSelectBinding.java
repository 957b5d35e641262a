/*
 * Exposes an ImageView and two TextViews of the view_publish_select layout as final fields,
 * assigned once by the protected constructor from whatever a concrete subclass passes. The static
 * inflate and bind helpers defer to DataBindingUtil to find and construct that subclass for the
 * layout. The field types must therefore match the views the subclass casts.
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
 * Views and variables of the view_publish_select layout.
 */
public abstract class ViewPublishSelectBinding extends ViewDataBinding {
    public final android.widget.ImageView ivCircleIcon;
    public final android.widget.TextView tvCircleName;
    public final android.widget.TextView tvSubPlateName;

    /**
     * The three views arrive in bindings slot order 1, 2, 3 from ViewPublishSelectBindingImpl.
     */
    protected ViewPublishSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivCircleIcon
            , android.widget.TextView tvCircleName
            , android.widget.TextView tvSubPlateName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCircleIcon = ivCircleIcon;
        this.tvCircleName = tvCircleName;
        this.tvSubPlateName = tvSubPlateName;
    }

    public static ViewPublishSelectBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_publish_select, root, attachToRoot);
    }

    public static ViewPublishSelectBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_publish_select, null, false);
    }

    public static ViewPublishSelectBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

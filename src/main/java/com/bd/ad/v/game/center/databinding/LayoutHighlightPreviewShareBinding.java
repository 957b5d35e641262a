/*
 * Abstract data-binding type for the layout_highlight_preview_share layout, with no view fields
 * and no variables. The static inflate and bind methods are the entry points, each passing this
 * layout's resource id to DataBindingUtil.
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
 * Views and variables of the layout_highlight_preview_share layout.
 */
public abstract class LayoutHighlightPreviewShareBinding extends ViewDataBinding {

    protected LayoutHighlightPreviewShareBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Creates the views and the binding together. With attachToRoot false, root is used only to
     * resolve the inflated root's layout parameters.
     */
    public static LayoutHighlightPreviewShareBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_highlight_preview_share, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the result is unattached and its root layout parameters are not
     * resolved against any parent.
     */
    public static LayoutHighlightPreviewShareBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_highlight_preview_share, null, false);
    }

    /**
     * Wraps an existing view of this layout. If the view already carries a binding,
     * DataBindingUtil returns that binding.
     */
    public static LayoutHighlightPreviewShareBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

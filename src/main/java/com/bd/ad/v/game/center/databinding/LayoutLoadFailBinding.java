/*
 * View binding, not data binding, for the layout_load_fail layout. The root LinearLayout is the
 * only view it holds, so rootView and loadFailLl are the same object. inflate creates the view
 * detached and adds it to the parent itself, while bind wraps an existing view with a cast.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bd.ad.v.game.center.R;

/**
 * View binding of the layout_load_fail layout: the load-failed area that a tap retries.
 */
public final class LayoutLoadFailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout loadFailLl;

    private LayoutLoadFailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadFailLl) {
        this.rootView = rootView;
        this.loadFailLl = loadFailLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that parent only supplies layout parameters; attaching is done
        // explicitly below.
        View root = inflater.inflate(R.layout.layout_load_fail, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Either way, the result is bound through the same path as an outside view.
        return bind(root);
    }

    @NonNull
    public static LayoutLoadFailBinding bind(@NonNull View rootView) {
        // The root itself is the load-fail LinearLayout; a view of any other type throws
        // ClassCastException here.
        LinearLayout loadFailLl = (LinearLayout) rootView;
        // The same view is passed twice, because the root and loadFailLl are one object.
        return new LayoutLoadFailBinding(loadFailLl, loadFailLl);
    }
}

/*
 * Base binding type for the view_video_upload layout, which has no views with ids and no
 * variables. Because of that, the class declares no fields and its constructor only forwards to
 * ViewDataBinding. The inflate overloads and bind return the layout's concrete binding through
 * DataBindingUtil.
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
 * Views and variables of the view_video_upload layout.
 */
public abstract class ViewVideoUploadBinding extends ViewDataBinding {

    protected ViewVideoUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout params and the view is left unattached.
     */
    public static ViewVideoUploadBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_video_upload, root, attachToRoot);
    }

    /**
     * Inflates detached, with no parent, so the caller adds the root view to a container.
     */
    public static ViewVideoUploadBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_video_upload, null, false);
    }

    public static ViewVideoUploadBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

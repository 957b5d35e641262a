/*
 * Abstract binding for the related_upload_game_activity layout that holds its back ImageView and
 * its RecyclerView. Callers obtain it through the static inflate or bind methods, where
 * DataBindingUtil chooses the concrete subclass from the layout's tag.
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
 * Views and variables of the related_upload_game_activity layout.
 */
public abstract class RelatedUploadGameActivityBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Subclasses pass in views already found by mapBindings; the fields are final and set only
     * here.
     */
    protected RelatedUploadGameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBack
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the inflated view is not added
     * to it.
     */
    public static RelatedUploadGameActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.related_upload_game_activity, root, attachToRoot);
    }

    public static RelatedUploadGameActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.related_upload_game_activity, null, false);
    }

    public static RelatedUploadGameActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

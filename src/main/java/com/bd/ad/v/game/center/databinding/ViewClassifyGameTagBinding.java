/*
 * Gives typed entry points to the view_classify_game_tag layout; the class has no view fields, so
 * its helpers only hand the layout to DataBindingUtil.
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
 * Views and variables of the view_classify_game_tag layout.
 */
public abstract class ViewClassifyGameTagBinding extends ViewDataBinding {

    /**
     * Forwards everything to ViewDataBinding unchanged.
     */
    protected ViewClassifyGameTagBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The inflated view is added to root only if attachToRoot is true.
     */
    public static ViewClassifyGameTagBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_classify_game_tag, root, attachToRoot);
    }

    /**
     * Equivalent to a null parent with attachToRoot false.
     */
    public static ViewClassifyGameTagBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_classify_game_tag, null, false);
    }

    /**
     * The view must come from view_classify_game_tag.
     */
    public static ViewClassifyGameTagBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

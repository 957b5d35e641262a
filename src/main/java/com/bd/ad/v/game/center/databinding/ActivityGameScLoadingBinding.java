/*
 * Holds the icon and name views of the activity_game_sc_loading layout and offers a single
 * factory, which inflates the layout without a parent. It has no bindable variables, so callers
 * fill the two views directly.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views of the loading page of a game started from a shortcut: its icon and name.
 */
public abstract class ActivityGameScLoadingBinding extends ViewDataBinding {
    /**
     * Both views are assigned once in the constructor from id-mapped slots 1 and 2 of the
     * implementation.
     */
    public final ImageView ucLoadingIcon;
    public final TextView ucLoadingName;

    protected ActivityGameScLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ucLoadingIcon
            , TextView ucLoadingName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ucLoadingIcon = ucLoadingIcon;
        this.ucLoadingName = ucLoadingName;
    }

    public static ActivityGameScLoadingBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated tree is not attached anywhere, and the top view's layout_*
        // attributes are not resolved against a parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_sc_loading, null, false);
    }
}

/*
 * Holds the two views of one screenshot entry, a frame view and an image view, and inflates the
 * item_search_result_screen_shots layout through DataBindingUtil, with or without a parent. The
 * subclass constructor sets both views once.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views of one screenshot in a search result: its frame and image.
 */
public abstract class ItemSearchResultScreenShotsBinding extends ViewDataBinding {
    public final ImageView ivScreenShot;
    public final View layoutScreenShot;

    /**
     * The image comes first and the frame second, which is the reverse of their slot order in the
     * subclass's id table.
     */
    protected ItemSearchResultScreenShotsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivScreenShot
            , View layoutScreenShot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivScreenShot = ivScreenShot;
        this.layoutScreenShot = layoutScreenShot;
    }

    public static ItemSearchResultScreenShotsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_result_screen_shots, root, attachToRoot);
    }

    public static ItemSearchResultScreenShotsBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the root is returned unattached.
        return DataBindingUtil.inflate(inflater, R.layout.item_search_result_screen_shots, null, false);
    }
}

/*
 * Holds the views of one launcher entry. Unlike the other bindings here, it offers no inflate or
 * bind helpers, only the constructor a subclass calls.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one launcher entry on the home page: its frame, icon and name.
 */
public abstract class ItemHomeLauncherViewBinding extends ViewDataBinding {
    public final FrameLayout flContent;
    public final ImageView ivIcon;
    public final TextView tvName;

    /**
     * Views arrive in the order frame, icon, name, matching slots 1 to 3 of the subclass.
     */
    protected ItemHomeLauncherViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flContent
            , ImageView ivIcon
            , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }
}

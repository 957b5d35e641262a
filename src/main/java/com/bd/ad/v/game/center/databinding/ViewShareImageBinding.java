/*
 * Base binding type for a layout whose two ImageViews, avatarImage and contentImage, are public
 * final fields. It declares no inflate or bind factories, so instances come from a subclass
 * constructor.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the shared image: the captured content and the avatar.
 */
public abstract class ViewShareImageBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final ImageView contentImage;

    /**
     * Subclasses pass avatarImage first, then contentImage.
     */
    protected ViewShareImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarImage
            , ImageView contentImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentImage = contentImage;
    }
}

/*
 * Holds the comment row's CommentContentLayout as a public field set once by the subclass
 * constructor; unlike its sibling bindings it declares no inflate or bind helpers.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.video.component.CommentContentLayout;

/**
 * Views of a comment row: its content block.
 */
public abstract class ItemCommentCommonBinding extends ViewDataBinding {
    public final CommentContentLayout clComment;

    protected ItemCommentCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CommentContentLayout clComment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clComment = clComment;
    }
}

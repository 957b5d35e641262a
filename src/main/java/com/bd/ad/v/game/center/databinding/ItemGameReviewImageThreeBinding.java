/*
 * Holds final references to the four NiceImageView images, the root ConstraintLayout and the four
 * note TextViews of the item_game_review_image_three layout, with no bindable variables. Instances
 * come from the static inflate and bind helpers. Those helpers delegate to DataBindingUtil, which
 * looks up the binding class for the layout resource and builds it. The protected constructor only
 * forwards the common arguments to ViewDataBinding and then stores each view it is handed.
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
 * Views and variables of the item_game_review_image_three layout, in the order ItemGameReviewImageThreeBindingImpl passes them.
 */
public abstract class ItemGameReviewImageThreeBinding extends ViewDataBinding {
    /**
     * Final references assigned once in the constructor, so callers read views directly instead of
     * calling findViewById. They keep pointing at the same views for the life of the binding.
     */
    public final com.bd.ad.v.game.center.base.ui.NiceImageView ivImage1;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView ivImage2;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView ivImage3;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView ivImage4;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView tvImageNote1;
    public final android.widget.TextView tvImageNote2;
    public final android.widget.TextView tvImageNote3;
    public final android.widget.TextView tvImageNote4;

    protected ItemGameReviewImageThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.base.ui.NiceImageView ivImage1
            , com.bd.ad.v.game.center.base.ui.NiceImageView ivImage2
            , com.bd.ad.v.game.center.base.ui.NiceImageView ivImage3
            , com.bd.ad.v.game.center.base.ui.NiceImageView ivImage4
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView tvImageNote1
            , android.widget.TextView tvImageNote2
            , android.widget.TextView tvImageNote3
            , android.widget.TextView tvImageNote4
    ) {
        // The super call must come first: ViewDataBinding keeps the root and sizes its observer
        // slots from _localFieldCount before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.rootLayout = rootLayout;
        this.tvImageNote1 = tvImageNote1;
        this.tvImageNote2 = tvImageNote2;
        this.tvImageNote3 = tvImageNote3;
        this.tvImageNote4 = tvImageNote4;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned root view is
     * not added to it. With true, it is added to root.
     */
    public static ItemGameReviewImageThreeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_review_image_three, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters until the caller adds it
     * to a container.
     */
    public static ItemGameReviewImageThreeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_review_image_three, null, false);
    }

    /**
     * Returns the binding already stored on the view if there is one; otherwise it builds one from
     * the layout tag the view carries.
     */
    public static ItemGameReviewImageThreeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

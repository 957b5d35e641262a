/*
 * Abstract binding for a recommended-game item that exposes four views as final fields set once in
 * the constructor: the icon, the item container, the name and the score text. Unlike the sibling
 * bindings, it offers only the two inflate factories and no bind(View).
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views of a recommended game in search: its card, icon, name and score.
 */
public abstract class ItemRecommendationGameBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final View layoutItem;
    public final TextView tvName;
    public final TextView tvScore;

    /**
     * The subclass passes the views already cast, in the order icon, item, name, score. This
     * differs from their index order in the bindings array.
     */
    protected ItemRecommendationGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivIcon
            , View layoutItem
            , TextView tvName
            , TextView tvScore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.layoutItem = layoutItem;
        this.tvName = tvName;
        this.tvScore = tvScore;
    }

    public static ItemRecommendationGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_recommendation_game, root, attachToRoot);
    }

    public static ItemRecommendationGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_recommendation_game, null, false);
    }
}

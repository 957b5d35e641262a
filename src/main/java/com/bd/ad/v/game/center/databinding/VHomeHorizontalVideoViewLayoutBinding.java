/*
 * Declares the binding for a layout with a header text view and a HorizontalRecyclerView, plus one
 * bindable TopVideoCardBean. The subclass passes both views to the constructor and implements
 * setTopVideoCard to store the card in mTopVideoCard for getTopVideoCard to return. onFieldChange
 * is answered here, so the subclass need not implement it.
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
 * Views and variables of the v_home_horizontal_video_view_layout layout.
 */
public abstract class VHomeHorizontalVideoViewLayoutBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.common.view.VMediumTextView12 headerTitleView;
    public final com.bd.ad.v.game.center.home.views.HorizontalRecyclerView videoRv;
    @Bindable
    protected com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean mTopVideoCard;

    /**
     * Arguments are stored as given, so the subclass must pass the header view first and the list
     * second.
     */
    protected VHomeHorizontalVideoViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.common.view.VMediumTextView12 headerTitleView
            , com.bd.ad.v.game.center.home.views.HorizontalRecyclerView videoRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitleView = headerTitleView;
        this.videoRv = videoRv;
    }

    /**
     * An implementation must write the card into mTopVideoCard, the field the getter reads.
     */
    public abstract void setTopVideoCard(@Nullable com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean topVideoCard);

    @Nullable
    public com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean getTopVideoCard() {
        return mTopVideoCard;
    }

    public static VHomeHorizontalVideoViewLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_video_view_layout, root, attachToRoot);
    }

    public static VHomeHorizontalVideoViewLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent; the caller adds getRoot() to a container.
        return DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_video_view_layout, null, false);
    }

    public static VHomeHorizontalVideoViewLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    /**
     * Returning false means no observed change ever schedules a rebind for this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields.
        return false;
    }
}

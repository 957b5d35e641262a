/*
 * Exposes a RecyclerView and a title view from the item_mission_group layout, along with one
 * bindable MissionGroupBean. The setter is abstract, so a subclass decides how the bean reaches
 * the views, and getGroupBean returns the stored field. Instances come from inflate or bind
 * through DataBindingUtil.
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
 * Views and variables of the item_mission_group layout, in the order ItemMissionGroupBindingImpl passes them.
 */
public abstract class ItemMissionGroupBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView itemRv;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView titleText;
    @Bindable
    protected com.bd.ad.v.game.center.mission.bean.MissionGroupBean groupBean;

    protected ItemMissionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView itemRv
            , com.bd.ad.v.game.center.common.view.VMediumTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRv = itemRv;
        this.titleText = titleText;
    }

    /**
     * Null is allowed. Filling itemRv or titleText from the bean is the subclass's job.
     */
    public abstract void setGroupBean(@Nullable com.bd.ad.v.game.center.mission.bean.MissionGroupBean groupBean);

    /**
     * Returns the last stored bean, or null before any set.
     */
    @Nullable
    public com.bd.ad.v.game.center.mission.bean.MissionGroupBean getGroupBean() {
        return groupBean;
    }

    /**
     * The root supplies layout parameters; with attachToRoot true the view is also added to that
     * root.
     */
    public static ItemMissionGroupBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mission_group, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the returned root must be attached by the caller.
     */
    public static ItemMissionGroupBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mission_group, null, false);
    }

    /**
     * Binds to a view that is already inflated; a view from another layout makes the implicit cast
     * fail.
     */
    public static ItemMissionGroupBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Exposes the progress, title and button text views of the item_mission_daily layout, plus one
 * bindable MissionDailyBean. The setter is abstract, so only a subclass writes the protected
 * dailyBean field, and getDailyBean reads that field back. Callers obtain instances through
 * inflate or bind, which go through DataBindingUtil.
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
 * Views and variables of the item_mission_daily layout, in the order ItemMissionDailyBindingImpl passes them.
 */
public abstract class ItemMissionDailyBinding extends ViewDataBinding {
    public final android.widget.TextView progressText;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView titleText;
    public final android.widget.TextView buttonText;
    @Bindable
    protected com.bd.ad.v.game.center.mission.bean.MissionDailyBean dailyBean;

    protected ItemMissionDailyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView progressText
            , com.bd.ad.v.game.center.common.view.VMediumTextView titleText
            , android.widget.TextView buttonText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressText = progressText;
        this.titleText = titleText;
        this.buttonText = buttonText;
    }

    /**
     * Accepts null. Storing the bean and any refresh of the three text views are left to the
     * implementing subclass.
     */
    public abstract void setDailyBean(@Nullable com.bd.ad.v.game.center.mission.bean.MissionDailyBean dailyBean);

    /**
     * Returns whatever the subclass last stored, or null if no bean has been set yet.
     */
    @Nullable
    public com.bd.ad.v.game.center.mission.bean.MissionDailyBean getDailyBean() {
        return dailyBean;
    }

    /**
     * Use this overload when a parent is known; with attachToRoot true the view is also added to
     * root.
     */
    public static ItemMissionDailyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mission_daily, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root view.
     */
    public static ItemMissionDailyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mission_daily, null, false);
    }

    /**
     * The view must be the root of an item_mission_daily layout, or the implicit cast to this type
     * fails.
     */
    public static ItemMissionDailyBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

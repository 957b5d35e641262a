/*
 * Holds typed references to the ten views of the item_mission_header layout: the daily-day text
 * with its prefix and suffix, the acquired and available gold texts with their slash, the exchange
 * and title texts, a top spacer and a RecyclerView. It also holds one bindable MissionGoldBean.
 * The setter is abstract, so a subclass writes goldBean, and getGoldBean reads it. Instances come
 * only from the static inflate and bind methods through DataBindingUtil.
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
 * Views and variables of the item_mission_header layout, in the order ItemMissionHeaderBindingImpl passes them.
 */
public abstract class ItemMissionHeaderBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Space spaceShadowTop;
    public final android.widget.TextView tvDailyDay;
    public final android.widget.TextView tvDailyDayPrefix;
    public final android.widget.TextView tvDailyDaySuffix;
    public final android.widget.TextView tvExchange;
    public final android.widget.TextView tvGoldSlash;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView acquiredText;
    public final android.widget.TextView availableText;
    public final android.widget.TextView tvTitle;
    @Bindable
    protected com.bd.ad.v.game.center.mission.bean.MissionGoldBean goldBean;

    /**
     * Every view argument is stored in the final field of the same name, so the order a subclass
     * passes must match this parameter list exactly. Three TextViews in a row are easy to swap
     * without any compile error.
     */
    protected ItemMissionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.Space spaceShadowTop
            , android.widget.TextView tvDailyDay
            , android.widget.TextView tvDailyDayPrefix
            , android.widget.TextView tvDailyDaySuffix
            , android.widget.TextView tvExchange
            , android.widget.TextView tvGoldSlash
            , com.bd.ad.v.game.center.common.view.VMediumTextView acquiredText
            , android.widget.TextView availableText
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.spaceShadowTop = spaceShadowTop;
        this.tvDailyDay = tvDailyDay;
        this.tvDailyDayPrefix = tvDailyDayPrefix;
        this.tvDailyDaySuffix = tvDailyDaySuffix;
        this.tvExchange = tvExchange;
        this.tvGoldSlash = tvGoldSlash;
        this.acquiredText = acquiredText;
        this.availableText = availableText;
        this.tvTitle = tvTitle;
    }

    /**
     * Null is accepted. How the acquired and available texts change with the bean is up to the
     * implementing subclass.
     */
    public abstract void setGoldBean(@Nullable com.bd.ad.v.game.center.mission.bean.MissionGoldBean goldBean);

    /**
     * Returns the bean the subclass last stored, or null if none was set.
     */
    @Nullable
    public com.bd.ad.v.game.center.mission.bean.MissionGoldBean getGoldBean() {
        return goldBean;
    }

    /**
     * A non-null root provides layout parameters; with attachToRoot true the header is also added
     * to it.
     */
    public static ItemMissionHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mission_header, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller attaches the result.
     */
    public static ItemMissionHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mission_header, null, false);
    }

    /**
     * The view must come from item_mission_header, or the implicit cast to this type fails.
     */
    public static ItemMissionHeaderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

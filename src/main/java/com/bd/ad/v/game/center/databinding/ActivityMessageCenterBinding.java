/*
 * Exposes the indicator and pager views of the activity_message_center layout and offers static
 * entry points that either inflate that layout or bind a view already inflated from it. Each entry
 * point delegates to DataBindingUtil, which picks the concrete binding for the layout, so callers
 * never construct the class directly; the views arrive through the constructor and stay fixed in
 * final fields.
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
 * Views and variables of the activity_message_center layout.
 */
public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected ActivityMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is returned
     * unattached; with a null root the flag has no effect.
     */
    public static ActivityMessageCenterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_message_center, root, attachToRoot);
    }

    public static ActivityMessageCenterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_message_center, null, false);
    }

    public static ActivityMessageCenterBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

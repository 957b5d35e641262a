/*
 * Abstract data-binding type for the v_activity_download_center layout, exposing its tab
 * indicator, the included title bar as a nested binding, and the ViewPager. The concrete subclass
 * passes the mapped objects into the constructor, which keeps them in final fields. The static
 * factories inflate the layout or bind an existing view through DataBindingUtil.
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
 * Views and variables of the v_activity_download_center layout.
 */
public abstract class VActivityDownloadCenterBinding extends ViewDataBinding {
    /**
     * Tab indicator from the MagicIndicator library, found by its magic_indicator id when the
     * layout is mapped.
     */
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    /**
     * This is a binding object, not a View: it stands for the included layout_title layout, and
     * that layout's own views are reached through it.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutTitleBinding titleBar;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected VActivityDownloadCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
            , com.bd.ad.v.game.center.databinding.LayoutTitleBinding titleBar
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    public static VActivityDownloadCenterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_download_center, root, attachToRoot);
    }

    public static VActivityDownloadCenterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_download_center, null, false);
    }

    public static VActivityDownloadCenterBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

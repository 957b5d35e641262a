/*
 * Abstract binding for the talent_activity_star layout holding an ImageView, a TextView, a
 * MagicIndicator and a ViewPager. The static inflate and bind methods go through DataBindingUtil,
 * which picks the concrete subclass from the layout's tag.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views and variables of the talent_activity_star layout.
 */
public abstract class TalentActivityStarBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final TextView tvUpdateTime;
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The subclass locates and casts the views before passing them in; each field is final and
     * assigned only here.
     */
    protected TalentActivityStarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBack, TextView tvUpdateTime
            , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvUpdateTime = tvUpdateTime;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    public static TalentActivityStarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.talent_activity_star, root, attachToRoot);
    }

    /**
     * Null parent, so no parent layout params are applied and nothing is attached.
     */
    public static TalentActivityStarBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.talent_activity_star, null, false);
    }

    /**
     * The view must carry the layout's tag; that tag tells DataBindingUtil which binding to build.
     */
    public static TalentActivityStarBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

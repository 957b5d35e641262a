/*
 * Declares the binding type for the dialog_game_detail2 layout. It exposes an ImageView, a
 * TabLayout and a ViewPager2 as public final fields set by the constructor, and offers static
 * inflate and bind entry points that go through DataBindingUtil.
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
 * Views and variables of the dialog_game_detail2 layout.
 */
public abstract class DialogGameDetail2Binding extends ViewDataBinding {
    public final android.widget.ImageView icClose;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * The three views arrive already resolved from the layout. Because the fields are final, each
     * reference stays fixed for the life of the binding.
     */
    protected DialogGameDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView icClose
            , com.google.android.material.tabs.TabLayout tabLayout
            , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icClose = icClose;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    public static DialogGameDetail2Binding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches the inflated view to root only when attachToRoot is true. The result is cast to
        // this type by inference.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_detail2, root, attachToRoot);
    }

    public static DialogGameDetail2Binding inflate(LayoutInflater inflater) {
        // Returns a detached view without parent layout params; the caller must add it to a
        // parent.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_detail2, null, false);
    }

    public static DialogGameDetail2Binding bind(View view) {
        // Binds a view that is already inflated; the result is cast to this type.
        return DataBindingUtil.bind(view);
    }
}

/*
 * Exposes the views of the activity_reserve_remind_phone layout (a formatted phone input, a clear
 * icon, a Group, a remind switch and an included title layout) plus a bindable title variable.
 * Inflation and attachment go through DataBindingUtil. setTitle is abstract for the concrete
 * subclass to implement, and getTitle reads the protected mTitle field.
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
 * Views and variables of the activity_reserve_remind_phone layout.
 */
public abstract class ActivityReserveRemindPhoneBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.login.views.LGFormattedEditText etInputPhone;
    /**
     * A ConstraintLayout Group applies its visibility to all the views it references at once.
     */
    public final androidx.constraintlayout.widget.Group groupPhone;
    public final android.widget.ImageView ivClear;
    /**
     * This is the binding of an included layout, not a view; its views are reached through it.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutTitleBinding reserveRemindPhoneTitle;
    public final android.widget.CompoundButton switchRemind;
    @Bindable
    protected java.lang.Object mTitle;

    protected ActivityReserveRemindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.login.views.LGFormattedEditText etInputPhone
            , androidx.constraintlayout.widget.Group groupPhone
            , android.widget.ImageView ivClear
            , com.bd.ad.v.game.center.databinding.LayoutTitleBinding reserveRemindPhoneTitle
            , android.widget.CompoundButton switchRemind
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputPhone = etInputPhone;
        this.groupPhone = groupPhone;
        this.ivClear = ivClear;
        this.reserveRemindPhoneTitle = reserveRemindPhoneTitle;
        this.switchRemind = switchRemind;
    }

    /**
     * Accepts null, and since the parameter is Object, no type check applies.
     */
    public abstract void setTitle(@Nullable java.lang.Object title);

    @Nullable
    public java.lang.Object getTitle() {
        // Null until a title has been stored.
        return mTitle;
    }

    public static ActivityReserveRemindPhoneBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_reserve_remind_phone, root, attachToRoot);
    }

    public static ActivityReserveRemindPhoneBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_reserve_remind_phone, null, false);
    }

    /**
     * The result is cast to this type at the call site, so the view must be this layout's root
     * inflated with data binding.
     */
    public static ActivityReserveRemindPhoneBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Base type for bindings of the dialog_reserve_online_remind_activity layout. It exposes seven
 * public final view references: an LGFormattedEditText, two ImageViews and four TextViews. The
 * subclass passes them to the constructor after locating them by id in the inflated layout. The
 * static methods inflate that layout or wrap an existing view via DataBindingUtil.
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
 * Views and variables of the dialog_reserve_online_remind_activity layout.
 */
public abstract class DialogReserveOnlineRemindActivityBinding extends ViewDataBinding {
    /**
     * These references are set once in the constructor and cannot be reassigned. Callers read them
     * after inflate or bind returns.
     */
    public final com.bd.ad.v.game.center.login.views.LGFormattedEditText etInputPhone;
    public final android.widget.ImageView ivClearPhone;
    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvOpenRemind;
    public final android.widget.TextView tvOperatorCertification;
    public final android.widget.TextView tvProtocol;
    public final android.widget.TextView tvProtocolHint;

    /**
     * Parameter order must match the slot order the subclass uses: etInputPhone from slot 1
     * through tvProtocolHint from slot 7.
     */
    protected DialogReserveOnlineRemindActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.login.views.LGFormattedEditText etInputPhone
            , android.widget.ImageView ivClearPhone
            , android.widget.ImageView ivClose
            , android.widget.TextView tvOpenRemind
            , android.widget.TextView tvOperatorCertification
            , android.widget.TextView tvProtocol
            , android.widget.TextView tvProtocolHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputPhone = etInputPhone;
        this.ivClearPhone = ivClearPhone;
        this.ivClose = ivClose;
        this.tvOpenRemind = tvOpenRemind;
        this.tvOperatorCertification = tvOperatorCertification;
        this.tvProtocol = tvProtocol;
        this.tvProtocolHint = tvProtocolHint;
    }

    public static DialogReserveOnlineRemindActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_reserve_online_remind_activity, root, attachToRoot);
    }

    public static DialogReserveOnlineRemindActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_reserve_online_remind_activity, null, false);
    }

    /**
     * The view must be the root of a dialog_reserve_online_remind_activity inflation for
     * DataBindingUtil to produce this type.
     */
    public static DialogReserveOnlineRemindActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Typed access to the activity_cp_tool_bind_confirm layout: two id-bearing views kept as plain
 * View references, plus one bindable CTGameLogoBean variable. The field holds the last bean passed
 * to setGameBean. The subclass implements that setter so that storing a bean also schedules the
 * views to refresh, and getGameBean reads the bean back.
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
 * Views and variables of the activity_cp_tool_bind_confirm layout.
 */
public abstract class ActivityCpToolBindConfirmBinding extends ViewDataBinding {
    public final android.view.View cancelBtn;
    public final android.view.View chooseAccountTv;

    /**
     * Protected so the subclass setter can assign it. Null is allowed and is passed on as a null
     * logo and name.
     */
    @Bindable
    protected com.bd.ad.v.game.center.assist.model.CTGameLogoBean mGameBean;

    protected ActivityCpToolBindConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View cancelBtn
            , android.view.View chooseAccountTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.chooseAccountTv = chooseAccountTv;
    }

    /**
     * Use this setter rather than assigning mGameBean directly, because only the implementation
     * marks the binding dirty, and rebinding depends on that flag.
     */
    public abstract void setGameBean(@Nullable com.bd.ad.v.game.center.assist.model.CTGameLogoBean gameBean);

    @Nullable
    public com.bd.ad.v.game.center.assist.model.CTGameLogoBean getGameBean() {
        return mGameBean;
    }

    public static ActivityCpToolBindConfirmBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_cp_tool_bind_confirm, root, attachToRoot);
    }

    public static ActivityCpToolBindConfirmBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_cp_tool_bind_confirm, null, false);
    }

    public static ActivityCpToolBindConfirmBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

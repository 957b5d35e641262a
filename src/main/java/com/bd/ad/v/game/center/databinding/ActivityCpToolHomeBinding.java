/*
 * Typed access to the activity_cp_tool_home layout: two ConstraintLayouts, a RecyclerView and two
 * plain Views, all id-bearing and assigned once in the constructor. No variables are declared, so
 * the binding only holds view references and never writes to those views itself.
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
 * Views and variables of the activity_cp_tool_home layout.
 */
public abstract class ActivityCpToolHomeBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout closeBtn;
    public final androidx.constraintlayout.widget.ConstraintLayout closeRootV;
    public final androidx.recyclerview.widget.RecyclerView gameListRv;
    public final android.view.View searchV;
    public final android.view.View unbindTv;

    /**
     * The order of these parameters mirrors slots 1 to 5 of the subclass's mapped array.
     * Reordering either side would hand a view to the wrong field or fail a cast.
     */
    protected ActivityCpToolHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout closeBtn
            , androidx.constraintlayout.widget.ConstraintLayout closeRootV
            , androidx.recyclerview.widget.RecyclerView gameListRv
            , android.view.View searchV
            , android.view.View unbindTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.closeRootV = closeRootV;
        this.gameListRv = gameListRv;
        this.searchV = searchV;
        this.unbindTv = unbindTv;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. Either way, the returned binding
     * wraps the layout's own root, not the parent.
     */
    public static ActivityCpToolHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_cp_tool_home, root, attachToRoot);
    }

    public static ActivityCpToolHomeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_cp_tool_home, null, false);
    }

    public static ActivityCpToolHomeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

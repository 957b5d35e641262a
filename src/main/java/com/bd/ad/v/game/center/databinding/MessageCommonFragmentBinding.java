/*
 * Gives typed access to message_common_fragment: a RecyclerView of messages inside a
 * SmartRefreshLayout with a custom footer, plus a bindable viewModel variable typed as Object.
 * Each view is stored once in a public final field by the constructor. The getter reads
 * mViewModel, which subclasses write through setViewModel.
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
 * Views and variables of the message_common_fragment layout.
 */
public abstract class MessageCommonFragmentBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.home.views.VRefreshFooter footer;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView rvMessage;
    /**
     * Declared as Object, so any value can be bound and a reader must cast it back.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    protected MessageCommonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.home.views.VRefreshFooter footer
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , androidx.recyclerview.widget.RecyclerView rvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.rvMessage = rvMessage;
    }

    /**
     * Abstract: the concrete binding decides how a new view model reaches the views; null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    public static MessageCommonFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.message_common_fragment, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root.
     */
    public static MessageCommonFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.message_common_fragment, null, false);
    }

    /**
     * The view must be the root of this layout for the result to be of this type.
     */
    public static MessageCommonFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

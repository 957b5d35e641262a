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
 * Views and variables of the include_share_method_layout layout.
 */
public abstract class IncludeShareMethodLayoutBinding extends ViewDataBinding {
    public final android.view.View cancelView;
    public final android.view.View copyLinkView;
    public final android.view.View momentView;
    public final android.view.View qqView;
    public final android.view.View savePicView;
    public final android.view.View wechatView;

    protected IncludeShareMethodLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View cancelView
            , android.view.View copyLinkView
            , android.view.View momentView
            , android.view.View qqView
            , android.view.View savePicView
            , android.view.View wechatView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.copyLinkView = copyLinkView;
        this.momentView = momentView;
        this.qqView = qqView;
        this.savePicView = savePicView;
        this.wechatView = wechatView;
    }

    public static IncludeShareMethodLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_share_method_layout, root, attachToRoot);
    }

    public static IncludeShareMethodLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_share_method_layout, null, false);
    }

    public static IncludeShareMethodLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

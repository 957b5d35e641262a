/*
 * Exposes the six TextViews of the share method layout as public final fields and declares no
 * variables. Callers inflate or bind it and then work with these views directly, while the
 * concrete subclass only tracks whether a rebind is pending.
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
 * Views and variables of the include_share_method_layout layout.
 */
public abstract class IncludeShareMethodLayoutBinding extends ViewDataBinding {
    /**
     * All six are plain TextViews that this class and its subclass only store, setting no text or
     * listener on them.
     */
    public final android.widget.TextView cancelView;
    public final android.widget.TextView copyLinkView;
    public final android.widget.TextView momentView;
    public final android.widget.TextView qqView;
    public final android.widget.TextView savePicView;
    public final android.widget.TextView wechatView;

    /**
     * Parameters arrive in the same order as slots 1 to 6 of the subclass's id table.
     */
    protected IncludeShareMethodLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView cancelView
            , android.widget.TextView copyLinkView
            , android.widget.TextView momentView
            , android.widget.TextView qqView
            , android.widget.TextView savePicView
            , android.widget.TextView wechatView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.copyLinkView = copyLinkView;
        this.momentView = momentView;
        this.qqView = qqView;
        this.savePicView = savePicView;
        this.wechatView = wechatView;
    }

    /**
     * With attachToRoot false, root supplies only layout parameters and the view is not added to
     * it.
     */
    public static IncludeShareMethodLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_share_method_layout, root, attachToRoot);
    }

    /**
     * No parent is given, so the caller must add the returned root view itself.
     */
    public static IncludeShareMethodLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_share_method_layout, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout.
     */
    public static IncludeShareMethodLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

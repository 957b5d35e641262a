/*
 * Abstract binding for the item_cp_tool_search_recommend layout with no view fields or variables.
 * Its inflate and bind factories hand off to DataBindingUtil, which picks the concrete subclass
 * from the layout id.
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
 * Views and variables of the item_cp_tool_search_recommend layout.
 */
public abstract class ItemCpToolSearchRecommendBinding extends ViewDataBinding {

    protected ItemCpToolSearchRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The field count is forwarded unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemCpToolSearchRecommendBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given but attachToRoot is false, root only shapes layout params.
        return DataBindingUtil.inflate(inflater, R.layout.item_cp_tool_search_recommend, root, attachToRoot);
    }

    public static ItemCpToolSearchRecommendBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return DataBindingUtil.inflate(inflater, R.layout.item_cp_tool_search_recommend, null, false);
    }

    public static ItemCpToolSearchRecommendBinding bind(View view) {
        // Reuses a binding already attached to the view before creating a new one.
        return DataBindingUtil.bind(view);
    }
}

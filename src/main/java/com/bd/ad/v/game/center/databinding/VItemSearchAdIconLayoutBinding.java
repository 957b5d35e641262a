/*
 * Holds the binding for the search ad icon layout, whose one exposed view is the RecyclerView
 * rvAdIcon. Its single factory inflates v_item_search_ad_icon_layout through DataBindingUtil and
 * returns the binding with the list already referenced.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;

/**
 * Views of the row of icon ads in the search suggestions: its list.
 */
public abstract class VItemSearchAdIconLayoutBinding extends ViewDataBinding {
    public final RecyclerView rvAdIcon;

    protected VItemSearchAdIconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvAdIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final and set once here from the view the subclass mapped for R.id.rv_ad_icon.
        this.rvAdIcon = rvAdIcon;
    }

    public static VItemSearchAdIconLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_search_ad_icon_layout, root, attachToRoot);
    }
}

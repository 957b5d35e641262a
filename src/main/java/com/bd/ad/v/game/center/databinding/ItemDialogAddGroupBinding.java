/*
 * Abstract binding for the item_dialog_add_group layout. It holds the joinButton view passed up by
 * the subclass constructor and a bindable Content value whose setter is left abstract. The static
 * factories inflate or bind through DataBindingUtil, which returns the concrete subclass for that
 * layout.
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
 * Views and variables of the item_dialog_add_group layout.
 */
public abstract class ItemDialogAddGroupBinding extends ViewDataBinding {
    /**
     * Slot passed in by the subclass constructor as the view found through the layout's
     * join_button id.
     */
    public final android.widget.TextView joinButton;
    @Bindable
    protected com.bd.ad.v.game.center.view.dialog.activity.addgroup.AddGroupBean.Content mContent;

    protected ItemDialogAddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView joinButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinButton = joinButton;
    }

    /**
     * Abstract because storing the value, marking it dirty and requesting a rebind belong to the
     * concrete binding.
     */
    public abstract void setContent(@Nullable com.bd.ad.v.game.center.view.dialog.activity.addgroup.AddGroupBean.Content content);

    @Nullable
    public com.bd.ad.v.game.center.view.dialog.activity.addgroup.AddGroupBean.Content getContent() {
        // Returns null until a content value has been set.
        return mContent;
    }

    public static ItemDialogAddGroupBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view becomes a child of root.
        return DataBindingUtil.inflate(inflater, R.layout.item_dialog_add_group, root, attachToRoot);
    }

    public static ItemDialogAddGroupBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_dialog_add_group, null, false);
    }

    public static ItemDialogAddGroupBinding bind(View view) {
        // Gives back the binding already on the view, if there is one.
        return DataBindingUtil.bind(view);
    }
}

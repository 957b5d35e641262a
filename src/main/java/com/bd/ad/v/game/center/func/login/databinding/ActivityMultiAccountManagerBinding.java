/*
 * Holds typed references to the views of the account switch layout, and gives two ways to get
 * them: inflate the layout fresh, or bind a view already inflated from it. The subclass fills each
 * field once in its constructor from the views it maps out of the layout. Callers then read views
 * straight from these fields instead of looking them up by id.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Binding of the account switch page: title bar, account list, add button and the delete-mode mask.
 */
public abstract class ActivityMultiAccountManagerBinding extends ViewDataBinding {
    public final android.view.View addAccount;
    public final android.view.View mask;
    public final android.view.View multiAccountRoot;
    /**
     * The title bar is a nested binding of its own, so its views are reached through it rather
     * than through this class.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutTitleBinding multiAccountTitle;
    public final com.bd.ad.v.game.center.mine.multiaccounts.MaxHeightRecyclerView rvMultiAccountList;

    protected ActivityMultiAccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View addAccount
            , android.view.View mask
            , android.view.View multiAccountRoot
            , com.bd.ad.v.game.center.databinding.LayoutTitleBinding multiAccountTitle
            , com.bd.ad.v.game.center.mine.multiaccounts.MaxHeightRecyclerView rvMultiAccountList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAccount = addAccount;
        this.mask = mask;
        this.multiAccountRoot = multiAccountRoot;
        this.multiAccountTitle = multiAccountTitle;
        this.rvMultiAccountList = rvMultiAccountList;
        // Marks this binding as the title binding's container, so the nested binding is handled
        // along with this one.
        setContainedBinding(this.multiAccountTitle);
    }

    public static ActivityMultiAccountManagerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_multi_account_manager, root, attachToRoot);
    }

    /**
     * Works like the three-argument form with no parent and no attach, so the caller must add the
     * returned root view to a hierarchy itself.
     */
    public static ActivityMultiAccountManagerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_multi_account_manager, null, false);
    }

    public static ActivityMultiAccountManagerBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

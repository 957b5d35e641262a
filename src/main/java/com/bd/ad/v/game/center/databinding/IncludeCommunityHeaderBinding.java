/*
 * Gives typed access to the include_community_header layout: five views held as public final
 * fields and one bindable CommunityHeaderBean. IncludeCommunityHeaderBindingImpl passes the views
 * in constructor order and implements setHeaderBean. That setter stores the bean, marks it dirty
 * and requests a rebind, which fills gameIcon, gameName and interactiveInfo and shows or hides
 * followButton.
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
 * Views and variables of the include_community_header layout.
 */
public abstract class IncludeCommunityHeaderBinding extends ViewDataBinding {
    public final android.widget.TextView followButton;
    public final android.widget.TextView gameActionButton;
    public final android.widget.ImageView gameIcon;
    public final android.widget.TextView gameName;
    public final android.widget.TextView interactiveInfo;
    /**
     * Set by setHeaderBean in IncludeCommunityHeaderBindingImpl and read there by executeBindings.
     * A null value means no texts, no image bean and a visible follow button.
     */
    @Bindable
    protected com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean mHeaderBean;

    /**
     * The order must match the casts of bindings[1] to bindings[5] in the Impl, which follow the
     * slot numbers given to each view id.
     */
    protected IncludeCommunityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView followButton
            , android.widget.TextView gameActionButton
            , android.widget.ImageView gameIcon
            , android.widget.TextView gameName
            , android.widget.TextView interactiveInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.gameActionButton = gameActionButton;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.interactiveInfo = interactiveInfo;
    }

    public abstract void setHeaderBean(@Nullable com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean headerBean);

    @Nullable
    public com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean getHeaderBean() {
        return mHeaderBean;
    }

    public static IncludeCommunityHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_header, root, attachToRoot);
    }

    /**
     * Detached inflation: no parent and no attachment.
     */
    public static IncludeCommunityHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_header, null, false);
    }

    /**
     * Wraps an existing view of this layout instead of inflating one.
     */
    public static IncludeCommunityHeaderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

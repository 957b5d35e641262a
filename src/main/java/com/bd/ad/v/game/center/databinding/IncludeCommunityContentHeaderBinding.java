/*
 * Gives typed access to the include_community_content_header layout: six views and one bindable
 * CommunityHomeListBean. A subclass supplies the views through the constructor and implements
 * setCommunityHome, while getCommunityHome reads back mCommunityHome. The static inflate and bind
 * methods go through DataBindingUtil, which returns the concrete binding for this layout.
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
 * Views and variables of the include_community_content_header layout, in the order IncludeCommunityContentHeaderBindingImpl passes them.
 */
public abstract class IncludeCommunityContentHeaderBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.base.ui.NiceImageView avatarView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.LinearLayout layoutUserTag;
    public final com.bd.ad.v.game.center.community.view.EllipsizeEndCompatTextView contentView;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView nicknameView;
    public final android.widget.TextView createTimeView;
    @Bindable
    protected com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean mCommunityHome;

    /**
     * Views arrive by position, so a caller must pass them in exactly this sequence; swapping two
     * views of the same type still compiles but stores the wrong view in the field.
     */
    protected IncludeCommunityContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.base.ui.NiceImageView avatarView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.LinearLayout layoutUserTag
            , com.bd.ad.v.game.center.community.view.EllipsizeEndCompatTextView contentView
            , com.bd.ad.v.game.center.common.view.VMediumTextView nicknameView
            , android.widget.TextView createTimeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.layoutUserTag = layoutUserTag;
        this.contentView = contentView;
        this.nicknameView = nicknameView;
        this.createTimeView = createTimeView;
    }

    /**
     * Abstract, so the concrete binding decides how a new bean is stored and when the views
     * refresh.
     */
    public abstract void setCommunityHome(@Nullable com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean communityHome);

    @Nullable
    public com.bd.ad.v.game.center.community.bean.home.CommunityHomeListBean getCommunityHome() {
        return mCommunityHome;
    }

    public static IncludeCommunityContentHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_content_header, root, attachToRoot);
    }

    /**
     * Creates a detached header with no parent layout params; the caller must add its root to a
     * parent.
     */
    public static IncludeCommunityContentHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_content_header, null, false);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static IncludeCommunityContentHeaderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

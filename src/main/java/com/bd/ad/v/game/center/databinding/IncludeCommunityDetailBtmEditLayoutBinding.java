/*
 * Gives typed access to the include_community_detail_btm_edit_layout layout, exposing its seven
 * views as public final fields and no bindable variables. The subclass passes the views to the
 * protected constructor in parameter order. The static inflate and bind methods obtain that
 * subclass through DataBindingUtil.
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
 * Views and variables of the include_community_detail_btm_edit_layout layout.
 */
public abstract class IncludeCommunityDetailBtmEditLayoutBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView btmEditLayoutTopReplyCloseBtn;
    public final android.widget.TextView replyNameTextView;
    public final android.widget.RelativeLayout replyListLayout;
    public final com.bd.ad.v.game.center.video.component.LikeLinearLayout likeLayout;
    public final android.widget.EditText editText;
    public final android.widget.TextView replyNumberTextView;

    /**
     * Parameter order is the contract with the subclass. Views of the same kind, such as the two
     * TextViews, compile in either order, so only their position decides which field each view
     * lands in.
     */
    protected IncludeCommunityDetailBtmEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , androidx.appcompat.widget.AppCompatImageView btmEditLayoutTopReplyCloseBtn
            , android.widget.TextView replyNameTextView
            , android.widget.RelativeLayout replyListLayout
            , com.bd.ad.v.game.center.video.component.LikeLinearLayout likeLayout
            , android.widget.EditText editText
            , android.widget.TextView replyNumberTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.btmEditLayoutTopReplyCloseBtn = btmEditLayoutTopReplyCloseBtn;
        this.replyNameTextView = replyNameTextView;
        this.replyListLayout = replyListLayout;
        this.likeLayout = likeLayout;
        this.editText = editText;
        this.replyNumberTextView = replyNumberTextView;
    }

    /**
     * With a non-null root and attachToRoot false, the view gets the parent's layout params
     * without being added to it, which is the form a list adapter needs.
     */
    public static IncludeCommunityDetailBtmEditLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_detail_btm_edit_layout, root, attachToRoot);
    }

    public static IncludeCommunityDetailBtmEditLayoutBinding inflate(LayoutInflater inflater) {
        // Detached inflation: no parent and no parent layout params, so the caller attaches the
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.include_community_detail_btm_edit_layout, null, false);
    }

    /**
     * Reuses a view already inflated from this layout rather than creating new views.
     */
    public static IncludeCommunityDetailBtmEditLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

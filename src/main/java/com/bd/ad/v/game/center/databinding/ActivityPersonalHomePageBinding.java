/*
 * Holds typed references to every id-bearing view of the activity_personal_home_page layout, plus
 * a bindable PersonalInfo variable. Screen code can then reach the profile header, stat rows, tab
 * labels, pager and refresh container without view lookups. The static inflate and bind factories
 * hand layout creation to DataBindingUtil, which returns a concrete subclass. That subclass passes
 * each located view into the protected constructor, which stores it once in a final field. The
 * PersonalInfo value comes in through the abstract setter, and getPersonalInfo reads it back from
 * the protected field the subclass writes.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.base.ui.VTitleStatusBarView;
import com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding;
import com.bd.ad.v.game.center.common.view.DinBoldTextView;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.common.view.shape.VShapeConstraintLayout;
import com.bd.ad.v.game.center.home.views.VRefreshHeader;
import com.bd.ad.v.game.center.view.EllipsizeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.loopeer.shadow.ShadowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views and variables of the activity_personal_home_page layout.
 */
public abstract class ActivityPersonalHomePageBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so each reference stays
     * fixed for the life of the binding. Inflating the layout again yields a new binding object
     * rather than updated fields.
     */
    public final AppBarLayout appBarLayout;
    public final TextView btnEditInfo;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout clRoot;
    public final View clTabTop;
    public final Space clTabViewpager;
    public final LinearLayout digg;
    public final View divider;
    public final Group groupTabTop;
    public final NiceImageView ivToolbarAvatar;
    public final TextView secondStatLabel;
    public final TextView tvNickname;
    public final TextView tvToolbarNickname;
    public final NiceImageView ivAvatar;
    public final ImageView ivTitleBack;
    public final ImageView ivTopBackground;
    /**
     * This is the binding of an included layout, not a view; its own views are reached through
     * this object.
     */
    public final VNetworkErrorLayoutBinding networkErrorLayout;
    public final VShapeConstraintLayout layoutPersonalInfo;
    public final ShadowView layoutPersonalInfoShadow;
    public final LinearLayout thirdStatLabel;
    public final ProgressBar pbLoading;
    public final LinearLayout playedGameAccount;
    public final LinearLayout playedGameTime;
    public final VRefreshHeader refreshHeader;
    public final SmartRefreshLayout smartRefreshLayout;
    public final VTitleStatusBarView statusBarIv;
    public final DinBoldTextView firstStatLabel;
    public final EllipsizeTextView tvIntro;
    public final TextView tvIpLocationContent;
    public final VMediumTextView titlesLayout;
    public final DinBoldTextView thirdStatValue;
    public final DinBoldTextView firstStatValue;
    public final TextView tvTabPost;
    public final TextView tvTabPostTop;
    public final TextView tvTabReview;
    public final TextView tvTabReviewTop;
    public final TextView tvTabVideo;
    public final TextView tvTabVideoTop;
    public final VMediumTextView secondStatValue;
    public final View vToolbarBg;
    public final View vToolbarDivider;
    public final ViewPager viewPager;
    public final View viewTabIndicator;
    public final View viewTabIndicatorTop;
    @Bindable
    protected com.bd.ad.v.game.center.mine.bean.PersonalInfo personalInfo;

    /**
     * _localFieldCount tells the base class how many observable local fields to track. The
     * remaining arguments are already-resolved views matched to fields by parameter name, so their
     * order here need not follow the field declarations.
     */
    protected ActivityPersonalHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , TextView btnEditInfo
            , ConstraintLayout rootLayout
            , ConstraintLayout clRoot
            , View clTabTop
            , Space clTabViewpager
            , LinearLayout digg
            , View divider
            , Group groupTabTop
            , NiceImageView ivToolbarAvatar
            , TextView secondStatLabel
            , TextView tvNickname
            , TextView tvToolbarNickname
            , NiceImageView ivAvatar
            , ImageView ivTitleBack
            , ImageView ivTopBackground
            , VNetworkErrorLayoutBinding networkErrorLayout
            , VShapeConstraintLayout layoutPersonalInfo
            , ShadowView layoutPersonalInfoShadow
            , LinearLayout thirdStatLabel
            , ProgressBar pbLoading
            , LinearLayout playedGameAccount
            , LinearLayout playedGameTime
            , VRefreshHeader refreshHeader
            , SmartRefreshLayout smartRefreshLayout
            , VTitleStatusBarView statusBarIv
            , DinBoldTextView firstStatLabel
            , EllipsizeTextView tvIntro
            , TextView tvIpLocationContent
            , VMediumTextView titlesLayout
            , DinBoldTextView thirdStatValue
            , DinBoldTextView firstStatValue
            , TextView tvTabPost
            , TextView tvTabPostTop
            , TextView tvTabReview
            , TextView tvTabReviewTop
            , TextView tvTabVideo
            , TextView tvTabVideoTop
            , VMediumTextView secondStatValue
            , View vToolbarBg
            , View vToolbarDivider
            , ViewPager viewPager
            , View viewTabIndicator
            , View viewTabIndicatorTop
    ) {
        // Java requires the base constructor to run first; it sets up the root view and change
        // tracking before the final fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnEditInfo = btnEditInfo;
        this.rootLayout = rootLayout;
        this.clRoot = clRoot;
        this.clTabTop = clTabTop;
        this.clTabViewpager = clTabViewpager;
        this.digg = digg;
        this.divider = divider;
        this.groupTabTop = groupTabTop;
        this.ivToolbarAvatar = ivToolbarAvatar;
        this.tvIntro = tvIntro;
        this.tvNickname = tvNickname;
        this.tvToolbarNickname = tvToolbarNickname;
        this.ivAvatar = ivAvatar;
        this.ivTitleBack = ivTitleBack;
        this.ivTopBackground = ivTopBackground;
        this.networkErrorLayout = networkErrorLayout;
        this.layoutPersonalInfo = layoutPersonalInfo;
        this.layoutPersonalInfoShadow = layoutPersonalInfoShadow;
        this.thirdStatLabel = thirdStatLabel;
        this.pbLoading = pbLoading;
        this.playedGameAccount = playedGameAccount;
        this.playedGameTime = playedGameTime;
        this.refreshHeader = refreshHeader;
        this.smartRefreshLayout = smartRefreshLayout;
        this.statusBarIv = statusBarIv;
        this.firstStatLabel = firstStatLabel;
        this.secondStatLabel = secondStatLabel;
        this.tvIpLocationContent = tvIpLocationContent;
        this.titlesLayout = titlesLayout;
        this.thirdStatValue = thirdStatValue;
        this.firstStatValue = firstStatValue;
        this.tvTabPost = tvTabPost;
        this.tvTabPostTop = tvTabPostTop;
        this.tvTabReview = tvTabReview;
        this.tvTabReviewTop = tvTabReviewTop;
        this.tvTabVideo = tvTabVideo;
        this.tvTabVideoTop = tvTabVideoTop;
        this.secondStatValue = secondStatValue;
        this.vToolbarBg = vToolbarBg;
        this.vToolbarDivider = vToolbarDivider;
        this.viewPager = viewPager;
        this.viewTabIndicator = viewTabIndicator;
        this.viewTabIndicatorTop = viewTabIndicatorTop;
    }

    /**
     * Abstract, so the concrete subclass decides how to store the value and schedule a rebind;
     * null is allowed.
     */
    public abstract void setPersonalInfo(@Nullable com.bd.ad.v.game.center.mine.bean.PersonalInfo personalInfo);

    @Nullable
    public com.bd.ad.v.game.center.mine.bean.PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    /**
     * When root is non-null and attachToRoot is false, root only supplies layout parameters. When
     * attachToRoot is true, the inflated tree is added under root.
     */
    public static ActivityPersonalHomePageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_personal_home_page, root, attachToRoot);
    }

    /**
     * Passes no parent, so the root view gets no parent layout parameters and is not attached. The
     * caller must add getRoot() to a container or use it as the content view.
     */
    public static ActivityPersonalHomePageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_personal_home_page, null, false);
    }

    /**
     * Returns the binding already tagged on the view, or creates one from it. The generic result
     * is cast to this type at the call site, so a view that is the root of another binding layout
     * raises ClassCastException.
     */
    public static ActivityPersonalHomePageBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

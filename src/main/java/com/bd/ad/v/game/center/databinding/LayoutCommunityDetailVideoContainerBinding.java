/*
 * Holds the public, final view references of the community-detail video page binding: app bar,
 * collapsing toolbar, media view, refresh layout and header, review list with its title layout,
 * floor-detail layout, keyboard mask and the included bottom edit layout. The constructor fills
 * each field once from views that the concrete binding looked up. Its parameter order differs from
 * the field order and several parameters are renamed, so callers must pass the views in parameter
 * order.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.ui.VTitleStatusBarView;
import com.bd.ad.v.game.center.community.detail.views.CommunityDetailReviewListTitleLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityFloorDetailLayout;
import com.bd.ad.v.game.center.home.views.VRefreshHeader;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

public abstract class LayoutCommunityDetailVideoContainerBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingLayout;
    public final LinearLayout containerLayout;
    public final CommunityFloorDetailLayout floorDetailLayout;
    public final View fillingView;
    public final RelativeLayout videoTopLayout;
    public final AppCompatImageView backButton;
    /**
     * This is the binding of the included bottom edit layout, not a view; it is registered as
     * contained so that binding steps reach it.
     */
    public final IncludeCommunityDetailBtmEditLayoutBinding includeBtmEditLayout;
    public final ScrollMonitorRecyclerView reviewList;
    public final CommunityDetailReviewListTitleLayout reviewListTitleLayout;
    public final View keyboardMask;
    public final AppCompatImageView moreFunImage;
    public final SimpleMediaView mediaView;
    public final VRefreshHeader refreshHeader;
    public final SmartRefreshLayout refreshLayout;
    public final VTitleStatusBarView videoStatusBar;
    public final RelativeLayout videoContainer;

    /**
     * Parameter names do not match the fields: statusLayout goes to containerLayout, container2 to
     * videoContainer, topLayout to videoTopLayout, imageView to moreFunImage and
     * appCompatImageView to backButton. collapsingLayout, the last parameter, goes to the field of
     * the same name.
     */
    public LayoutCommunityDetailVideoContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, IncludeCommunityDetailBtmEditLayoutBinding inputRef, CommunityFloorDetailLayout floorDetailLayout2, ScrollMonitorRecyclerView recyclerView, CommunityDetailReviewListTitleLayout titleLayout, LinearLayout statusLayout, View mask, AppCompatImageView imageView, VRefreshHeader header, RelativeLayout container2, VTitleStatusBarView vTitleStatusBarView, RelativeLayout topLayout, SimpleMediaView simpleMediaView, SmartRefreshLayout smartRefreshLayout, AppCompatImageView appCompatImageView, View fillingView2, CollapsingToolbarLayout collapsingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingLayout = collapsingLayout;
        this.appBarLayout = appBar;
        this.includeBtmEditLayout = inputRef;
        // Registers the include right after it is assigned, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.includeBtmEditLayout);
        this.floorDetailLayout = floorDetailLayout2;
        this.reviewList = recyclerView;
        this.reviewListTitleLayout = titleLayout;
        this.containerLayout = statusLayout;
        this.keyboardMask = mask;
        this.moreFunImage = imageView;
        this.refreshHeader = header;
        this.videoContainer = container2;
        this.videoStatusBar = vTitleStatusBarView;
        this.videoTopLayout = topLayout;
        this.mediaView = simpleMediaView;
        this.refreshLayout = smartRefreshLayout;
        this.backButton = appCompatImageView;
        this.fillingView = fillingView2;
    }
}

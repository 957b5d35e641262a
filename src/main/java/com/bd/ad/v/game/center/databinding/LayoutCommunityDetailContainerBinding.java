/*
 * Holds direct references to the views of the community detail container layout, so callers reach
 * them without lookups by id. The constructor only stores what it is given. The subclass that
 * finds the views passes them in. Three of the fields hold bindings of included layouts rather
 * than views, and each of those is registered with setContainedBinding so that this binding acts
 * as their parent.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding;
import com.bd.ad.v.game.center.community.detail.views.CommunityDetailReviewListTitleLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityFloorDetailLayout;
import com.bd.ad.v.game.center.home.views.VRefreshHeader;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LayoutCommunityDetailContainerBinding extends ViewDataBinding {
  /**
   * Binding of the included bottom edit layout, not a View. Like titleBarLayout and titleBar, its
   * views are reached through its own fields.
   */
  public final IncludeCommunityDetailBtmEditLayoutBinding includeBtmEditLayout;

  public final CommunityFloorDetailLayout floorDetailLayout;

  public final ScrollMonitorRecyclerView detailReviewList;

  public final CommunityDetailReviewListTitleLayout reviewListTitleLayout;

  public final View maskForKeyboard;

  public final VRefreshHeader rfHeader;

  public final SmartRefreshLayout smartRefreshLayout;

  public final VTitleBarLayoutBinding titleBarLayout;

  public final View titleBarLayoutLine;

  public final LayoutCommunityDetailTitleBarBinding titleBar;

  public LayoutCommunityDetailContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeCommunityDetailBtmEditLayoutBinding includeBtmEditLayout,
      CommunityFloorDetailLayout floorDetailLayout, ScrollMonitorRecyclerView detailReviewList,
      CommunityDetailReviewListTitleLayout reviewListTitleLayout, View maskForKeyboard,
      VRefreshHeader rfHeader, SmartRefreshLayout smartRefreshLayout,
      VTitleBarLayoutBinding titleBarLayout, View titleBarLayoutLine,
      LayoutCommunityDetailTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBtmEditLayout = includeBtmEditLayout;
    // Registers the include as a child right after storing it, so that its rebind requests are
    // routed through this binding. The same call follows each of the three include fields.
    setContainedBinding(this.includeBtmEditLayout);
    this.floorDetailLayout = floorDetailLayout;
    this.detailReviewList = detailReviewList;
    this.reviewListTitleLayout = reviewListTitleLayout;
    this.maskForKeyboard = maskForKeyboard;
    this.rfHeader = rfHeader;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBarLayout = titleBarLayout;
    setContainedBinding(this.titleBarLayout);
    this.titleBarLayoutLine = titleBarLayoutLine;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }
}

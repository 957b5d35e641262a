package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Reply list panel: a refreshable reply list, an input row with send and close controls, an action
 * row, the face toolbar, a loading bar and an included network error layout.
 */
public abstract class LayoutCommunityDetailReplyListBinding extends ViewDataBinding {
  public final FaceToolBar faceToolBar;

  public final LinearLayout replyContainer;

  public final AppCompatImageView actionIcon;

  public final TextView actionText;

  public final RelativeLayout actionLayout;

  public final VNetworkErrorLayoutBinding networkErrorLayout;

  public final View placeholderView;

  public final ProgressBar loadingBar;

  public final AppCompatImageView closeIcon;

  public final ConstraintLayout inputLayout;

  public final EditText inputEdit;

  public final ConstraintLayout sendLayout;

  public final View divider;

  public final VMediumTextView sendText;

  public final ScrollMonitorRecyclerView replyList;

  public final SmartRefreshLayout refreshLayout;

  public LayoutCommunityDetailReplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FaceToolBar faceToolBar, LinearLayout replyContainer,
      AppCompatImageView actionIcon, TextView actionText, RelativeLayout actionLayout,
      VNetworkErrorLayoutBinding networkErrorLayout, View placeholderView, ProgressBar loadingBar,
      AppCompatImageView closeIcon, ConstraintLayout inputLayout, EditText inputEdit,
      ConstraintLayout sendLayout, View divider, VMediumTextView sendText,
      ScrollMonitorRecyclerView replyList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceToolBar = faceToolBar;
    this.replyContainer = replyContainer;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.actionLayout = actionLayout;
    this.networkErrorLayout = networkErrorLayout;
    // The network error layout is the only include. It is registered as a child so it rebinds with
    // this binding and gets the same lifecycle owner.
    setContainedBinding(this.networkErrorLayout);
    this.placeholderView = placeholderView;
    this.loadingBar = loadingBar;
    this.closeIcon = closeIcon;
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
    this.sendLayout = sendLayout;
    this.divider = divider;
    this.sendText = sendText;
    this.replyList = replyList;
    this.refreshLayout = refreshLayout;
  }
}

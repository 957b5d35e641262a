/*
 * Declares direct references to the views of the community detail reply list layout. These are a
 * refreshable list; an edit area with an input field, send control, close button and emoji tool
 * bar; a mask view; a progress bar; and a network error include. The constructor stores the views
 * passed in by the subclass that finds them. It registers only the network error include with
 * setContainedBinding, as that is the one field that is a child binding rather than a View. There
 * are no bindable variables; every field is final and set once.
 */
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

public abstract class LayoutCommunityDetailReplyListBinding extends ViewDataBinding {
  public final FaceToolBar faceToolBar;

  public final LinearLayout layoutEdit;

  public final AppCompatImageView actionIcon;

  public final TextView tvReplyName;

  public final RelativeLayout layoutInput;

  /**
   * Child binding of the network error include. Its views are reached through its own fields, and
   * once registered below, its rebinds go through this binding.
   */
  public final VNetworkErrorLayoutBinding networkErrorLayout;

  public final View maskForEditReply;

  public final ProgressBar progressBar;

  public final AppCompatImageView replyPostCloseBtn;

  public final ConstraintLayout inputLayout;

  public final EditText inputEdit;

  public final ConstraintLayout sendLayout;

  public final View divider;

  public final VMediumTextView sendText;

  public final ScrollMonitorRecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public LayoutCommunityDetailReplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FaceToolBar faceToolBar, LinearLayout layoutEdit,
      AppCompatImageView actionIcon, TextView tvReplyName, RelativeLayout layoutInput,
      VNetworkErrorLayoutBinding networkErrorLayout, View maskForEditReply, ProgressBar progressBar,
      AppCompatImageView replyPostCloseBtn, ConstraintLayout inputLayout, EditText inputEdit,
      ConstraintLayout sendLayout, View divider, VMediumTextView sendText,
      ScrollMonitorRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // The parent keeps the root and the count of observed fields; the view fields are then
    // assigned in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.faceToolBar = faceToolBar;
    this.layoutEdit = layoutEdit;
    this.actionIcon = actionIcon;
    this.tvReplyName = tvReplyName;
    this.layoutInput = layoutInput;
    this.networkErrorLayout = networkErrorLayout;
    setContainedBinding(this.networkErrorLayout);
    this.maskForEditReply = maskForEditReply;
    this.progressBar = progressBar;
    this.replyPostCloseBtn = replyPostCloseBtn;
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
    this.sendLayout = sendLayout;
    this.divider = divider;
    this.sendText = sendText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}

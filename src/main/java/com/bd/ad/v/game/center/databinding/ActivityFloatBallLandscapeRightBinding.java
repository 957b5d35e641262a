/*
 * Declares typed handles for the right-side landscape float-ball layout and the static methods
 * that inflate it. Its view set matches the left variant except that there is no leftSpace. The
 * constructor stores views found by a generated subclass and registers the included content
 * binding as a child, so that child follows this binding's invalidation and execution.
 * inflate(LayoutInflater) asks PatchProxy first, then falls back to the deprecated overload with
 * the default component; that overload inflates the layout detached, with no parent.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class ActivityFloatBallLandscapeRightBinding extends ViewDataBinding {
  /**
   * Redirect hook passed to PatchProxy from inflate(LayoutInflater).
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout menuLayout;

  public final FrameLayout rootFrame;

  /**
   * A child binding, not a view; it keeps its own dirty state and is rebound through this one.
   */
  public final IncludeFloatBallContentBinding includedContent;

  public final AppCompatImageView ivBg;

  public final View ivBgSpace;

  public final AppCompatImageView ivTopArrow;

  public final RecyclerView latestDownloadGameRv;

  public final ConstraintLayout llContent;

  public final LinearLayout llExitGame;

  public final LinearLayout llFeedBack;

  public final LinearLayout llGameCircle;

  public final ConstraintLayout llLatestDownloadGame;

  public final LinearLayout llRecord;

  public final FrameLayout viewSpace;

  public ActivityFloatBallLandscapeRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout menuLayout,
      FrameLayout rootFrame, IncludeFloatBallContentBinding includedContent,
      AppCompatImageView ivBg, View ivBgSpace, AppCompatImageView ivTopArrow,
      RecyclerView latestDownloadGameRv, ConstraintLayout llContent, LinearLayout llExitGame,
      LinearLayout llFeedBack, LinearLayout llGameCircle, ConstraintLayout llLatestDownloadGame,
      LinearLayout llRecord, FrameLayout viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.menuLayout = menuLayout;
    this.rootFrame = rootFrame;
    this.includedContent = includedContent;
    // Must follow the assignment above, since it reads the field. This registration is what links
    // the included binding to this one's rebinds.
    setContainedBinding(this.includedContent);
    this.ivBg = ivBg;
    this.ivBgSpace = ivBgSpace;
    this.ivTopArrow = ivTopArrow;
    this.latestDownloadGameRv = latestDownloadGameRv;
    this.llContent = llContent;
    this.llExitGame = llExitGame;
    this.llFeedBack = llFeedBack;
    this.llGameCircle = llGameCircle;
    this.llLatestDownloadGame = llLatestDownloadGame;
    this.llRecord = llRecord;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static ActivityFloatBallLandscapeRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported PatchProxy result replaces the inflation below and is returned directly.
    PatchProxyResult proxy = PatchProxy
            .proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 13436);
    if (proxy.isSupported) { return (ActivityFloatBallLandscapeRightBinding) proxy.result; }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFloatBallLandscapeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so root layout parameters from the XML take effect only once the
    // caller adds the view to a container.
    return ViewDataBinding.<ActivityFloatBallLandscapeRightBinding>inflateInternal(inflater, R.layout.activity_float_ball_landscape_right, null, false, component);
  }
}

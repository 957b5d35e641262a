/*
 * Declares the base binding for the skip-ad coupon detail screen. It holds the inflated views as
 * public final fields, registers the included network error layout as a contained binding, and
 * keeps the activity and view model as bindable fields whose setters a concrete subclass supplies.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

public abstract class ActivitySkipAdCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final VMediumTextView toolbarTitle;

  @NonNull
  public final TextView alreadyOwnedText;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final SimpleMediaView videoView;

  @Bindable
  protected AppCompatActivity mActivity;

  @Bindable
  protected SkipAdCouponDetailViewModel mViewModel;

  /**
   * Views arrive already resolved from the subclass's slot array, so the base only stores them,
   * and _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  public ActivitySkipAdCouponDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VNetworkErrorLayoutBinding networkErrorLayout,
      RecyclerView recyclerView, Space spaceTop, VMediumTextView toolbarTitle,
      TextView alreadyOwnedText, TextView actionButton, SimpleMediaView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkErrorLayout = networkErrorLayout;
    // The layout is registered as contained right after assignment, so it is tied to this binding
    // before any rebind.
    setContainedBinding(this.networkErrorLayout);
    this.recyclerView = recyclerView;
    this.spaceTop = spaceTop;
    this.toolbarTitle = toolbarTitle;
    this.alreadyOwnedText = alreadyOwnedText;
    this.actionButton = actionButton;
    this.videoView = videoView;
  }

  @NonNull
  public final VNetworkErrorLayoutBinding networkErrorLayout;

  /**
   * Returns the activity last stored by setActivity, or null before one is set.
   */
  public AppCompatActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable AppCompatActivity Activity);

  public abstract void setViewModel(@Nullable SkipAdCouponDetailViewModel ViewModel);
}

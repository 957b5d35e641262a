/*
 * Declares typed handles for the second game-detail layout: back and search icons, a card list, a
 * top background view, an included network-error binding, and two view stubs wrapped in
 * ViewStubProxy. The constructor stores the objects a generated subclass located and registers the
 * network-error binding as a child. inflate(LayoutInflater) asks PatchProxy first, then inflates
 * through inflateInternal with the default component and no parent.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class ActivityGameDetail2Binding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final ImageView ivBack;

  public final ImageView ivSearch;

  /**
   * A child binding rather than a view; its pending state and rebinding are driven through this
   * binding.
   */
  public final VNetworkErrorLayoutBinding networkError;

  public final ScrollMonitorRecyclerView gameCardRv;

  /**
   * A stub proxy holds an inflated binding only after its stub has been inflated, so getBinding
   * may return null until then.
   */
  public final ViewStubProxy guideStub;

  public final ViewStubProxy loadingStub;

  public final View topBg;

  public ActivityGameDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSearch, VNetworkErrorLayoutBinding networkError,
      ScrollMonitorRecyclerView gameCardRv, ViewStubProxy guideStub, ViewStubProxy loadingStub,
      View topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.networkError = networkError;
    setContainedBinding(this.networkError);
    this.gameCardRv = gameCardRv;
    this.guideStub = guideStub;
    this.loadingStub = loadingStub;
    this.topBg = topBg;
  }

  @NonNull
  public static ActivityGameDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy
            .proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 13442);
    // A supported PatchProxy result is returned in place of the default inflation.
    if (proxy.isSupported) { return (ActivityGameDetail2Binding) proxy.result; }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root is returned detached.
    return ViewDataBinding.<ActivityGameDetail2Binding>inflateInternal(inflater, R.layout.activity_game_detail_2, null, false, component);
  }
}

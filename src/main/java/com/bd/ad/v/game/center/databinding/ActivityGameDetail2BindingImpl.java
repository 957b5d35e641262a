/*
 * Binds the second game-detail layout. It maps eight view slots, keeps the root FrameLayout in a
 * private field, sets itself as container of both stub proxies, and tracks changes of the included
 * network-error binding in dirtyFlags under the instance lock. invalidateAll runs at construction:
 * it marks everything dirty, invalidates the child and schedules a rebind. executeBindings then
 * clears the flags and runs pending work on the network-error binding and on whichever stubs have
 * been inflated.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.base.ui.R;
import com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding;
import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ActivityGameDetail2BindingImpl extends ActivityGameDetail2Binding {
  public static ChangeQuickRedirect redirectTarget;

  /**
   * Eight slots: 0 is the root FrameLayout, 1 is the network-error binding, and 2 to 7 come from
   * viewIds.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);

  @Nullable
  private static final SparseIntArray viewIds;

  static  {
    // The include sits directly under the root at slot 0. Its layout resource comes from the
    // base.ui R imported above, while the view ids below name the app's R in full.
    includedLayouts.setIncludes(0, 
            new String[] {"v_network_error_layout"},
            new int[] {1},
            new int[] {R.layout.v_network_error_layout});
    // Slot numbers determine the constructor casts; for example, view_stub_guide at 7 becomes
    // guideStub and view_stub_loading at 3 becomes loadingStub.
    viewIds = new SparseIntArray();
    viewIds.put(com.bd.ad.v.game.center.R.id.rv_game_card, 2);
    viewIds.put(com.bd.ad.v.game.center.R.id.view_stub_loading, 3);
    viewIds.put(com.bd.ad.v.game.center.R.id.view_top_bg, 4);
    viewIds.put(com.bd.ad.v.game.center.R.id.iv_back, 5);
    viewIds.put(com.bd.ad.v.game.center.R.id.iv_search, 6);
    viewIds.put(com.bd.ad.v.game.center.R.id.view_stub_guide, 7);
  }

  // bit 0: network error binding changed, bit 1: everything invalidated
  private long dirtyFlags = -1L;

  private final FrameLayout rootLayout;

  public ActivityGameDetail2BindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
  }

  private ActivityGameDetail2BindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 7 and 3 hold ViewStub instances, which are wrapped in ViewStubProxy before being
    // passed up.
    super(bindingComponent, root, 1, (ImageView) bindings[5], (ImageView) bindings[6], (VNetworkErrorLayoutBinding) bindings[1], (ScrollMonitorRecyclerView) bindings[2], new ViewStubProxy((ViewStub) bindings[7]), new ViewStubProxy((ViewStub) bindings[3]), (View) bindings[4]);
    // The root FrameLayout from slot 0 is held only in this subclass.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Gives each stub proxy this binding as its container, for use when the stub is inflated
    // later.
    this.guideStub.setContainingBinding(this);
    this.loadingStub.setContainingBinding(this);
    setRootTag(root);
    // Schedules the first pass so the network-error binding is bound without waiting for another
    // trigger.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 13447).isSupported) return;
    synchronized(this) {
        // Assigns rather than OR-ing, so a pending bit 0 is absorbed into the full invalidation.
        dirtyFlags = 0x2L;
    }
    // The child's flags are independent of these and must be invalidated explicitly. The stub
    // bindings are not invalidated here.
    networkError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    PatchProxyResult proxy = PatchProxy
            .proxy(new Object[0], this, redirectTarget, false, 13448);
    if (proxy.isSupported) return (Boolean) proxy.result;
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the network-error binding counts as pending here; stub bindings are not
    // checked.
    if (networkError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, redirectTarget, false, 13445).isSupported) return;
    super.setLifecycleOwner(lifecycleOwner);
    // Only the network-error binding receives the owner here; stub bindings are not forwarded it.
    networkError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, ActivityGameDetail2BindingImpl.redirectTarget, false, 13446);
    if (proxy.isSupported) return (Boolean) proxy.result;
    // Local id 0 is the network-error binding; any other id is unobserved and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeNetworkError((VNetworkErrorLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNetworkError(VNetworkErrorLayoutBinding NetworkError, int fieldId) {
    // Only a whole-object change sets bit 0 and asks for a rebind; other property ids return
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 13449).isSupported) return;
    long dirtyFlags = 0;
    // Copying and zeroing under the lock keeps any change that arrives mid-execution for the next
    // pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    executeBindingsOn(networkError);
    // Each stub has a binding only after inflation, so uninflated stubs are skipped instead of
    // passing null.
    if (guideStub.getBinding() != null) {
      executeBindingsOn(guideStub.getBinding());
    }
    if (loadingStub.getBinding() != null) {
      executeBindingsOn(loadingStub.getBinding());
    }
  }
}

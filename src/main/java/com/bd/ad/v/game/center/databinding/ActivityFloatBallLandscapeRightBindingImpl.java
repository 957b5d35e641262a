/*
 * Binds the right-side landscape float-ball layout. It maps 15 view slots in a single pass and
 * passes them up, and its only tracked state is the dirtyFlags long guarded by the instance lock.
 * The constructor clears mapping tags, stores itself on the root view and calls invalidateAll,
 * which sets the full-invalidation bit, invalidates the included content binding and schedules a
 * rebind. When that rebind runs, executeBindings clears the flags and forwards to the child. The
 * only observed field is the child itself: its whole-object changes set a bit, and lifecycle-owner
 * changes are passed to it.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.BR;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ActivityFloatBallLandscapeRightBindingImpl extends ActivityFloatBallLandscapeRightBinding {
  public static ChangeQuickRedirect redirectTarget;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);

  @Nullable
  private static final SparseIntArray viewIds;

  static  {
    // The include inside slot 1 uses include_float_ball_content, and its binding fills slot 2.
    includedLayouts.setIncludes(1,
            new String[] {"include_float_ball_content"},
            new int[] {2},
            new int[] {R.layout.include_float_ball_content});
    // Slot numbers here determine the casts in the private constructor; for example,
    // cl_menu_float_ball_landscape at 5 becomes menuLayout and ll_record at 8 becomes llRecord.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ll_content, 3);
    viewIds.put(R.id.view_space, 4);
    viewIds.put(R.id.cl_menu_float_ball_landscape, 5);
    viewIds.put(R.id.ll_game_circle, 6);
    viewIds.put(R.id.ll_feed_back, 7);
    viewIds.put(R.id.ll_record, 8);
    viewIds.put(R.id.ll_exit_game, 9);
    viewIds.put(R.id.ll_latest_download_game, 10);
    viewIds.put(R.id.latest_download_game_rv, 11);
    viewIds.put(R.id.iv_bg_space, 12);
    viewIds.put(R.id.iv_bg, 13);
    viewIds.put(R.id.iv_top_arrow, 14);
  }

  // bit 0: included content changed, bit 1: everything invalidated
  private long dirtyFlags = -1L;

  public ActivityFloatBallLandscapeRightBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns the filled 15-slot array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
  }

  private ActivityFloatBallLandscapeRightBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the included binding at local id 0, the only field it
    // observes.
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (FrameLayout) bindings[0], (IncludeFloatBallContentBinding) bindings[2], (AppCompatImageView) bindings[13], (View) bindings[12], (AppCompatImageView) bindings[14], (RecyclerView) bindings[11], (ConstraintLayout) bindings[3], (LinearLayout) bindings[9], (LinearLayout) bindings[7], (LinearLayout) bindings[6], (ConstraintLayout) bindings[10], (LinearLayout) bindings[8], (FrameLayout) bindings[4]
        );
    // Clears the tags on the two tagged views once mapped. setRootTag records this binding on the
    // root view.
    this.rootLayout.setTag(null);
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Without this first invalidation the included content would not be bound until something else
    // requested it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 13439).isSupported) return;
    synchronized(this) {
        // Overwrites rather than OR-ing, which drops a pending bit 0 in favour of the full
        // invalidation.
        dirtyFlags = 0x2L;
    }
    // The child's flags are separate from these, so it has to be invalidated directly.
    includedContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    PatchProxyResult proxy = PatchProxy
            .proxy(new Object[0], this, redirectTarget, false, 13440);
    if (proxy.isSupported) return (Boolean) proxy.result;
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending if either this binding or the included one has work left.
    if (includedContent.hasPendingBindings()) {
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
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, redirectTarget, false, 13437).isSupported) return;
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included binding the same owner so its LiveData observation follows the same
    // lifecycle.
    includedContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, redirectTarget, false, 13438);
    if (proxy.isSupported) return (Boolean) proxy.result;
    // Only local id 0, the included binding, is handled; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedContent((IncludeFloatBallContentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedContent(IncludeFloatBallContentBinding IncludedContent, int fieldId) {
    // A whole-object change marks bit 0 and returns true. Other property ids return false, so they
    // trigger no rebind.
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
    if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 13441).isSupported) return;
    long dirtyFlags = 0;
    // Copies and zeroes the flags under the lock, so updates made during execution are kept for
    // the next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Binding work consists solely of running the included binding's pending bindings.
    executeBindingsOn(includedContent);
  }
}

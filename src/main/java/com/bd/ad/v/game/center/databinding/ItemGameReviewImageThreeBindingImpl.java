/*
 * Creates the binding for an image layout that has four image views and four note text views,
 * mapped by id into slots 1 to 8, with the root in slot 0. It declares no variables and watches no
 * fields. Its dirty flags only feed hasPendingBindings, and executeBindings clears them without
 * setting any view content.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemGameReviewImageThreeBindingImpl extends ItemGameReviewImageThreeBinding {

  public static ChangeQuickRedirect patchRedirect;


  /**
   * There are no included layouts. sViewsWithIds lets mapBindings find the eight child views by
   * id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_image_1, 1);
    sViewsWithIds.put(R.id.tv_image_note_1, 2);
    sViewsWithIds.put(R.id.iv_image_2, 3);
    sViewsWithIds.put(R.id.tv_image_note_2, 4);
    sViewsWithIds.put(R.id.iv_image_3, 5);
    sViewsWithIds.put(R.id.tv_image_note_3, 6);
    sViewsWithIds.put(R.id.iv_image_4, 7);
    sViewsWithIds.put(R.id.tv_image_note_4, 8);
  }
  // dirty flags
  private long mDirtyFlags = -1L;

  public ItemGameReviewImageThreeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 9-entry array, with the root in slot 0 and the id-mapped views in slots
    // 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemGameReviewImageThreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 after root means no local fields are observed.
    super(bindingComponent, root, 0
        , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[1]
        , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[3]
        , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[5]
        , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    // Only the root is tagged in this binding, and that tag is cleared after mapping.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14819).isSupported) {
      return;
    }
    synchronized(this) {
      // Bit 0x1 is the only flag used. It keeps hasPendingBindings true until executeBindings
      // clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // This returns true for any id and stores nothing, so any variable set here is accepted and
    // ignored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
      // The flags are copied and cleared under the lock. The copied value is not used to update
      // any view.
      long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

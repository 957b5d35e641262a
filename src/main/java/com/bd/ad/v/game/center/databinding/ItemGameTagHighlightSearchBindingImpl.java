/*
 * Shows the name of a TagsBean in one text view inside a relative-layout root. setTagsBean stores
 * the bean and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears
 * the bits under a lock, then writes the name if either bit was set. Both views are found through
 * their binding tags, because there is no id map.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.model.TagsBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemGameTagHighlightSearchBindingImpl extends ItemGameTagHighlightSearchBinding {

  /**
   * When PatchProxy reports a call as supported, the hooked method returns the result the hook
   * supplies instead of running its body.
   */
  public static ChangeQuickRedirect patchRedirect;


  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // The includes and the id map are both null, so mapBindings finds the root (slot 0) and the
    // text view (slot 1) only by their tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final android.widget.RelativeLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ItemGameTagHighlightSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemGameTagHighlightSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    // The root is stored here, because the base constructor takes only the text view.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags have done their job once mapBindings returns, so they are cleared.
    this.tagTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14825).isSupported) {
      return;
    }
    synchronized(this) {
      // Assigning replaces the initial -1, which has all bits set, with only the full-rebind bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This method has no hook. It reports pending whenever a bit is still set.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, patchRedirect, false, 14823);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }
    boolean variableSet = true;
    // Only BR.tagsBean is accepted. Other ids return false and leave the bean unchanged.
    if (BR.tagsBean== variableId) {
      setTagsBean((com.bd.ad.v.game.center.model.TagsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTagsBean(TagsBean TagsBean) {
    if (PatchProxy.proxy(new Object[]{TagsBean}, this, patchRedirect, false, 14824).isSupported) {
      return;
    }
    // The bean is stored first, then bit 0x1 marks it changed, observers of BR.tagsBean are told,
    // and a rebind is scheduled.
    this.mTagsBean = TagsBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.tagsBean);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14826).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    // Copying and clearing under one lock means a bean set during binding triggers a new pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tagsBeanName = null;
    com.bd.ad.v.game.center.model.TagsBean TagsBean = mTagsBean;

    // Mask 0x3 matches a new bean or a full rebind. A null bean leaves the name null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (TagsBean != null) {
          // read tagsBean.name
          tagsBeanName = TagsBean.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // The text is written whenever either bit was set, and a null name clears the text
            // view.
            TextViewBindingAdapter.setText(this.tagTextView, tagsBeanName);
    }
  }
}

/*
 * Binds a TagsBean's name into the tag text view of the tag review detail layout, which sits under
 * a relative-layout root. The state lives in mDirtyFlags: setTagsBean sets 0x1, invalidateAll sets
 * 0x2, and executeBindings takes and clears both under the lock and reads the bean only when one
 * is set. The hook field here is patchRedirect6 rather than the inherited patchRedirect, and every
 * method that checks a hook uses patchRedirect6.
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

public class ItemGameTagReviewDetailBindingImpl extends ItemGameTagReviewDetailBinding {

  public static ChangeQuickRedirect patchRedirect6;


  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no includes and no id map, slot 0 (root) and slot 1 (text view) are found only by their
    // tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final android.widget.RelativeLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ItemGameTagReviewDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns a 2-entry array, which the private constructor casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemGameTagReviewDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    // The root is kept here because the base class stores only the text view.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tagTextView.setTag(null);
    setRootTag(root);
    // The first executeBindings pass after this call fills the text view from whatever bean is set
    // by then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect6, false, 14832).isSupported) {
      return;
    }
    synchronized(this) {
      // This replaces the initial -1 with the full-rebind bit, so executeBindings writes the text
      // even if no bean was set.
      mDirtyFlags = 0x2L;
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
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, patchRedirect6, false, 14830);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }
    boolean variableSet = true;
    // Any id other than BR.tagsBean returns false and changes nothing.
    if (BR.tagsBean== variableId) {
      setTagsBean((com.bd.ad.v.game.center.model.TagsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTagsBean(TagsBean TagsBean) {
    if (PatchProxy.proxy(new Object[]{TagsBean}, this, patchRedirect6, false, 14831).isSupported) {
      return;
    }
    // The field is set before the dirty bit and the rebind request, so the scheduled pass reads
    // the new bean.
    this.mTagsBean = TagsBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.tagsBean);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields, no local field change is handled, and every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect6, false, 14833).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    // Any setTagsBean call made while the bindings run adds new bits after this point and leads to
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tagsBeanName = null;
    com.bd.ad.v.game.center.model.TagsBean TagsBean = mTagsBean;

    // Either bit in 0x3 triggers the read. A null bean gives a null name.
    if ((dirtyFlags & 0x3L) != 0) {
        if (TagsBean != null) {
          // read tagsBean.name
          tagsBeanName = TagsBean.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // A null name is passed on unchanged, which clears the tag text.
            TextViewBindingAdapter.setText(this.tagTextView, tagsBeanName);
    }
  }
}

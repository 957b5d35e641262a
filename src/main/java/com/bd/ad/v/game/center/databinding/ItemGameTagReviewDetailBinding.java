/*
 * Abstract base for a tag item binding. It holds the tag text view and the bound TagsBean and can
 * inflate its layout, while the subclass supplies setTagsBean and the binding logic. The
 * three-argument inflate uses the default binding component, and the four-argument form passes a
 * given component on to inflateInternal.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.model.TagsBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class ItemGameTagReviewDetailBinding extends ViewDataBinding {
  public static ChangeQuickRedirect patchRedirect;
  public final TextView tagTextView;
  /**
   * The subclass's setTagsBean writes this field, and its executeBindings reads it.
   */
  @Bindable
  protected TagsBean mTagsBean;

  /**
   * _localFieldCount is handed straight to ViewDataBinding. The subclass passes 0.
   */
  public ItemGameTagReviewDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tagTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagTextView = tagTextView;
  }

  public abstract void setTagsBean(TagsBean tagsBean);

  public static ItemGameTagReviewDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The boolean goes into the hook's argument array boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 14829);
    if (proxy.isSupported) {
      return (ItemGameTagReviewDetailBinding) proxy.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameTagReviewDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_game_tag_review_detail under root and returns the binding created for it,
    // typed to this class.
    return ViewDataBinding.<ItemGameTagReviewDetailBinding>inflateInternal(inflater, R.layout.item_game_tag_review_detail, root, attachToRoot,
        component);
  }
}

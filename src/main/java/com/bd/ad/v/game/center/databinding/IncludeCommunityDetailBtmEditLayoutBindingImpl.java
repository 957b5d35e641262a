/*
 * Holds the views of a bottom edit bar (a top row with a reply name and a close button, an edit
 * text, a number text and a like layout) without binding any variable. The only state is
 * mDirtyFlags: invalidateAll sets it to 1, executeBindings just resets it to 0, and
 * hasPendingBindings reports whether it is nonzero. Views are reached through the fields the base
 * class receives in the private constructor.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.video.component.LikeLinearLayout;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class IncludeCommunityDetailBtmEditLayoutBindingImpl extends IncludeCommunityDetailBtmEditLayoutBinding {
    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public IncludeCommunityDetailBtmEditLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six child views that sViewsWithIds maps by id into
        // slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IncludeCommunityDetailBtmEditLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (AppCompatImageView) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[1], (LikeLinearLayout) bindings[6], (EditText) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        // Only the root's tag is cleared, because the six children are located by id, not by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14291).isSupported) {
            return;
        }
        synchronized (this) {
            // A single bit; with no variables it only decides what hasPendingBindings returns.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting the flags is the whole bind pass; no view is written.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btm_edit_layout_top_rl, 1);
        sViewsWithIds.put(R.id.btm_edit_layout_top_reply_name_tv, 2);
        sViewsWithIds.put(R.id.btm_edit_layout_top_reply_close_btn, 3);
        sViewsWithIds.put(R.id.reply_edit_text, 4);
        sViewsWithIds.put(R.id.reply_number_text_view, 5);
        sViewsWithIds.put(R.id.like_ll, 6);
    }
}

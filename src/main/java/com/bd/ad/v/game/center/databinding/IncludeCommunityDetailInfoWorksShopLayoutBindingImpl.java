/*
 * Holds the views of a works shop panel (a name, a button, content, number and size texts) without
 * binding any variable. mDirtyFlags is the only state: invalidateAll sets it to 1, executeBindings
 * clears it without writing a view, and hasPendingBindings reports it nonzero until then.
 * invalidateAll defers to PatchProxy first.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class IncludeCommunityDetailInfoWorksShopLayoutBindingImpl extends IncludeCommunityDetailInfoWorksShopLayoutBinding {
    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public IncludeCommunityDetailInfoWorksShopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five children that sViewsWithIds maps by id into slots
        // 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeCommunityDetailInfoWorksShopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (VMediumTextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        // Only the root's tag is cleared, since the children are found by id rather than by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14302).isSupported) {
            return;
        }
        synchronized (this) {
            // One bit; with no variables it only marks that the first bind pass has not yet run.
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
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting the flags is all a bind pass does here.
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
        // Each id fixes the slot, and thus the constructor argument, that view is cast into.
        sparseIntArray.put(R.id.works_shop_name_tv, 1);
        sViewsWithIds.put(R.id.content_view_works_btn, 2);
        sViewsWithIds.put(R.id.works_shop_content_tv, 3);
        sViewsWithIds.put(R.id.works_shop_num_tv, 4);
        sViewsWithIds.put(R.id.works_shop_size_tv, 5);
    }
}

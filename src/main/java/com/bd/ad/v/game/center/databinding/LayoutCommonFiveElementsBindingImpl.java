/*
 * Binds a GameDetailLegalBean into layout_common_five_elements. setLegalBean, or setVariable with
 * BR.legalBean, stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * formats the developer name and version name into two TextViews with string resources. Bit 0x2
 * marks everything invalid and is set by invalidateAll, including once from the constructor. The
 * setter and executeBindings share mDirtyFlags and read or write it under the object's lock.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class LayoutCommonFiveElementsBindingImpl extends LayoutCommonFiveElementsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The developer and version views are bound through their binding_1 and binding_2 tags.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_permission, 3);
        // Slots 3 to 5 are filled by id. Slots 1 and 2 are left to the tag-based mapping.
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_privacy, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_divider, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCommonFiveElementsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 and 2 come from tags, and 3 to 5 from the
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutCommonFiveElementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Version name comes from
        // slot 2 and permission from slot 3, so swapping them would cast the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tag-mapped views have marker tags to clear. The id-found views keep their own
        // tags.
        this.tvDeveloperName.setTag(null);
        this.tvGameVersionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means invalidate all, which is separate from bit 0x1 for a new legalBean.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.legalBean is the only variable id handled. Any other id returns false so the caller
        // knows this binding lacks it.
        if (BR.legalBean == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setLegalBean((com.bd.ad.v.game.center.gamedetail.model.GameDetailLegalBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLegalBean(@Nullable com.bd.ad.v.game.center.gamedetail.model.GameDetailLegalBean legalBean) {
        this.mLegalBean = legalBean;
        synchronized (this) {
            // OR keeps any bit already pending. For example, 0x2 from the constructor becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that legalBean changed. requestRebind defers the view
        // update to executeBindings.
        notifyPropertyChanged(BR.legalBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setLegalBean arriving mid-pass sets a
            // fresh bit and earns another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.gamedetail.model.GameDetailLegalBean legalBean = mLegalBean;
        // The mask 0x3 covers both bits. For example, the constructor leaves 0x2 and setLegalBean
        // makes it 0x3; 0x3 & 0x3 is 3, so both texts are written. A pass with neither bit set
        // writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean yields null for both values, and the views are still updated with them.
            String developer = legalBean != null ? legalBean.gameDeveloperName : null;
            String version = legalBean != null ? legalBean.gameVersionName : null;
            // getString formats the string resource developer_with_placeholder, with the developer
            // name as its only argument. The version line below does the same with
            // version_with_placeholder.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeveloperName, getRoot().getResources().getString(com.bd.ad.v.game.center.R.string.developer_with_placeholder, developer));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameVersionName, getRoot().getResources().getString(com.bd.ad.v.game.center.R.string.version_with_placeholder, version));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

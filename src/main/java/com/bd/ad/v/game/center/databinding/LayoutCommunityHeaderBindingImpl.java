/*
 * Binds the community header layout, whose included header sub-layout receives the header bean.
 * mapBindings fills nine slots, one being the include's own binding, which is registered as the
 * single observed local field and as a contained binding. Setting headerBean marks a bit and
 * requests a rebind; executeBindings then hands the bean to the include and runs the include's
 * pending bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * forward to the include, so parent and include stay in step.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class LayoutCommunityHeaderBindingImpl extends LayoutCommunityHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine slots; the include entry is attached to the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include_community_header layout becomes a nested binding stored in slot 2.
        sIncludes.setIncludes(0, new String[] {"include_community_header"}, new int[] {2}, new int[] {com.bd.ad.v.game.center.R.layout.include_community_header});
        // Views found by id fill slots 1 and 3 to 8; with the root at 0 and the include at 2, all
        // nine slots are used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.announce_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.first_image, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.second_image, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.divider_view, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.shape_view, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.indicator, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.five_elements_view, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCommunityHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutCommunityHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the include binding is watched as local field 0.
        super(bindingComponent, root, 1
            , (com.bd.ad.v.game.center.community.home.layout.CommunityAnnounceLayout) bindings[1]
            , (com.bd.ad.v.game.center.databinding.IncludeCommunityHeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.bd.ad.v.game.center.common.view.shape.VShapeView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView) bindings[8]
        );
        // Links the include to this binding as its container, so its rebinds run through this
        // binding's pass.
        setContainedBinding(this.includeHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is a full rebind, 0x2 is headerBean and 0x1 the include local field.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, otherwise it would keep its old bound values on a full
        // rebind.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while the include has unbound changes, even if its own
        // flags are 0.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // headerBean is the only variable; any other id returns false.
        if (BR.headerBean == variableId) {
            setHeaderBean((com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHeaderBean(@Nullable com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean headerBean) {
        this.mHeaderBean = headerBean;
        synchronized (this) {
            // OR keeps any full-rebind or include bit already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headerBean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one bean even if setHeaderBean runs meanwhile.
        com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean headerBean = mHeaderBean;
        // The include shows the header's own fields.
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 covers the headerBean bit 0x2 and the full bit 0x4; a pass triggered only by the
            // include bit 0x1 does not push the bean again.
            this.includeHeader.setHeaderBean(headerBean);
        }
        // Runs whether or not any bit was set, so the include's own pending bindings are flushed
        // in this pass.
        executeBindingsOn(includeHeader);
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the recommendation list binding from its inflated view. The id table puts the tag layout
 * in slot 1 and the three cards in slots 2 to 4, and the constructor hands them to the base class
 * cards first. With no variables, invalidateAll only sets flag 0 and requests a rebind,
 * executeBindings only clears the flags, and hasPendingBindings reports any set flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public
class FeaturedOfficialRecommendationListBindingImpl extends FeaturedOfficialRecommendationListBinding {
    /**
     * Separate from the base class's patchRedirect; only invalidateAll in this class reads it.
     */
    public static ChangeQuickRedirect implPatchRedirect;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root ConstraintLayout, so the four ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ttl_tag_container, 1);
        sViewsWithIds.put(R.id.torgv_card_1, 2);
        sViewsWithIds.put(R.id.torgv_card_2, 3);
        sViewsWithIds.put(R.id.torgv_card_3, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeaturedOfficialRecommendationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeaturedOfficialRecommendationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into the base parameter order: the cards from slots 2, 3 and
        // 4, then the tag container from slot 1.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.talentarea.widgets.TalentOfficialRecommendationGameView) bindings[2]
            , (com.bd.ad.v.game.center.talentarea.widgets.TalentOfficialRecommendationGameView) bindings[3]
            , (com.bd.ad.v.game.center.talentarea.widgets.TalentOfficialRecommendationGameView) bindings[4]
            , (com.bd.ad.v.game.center.talentarea.widgets.TalentTagLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 6170).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start with all bits set, so this reports true until executeBindings first
        // zeroes them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

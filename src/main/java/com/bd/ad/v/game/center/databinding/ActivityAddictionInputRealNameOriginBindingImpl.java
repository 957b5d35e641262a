/*
 * Binds the origin real-name layout. At construction, mapBindings fills a 17-slot array from the
 * view tree, the constructor casts each slot into the parent's fields, and the two included
 * layouts are linked as child bindings. Pending work is tracked in the mDirtyFlags bit set,
 * guarded by synchronizing on this. invalidateAll or a child change sets bits and a rebind is
 * scheduled; executeBindings then clears the bits and runs both children. The layout accepts no
 * variables, so every rebind only drives the included bindings.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityAddictionInputRealNameOriginBindingImpl extends ActivityAddictionInputRealNameOriginBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots hold the root in slot 0 and views in slots 1 to 16. The includes
        // registered under index 0 place the two included layouts in slots 2 and 11, which the
        // private constructor casts to the child binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"layout_addiction_goto_auth_loading", "layout_addiction_real_name_loading"}, new int[] {2, 11}, new int[] {com.bd.ad.v.game.center.R.layout.layout_addiction_goto_auth_loading, com.bd.ad.v.game.center.R.layout.layout_addiction_real_name_loading});
        // Maps each view id to its slot number. Slots 2 and 11 are missing because the includes
        // fill them, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.agreement_tv, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.back_tv, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.close_view, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.footer_tv, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.hint_tv, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.id_input, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.input_container, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.input_scroll_view, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_agreement_link_btn, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.logo_iv, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.name_input, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.submit_tv, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.subtitle_tv, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.title_tv, 16);
    }
    /**
     * Root FrameLayout, taken from slot 0 of the mapped array.
     */
    private final android.widget.FrameLayout mboundView0;

    public ActivityAddictionInputRealNameOriginBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root using sIncludes and sViewsWithIds and returns the Object array of
        // 17 entries that the private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityAddictionInputRealNameOriginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one per included binding, which matches the range
        // checked in onFieldChange. Each cast index must agree with the slot numbers in the static
        // maps, or a ClassCastException or wrong field follows.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
        );
        // Makes this binding the container of each child, so a rebind a child requests is routed
        // through this parent.
        setContainedBinding(this.authing);
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root FrameLayout's tag; setRootTag then stores this binding on root so later
        // lookups from that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this call lowers it to 0x4
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 (0x4) stands for a full refresh. Bits 0 and 1 stay reserved for the two
            // included bindings, which onFieldChange sets.
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, because executeBindings here only triggers them,
        // and they redraw from their own flags.
        authing.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is due; for example, the 0x4 left by invalidateAll makes
            // this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags may be zero while a child still has work, so both children are checked before
        // answering false.
        if (authing.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id by returning false, so no data can be bound into this layout
        // through setVariable.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        authing.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized (this) {
                // localFieldId 0 sets 0x1 and 1 sets 0x2. Returning true tells ViewDataBinding
                // that a rebind is needed.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the children run. A change that arrives
            // mid-run therefore sets fresh bits and is handled in the next pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in turn, authing before loading.
        executeBindingsOn(authing);
        executeBindingsOn(loading);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the concrete binding for the cut-same template row. A static table assigns each view id a
 * slot, mapBindings fills an 11-slot array from the inflated root, and the constructor casts the
 * slots into the superclass fields. There are no variables, so the dirty-flag cycle is reduced to
 * one bit: invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 * hasPendingBindings reads the flag under the same lock.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.bd.ad.v.game.center.R;

public class ItemMultiCutSameTemplateBindingImpl extends ItemMultiCutSameTemplateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * numbers start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.cl_place_holder, 2);
        sViewsWithIds.put(R.id.cl_cover, 3);
        sViewsWithIds.put(R.id.cl_template_common, 4);
        sViewsWithIds.put(R.id.cl_template_music, 5);
        sViewsWithIds.put(R.id.iv_cover, 6);
        sViewsWithIds.put(R.id.iv_music_cover, 7);
        sViewsWithIds.put(R.id.lottie_playing, 8);
        sViewsWithIds.put(R.id.tv_duration, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }
    private final FrameLayout mboundView0;

    public ItemMultiCutSameTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 11 slots: 10 id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemMultiCutSameTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order (slot 3, cl_cover, is passed second and
        // slot 2, cl_place_holder, third), so a change to either the id table or the base
        // constructor needs the other checked. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LottieAnimationView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the root carried from inflation, then setRootTag stores this binding on
        // the root, so a later bind or getBinding on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass before the object is handed
        // back.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists because there are no variables. A value of 0x1 simply means a
            // pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. The check runs under the lock that
            // invalidateAll and executeBindings also take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected, and a caller can tell from the false result
        // that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is ever registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push into the views. The pass only resets the flags so that
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs right after super() returns, before the constructor body. invalidateAll
     * then overwrites this all-ones value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the review rating layout. A static table maps each of the eight view ids to
 * an array slot from 1 to 8. The constructor walks the view tree into a nine-slot array, casts
 * slots 1 to 8 into the superclass fields, clears the root's layout tag and registers the binding
 * on the root. With no variables or observed fields, a rebind just clears the dirty flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class LayoutGameReviewRatingBindingImpl extends LayoutGameReviewRatingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This is the id-to-slot table that mapBindings reads. For example, the view with id
        // star_label2 lands in bindings[6] and becomes starLabel2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.star1, 1);
        sViewsWithIds.put(R.id.star2, 2);
        sViewsWithIds.put(R.id.star3, 3);
        sViewsWithIds.put(R.id.star4, 4);
        sViewsWithIds.put(R.id.star_label1, 5);
        sViewsWithIds.put(R.id.star_label2, 6);
        sViewsWithIds.put(R.id.star_label3, 7);
        sViewsWithIds.put(R.id.star_label4, 8);
    }

    public LayoutGameReviewRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Size 9 is slot 0 for the root plus the eight id'd views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutGameReviewRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must agree with the static table; otherwise a view lands in the
        // wrong field or its cast throws.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        ((View) bindings[0]).setTag(null);
        // The root was cleared of its layout tag just above and is not kept in a field. Here it
        // receives this binding as its tag, so later bind calls can find it.
        setRootTag(root);
        // Runs after every field is set, because it schedules the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single dirty bit this layout uses, marking that a full rebind is owed.
            mDirtyFlags = 0x1L;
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
        // The layout has no variable ids, so the call reports false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flag ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 0x1 by the constructor's invalidateAll, because this initializer runs just
     * after the super call.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

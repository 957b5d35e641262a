/*
 * Concrete binding for the share panel layout. Its constructor maps the root once into a five-slot
 * array: slot 0 holds the root LinearLayout and slots 1 to 4 the id views, which go to the
 * parent's fields. With no variables or observed fields, setVariable and onFieldChange accept
 * nothing, and a bind only clears the dirty flag.
 */
package com.bd.ad.v.game.center.func.share.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.func.share.R;

public class ShareLayoutCustomShareDialogBindingImpl extends ShareLayoutCustomShareDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the bindings array and must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.close_area, 1);
        sViewsWithIds.put(R.id.preview_container, 2);
        sViewsWithIds.put(R.id.rv_share_channel, 3);
        sViewsWithIds.put(R.id.tv_share_title, 4);
    }
    private final LinearLayout mboundView0;

    public ShareLayoutCustomShareDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids; there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShareLayoutCustomShareDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so later lookups of the view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to the single flag
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

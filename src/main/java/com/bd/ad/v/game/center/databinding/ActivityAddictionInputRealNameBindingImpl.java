/*
 * Concrete binding for the real-name input layout. A static table maps each view id to a slot from
 * 1 to 14 in the array that mapBindings fills. Slot 0 holds the root ConstraintLayout, hence an
 * array size of 15. The private constructor casts those slots into the superclass fields. With no
 * variables and no observed fields, the dirty-flag cycle has nothing to apply: invalidateAll()
 * sets one flag and requests a rebind, and executeBindings() only clears it.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ActivityAddictionInputRealNameBindingImpl extends ActivityAddictionInputRealNameBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;

    static {
        // No included layouts, so mapBindings receives null for them.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.aa_input_real_bg_view, 1);
        viewIdMap.put(R.id.aa_input_real_title_tv, 2);
        viewIdMap.put(R.id.aa_input_real_close_btn, 3);
        viewIdMap.put(R.id.aa_input_real_tip_tv, 4);
        viewIdMap.put(R.id.aa_input_real_name_et, 5);
        viewIdMap.put(R.id.aa_input_real_name_et_clear, 6);
        viewIdMap.put(R.id.aa_input_real_num_et, 7);
        viewIdMap.put(R.id.aa_input_real_num_et_clear, 8);
        viewIdMap.put(R.id.tv_agreement, 9);
        viewIdMap.put(R.id.aa_input_real_submit_btn, 10);
        viewIdMap.put(R.id.aa_input_real_link_tx, 11);
        viewIdMap.put(R.id.aa_input_real_submit_loading_ll, 12);
        viewIdMap.put(R.id.loading_pb, 13);
        viewIdMap.put(R.id.content, 14);
    }

    private final ConstraintLayout rootLayout;

    public ActivityAddictionInputRealNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root at index 0 plus the 14 ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    private ActivityAddictionInputRealNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index follows viewIdMap. For example, bindings[3] is aa_input_real_close_btn and
        // becomes closeButton, and bindings[11] is aa_input_real_link_tx and becomes linkText.
        super(bindingComponent, root, 0, (View) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[11]
                , (EditText) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (EditText) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[4]
                , (VMediumTextView) bindings[2]
                , (TextView) bindings[14]
                , (ProgressBar) bindings[13]
                , (TextView) bindings[9]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5644).isSupported) return;

        synchronized (this) {
            // One bit suffices because the binding tracks nothing finer than "everything changed".
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Returns true for any variableId and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and reset under the same lock that invalidateAll() and
            // hasPendingBindings() take, so a concurrent invalidation is not torn. The flag field
            // starts with all bits set, so hasPendingBindings() is already true before the
            // constructor runs invalidateAll().
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the real-name-needed layout. Four view ids map to slots 1 to 4, and slot 0
 * holds the root ConstraintLayout. The private constructor casts them into the superclass fields.
 * The dirty-flag cycle only sets and clears one bit, because there are no variables or observed
 * fields.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ActivityAddictionRealNameNeedBindingImpl extends ActivityAddictionRealNameNeedBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.aa_real_name_need_title_tv, 1);
        viewIdMap.put(R.id.aa_real_name_need_content_tv, 2);
        viewIdMap.put(R.id.aa_real_name_need_quit_game_btn, 3);
        viewIdMap.put(R.id.aa_real_name_need_go_certify_btn, 4);
    }

    private final ConstraintLayout rootLayout;

    public ActivityAddictionRealNameNeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ActivityAddictionRealNameNeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the content text, 4 the certify button, 3 the quit button and 1 the title,
        // matching viewIdMap.
        super(bindingComponent, root, 0, (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (VMediumTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // The binding is stored on the root, then the flags are narrowed from all ones to 0x1 and
        // a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5648).isSupported) return;

        synchronized (this) {
            // One bit marks the whole binding dirty.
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

        // Accepts any variableId by returning true and keeps no value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and resetting under the lock keeps this step consistent with invalidateAll()
            // and hasPendingBindings(); no views are updated afterwards.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}

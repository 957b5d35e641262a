/*
 * Holds the views of a related-game list item so other code can reach them as fields; there are no
 * data expressions to evaluate. The constructor finds twelve views through the id map, hands
 * eleven to the superclass and keeps the root layout itself. invalidateAll and executeBindings
 * still run the dirty-flag cycle, but executeBindings only clears the flag and writes nothing to
 * any view.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ItemMineRelatedGameLocalBindingImpl extends ItemMineRelatedGameLocalBinding {

    /** PatchRedirect */
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids map to slots 1 through 11. Slot 0 is the root layout, which is stored in rootLayout and
     * not passed to the superclass.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_game_icon, 1);
        viewIdMap.put(R.id.fl_subscript, 2);
        viewIdMap.put(R.id.tv_game_name, 3);
        viewIdMap.put(R.id.iv_game_star_icon, 4);
        viewIdMap.put(R.id.tv_game_score, 5);
        viewIdMap.put(R.id.flex_box_layout, 6);
        viewIdMap.put(R.id.layout_desc, 7);
        viewIdMap.put(R.id.tv_new_version_label, 8);
        viewIdMap.put(R.id.tv_game_desc, 9);
        viewIdMap.put(R.id.btn_select, 10);
        viewIdMap.put(R.id.base_line, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ItemMineRelatedGameLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    private ItemMineRelatedGameLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.bd.ad.v.game.center.view.SubscriptTextView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.bd.ad.v.game.center.classify.view.TestLabelTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15058).isSupported) {
            return;
        }
        synchronized(this) {
                // This class has only one flag bit, so a full invalidation sets 0x1.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot is taken only so the field can be cleared under the lock; nothing reads it
        // afterwards. Once this returns, hasPendingBindings reports false until invalidateAll runs
        // again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Binds a GameAttributeItemModel to a row made of a LinearLayout root, a name TextView and a
 * RecyclerView, which mapBindings returns at slots 0, 1 and 2. Setting the item through a() marks
 * bit 0x1 dirty and schedules a pass; invalidateAll marks 0x2. In executeBindings either bit
 * rewrites the name and recolors it: the color is first reset to the colors saved when the binding
 * was built, then replaced by the item's color string when Color.parseColor accepts it. The
 * RecyclerView only has its tag cleared.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.api.bean.GameAttributeItemModel;

public class ItemGameDetailAttributeBindingImpl extends ItemGameDetailAttributeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Lets each pass undo a color set for an earlier item when the new item has no usable color,
     * so a reused row does not keep the old color.
     */
    private final android.content.res.ColorStateList mDefaultTextColors;

    public ItemGameDetailAttributeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots and no id table: the constructor reads the root at 0, the name at 1 and the
        // list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGameDetailAttributeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.a.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Read here, before invalidateAll schedules the first pass, so the saved colors are the
        // layout's own and not ones set by a pass.
        this.mDefaultTextColors = this.mboundView1.getTextColors();
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the full-refresh bit; 0x1L marks a new item.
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
        // Returns false for every id, so the item is only set through a().
        return false;
    }

    @Override
    public void a(@Nullable GameAttributeItemModel item) {
        this.mItem = item;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both bits may be set and one pass
            // handles them.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means an item set mid-pass raises a new
            // bit and gets its own pass.
            mDirtyFlags = 0;
        }
        GameAttributeItemModel item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, item == null ? null : item.getName());
            // The name takes the attribute's color when it is a valid color string.
            String color = item == null ? null : item.getColor();
            // Example: an item with color "#FF0000" turns the name red; if the next item's color
            // is null, this reset brings back the saved colors instead of leaving it red.
            this.mboundView1.setTextColor(this.mDefaultTextColors);
            // TextUtils.isEmpty is true for both null and "", so parseColor only ever sees a
            // non-empty string.
            if (!TextUtils.isEmpty(color)) {
                try {
                    // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
                    // IllegalArgumentException for strings it cannot read.
                    this.mboundView1.setTextColor(Color.parseColor(color));
                } catch (IllegalArgumentException ignored) {
                    // an unknown color keeps the layout's one
                }
            }
        }
    }

    /**
     * The initializer runs before the constructor body, whose invalidateAll then sets it to 0x2L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

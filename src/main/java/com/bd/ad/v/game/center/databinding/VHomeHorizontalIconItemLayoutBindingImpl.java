/*
 * Fills a six-slot array from the inflated tree, with the root LinearLayout at slot 0 and five
 * id-mapped views passed to the superclass. Two dirty bits, guarded by the instance lock, drive
 * rebinding: setGameSummary sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears
 * the bits, then, if either was set, reads the bean's name and icon URL null-safely and writes
 * them to the subscript view, the icon and the title; the subtitle and badge views are exposed but
 * not bound here.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;

/**
 * Binds one game icon of a home row: the icon image, its corner mark and the name from a
 * GameSummaryBean. The stat line is set by the adapters.
 */
public class VHomeHorizontalIconItemLayoutBindingImpl extends VHomeHorizontalIconItemLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 5 must follow the order in which the views are passed to super below.
        viewIdMap.put(R.id.subscript_text, 1);
        viewIdMap.put(R.id.icon, 2);
        viewIdMap.put(R.id.title_text, 3);
        viewIdMap.put(R.id.subtitle_text, 4);
        viewIdMap.put(R.id.badge_view, 5);
    }

    /**
     * -1L has every bit set; invalidateAll in the constructor replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public VHomeHorizontalIconItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private VHomeHorizontalIconItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.bd.ad.v.game.center.view.SubscriptTextView) bindings[1]
                , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.gameSummary is accepted; other ids return false.
        if (BR.gameSummary == variableId) {
            setGameSummary((GameSummaryBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGameSummary(GameSummaryBean GameSummary) {
        this.mGameSummary = GameSummary;
        synchronized (this) {
            // ORed in, so a 0x2 still pending from invalidateAll is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameSummary);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter running during the pass
        // marks them again for the next pass and is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so all three views are bound from the same bean even if the field changes
        // mid-pass.
        GameSummaryBean gameSummary = mGameSummary;
        String gameSummaryName = null;
        String gameSummaryIconUrl = null;
        // The mask 0x3 covers both bits; for example, after only setGameSummary the flags are 0x1,
        // 0x1 & 0x3 = 1, so the views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves the name and URL null, which clears the title and passes a null
            // URL to the image loader, while the subscript adapter still receives the null bean.
            if (gameSummary != null) {
                // read gameSummary.name
                gameSummaryName = gameSummary.getName();
                // read gameSummary.icon.url
                ImageBean gameSummaryIcon = gameSummary.getIcon();
                gameSummaryIconUrl = gameSummaryIcon != null ? gameSummaryIcon.getUrl() : null;
            }
            BindingAdapter.setGameSummary(this.subscriptText, gameSummary);
            BindingAdapter.loadImageWithOptions(this.icon, gameSummaryIconUrl, (Drawable) null, (Drawable) null, null, null);
            // TextViewBindingAdapter.setText returns early when the new text equals the shown
            // text, so binding the same name again does not reset the view.
            TextViewBindingAdapter.setText(this.titleText, gameSummaryName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): gameSummary
        flag 1 (0x2L): null
    flag mapping end*/
}

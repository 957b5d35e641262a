/*
 * Fills a game info card from a GameSummaryBean: name, intro, score from its StatBean, the icon
 * from its ImageBean URL, and a subscript view that receives the whole bean. setGameSummary stores
 * the bean, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings
 * copies and clears the flags under the lock and, when bit 1 or 2 was set, walks the bean's nested
 * getters with null checks at each level before writing the five bound views. Six more views
 * (score row, tag flow, button, divider, five-elements view and download frame) are only located
 * by id and never written here. Every method that binds or changes state first defers to
 * PatchProxy with its own id.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.base.ui.FlowLayout;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.StatBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.SubscriptTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class IncludeCommunityDetailGameInfoLayoutBindingImpl extends IncludeCommunityDetailGameInfoLayoutBinding {
    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new gameSummary and bit 2 a full invalidation.
     */
    private long mDirtyFlags;

    public IncludeCommunityDetailGameInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root, 1 to 5 are the bound views, and 6 to 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private IncludeCommunityDetailGameInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SubscriptTextView) bindings[2], (DownloadButton) bindings[8], (TextView) bindings[5], (TextView) bindings[3], (ConstraintLayout) bindings[0], (LinearLayout) bindings[6], (TextView) bindings[4], (NiceImageView) bindings[1], (FlowLayout) bindings[7], (GameCommonFiveElementsView) bindings[10], (View) bindings[9], (FrameLayout) bindings[11]);
        // Starting at -1 keeps the binding dirty even if invalidateAll below is skipped through
        // PatchProxy.
        this.mDirtyFlags = -1;
        // The six tagged views, root included, have their binding tags cleared; the views in slots
        // 6 to 11 were found by id and carry no such tag.
        this.subscriptView.setTag(null);
        this.introView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        this.scoreView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14296).isSupported) {
            return;
        }
        synchronized (this) {
            // Replaces any pending bit 1 with 2, but 2 & 3 is still nonzero, so executeBindings
            // rebinds every view from the current bean.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 14295);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean variableSet = true;
        // Only BR.gameSummary is handled; other ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.gameSummary == variableId) {
            setGameSummary((GameSummaryBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameSummary(GameSummaryBean GameSummary) {
        if (PatchProxy.proxy(new Object[]{GameSummary}, this, patchRedirect, false, 14297).isSupported) {
            return;
        }
        // The bean is stored outside the lock and only the flag is set inside it; requestRebind
        // below schedules the bind rather than running it.
        this.mGameSummary = GameSummary;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.gameSummary);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14298).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear in one locked step, so a setter called during this pass marks the
            // binding dirty again instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GameSummaryBean gameSummary = this.mGameSummary;
        // Example: after setGameSummary the flags are 1 and 1 & 3 = 1; after invalidateAll they
        // are 2 and 2 & 3 = 2; either way the views update.
        long gameSummaryDirty = dirtyFlags & 3;
        String name;
        String intro;
        String score;
        String iconUrl;
        if (gameSummaryDirty != 0) {
            StatBean stat;
            ImageBean icon;
            // Each level may be null: a null summary gives a null stat, icon, name and intro, and
            // a null stat or icon gives a null score or URL, so a partly filled bean still binds
            // without throwing.
            if (gameSummary != null) {
                stat = gameSummary.getStat();
                icon = gameSummary.getIcon();
                name = gameSummary.getName();
                intro = gameSummary.getIntro();
            } else {
                stat = null;
                icon = null;
                name = null;
                intro = null;
            }
            score = stat != null ? stat.getScore() : null;
            iconUrl = icon != null ? icon.getUrl() : null;
        } else {
            score = null;
            name = null;
            intro = null;
            iconUrl = null;
        }
        if (gameSummaryDirty != 0) {
            // The subscript view receives the whole bean, null included, not a single field.
            BindingAdapter.setGameSummary(this.subscriptView, gameSummary);
            TextViewBindingAdapter.setText(this.introView, intro);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.scoreView, score);
            NiceImageView iconView = this.iconView;
            Drawable drawable = (Drawable) null;
            // Null is passed for both Drawable arguments, the String argument and the load
            // listener.
            BindingAdapter.loadImageWithOptions(iconView, iconUrl, drawable, drawable, (String) null, (ImageLoadListener) null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 6 to 11 are filled by these ids, matching the casts at bindings[6] to bindings[11]
        // in the private constructor.
        sparseIntArray.put(R.id.game_info_score_ll, 6);
        sViewsWithIds.put(R.id.game_info_tag_fl, 7);
        sViewsWithIds.put(R.id.game_info_btn_tv, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.view_game_five_elements, 10);
        sViewsWithIds.put(R.id.download_layout, 11);
    }
}

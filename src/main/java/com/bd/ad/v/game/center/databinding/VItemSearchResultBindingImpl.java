/*
 * Concrete binding for the search result item. mapBindings fills 14 slots: indices 1 to 11 come
 * from the id table and go to the base class, while slot 0 (the root FrameLayout), 12 (a
 * NiceImageView) and 13 (a TextView) stay private and are the only views the binding writes.
 * setBestMatch and setGame store their value, set their dirty bit, notify property listeners and
 * request a rebind. executeBindings later takes the flags under the lock, picks one item and
 * pushes its icon URL and display name into slots 12 and 13.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class VItemSearchResultBindingImpl extends VItemSearchResultBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_game_info, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.divider, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.game_tag_view, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.hidden_view, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_test_label, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_screen_shots, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_tag_highlight, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.game_info_view, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_game_name_tag, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_tag, 11);
    }
    private final android.widget.FrameLayout mboundView0;
    private final com.bd.ad.v.game.center.base.ui.NiceImageView mboundView12;
    private final android.widget.TextView mboundView13;

    public VItemSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private VItemSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[3]
            , (com.bd.ad.v.game.center.search.view.SearchGameTagView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        // Stores this binding on the root, which lets DataBindingUtil.bind find it again for the
        // same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, sitting above the variable bits 0x1 for bestMatch and
            // 0x2 for game.
            mDirtyFlags = 0x4L;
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
        // Dispatches on the BR id. An id this layout does not declare returns false, and a value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.bestMatch == variableId) {
            setBestMatch((com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch) variable);
            return true;
        }
        if (BR.game == variableId) {
            setGame((com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBestMatch(@Nullable com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch bestMatch) {
        this.mBestMatch = bestMatch;
        synchronized (this) {
            // Bits accumulate until executeBindings clears them: setting bestMatch and then game
            // before that pass leaves 0x3, and one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change now; the views change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(BR.bestMatch);
        super.requestRebind();
    }

    @Override
    public void setGame(@Nullable com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean game) {
        this.mGame = game;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.game);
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
            // Read and reset happen under one lock, so a setter on another thread cannot set a bit
            // that is then wiped without being bound.
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch bestMatch = mBestMatch;
        com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean game = mGame;
        // 0x7 joins all three bits, so any setter or invalidateAll triggers the block; for
        // example, setGame alone leaves 0x2, and 0x2 & 0x7 = 2. When game is non-null it is shown
        // even if bestMatch is also set.
        if ((dirtyFlags & 0x7L) != 0) {
            // The result list hands the game, the suggestion list its best match.
            com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean item = game != null ? game : bestMatch;
            String itemName = null;
            String itemIconUrl = null;
            // With no item, both locals stay null and both adapters are still called with null.
            // Otherwise TextUtils.isEmpty treats null and "" alike, so a name_highlight of "" with
            // name "Chess" shows "Chess".
            if (item != null) {
                // read item.name_highlight, else item.name
                itemName = android.text.TextUtils.isEmpty(item.getName_highlight()) ? item.getName() : item.getName_highlight();
                com.bd.ad.v.game.center.model.ImageBean itemIcon = item.getIcon();
                // A missing ImageBean yields a null URL instead of a NullPointerException.
                itemIconUrl = itemIcon != null ? itemIcon.getUrl() : null;
            }
            com.bd.ad.v.game.center.utils.BindingAdapter.loadImageWithOptions(this.mboundView12, itemIconUrl, null, null, null, null);
            com.bd.ad.v.game.center.utils.BindingAdapter.setTextWithHighlight(this.mboundView13, itemName);
        }
    }

    /**
     * Assigned right after super(...) returns, so invalidateAll in the constructor replaces the
     * all-ones value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

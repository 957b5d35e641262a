/*
 * Binds a GameCardBean to a horizontal video item card. The card's game summary supplies the icon
 * image, the star icon's visibility, the description text and the name text. A caller hands in the
 * bean through setGameCard, or through setVariable with id 31, and either one sets bit 0x1 of
 * dirtyFlags and asks for a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and
 * clears the flags under the instance lock, and writes to the views only when either bit is set.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VHomeHorizontalVideoItemLayoutBindingImpl extends VHomeHorizontalVideoItemLayoutBinding {
    /**
     * Every PatchProxy.proxy call in this class passes this handle, together with a per-method
     * number.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings returns.
     */
    private static final SparseIntArray viewIndexMap;



    /**
     * Starts with every bit set, so hasPendingBindings reports true before any binding pass. The
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        // Slots 5 through 16 are found by view id. Slots 0 through 4 are not listed here, and they
        // are the only views whose tags the constructor clears.
        viewIndexMap.put(R.id.media_view, 5);
        viewIndexMap.put(R.id.subscript_space, 6);
        viewIndexMap.put(R.id.flag_tv_parent, 7);
        viewIndexMap.put(R.id.flag_iv, 8);
        viewIndexMap.put(R.id.flag_tv, 9);
        viewIndexMap.put(R.id.layout_card_mark, 10);
        viewIndexMap.put(R.id.iv_card_mark, 11);
        viewIndexMap.put(R.id.tv_card_mark, 12);
        viewIndexMap.put(R.id.layout_big_game_info, 13);
        viewIndexMap.put(R.id.tv_game_desc, 14);
        viewIndexMap.put(R.id.tv_game_freeplay_label, 15);
        viewIndexMap.put(R.id.download_btn, 16);
    }

    public VHomeHorizontalVideoItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 17-element array, one slot for each view index from 0 through 16,
        // and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIndexMap));
    }
    private VHomeHorizontalVideoItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and passed in the base class's parameter order, with
        // 0 local observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.ss.android.videoshop.mediaview.SimpleMediaView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.bd.ad.v.game.center.common.view.VMediumTextView12) bindings[2]
            );
        this.cardLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.starIcon.setTag(null);
        this.itemDescribeView.setTag(null);
        this.gameNameView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every bound view even if no
        // card has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the rest of the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7476).isSupported) {
            return;
        }

        synchronized(this) {
                // A plain assignment is enough here, because executeBindings tests the mask 0x3
                // and bit 0x2 alone triggers a full write.
                dirtyFlags = 0x2L;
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 7475);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        boolean variableSet = true;
        // Only id 31 is accepted. Any other id returns false and changes no state. A variable that
        // is not a GameCardBean makes the cast throw ClassCastException.
        if (31 == variableId) {
            setGameCard((com.bd.ad.v.game.center.home.model.bean.GameCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameCard(com.bd.ad.v.game.center.home.model.bean.GameCardBean GameCard) {
        if (PatchProxy.proxy(new Object[]{GameCard}, this, patchRedirect, false, 7474).isSupported) {
            return;
        }

        // Stores the bean and marks it dirty. notifyPropertyChanged(31) informs property
        // listeners, and requestRebind schedules executeBindings.
        this.mGameCard = GameCard;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7477).isSupported) {
            return;
        }

        // The flags are copied and zeroed under the lock. A setter that runs during this pass then
        // leaves a fresh bit for a later pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String gameCardGameSummaryItemDescribe = null;
        com.bd.ad.v.game.center.home.model.bean.GameCardBean gameCard = this.mGameCard;
        com.bd.ad.v.game.center.model.ImageBean gameCardGameSummaryIcon = null;
        boolean gameCardGameSummaryShowStar = false;
        int gameCardGameSummaryShowStarViewVISIBLEViewGONE = 0;
        java.lang.String gameCardGameSummaryName = null;
        com.bd.ad.v.game.center.model.GameSummaryBean gameCardGameSummary = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null card or a null summary leaves the defaults in place: a null icon and
                // texts, and showStar false.
                if (gameCard != null) {
                    // read gameCard.gameSummary
                    gameCardGameSummary = gameCard.getGame_summary();
                }


                if (gameCardGameSummary != null) {
                    // read gameCard.gameSummary.icon
                    gameCardGameSummaryIcon = gameCardGameSummary.getIcon();
                    // read gameCard.gameSummary.showStar
                    gameCardGameSummaryShowStar = gameCardGameSummary.showStar();
                    // read gameCard.gameSummary.itemDescribe
                    gameCardGameSummaryItemDescribe = gameCardGameSummary.getItemDescribe();
                    // read gameCard.gameSummary.name
                    gameCardGameSummaryName = gameCardGameSummary.getName();
                }
            // Bits 0x8 and 0x4 record which showStar branch was taken, but only in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(gameCardGameSummaryShowStar) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read gameCard.gameSummary.showStar ? View.VISIBLE : View.GONE
                gameCardGameSummaryShowStarViewVISIBLEViewGONE = ((gameCardGameSummaryShowStar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: when showStar is true the star icon becomes View.VISIBLE. When it is false, or
        // there is no summary, it becomes View.GONE and takes no layout space.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes null for the drawable, priority and request options arguments of loadImage.
            com.bd.ad.v.game.center.utils.ImageUtils.loadImage(this.gameIcon, gameCardGameSummaryIcon, (android.graphics.drawable.Drawable)null, (com.bumptech.glide.Priority)null, (com.bumptech.glide.request.RequestOptions)null);
            this.starIcon.setVisibility(gameCardGameSummaryShowStarViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescribeView, gameCardGameSummaryItemDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameView, gameCardGameSummaryName);
        }
    }
}

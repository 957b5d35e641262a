/*
 * Binds the game detail screen's views to a GameDetailViewModel. The constructor maps 45 view
 * slots, two of which hold included layouts, into typed fields, and later passes redraw only the
 * parts whose dirty bits are set. Setters and LiveData change callbacks set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings then snapshots and clears those
 * bits, reads gameDetail and hasError from the view model, and writes the banner, score, summary
 * and error-layout visibility. The included error layout is a contained binding, so invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class VActivityGameDetailBindingImpl extends VActivityGameDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Forty-five slots: 0 is the root, and the two layouts included directly under it take
        // slots 9 and 12. If the layout's includes change, these numbers must move together with
        // sViewsWithIds and the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(0, new String[] {"v_network_error_layout", "layout_game_detail_promotion"}, new int[] {9, 12}, new int[] {com.bd.ad.v.game.center.base.ui.R.layout.v_network_error_layout, com.bd.ad.v.game.center.R.layout.layout_game_detail_promotion});
        // Maps each referenced view ID to its slot in the bindings array. The numbering skips 9
        // and 12, which belong to the includes, and every slot must match the index cast in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.app_bar_layout, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_bottom_bar, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.download_button, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_attribute_arrow, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_back, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_banner, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_float_ball, 7);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_content, 8);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_game_info, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_label, 11);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_tab, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_tab_top, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_title, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_toolbar, 16);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ll_tab_circle, 17);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ll_tab_review, 18);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_attribute, 19);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_attribute, 20);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.star_view, 21);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.title_bar, 22);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_focus_count, 23);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_focus_count_top, 24);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_label, 25);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_review_count, 26);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_review_count_top, 27);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_score, 28);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_summary, 29);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_tab_desc, 30);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_tab_desc_top, 31);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_tab_review, 32);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_tab_review_top, 33);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_title, 34);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_unlock_countdown, 35);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_unlock_tip, 36);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.video_view, 37);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_attribute_click, 38);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_attribute_divider, 39);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_circle_entry, 40);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_circle_entry_top, 41);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_pager, 42);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_tab_indicator, 43);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_tab_indicator_top, 44);
    }
    /**
     * The root FrameLayout taken from slot 0; it has no ID entry in sViewsWithIds.
     */
    private final android.widget.FrameLayout mboundView0;

    public VActivityGameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the already inflated tree from root and returns a 45-entry array.
        // Views are placed by their sViewsWithIds slot, and the two included layouts are placed as
        // binding objects at 9 and 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private VActivityGameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which onFieldChange decodes. The
        // bindings[i] arguments must follow the parent constructor's parameter order, and a view
        // of another type in any slot fails its cast here.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (com.bd.ad.v.game.center.databinding.LayoutGameDetailPromotionBinding) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[20]
            , (com.bd.ad.v.game.center.view.starrating.StarRatingView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.ss.android.videoshop.mediaview.SimpleMediaView) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (androidx.viewpager.widget.ViewPager) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
        );
        // Makes the error layout a child of this binding, so its rebind requests go through this
        // one; executeBindings ends by running it.
        setContainedBinding(this.layoutError);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root. setRootTag then records this
        // binding on root so DataBindingUtil can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so every bound view is written once even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the catch-all bit that sits in both masks checked by executeBindings (0x62
            // and 0x64), so both the game detail block and the error visibility block run. It
            // replaces the flags rather than ORing into them, which also overwrites the all-ones
            // initial value.
            mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty flags, so it needs its own invalidation.
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the writers use. The binding is pending if its
            // own bits are set or the included error layout still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id and returns true only for the three variables of this layout;
        // any other id gets false so the caller can tell it was not handled.
        if (BR.fromVideoId == variableId) {
            setFromVideoId((java.lang.String) variable);
            return true;
        }
        if (BR.videoPosition == variableId) {
            // The cast unboxes to a primitive long, so a null or non-Long value throws here and is
            // never stored.
            setVideoPosition((long) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFromVideoId(@Nullable java.lang.String fromVideoId) {
        this.mFromVideoId = fromVideoId;
        synchronized (this) {
            // Bit 0x8 marks the change, notifyPropertyChanged tells observers of this binding, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fromVideoId);
        super.requestRebind();
    }

    @Override
    public void setVideoPosition(@Nullable long videoPosition) {
        this.mVideoPosition = videoPosition;
        synchronized (this) {
            // Bit 0x10 marks videoPosition, then the same notify-and-rebind sequence follows.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.videoPosition);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in both masks, so a new view model reruns both blocks and moves the
            // LiveData observers to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData is observed against the lifecycle owner, so the owner is forwarded to keep the
        // included layout on the same owner as this binding.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 the error layout, 1 viewModel.gameDetail, 2 viewModel.hasError.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for another pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.bd.ad.v.game.center.gamedetail.model.GameDetailBean> viewModelGameDetail = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasError = null;
        String gameDetailScore = null;
        String gameDetailIntro = null;
        com.bd.ad.v.game.center.model.ImageBean gameDetailBanner = null;
        int hasErrorVisibility = android.view.View.GONE;
        // 0x62 is viewModel (0x20), gameDetail emission (0x02) and catch-all (0x40). Example:
        // gameDetail emits, so onFieldChange sets 0x02; 0x02 & 0x62 is 0x02, so this block runs,
        // while 0x02 & 0x64 is 0, so the error block is skipped.
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                viewModelGameDetail = viewModel.gameDetail;
            }
            // Points observer slot 1 at the current LiveData. With no view model it is given null,
            // which drops any earlier registration.
            updateLiveDataRegistration(1, viewModelGameDetail);
            com.bd.ad.v.game.center.gamedetail.model.GameDetailBean gameDetail = viewModelGameDetail != null ? viewModelGameDetail.getValue() : null;
            if (gameDetail != null) {
                // read gameDetail.stat.score, gameDetail.intro, gameDetail.banner
                com.bd.ad.v.game.center.model.StatBean gameDetailStat = gameDetail.getStat();
                // A missing stat leaves the score null. A null view model, LiveData or value
                // leaves banner, score and intro all null, and those nulls are still written
                // below.
                gameDetailScore = gameDetailStat != null ? gameDetailStat.getScore() : null;
                gameDetailIntro = gameDetail.getIntro();
                gameDetailBanner = gameDetail.getBanner();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                viewModelHasError = viewModel.hasError;
            }
            // Re-registers observer slot 2 on the current hasError LiveData, or clears it when
            // there is no view model.
            updateLiveDataRegistration(2, viewModelHasError);
            // safeUnbox turns a null Boolean into false, so a hasError that is not yet set keeps
            // the error layout GONE.
            boolean hasError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasError != null ? viewModelHasError.getValue() : null);
            hasErrorVisibility = hasError ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Views are written only after every value is computed and under the same masks, so views
        // whose block did not run keep their previous content rather than being cleared by the
        // default nulls.
        if ((dirtyFlags & 0x62L) != 0) {
            com.bd.ad.v.game.center.utils.BindingAdapter.setImageBean(this.ivBanner, gameDetailBanner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, gameDetailScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, gameDetailIntro);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Toggles the root view of the included error layout, not a view of this layout.
            this.layoutError.getRoot().setVisibility(hasErrorVisibility);
        }
        // Runs the error layout's pending work in this same pass, whatever bits were set here.
        executeBindingsOn(layoutError);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the activity_review_detail views from three variables: a game summary sets an icon and a
 * name, a review sets an author and a text, and title goes to the nested title bar. Each setter
 * sets its own dirty bit and schedules a rebind. executeBindings takes and clears the bits under
 * the lock, updates only the groups whose bits are set, then runs the three nested bindings. Bits
 * 0x1, 0x2 and 0x4 track the nested bindings, 0x8 game, 0x10 review, 0x20 title and 0x40 a full
 * invalidation.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;

public class ActivityReviewDetailBindingImpl extends ActivityReviewDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 is the root, 7, 8 and 11 are the included layouts, and the ids below cover 1
        // to 6, 9, 10 and 12 to 16. Slots 17 to 20 are id-less views that only expressions update.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"v_common_vm_error_layout", "layout_title", "layout_reply_edit_item"}, new int[] {7, 8, 11}, new int[] {com.bd.ad.v.game.center.R.layout.v_common_vm_error_layout, com.bd.ad.v.game.center.R.layout.layout_title, com.bd.ad.v.game.center.R.layout.layout_reply_edit_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.app_bar, 1);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.btn_download, 2);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_game, 3);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.cl_review, 4);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.footer_view, 5);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_more, 6);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.ll_tags, 9);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.refresh_layout, 10);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rv_reply, 12);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_game_stat, 13);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_review_reply_count, 14);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_empty, 15);
        sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_mask, 16);
    }
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slots 17 and 18 receive the review author and text, 19 the game icon and 20 the game name.
     */
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView18;
    private final com.bd.ad.v.game.center.base.ui.NiceImageView mboundView19;
    private final android.widget.TextView mboundView20;

    public ActivityReviewDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityReviewDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives each nested binding one dirty bit, 0x1, 0x2 or 0x4, set in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.bd.ad.v.game.center.home.views.VRefreshFooter) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.bd.ad.v.game.center.databinding.VCommonVmErrorLayoutBinding) bindings[7]
            , (com.bd.ad.v.game.center.databinding.LayoutTitleBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (com.bd.ad.v.game.center.databinding.LayoutReplyEditItemBinding) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
        );
        // Each nested binding is registered as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutTitleBar);
        setContainedBinding(this.replyBar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag mapBindings used to locate each expression-bound view is cleared once the view
        // is stored.
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.bd.ad.v.game.center.base.ui.NiceImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone forces every group in executeBindings, because each mask there includes
            // it; the nested bindings are invalidated too.
            mDirtyFlags = 0x40L;
        }
        layoutError.invalidateAll();
        layoutTitleBar.invalidateAll();
        replyBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts as pending for the whole page.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        if (replyBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.game == variableId) {
            setGame((java.lang.Object) variable);
            return true;
        }
        if (BR.review == variableId) {
            setReview((java.lang.Object) variable);
            return true;
        }
        if (BR.title == variableId) {
            setTitle((java.lang.Object) variable);
            return true;
        }
        // Ids other than game, review and title are not variables of this layout; false reports
        // that the value was not applied.
        return false;
    }

    @Override
    public void setGame(@Nullable java.lang.Object game) {
        this.mGame = game;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.game);
        // Each setter stores the value before marking it dirty, so the pass it schedules reads the
        // new value.
        super.requestRebind();
    }

    @Override
    public void setReview(@Nullable java.lang.Object review) {
        this.mReview = review;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.review);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.Object title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutTitleBar.setLifecycleOwner(lifecycleOwner);
        replyBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are the included bindings; any change of one marks its flag.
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
        synchronized (this) {
            // Snapshotting and zeroing under the lock lets a setter that runs during this pass
            // leave bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object game = mGame;
        Object review = mReview;
        Object title = mTitle;
        // 0x48 is the game bit or full invalidation. For example, setGame(x) sets 0x8, and 0x8 &
        // 0x48 is nonzero, so the icon and name are reloaded; if x is not a GameSummaryBean, both
        // get null. A review-only change, 0x10, skips this block.
        if ((dirtyFlags & 0x48L) != 0) {
            com.bd.ad.v.game.center.model.GameSummaryBean gameSummary = game instanceof com.bd.ad.v.game.center.model.GameSummaryBean
                    ? (com.bd.ad.v.game.center.model.GameSummaryBean) game : null;
            com.bd.ad.v.game.center.model.ImageBean gameIcon = gameSummary != null ? gameSummary.getIcon() : null;
            com.bd.ad.v.game.center.utils.BindingAdapter.loadImageWithOptions(this.mboundView19, gameIcon != null ? gameIcon.getUrl() : null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, gameSummary != null ? gameSummary.getName() : null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // 0x50 is the review bit or full invalidation. An object that is not a ReviewBean, or
            // one with no account or no content, yields null for that text.
            com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean reviewBean = review instanceof com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean
                    ? (com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean) review : null;
            // read review.account.nickname, review.content.text
            String reviewAuthor = reviewBean != null && reviewBean.getAccount() != null ? reviewBean.getAccount().getNickname() : null;
            String reviewText = reviewBean != null && reviewBean.getContent() != null ? reviewBean.getContent().getText() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, reviewAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, reviewText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Handing the title to the nested binding marks it dirty there; the title is applied
            // when that binding runs below.
            this.layoutTitleBar.setTitle(title != null ? title.toString() : null);
        }
        // The nested bindings run last, after this pass has handed them new values, so those
        // values reach their views in this same pass.
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutTitleBar);
        executeBindingsOn(replyBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

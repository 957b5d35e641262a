/*
 * Turns a game summary and a review into view state for the review item and writes it to the views
 * declared by the abstract parent. Each setter stores its bean, ORs a bit into mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears the flags under the instance lock,
 * derives texts, visibilities and colors from the beans, and writes only the view groups whose
 * input bits are set. The low bits mark inputs (1 network view model, 2 included images, 4 game, 8
 * review, 16 everything), and higher bits are set during a pass to record which branch of each
 * condition was taken. The included image-row binding is invalidated, checked for pending work and
 * executed together with this one.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.base.ui.HighlightLayout;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.view.starrating.StarRatingView;
import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.StatBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.view.EllipsizeTextView;
import com.bd.ad.v.game.center.view.SubscriptTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class ItemPersonalHomepageReviewDetailBindingImpl extends ItemPersonalHomepageReviewDetailBinding {
    public static ChangeQuickRedirect quickRedirect6;
    /**
     * Declares the included layout item_game_review_image_three under the root view (index 0),
     * placed at slot 16 of the 26-slot view array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views with no bound expression are located by id and placed at these array slots.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * View at slot 5 with no field in the parent; it shows the play-time text and is hidden when
     * there is no play time.
     */
    private final TextView mboundView5;
    /**
     * Bit set of pending work, where 0 means nothing to rebind; every read and write of it happens
     * inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(26);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"item_game_review_image_three"}, new int[]{16}, new int[]{R.layout.item_game_review_image_three});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.cl_main, 17);
        viewIdMap.put(R.id.tv_review_time, 18);
        viewIdMap.put(R.id.tv_item_content, 19);
        viewIdMap.put(R.id.iv_game_name_tag, 20);
        viewIdMap.put(R.id.iv_game_star_icon, 21);
        viewIdMap.put(R.id.layout_comment, 22);
        viewIdMap.put(R.id.view_comment, 23);
        viewIdMap.put(R.id.iv_comment, 24);
        viewIdMap.put(R.id.layout_like, 25);
    }

    public ItemPersonalHomepageReviewDetailBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree and returns 26 views indexed by slot, which the
        // private constructor hands to the parent.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 26, includedLayouts, viewIdMap));
    }

    private ItemPersonalHomepageReviewDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observed local fields: id 0 for the network view model and id 1
        // for the included image binding, matching onFieldChange. Every slot index here must agree
        // with the layout and with viewIdMap above.
        super(dataBindingComponent, view, 2, (ConstraintLayout) objArr[7], (ConstraintLayout) objArr[17], (SubscriptTextView) objArr[9], (ImageView) objArr[24], (NiceImageView) objArr[8], (ImageView) objArr[20], (ImageView) objArr[21], (ItemGameReviewImageThreeBinding) objArr[16], (NiceImageView) objArr[1], (ImageView) objArr[14], (ConstraintLayout) objArr[22], (ConstraintLayout) objArr[25], (LinearLayout) objArr[3], (HighlightLayout) objArr[0], (StarRatingView) objArr[4], (TextView) objArr[13], (TextView) objArr[12], (TextView) objArr[10], (TextView) objArr[11], (TextView) objArr[6], (EllipsizeTextView) objArr[19], (VMediumTextView) objArr[2], (TextView) objArr[15], (TextView) objArr[18], (View) objArr[23]);
        // -1 marks every bit; invalidateAll then narrows the flags to bit 16.
        this.mDirtyFlags = -1L;
        // Clears the binding tags the layout placed on bound views, which mapBindings has already
        // used to fill the array.
        this.clGameInfo.setTag(null);
        this.tvGameSubscript.setTag(null);
        this.ivGameIcon.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivLike.setTag(null);
        this.llTitles.setTag(null);
        TextView textView = (TextView) objArr[5];
        this.mboundView5 = textView;
        textView.setTag(null);
        this.highlightRoot.setTag(null);
        this.starSelectView.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvGameIntro.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameScore.setTag(null);
        this.tvEmptyContentTip.setTag(null);
        this.tvNickname.setTag(null);
        this.tvLikeCount.setTag(null);
        setRootTag(view);
        // Schedules a first full pass so the views show the state of the still-null beans.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect6, false, 15120).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone is inside both the game mask 20 and the review
            // mask 24 used by executeBindings.
            this.mDirtyFlags = 16L;
        }
        // The included binding keeps its own flags, so it needs its own full invalidation.
        this.includeReviewImages.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect6, false, 15121);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        synchronized (this) {
            // Pending work exists when this binding has dirty bits or when the included image row
            // reports pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeReviewImages.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), obj}, this, quickRedirect6, false, 15117);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Dispatches on generated BR ids; an unknown id returns false so the caller learns the
        // variable is not part of this layout.
        if (BR.gameSummaryBean == i) {
            setGameSummaryBean((GameSummaryBean) obj);
        } else if (BR.networkViewModel == i) {
            setNetworkViewModel((NetworkStateBindUiViewModel) obj);
        } else if (BR.reviewBean != i) {
            return false;
        } else {
            setReviewBean((GameReviewModel.ReviewBean) obj);
        }
        return true;
    }

    @Override // com.bd.ad.v.game.center.databinding.ItemPersonalHomepageReviewDetailBinding
    public void setGameSummaryBean(GameSummaryBean gameSummaryBean) {
        if (PatchProxy.proxy(new Object[]{gameSummaryBean}, this, quickRedirect6, false, 15122).isSupported) {
            return;
        }
        this.mGameSummaryBean = gameSummaryBean;
        synchronized (this) {
            // Bit 4 falls under mask 20 in executeBindings, which rewrites only the game-info
            // views.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.gameSummaryBean);
        super.requestRebind();
    }

    public void setNetworkViewModel(NetworkStateBindUiViewModel networkStateBindUiViewModel) {
        // Only stores the view model; no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mNetworkViewModel = networkStateBindUiViewModel;
    }

    @Override // com.bd.ad.v.game.center.databinding.ItemPersonalHomepageReviewDetailBinding
    public void setReviewBean(GameReviewModel.ReviewBean reviewBean) {
        if (PatchProxy.proxy(new Object[]{reviewBean}, this, quickRedirect6, false, 15118).isSupported) {
            return;
        }
        this.mReviewBean = reviewBean;
        synchronized (this) {
            // Bit 8 falls under mask 24, which rewrites every review-driven view.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.reviewBean);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect6, false, 15116).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        this.includeReviewImages.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), obj, new Integer(i2)}, this, quickRedirect6, false, 15119);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // i is the local field id; ids 0 and 1 are the two fields registered through the
        // constructor's count, and any other id is ignored.
        if (i == 0) {
            return onChangeNetworkViewModel((NetworkStateBindUiViewModel) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeReviewImages((ItemGameReviewImageThreeBinding) obj, i2);
    }

    private boolean onChangeNetworkViewModel(NetworkStateBindUiViewModel networkStateBindUiViewModel, int i) {
        // Only a whole-object change (BR._all) marks bit 1; a change to a single property returns
        // false and triggers nothing.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeReviewImages(ItemGameReviewImageThreeBinding itemGameReviewImageThreeBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 records a change in the included binding; executeBindingsOn for it runs at the
            // end of every pass regardless.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int gameVisibility = 0;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect6, false, 15123).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so that a setter called during the pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GameSummaryBean gameSummaryBean = this.mGameSummaryBean;
        GameReviewModel.ReviewBean reviewBean = this.mReviewBean;
        // 20 is bit 4 (game set) plus bit 16 (invalidate all).
        long gameDirty = dirtyFlags & 20;
        String intro;
        ImageBean icon;
        String name;
        String score;
        if (gameDirty != 0) {
            StatBean stat;
            if (gameSummaryBean != null) {
                intro = gameSummaryBean.getIntro();
                icon = gameSummaryBean.getIcon();
                name = gameSummaryBean.getName();
                stat = gameSummaryBean.getStat();
            } else {
                intro = null;
                icon = null;
                name = null;
                stat = null;
            }
            boolean noGame = gameSummaryBean == null;
            if (gameDirty != 0) {
                // Records the branch taken: 262144 when there is no game, 131072 otherwise.
                dirtyFlags |= noGame ? 262144 : 131072;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so a null game hides the game-info block.
            gameVisibility = noGame ? 8 : 0;
            if (stat != null) {
                score = stat.getScore();
            } else {
                score = null;
            }
        } else {
            intro = null;
            icon = null;
            name = null;
            score = null;
        }
        // 24 is bit 8 (review set) plus bit 16 (invalidate all).
        long reviewDirty = dirtyFlags & 24;
        int like;
        boolean isAuthor;
        boolean hasLike;
        int halfStarCount;
        String nickname;
        int playTimeVisibility;
        String avatar;
        int likeTextColor;
        List<User.TitlesBean> titles;
        boolean manyReplies;
        GameReviewModel.ReviewBean.LikeBean likeStatus;
        int replyCount;
        String playTimeText;
        if (reviewDirty != 0) {
            String playTime;
            GameReviewModel.ReviewBean.AccountBean account;
            int reviewScore;
            if (reviewBean != null) {
                likeStatus = reviewBean.getLike_status();
                replyCount = reviewBean.getReply_count();
                playTime = reviewBean.getPlay_time();
                titles = reviewBean.getTitles();
                like = reviewBean.getLike();
                account = reviewBean.getAccount();
                reviewScore = reviewBean.getScore();
                isAuthor = reviewBean.isIs_author();
            } else {
                // A null review gives zero counts, null texts and isAuthor false, so the item
                // binds as empty instead of throwing.
                replyCount = 0;
                likeStatus = null;
                playTime = null;
                titles = null;
                like = 0;
                account = null;
                reviewScore = 0;
                isAuthor = false;
            }
            if (reviewDirty != 0) {
                // Bit 4096 (author) later enables the empty-content check; bit 2048 marks a
                // non-author.
                dirtyFlags |= isAuthor ? 4096 : 2048;
            }
            int likeState = likeStatus != null ? likeStatus.getLike_status() : 0;
            // Above 9999 replies the string from getReply_count_str() is shown instead of the raw
            // count: 12000 sets bit 16384, while 9999 sets bit 8192.
            manyReplies = replyCount > 9999;
            boolean playTimeEmpty = TextUtils.isEmpty(playTime);
            // Built even when playTime is empty, but playTimeVisibility then hides the view, so
            // that text is never seen.
            playTimeText = "已玩" + playTime;
            // Decides between the numeric like count and the label "赞"; a count of 0 sets bit 512
            // and gives the label.
            hasLike = like > 0;
            // StarRatingView counts half stars, so a score of 4 selects 8 halves.
            halfStarCount = reviewScore * 2;
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= manyReplies ? 16384 : 8192;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= playTimeEmpty ? 64 : 32;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= hasLike ? 1024 : 512;
            }
            if (account != null) {
                nickname = account.getNickname();
                avatar = account.getAvatar();
            } else {
                nickname = null;
                avatar = null;
            }
            // Only like_status 1 counts as liked; a null like-status object yields 0 and so the
            // unliked color.
            boolean liked = likeState == 1;
            playTimeVisibility = playTimeEmpty ? 8 : 0;
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= liked ? 256 : 128;
            }
            // Liked reviews color the like count with v_hex_FA9A00, all others with
            // v_hex_cc2b2318.
            likeTextColor = liked ? getColorFromResource(this.tvLikeCount, R.color.v_hex_FA9A00)
                    : getColorFromResource(this.tvLikeCount, R.color.v_hex_cc2b2318);
        } else {
            titles = null;
            hasLike = false;
            playTimeVisibility = 0;
            likeStatus = null;
            halfStarCount = 0;
            playTimeText = null;
            replyCount = 0;
            likeTextColor = 0;
            nickname = null;
            manyReplies = false;
            like = 0;
            isAuthor = false;
            avatar = null;
        }
        // Bit 1024 is set only when like > 0, so the count string exists only in that case.
        String likeCountText = (dirtyFlags & 1024) != 0 ? String.valueOf(like) : null;
        String replyCountStr;
        boolean hasReplies;
        boolean contentEmpty;
        // 28672 is 4096 + 8192 + 16384: the author, few-replies and many-replies branches each
        // need more review data here.
        if ((dirtyFlags & 28672) != 0) {
            // Only the many-replies branch (bit 16384) fetches the preformatted reply-count
            // string.
            replyCountStr = (dirtyFlags & 16384) != 0 && reviewBean != null ? reviewBean.getReply_count_str() : null;
            long fewRepliesDirty = dirtyFlags & 8192;
            if (fewRepliesDirty != 0) {
                if (reviewBean != null) {
                    // Re-reads the count from the bean; with a null bean the 0 from above remains,
                    // so hasReplies is false.
                    replyCount = reviewBean.getReply_count();
                }
                hasReplies = replyCount > 0;
                if (fewRepliesDirty != 0) {
                    dirtyFlags |= hasReplies ? 1048576 : 524288;
                }
            } else {
                hasReplies = false;
            }
            // The content text is read only for the author (bit 4096), because no one else can be
            // shown the empty-content tip.
            if ((dirtyFlags & 4096) != 0) {
                GameReviewModel.ReviewBean.ContentBean content;
                if (reviewBean != null) {
                    content = reviewBean.getContent();
                } else {
                    content = null;
                }
                contentEmpty = TextUtils.isEmpty(content != null ? content.getText() : null);
            } else {
                contentEmpty = false;
            }
        } else {
            contentEmpty = false;
            replyCountStr = null;
            hasReplies = false;
        }
        long likeDirty = dirtyFlags & 24;
        String likeText;
        int emptyContentVisibility;
        if (likeDirty != 0) {
            // For example, like 3 gives "3", and like 0 gives "赞".
            likeText = hasLike ? likeCountText : "赞";
            // the empty-content tip is only shown to the review's author
            if (!isAuthor) {
                contentEmpty = false;
            }
            if (likeDirty != 0) {
                dirtyFlags |= contentEmpty ? 65536 : 32768;
            }
            // Visible (0) only for an author whose review text is empty, otherwise GONE (8).
            emptyContentVisibility = contentEmpty ? 0 : 8;
        } else {
            emptyContentVisibility = 0;
            likeText = null;
        }
        // With 5 replies, bits 8192 and 1048576 are set and the text is "5"; with 0 replies the
        // next block puts "回复" in its place.
        String replyText = (dirtyFlags & 1048576) != 0 ? String.valueOf(replyCount) : null;
        if ((dirtyFlags & 8192) != 0) {
            if (!hasReplies) {
                replyText = "回复";
            }
        } else {
            // Outside the few-replies branch replyText is cleared, so the many-replies string is
            // the one used below.
            replyText = null;
        }
        long bindReviewDirty = dirtyFlags & 24;
        String commentText;
        if (bindReviewDirty != 0) {
            // For example, 12000 replies give reply_count_str, 5 replies give "5", and 0 replies
            // give "回复".
            commentText = manyReplies ? replyCountStr : replyText;
        } else {
            commentText = null;
        }
        // Game-info views are written only when the game or everything is dirty, so a review-only
        // change leaves them untouched.
        if ((dirtyFlags & 20) != 0) {
            this.clGameInfo.setVisibility(gameVisibility);
            BindingAdapter.setGameSummary(this.tvGameSubscript, gameSummaryBean);
            BindingAdapter.setImageBeanWithDrawable(this.ivGameIcon, icon, (Drawable) null, (String) null, (ImageLoadListener) null);
            TextViewBindingAdapter.setText(this.tvGameIntro, intro);
            TextViewBindingAdapter.setText(this.tvGameName, name);
            TextViewBindingAdapter.setText(this.tvGameScore, score);
        }
        // All review-driven views are written together under mask 24, including the like icon,
        // titles, stars, counts and the empty-content tip.
        if (bindReviewDirty != 0) {
            NiceImageView niceImageView = this.ivAvatar;
            Drawable drawable = (Drawable) null;
            BindingAdapter.loadImageWithOptions(niceImageView, avatar, drawable, drawable, (String) null, (ImageLoadListener) null);
            BindingAdapter.setLikeIcon(this.ivLike, likeStatus);
            BindingAdapter.setTitleIcons(this.llTitles, titles);
            TextViewBindingAdapter.setText(this.mboundView5, playTimeText);
            this.mboundView5.setVisibility(playTimeVisibility);
            this.starSelectView.setSelectHalfStarCount(halfStarCount);
            TextViewBindingAdapter.setText(this.tvCommentCount, commentText);
            this.tvEmptyContentTip.setVisibility(emptyContentVisibility);
            TextViewBindingAdapter.setText(this.tvNickname, nickname);
            TextViewBindingAdapter.setText(this.tvLikeCount, likeText);
            this.tvLikeCount.setTextColor(likeTextColor);
        }
        // Runs the included image row's pending work on every pass, after this binding's own views
        // are written.
        executeBindingsOn(this.includeReviewImages);
    }
}

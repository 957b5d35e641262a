/*
 * Concrete binding for fragment_video_detail that finds 38 views and turns the single
 * VideoInfoBean variable into text, image and visibility updates on six of them. State lives in
 * mDirtyFlags, where bit 1 means the bean changed and bit 2 means everything was invalidated.
 * setVideoInfo and invalidateAll set those bits and request a rebind, and executeBindings
 * snapshots and clears them under the instance lock. Inside executeBindings, further bits on a
 * local copy record which branch each derived value takes, so later steps compute only what those
 * branches need.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.bd.ad.v.game.center.BR;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.common.danmu.DanmuLayout;
import com.bd.ad.v.game.center.common.view.VMediumTextView12;
import com.bd.ad.v.game.center.common.view.shape.VShapeRelativeLayout;
import com.bd.ad.v.game.center.common.view.shape.VShapeTextView;
import com.bd.ad.v.game.center.community.model.GameCircle;
import com.bd.ad.v.game.center.emoji.faceview.view.EmojiTextView;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.video.component.CommentLinearLayout;
import com.bd.ad.v.game.center.video.component.LikeLinearLayout;
import com.bd.ad.v.game.center.video.model.VideoInfoBean;
import com.bd.ad.v.game.center.video.view.RecyclerViewLayout;
import com.bd.ad.v.game.center.view.videoshop.NiceVideoView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class FragmentVideoDetailBindingImpl extends FragmentVideoDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds ids of views without binding tags, mapped to slots 7 to 37; slots 0 to 6 are the root
     * and the six bound views, which are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public static ChangeQuickRedirect patchRedirect5;
    /**
     * Bit 1 means videoInfo changed and bit 2 means a full invalidation; the higher bits are
     * derived inside executeBindings on a local copy.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.view_shadow_bottom, 8);
        sViewsWithIds.put(R.id.view_game_five_elements, 9);
        sViewsWithIds.put(R.id.danmu_layout, 10);
        sViewsWithIds.put(R.id.rv_fast_bullet_screen, 11);
        sViewsWithIds.put(R.id.cl_bullet_screen, 12);
        sViewsWithIds.put(R.id.tv_bullet_content, 13);
        sViewsWithIds.put(R.id.iv_bullet_screen_switch, 14);
        sViewsWithIds.put(R.id.iv_bullet_screen_fast, 15);
        sViewsWithIds.put(R.id.lt_fast_bullet, 16);
        sViewsWithIds.put(R.id.view_divider1, 17);
        sViewsWithIds.put(R.id.iv_play_icon, 18);
        sViewsWithIds.put(R.id.tv_content, 19);
        sViewsWithIds.put(R.id.tv_ip_location_content, 20);
        sViewsWithIds.put(R.id.anchorForUgcGame, 21);
        sViewsWithIds.put(R.id.ivUgcGameIcon, 22);
        sViewsWithIds.put(R.id.tvUgcGameName, 23);
        sViewsWithIds.put(R.id.tvUgcContent, 24);
        sViewsWithIds.put(R.id.tvPlayTogether, 25);
        sViewsWithIds.put(R.id.anchorClose, 26);
        sViewsWithIds.put(R.id.cl_game_tag, 27);
        sViewsWithIds.put(R.id.view_divider, 28);
        sViewsWithIds.put(R.id.tv_fast_play_tag, 29);
        sViewsWithIds.put(R.id.tv_game_reserve_tag, 30);
        sViewsWithIds.put(R.id.ll_like, 31);
        sViewsWithIds.put(R.id.cl_full_screen, 32);
        sViewsWithIds.put(R.id.iv_full_screen_icon, 33);
        sViewsWithIds.put(R.id.tv_full_screen, 34);
        sViewsWithIds.put(R.id.ivMore, 35);
        sViewsWithIds.put(R.id.tv_play_time, 36);
        sViewsWithIds.put(R.id.fl_lottie, 37);
    }

    public FragmentVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 38 slots: the root at 0, the bound views at 1 to 6 and the id-mapped views at 7 to 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private FragmentVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given either in sViewsWithIds or by the layout's
        // binding tag, and the arguments must follow the parent constructor's order.
        super(bindingComponent, root, 0, (ImageView) bindings[26], (VShapeRelativeLayout) bindings[21], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[32], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[0], (DanmuLayout) bindings[10], (FrameLayout) bindings[37], (NiceImageView) bindings[6], (ImageView) bindings[15], (ImageView) bindings[14], (ImageView) bindings[33], (NiceImageView) bindings[2], (ImageView) bindings[35], (ImageView) bindings[18], (NiceImageView) bindings[22], (CommentLinearLayout) bindings[5], (LikeLinearLayout) bindings[31], (LottieAnimationView) bindings[16], (RecyclerViewLayout) bindings[11], (VMediumTextView12) bindings[1], (TextView) bindings[13], (EmojiTextView) bindings[19], (TextView) bindings[29], (TextView) bindings[34], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[30], (TextView) bindings[20], (TextView) bindings[36], (VShapeTextView) bindings[25], (TextView) bindings[24], (TextView) bindings[23], (NiceVideoView) bindings[7], (View) bindings[28], (View) bindings[17], (GameCommonFiveElementsView) bindings[9], (View) bindings[8]);
        this.mDirtyFlags = -1;
        // Clearing the tags on the root and the six bound views removes the markers that were used
        // to find them during mapping.
        this.constraintRoot.setTag(null);
        this.avatarImage.setTag(null);
        this.gameIconImage.setTag(null);
        this.commentLayout.setTag(null);
        this.tvAuthorName.setTag(null);
        this.tvGameCircleTag.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with the full-invalidation bit 2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 14255).isSupported) {
            synchronized (this) {
                // Assigns rather than ORs, so a pending bit 1 is replaced; bit 2 alone still
                // passes every & 3 check in executeBindings.
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, patchRedirect5, false, 14254);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only BR.videoInfo is accepted; any other id returns false without changing state.
        if (BR.videoInfo != variableId) {
            return false;
        }
        setVideoInfo((VideoInfoBean) variable);
        return true;
    }

    @Override // com.bd.ad.v.game.center.databinding.FragmentVideoDetailBinding
    public void setVideoInfo(VideoInfoBean videoInfo) {
        if (!PatchProxy.proxy(new Object[]{videoInfo}, this, patchRedirect5, false, 14253).isSupported) {
            // The field is assigned before the lock, and only the flag update is synchronized.
            this.videoInfo = videoInfo;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            // Notifies observers of the bindable property, then schedules executeBindings.
            notifyPropertyChanged(BR.videoInfo);
            super.requestRebind();
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect5, false, 14256).isSupported) {
            return;
        }
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoInfoBean videoInfo2 = this.videoInfo;
        boolean showGame = true;
        // Nonzero when the bean changed or all bindings were invalidated; in either case every
        // derived value is recomputed.
        long videoInfoChanged = dirtyFlags & 3L;
        ReviewReplyModel.ReplyBean.AccountBean author;
        List<GameSummaryBean> games;
        boolean hasAuthor;
        boolean hasGames;
        String postCountText;
        int circleTagVisibility;
        // Trace: a bean with author "Ann", no circle and two games sets bits 8, 0x20, 64 and
        // 0x800, then 0x200 and 0x2000, giving "@Ann", the avatar URL, a gone circle tag, and the
        // first game's name and icon.
        if (videoInfoChanged != 0L) {
            long postCount;
            GameCircle circle;
            // A null bean is treated like one with no author, circle or games and a post count of
            // 0, so the views receive the fallbacks below.
            if (videoInfo2 != null) {
                postCount = videoInfo2.getPostCount();
                author = videoInfo2.getAuthor();
                circle = videoInfo2.getCircle();
                games = videoInfo2.getGames();
            } else {
                postCount = 0L;
                games = null;
                author = null;
                circle = null;
            }
            // A post count of 42 becomes "42" for the comment layout.
            postCountText = String.valueOf(postCount);
            hasAuthor = author != null;
            boolean hasCircle = circle != null;
            hasGames = games != null;
            if (videoInfoChanged != 0L) {
                // Bits 8 and 0x20 select reading the nickname and avatar from the author; bits 4
                // and 0x10 select the fallbacks.
                if (hasAuthor) {
                    dirtyFlags = dirtyFlags | 8L | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 0x10L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                // 128 marks a present circle and 64 an absent one; only the resulting visibility
                // is used later.
                dirtyFlags |= hasCircle ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                // 0x800 means the games list exists and 0x400 that it is null; an empty list still
                // takes 0x800 and is turned away by the size check below.
                if (hasGames) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            circleTagVisibility = hasCircle ? View.VISIBLE : View.GONE;
        } else {
            games = null;
            author = null;
            postCountText = null;
            circleTagVisibility = 0;
            hasAuthor = false;
            hasGames = false;
        }
        // Built only on the author branch, so nickname "Ann" gives "@Ann".
        String authorName = (dirtyFlags & 8L) != 0L ? "@" + (author != null ? author.getNickname() : null) : null;
        String avatarUrl = (dirtyFlags & 0x20L) != 0L && author != null ? author.getAvatar() : null;
        // showGame starts true and stays true only if the list exists and has at least one entry;
        // a null list or size 0 turns it off.
        if ((dirtyFlags & 0x800L) != 0L) {
            if ((games != null ? games.size() : 0) <= 0) {
                showGame = false;
            }
        } else {
            showGame = false;
        }
        long videoInfoChangedAgain = dirtyFlags & 3L;
        // With the bean changed, missing author data is replaced by a fixed @-prefixed name and an
        // empty avatar URL.
        if (videoInfoChangedAgain != 0L) {
            // Fallbacks when the video has no author
            if (!hasAuthor) {
                authorName = "@\u672a\u77e5";
            }
            if (!hasAuthor) {
                avatarUrl = "";
            }
            if (!hasGames) {
                showGame = false;
            }
            if (videoInfoChangedAgain != 0L) {
                // 0x200 and 0x2000 request the first game's name and icon; 0x100 and 0x1000 mean
                // empty strings are used instead.
                if (showGame) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                }
            }
        } else {
            authorName = null;
            avatarUrl = null;
            showGame = false;
        }
        String gamesGetIconUrl;
        String gamesGetName0;
        // Entered only when showGame is true, which requires a non-empty list, so games.get(0) is
        // reached only when the list has at least one element.
        if ((dirtyFlags & 0x2200L) != 0L) {
            GameSummaryBean gameSummaryBean;
            if (games != null) {
                gameSummaryBean = games.get(0);
            } else {
                gameSummaryBean = null;
            }
            // A missing game or icon leaves the icon URL null.
            if ((dirtyFlags & 0x2000L) != 0L) {
                ImageBean icon;
                if (gameSummaryBean != null) {
                    icon = gameSummaryBean.getIcon();
                } else {
                    icon = null;
                }
                if (icon != null) {
                    gamesGetIconUrl = icon.getUrl();
                } else {
                    gamesGetIconUrl = null;
                }
            } else {
                gamesGetIconUrl = null;
            }
            gamesGetName0 = (dirtyFlags & 0x200L) != 0L && gameSummaryBean != null ? gameSummaryBean.getName() : null;
        } else {
            gamesGetName0 = null;
            gamesGetIconUrl = null;
        }
        long videoInfoChangedFinal = dirtyFlags & 3L;
        String gameNameText;
        String gameIconText;
        if (videoInfoChangedFinal != 0L) {
            // When no game is shown, both the name and the icon become empty strings rather than
            // null.
            gameNameText = showGame ? gamesGetName0 : "";
            gameIconText = showGame ? gamesGetIconUrl : "";
        } else {
            gameNameText = null;
            gameIconText = null;
        }
        // Views are written only on a bean change or a full invalidation; a pass with neither
        // leaves them as they were.
        if (videoInfoChangedFinal != 0L) {
            // The avatar and game icon both go through BindingAdapter.loadImageWithOptions with no
            // placeholder, error drawable, extra string or listener.
            BindingAdapter.loadImageWithOptions(this.avatarImage, avatarUrl, (Drawable) null, (Drawable) null, (String) null, (ImageLoadListener) null);
            BindingAdapter.loadImageWithOptions(this.gameIconImage, gameIconText, (Drawable) null, (Drawable) null, (String) null, (ImageLoadListener) null);
            this.commentLayout.setCommentCount(postCountText);
            TextViewBindingAdapter.setText(this.tvAuthorName, authorName);
            // GONE when the bean has no circle, VISIBLE when it has one.
            this.tvGameCircleTag.setVisibility(circleTagVisibility);
            TextViewBindingAdapter.setText(this.tvGameName, gameNameText);
        }
    }
}

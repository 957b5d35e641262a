/*
 * Holds typed references to the views of the fragment_video_detail layout, with one final field
 * per exposed view and one bindable VideoInfoBean variable. The subclass maps the inflated tree,
 * passes the views to this constructor, and implements setVideoInfo. Setting the bean stores it
 * and triggers a rebind that fills the author name, avatar, game name, game icon, comment count
 * and circle tag views. Callers obtain an instance through the three-argument inflate, which tries
 * PatchProxy first and otherwise inflates with the default data-binding component.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.common.danmu.DanmuLayout;
import com.bd.ad.v.game.center.common.view.VMediumTextView12;
import com.bd.ad.v.game.center.common.view.shape.VShapeRelativeLayout;
import com.bd.ad.v.game.center.common.view.shape.VShapeTextView;
import com.bd.ad.v.game.center.emoji.faceview.view.EmojiTextView;
import com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView;
import com.bd.ad.v.game.center.video.component.CommentLinearLayout;
import com.bd.ad.v.game.center.video.component.LikeLinearLayout;
import com.bd.ad.v.game.center.video.model.VideoInfoBean;
import com.bd.ad.v.game.center.video.view.RecyclerViewLayout;
import com.bd.ad.v.game.center.view.videoshop.NiceVideoView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Abstract, so callers depend only on the view fields and setVideoInfo while view lookup and
 * rebind logic live in the Impl subclass.
 */
public abstract class FragmentVideoDetailBinding extends ViewDataBinding {
    /**
     * Static redirect handed to PatchProxy.proxy by inflate; when that call reports isSupported,
     * inflate returns its result instead of inflating.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final ImageView anchorClose;
    public final VShapeRelativeLayout anchorForUgcGame;
    /**
     * Receives the author's avatar URL through BindingAdapter.loadImageWithOptions, or an empty
     * URL when the video has no author.
     */
    public final NiceImageView avatarImage;
    public final ConstraintLayout clBulletScreen;
    public final ConstraintLayout clFullScreen;
    public final ConstraintLayout clGameTag;
    /**
     * Given the video's post count as text, which is "0" when no bean is set.
     */
    public final CommentLinearLayout commentLayout;
    public final ConstraintLayout constraintRoot;
    public final DanmuLayout danmuLayout;
    public final FrameLayout flLottie;
    /**
     * Shows the first game's icon when the video lists at least one game; otherwise it is loaded
     * with an empty URL.
     */
    public final NiceImageView gameIconImage;
    public final ImageView ivBulletScreenFast;
    public final ImageView ivBulletScreenSwitch;
    public final ImageView ivFullScreenIcon;
    public final ImageView ivMore;
    public final ImageView ivPlayIcon;
    public final NiceImageView ivUgcGameIcon;
    public final LikeLinearLayout likeLayout;
    public final LottieAnimationView lottieFastBullet;
    public final RecyclerViewLayout rvFastBulletScreen;
    /**
     * Shows the author's nickname after an @ sign, or a fixed @-prefixed fallback when there is no
     * author.
     */
    public final VMediumTextView12 tvAuthorName;
    public final TextView tvBulletContent;
    public final EmojiTextView tvContent;
    public final TextView tvFastPlayTag;
    public final TextView tvFullScreen;
    /**
     * Visible only when the video has a circle and gone otherwise; the binding never sets its
     * text.
     */
    public final TextView tvGameCircleTag;
    /**
     * Holds the first game's name, or an empty string when there is no game to show.
     */
    public final TextView tvGameName;
    public final TextView tvGameReserveTag;
    public final TextView tvIpLocationContent;
    public final TextView tvPlayTime;
    public final VShapeTextView tvPlayTogether;
    public final TextView tvUgcContent;
    public final TextView tvUgcGameName;
    /**
     * Bindable so that setVideoInfo can call notifyPropertyChanged with BR.videoInfo;
     * executeBindings reads it but never writes it.
     */
    @Bindable
    protected VideoInfoBean videoInfo;
    public final NiceVideoView videoView;
    public final View viewDivider;
    public final View viewDivider1;
    public final GameCommonFiveElementsView viewGameFiveElements;
    public final View viewShadowBottom;

    /**
     * The subclass stores the bean, marks it dirty and requests a rebind; null is accepted and
     * yields the fallback values.
     */
    public abstract void setVideoInfo(VideoInfoBean videoInfoBean);

    /**
     * Parameter order differs from field declaration order (avatarImage follows flLottie here, for
     * example); the subclass casts the mapped array in this order, so reordering either side
     * misassigns same-typed views without a compile error.
     */
    public FragmentVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, final ImageView anchorClose, final VShapeRelativeLayout anchorForUgcGame, final ConstraintLayout clBulletScreen, final ConstraintLayout clFullScreen, final ConstraintLayout clGameTag, final ConstraintLayout constraintRoot, final DanmuLayout danmuLayout, final FrameLayout flLottie, final NiceImageView avatarImage, final ImageView ivBulletScreenFast, final ImageView ivBulletScreenSwitch, final ImageView ivFullScreenIcon, final NiceImageView gameIconImage, final ImageView ivMore, final ImageView ivPlayIcon, final NiceImageView ivUgcGameIcon, final CommentLinearLayout commentLayout, final LikeLinearLayout likeLayout, final LottieAnimationView lottieFastBullet, final RecyclerViewLayout rvFastBulletScreen, final VMediumTextView12 tvAuthorName, final TextView tvBulletContent, final EmojiTextView tvContent, final TextView tvFastPlayTag, final TextView tvFullScreen, final TextView tvGameCircleTag, final TextView tvGameName, final TextView tvGameReserveTag, final TextView tvIpLocationContent, final TextView tvPlayTime, final VShapeTextView tvPlayTogether, final TextView tvUgcContent, final TextView tvUgcGameName, final NiceVideoView videoView, final View viewDivider, final View viewDivider1, final GameCommonFiveElementsView viewGameFiveElements, final View viewShadowBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorClose = anchorClose;
        this.anchorForUgcGame = anchorForUgcGame;
        this.clBulletScreen = clBulletScreen;
        this.clFullScreen = clFullScreen;
        this.clGameTag = clGameTag;
        this.constraintRoot = constraintRoot;
        this.danmuLayout = danmuLayout;
        this.flLottie = flLottie;
        this.avatarImage = avatarImage;
        this.ivBulletScreenFast = ivBulletScreenFast;
        this.ivBulletScreenSwitch = ivBulletScreenSwitch;
        this.ivFullScreenIcon = ivFullScreenIcon;
        this.gameIconImage = gameIconImage;
        this.ivMore = ivMore;
        this.ivPlayIcon = ivPlayIcon;
        this.ivUgcGameIcon = ivUgcGameIcon;
        this.commentLayout = commentLayout;
        this.likeLayout = likeLayout;
        this.lottieFastBullet = lottieFastBullet;
        this.rvFastBulletScreen = rvFastBulletScreen;
        this.tvAuthorName = tvAuthorName;
        this.tvBulletContent = tvBulletContent;
        this.tvContent = tvContent;
        this.tvFastPlayTag = tvFastPlayTag;
        this.tvFullScreen = tvFullScreen;
        this.tvGameCircleTag = tvGameCircleTag;
        this.tvGameName = tvGameName;
        this.tvGameReserveTag = tvGameReserveTag;
        this.tvIpLocationContent = tvIpLocationContent;
        this.tvPlayTime = tvPlayTime;
        this.tvPlayTogether = tvPlayTogether;
        this.tvUgcContent = tvUgcContent;
        this.tvUgcGameName = tvUgcGameName;
        this.videoView = videoView;
        this.viewDivider = viewDivider;
        this.viewDivider1 = viewDivider1;
        this.viewGameFiveElements = viewGameFiveElements;
        this.viewShadowBottom = viewShadowBottom;
    }

    public static FragmentVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean travels as a Byte of 1 or 0; a supported proxy result is cast and returned
        // without inflating the layout.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 14252);
        if (proxy.isSupported) {
            return (FragmentVideoDetailBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the given component through to inflateInternal along with the fragment_video_detail
     * layout id.
     */
    @Deprecated
    public static FragmentVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentVideoDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_detail, root, attachToRoot, component);
    }
}

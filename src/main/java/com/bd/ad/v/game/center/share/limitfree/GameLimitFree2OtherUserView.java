/*
 * Builds a fixed-size share card for a limit-free game and tells a listener when everything on it
 * has finished. setShareInfo resets its counters, fills in the text and starts one asynchronous
 * image load for each picture that is present. It then starts QR code generation for the share
 * URL. Each image callback, whether success or failure, and the QR callback increment loadedCount
 * and call notifyIfAllLoaded. The listener gets onShareReady once the QR has been requested and
 * every counted load has finished, or onShareEmpty when the input or URL is missing; the owner
 * must call cancelQrGeneration to stop a pending QR.
 */
package com.bd.ad.v.game.center.share.limitfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadStateAdapter;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bd.ad.v.game.center.databinding.ViewShareImageForLimitFreeGameBinding;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.model.bean.InvitationShareBean;
import com.bd.ad.v.game.center.mine.qrcode.QrCodeGenerator;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.video.model.AccountBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GameLimitFree2OtherUserView extends ConstraintLayout {
    /**
     * Static redirect hook checked by every method's guard: when the proxy reports the call as
     * supported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private ViewShareImageForLimitFreeGameBinding binding;

    private QrCodeGenerator qrGenerator;
    /**
     * Number of counted resources that have finished, whether they loaded or failed; it is
     * compared against totalCount.
     */
    private int loadedCount = 0;
    /**
     * Number of resources started by the current setShareInfo call, one per image plus one for the
     * QR code; for example, account avatar, game icon, card button image and QR give 4.
     */
    private int totalCount = 0;
    // 异步二维码生成，要等 url 先返回再调用回调，这里是状态锁，配合 loaded count 判断是否处理好所有资源
    private boolean shareRequested = false;
    /**
     * Receives readiness or failure; it may be null, in which case both notifications are dropped.
     */
    private AvatarLoadListener listener;

    public void setOnAvatarLoadListener(AvatarLoadListener listener) {
        this.listener = listener;
    }

    public GameLimitFree2OtherUserView(Context context) {
        super(context);
        initView(context);
    }

    public GameLimitFree2OtherUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameLimitFree2OtherUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 29248).isSupported) {
            return;
        }
        // Fixed card size in dp converted to pixels; at a density of 3.0 this is about 1080 by
        // 1920.
        int width = UIUtil.dip2px(context, 360);
        int height = UIUtil.dip2px(context, 640);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        setBackgroundResource(R.drawable.bg_share_image_for_limit_free_game);
        // The inflated layout is attached directly to this view, so the binding's views become
        // children of the card.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_share_image_for_limit_free_game, this, true);
        binding.o.setText(VCommonParams.getVersion());
    }

    public void setShareInfo(InvitationShareBean invitationShare, boolean isUnlockShare, String finalUrl) {
        if (PatchProxy.proxy(new Object[]{invitationShare, new Byte(isUnlockShare ? (byte) 1 : (byte) 0), finalUrl}, this, quickRedirect, false, 29243).isSupported) {
            return;
        }

        // Resets the counters and the request flag so a second call counts from zero instead of
        // adding to the previous share.
        loadedCount = 0;
        totalCount = 0;
        shareRequested = false;
        // Missing data ends the call here with onShareEmpty; shareRequested stays false, so
        // onShareReady cannot fire.
        if (invitationShare == null || getContext() == null) {
            VLog.w("share_game|GameLimitFree2OtherUserView", "setShareInfo -> context or shareInfo is null.");
            notifyShareFailed();
            return;
        }

        setQrText(isUnlockShare);

        AccountBean accountBean = invitationShare.getAccount();
        if (accountBean != null) {
            // Each picture is counted before its load starts, so the total already includes it
            // when that load's callback arrives.
            totalCount++;
            loadImage(accountBean.getAvatar(), binding.e);
            binding.n.setText(accountBean.getNickname());
        }

        InvitationShareBean.InvitationGame invitationGame = invitationShare.getInvitationGame();
        GameSummaryBean game = null;
        if (invitationGame != null) {
            game = invitationGame.getGame();
        }
        if (game != null) {
            ImageBean iconImageBean = game.getIcon();
            if (iconImageBean != null) {
                totalCount++;
                loadImage(iconImageBean.getUrl(), binding.a);
            }

            binding.i.setText(game.getName());
            GameCardBean.MarkGroup markGroup = game.getMarkGroup();
            if (markGroup != null) {
                GameCardBean.Mark cardButton = markGroup.getmCardButton();
                // The card button picture is counted and loaded only when it carries an ImageBean;
                // its width and height are applied to the target view's layout params as given,
                // before the load starts.
                if (cardButton != null && cardButton.getImageBean() != null) {
                    totalCount++;
                    ImageBean imageBean = cardButton.getImageBean();
                    ViewGroup.LayoutParams layoutParams = binding.d.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = imageBean.getWidth();
                        layoutParams.height = imageBean.getHeight();
                    }
                    binding.d.setLayoutParams(layoutParams);
                    loadImage(imageBean.getUrl(), binding.d);
                }
            }
        }

        String content = invitationShare.getShareUrl();
        // 如果传有解锁 url
        if (isUnlockShare && !TextUtils.isEmpty(finalUrl)) {
            content = finalUrl;
        }
        // With no URL there is no QR: onShareEmpty fires, and images already started still
        // increment loadedCount but never trigger onShareReady because shareRequested is false.
        if (TextUtils.isEmpty(content)) {
            VLog.w("share_game|GameLimitFree2OtherUserView", "setShareInfo -> content is empty.");
            notifyShareFailed();
            return;
        }
        // QR side length: 122 dp in pixels.
        int url_len = DensityUtils.dp2px(122.0F);
        // Start time captured for the elapsed-time log in onQrGenerated.
        long cur_time = System.currentTimeMillis();

        if (qrGenerator == null) {
            qrGenerator = new QrCodeGenerator();
        }
        // The QR is counted and shareRequested is set only here, after every image has been
        // started, so no image callback can report ready while the total is still growing; for
        // example, two images finished early give loadedCount 2 against totalCount 3, which waits
        // for the QR.
        totalCount++;
        shareRequested = true;
        qrGenerator.generate(content, url_len, bitmap -> onQrGenerated(cur_time, bitmap));
    }

    /**
     * Shows the generated bitmap, counts the QR as finished and logs how long generation took
     * since setShareInfo started it.
     */
    private void onQrGenerated(long cur_time, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{cur_time, bitmap}, this, quickRedirect, false, 29245).isSupported) {
            return;
        }
        VLog.w("share_game|GameLimitFree2OtherUserView", "生成二维码耗时：" + (System.currentTimeMillis() - cur_time));
        binding.c.setImageBitmap(bitmap);
        loadedCount++;
        notifyIfAllLoaded();
    }

    /**
     * Chooses the unlock or the normal set of title, subtitle and tip strings for three text
     * views.
     */
    private void setQrText(boolean isUnlockShare) {
        if (PatchProxy.proxy(new Object[]{new Byte(isUnlockShare ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 29242).isSupported) {
            return;
        }
        if (isUnlockShare) {
            binding.l.setText(R.string.game_limit_free_title_unlock);
            binding.k.setText(R.string.game_limit_free_sub_title_unlock);
            binding.m.setText(R.string.game_limit_free_tip_unlock);
        } else {
            binding.l.setText(R.string.game_limit_free_title);
            binding.k.setText(R.string.game_limit_free_sub_title);
            binding.m.setText(R.string.game_limit_free_tip);
        }
    }

    /**
     * Loads url into imageView asynchronously; the success and failure callbacks each count as one
     * finished resource, so a broken image still lets the card become ready, just without that
     * picture.
     */
    private void loadImage(final String url, final ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{url, imageView}, this, quickRedirect, false, 29244).isSupported) {
            return;
        }
        if (imageView == null) {
            return;
        }
        ImageLoader.load(imageView, url, new ImageLoadStateAdapter() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public boolean onLoadSuccess(Object result) {
                return handleDrawable((Drawable) result);
            }

            public boolean handleDrawable(Drawable resource) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resource}, this, quickRedirect, false, 29240);
                if (proxy.isSupported) {
                    return (boolean) proxy.result;
                }
                loadedCount++;
                imageView.setImageDrawable(resource);
                notifyIfAllLoaded();
                return false;
            }

            @Override
            public boolean onLoadFail(Throwable throwable) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{throwable}, this, quickRedirect, false, 29239);
                if (proxy.isSupported) {
                    return (boolean) proxy.result;
                }
                // The failure is logged with its URL and counted, then handed to the adapter's
                // default failure handling.
                VLog.e("share_game|GameLimitFree2OtherUserView", "URL：" + url + "," + throwable.getMessage());
                loadedCount++;
                notifyIfAllLoaded();
                return super.onLoadFail(throwable);
            }
        });
    }

    /**
     * Reports that the card cannot be built; it is used when the share data, the context or the
     * share URL is missing.
     */
    private void notifyShareFailed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29247).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onShareEmpty();
        }
    }

    private void notifyIfAllLoaded() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29246).isSupported) {
            return;
        }
        // Ready only once the QR has been requested and the finished count has caught up with the
        // total, for example 4 of 4; before the QR step, every image callback stops here.
        if (shareRequested && loadedCount >= totalCount) {
            if (listener != null) {
                listener.onShareReady();
            }
        }
    }

    /**
     * Stops a pending QR generation; this view never does so on its own, so its owner calls this
     * when the card is abandoned.
     */
    public void cancelQrGeneration() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29249).isSupported) {
            return;
        }
        if (qrGenerator != null) {
            qrGenerator.cancel();
        }
    }

    /**
     * Callback pair: onShareReady when every counted resource has finished, onShareEmpty when the
     * share data or URL is missing.
     */
    public interface AvatarLoadListener {
        void onShareReady();

        void onShareEmpty();
    }
}

/*
 * Fills a share dialog card for a limit-free game with the game's name, icon and card button
 * picture, the sharer's avatar and nickname, and title text chosen by whether the share unlocks
 * the game. setGameInfo populates the views and wires two footer links that open web pages.
 * setQrUrl separately generates the QR bitmap asynchronously and shows it when it arrives. Nothing
 * here waits for the images or the QR to finish, and leaving the window cancels any pending QR
 * generation.
 */
package com.bd.ad.v.game.center.share.limitfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bd.ad.v.game.center.databinding.DialogSharePaidGameBinding;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.model.bean.InvitationShareBean;
import com.bd.ad.v.game.center.mine.qrcode.QrCodeGenerator;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.video.model.AccountBean;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameLimitFreeQRView extends ConstraintLayout {
    /**
     * Redirect hook checked at the top of each method; a supported redirect skips the method body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private DialogSharePaidGameBinding binding;
    private QrCodeGenerator qrGenerator;
    /**
     * Unlock state from the last accepted setGameInfo call; applyTitleText reads it to choose
     * strings.
     */
    private boolean unlocked = false;

    public GameLimitFreeQRView(Context context) {
        super(context);
        initView(context);
    }

    public GameLimitFreeQRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameLimitFreeQRView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 29274).isSupported) {
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_share_paid_game, this, true);
        setBackground(ContextCompat.getDrawable(context, R.drawable.shape_white_radius8));
    }

    public void setGameInfo(InvitationShareBean invitationShare, boolean isUnlockShare) {
        if (PatchProxy.proxy(new Object[]{invitationShare, new Byte(isUnlockShare ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 29271).isSupported) {
            return;
        }
        // With no share data the view keeps whatever it showed before; nothing is reset or
        // reported to a caller.
        if (invitationShare == null || getContext() == null) {
            VLog.w("share_game|GamePaidQRView", "setGameInfo == null !!!");
            return;
        }
        VLog.i("share_game|GamePaidQRView", "setGameInfo -> unlocked:" + isUnlockShare);
        // Stored before applyTitleText runs, because that method reads the field rather than the
        // argument.
        this.unlocked = isUnlockShare;
        applyTitleText();

        InvitationShareBean.InvitationGame invitationGame = invitationShare.getInvitationGame();
        GameSummaryBean game = null;
        if (invitationGame != null) {
            game = invitationGame.getGame();
        }
        // Everything below depends on a game: without one, the account's avatar and nickname, the
        // version footer and both link listeners are left unset as well.
        if (game != null) {
            binding.gameNameText.setText(game.getName());
            ImageBean iconImageBean = game.getIcon();
            if (iconImageBean != null) {
                ImageLoader.load(binding.gameIconImage, iconImageBean.getUrl());
            }
            AccountBean accountBean = invitationShare.getAccount();
            if (accountBean != null) {
                ImageLoader.load(binding.userAvatarImage, accountBean.getAvatar());
                binding.userNameText.setText(accountBean.getNickname());
            }
            GameCardBean.MarkGroup markGroup = game.getMarkGroup();
            if (markGroup != null) {
                GameCardBean.Mark cardButton = markGroup.getmCardButton();
                // The cover is sized to the ImageBean's width and height as given before loading;
                // with no card button image it keeps its layout size and gets no image.
                if (cardButton != null && cardButton.getImageBean() != null) {
                    ImageBean imageBean = cardButton.getImageBean();
                    ViewGroup.LayoutParams layoutParams = binding.coverImage.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = imageBean.getWidth();
                        layoutParams.height = imageBean.getHeight();
                    }
                    binding.coverImage.setLayoutParams(layoutParams);
                    ImageLoader.load(binding.coverImage, cardButton.getImageBean().getUrl());
                }
            }
            binding.footerSubtitleText.setText(VCommonParams.getVersion());
            // Static method references capture no instance, so these listeners hold no reference
            // to this view.
            binding.footerTitleText.setOnClickListener(GameLimitFreeQRView::openRulesPage);
            binding.gameDescText.setOnClickListener(GameLimitFreeQRView::openTipsPage);
        }
    }

    /**
     * Opens the rules web page through the router's web route, passing the page address as the url
     * extra and starting from the top activity rather than the view's own context.
     */
    private static void openRulesPage(View v) {
        if (PatchProxy.proxy(new Object[]{v}, null, quickRedirect, true, 29275).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://api.gamehub.example/magic/eco/runtime/release/617be0f308ee68033a633074?appType=gamehub");
        Router.navigate(ActivityStack.getTopActivity(), "//base/web", bundle);
    }

    /**
     * Works like openRulesPage but opens the tips page address.
     */
    private static void openTipsPage(View v) {
        if (PatchProxy.proxy(new Object[]{v}, null, quickRedirect, true, 29273).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://api.gamehub.example/magic/eco/runtime/release/61694822cf6a36032da01076?appType=gamehub");
        Router.navigate(ActivityStack.getTopActivity(), "//base/web", bundle);
    }

    /**
     * Chooses unlock or normal strings for the cover title, cover description and QR tip according
     * to unlocked.
     */
    private void applyTitleText() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29276).isSupported) {
            return;
        }
        if (unlocked) {
            binding.coverTitleText.setText(R.string.game_limit_free_title_unlock);
            binding.coverDescText.setText(R.string.game_limit_free_sub_title_unlock);
            binding.qrTipText.setText(R.string.game_limit_free_tip_unlock);
        } else {
            binding.coverTitleText.setText(R.string.game_limit_free_title);
            binding.coverDescText.setText(R.string.game_limit_free_sub_title);
            binding.qrTipText.setText(R.string.game_limit_free_tip);
        }
    }

    /**
     * Generates a QR bitmap for qrUrl with height as its side length; an empty URL is only logged
     * and leaves the current QR image unchanged.
     */
    public void setQrUrl(String qrUrl, int width, int height) {
        if (PatchProxy.proxy(new Object[]{qrUrl, new Integer(width), new Integer(height)}, this, quickRedirect, false, 29272).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(qrUrl)) {
            VLog.w("share_game|GamePaidQRView", "setQRUrl -> url is empty.");
            return;
        }
        long cur_time = System.currentTimeMillis();
        if (qrGenerator == null) {
            qrGenerator = new QrCodeGenerator();
        }
        // One generator is reused across calls; the callback captures the start time for the
        // elapsed-time log.
        qrGenerator.generate(qrUrl, height, bitmap -> onQrGenerated(cur_time, bitmap));
    }

    /**
     * Shows the bitmap and logs the elapsed time since setQrUrl started generation.
     */
    private void onQrGenerated(long cur_time, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{cur_time, bitmap}, this, quickRedirect, false, 29277).isSupported) {
            return;
        }
        VLog.w("share_game|GamePaidQRView", "生成二维码耗时：" + (System.currentTimeMillis() - cur_time));
        binding.qrCodeImage.setImageBitmap(bitmap);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29278).isSupported) {
            return;
        }
        // Cancels any generation still pending when the view leaves the window; the generator is
        // kept, so a later setQrUrl reuses it.
        if (qrGenerator != null) {
            qrGenerator.cancel();
        }
        super.onDetachedFromWindow();
    }
}

/*
 * Full-screen dialog that lets the user share a game through WeChat, Moments, QQ, a copied link or
 * a saved picture. show() stores the game and opens the dialog. onCreateView then styles the
 * window, and bindContent swaps the layout's card for a GameQRView that holds the game's short
 * link as a QR code. Each share button calls share() with a type string, which logs the click and
 * copies the share text. For every type except "url", share() also renders qrView into an image
 * through ShareHelper while a loading dialog is up. gameDetail must be set before the view is
 * created, or the dialog dismisses itself.
 */
package com.bd.ad.v.game.center.share.gamedetail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.common.base.BaseDialogFragment;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.DialogShareChoseListBinding;
import com.bd.ad.v.game.center.base.ui.LoadingDialog2;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.share.ShareSettingsBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.SettingsManager;

public class GameShareInfoDialog extends BaseDialogFragment {
    public static ChangeQuickRedirect quickRedirect;

    private GameDetailBean gameDetail;
    /**
     * Created in bindContent; it is both the visible card and the view ShareHelper turns into the
     * shared image.
     */
    protected GameQRView qrView;
    protected LoadingDialog2 loadingDialog;
    /**
     * Starts empty and is replaced by the game's short link when one exists; the same value is
     * encoded in the QR code and copied in share().
     */
    protected String shareUrl = "";
    protected DialogShareChoseListBinding binding;
    /**
     * Read in bindContent and used in share() for the text copied with the link.
     */
    private ShareSettingsBean shareSettings;


    /**
     * Does nothing for a null game. If the manager's state is already saved, it also returns
     * before showing, because committing the dialog then would throw; in that case no show event
     * is logged either.
     */
    public static void show(FragmentManager fragmentManager, GameDetailBean gameDetail) {
        if (PatchProxy.proxy(new Object[]{fragmentManager, gameDetail}, null, quickRedirect, true, 13510).isSupported) {
            return;
        }
        if (gameDetail == null) {
            return;
        }
        GameShareInfoDialog chooseDialog = new GameShareInfoDialog();
        chooseDialog.setGameDetail(gameDetail);
        if (fragmentManager.isStateSaved()) {
            return;
        }
        chooseDialog.show(fragmentManager, "");
        // The show event is sent only after show() is called; the game id is appended to an empty
        // string so it is sent as text.
        AppLogger.newEvent().event("invite_popup_show")
                .addCommonParams().addEnvParams()
                .put("game_id", "" + gameDetail.getId())
                .put("game_name", gameDetail.getName())
                .put("pkg_name", gameDetail.getPackageName())
                .build().send();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When PatchProxy handles the call, its result is returned as the view.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 13505);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share_chose_list, container, true);
        // The dialog already exists by onCreateView, so setupWindow can reach its window. Both
        // steps run before the root is returned.
        setupWindow();
        bindContent();


        return binding.getRoot();
    }

    /**
     * Plain setter with no check; show() calls it before showing, and bindContent dismisses the
     * dialog if it is still null.
     */
    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    public void bindContent() {

        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13501).isSupported) {
            return;
        }
        // With no game there is nothing to show, so the dialog closes itself right after creation.
        if (gameDetail == null) {
            dismiss();
            return;
        }

        // Settings are read once per binding; share() later takes the copied text from them.
        shareSettings = SettingsManager.obtain(ISetting.class).getShareInfoV2();

        // The layout holds the limit-free card; this dialog shows the game card in its place: with its id
        // and constraints, so the share methods laid out below the card follow the game card.
        qrView = new GameQRView(getActivity());
        // The index is taken before removal so qrView goes back into the same child slot and keeps
        // the drawing order. The removed card's layout params stay readable after removal and are
        // copied for the new view.
        int cardIndex = binding.rootLayout.indexOfChild(binding.shareContentView);
        binding.rootLayout.removeView(binding.shareContentView);
        qrView.setId(R.id.qr_for_paid);
        binding.rootLayout.addView(qrView, cardIndex,
                new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) binding.shareContentView.getLayoutParams()));
        // Created here but shown only by share() for image-based types; being cancelable lets back
        // dismiss it.
        loadingDialog = new LoadingDialog2(getActivity(), "加载中");
        loadingDialog.setCancelable(true);

        qrView.setGameInfo(gameDetail);

        // When the game has no short link text, shareUrl keeps its initial value.
        if (!TextUtils.isEmpty(gameDetail.getShortLinkText())) {
            shareUrl = gameDetail.getShortLinkText();
        }
        VLog.d("share_game", "分享的加密地址：" + shareUrl);

        // The QR image is 92 dp square, for example 276 px on a density-3 screen.
        qrView.generateQrCode(shareUrl, DensityUtils.dp2px(92.0F), DensityUtils.dp2px(92.0F));
        // Listeners are bound only after qrView exists, because one of them is set on it.
        bindClickListeners();

        // Runs onLayoutReady after the first layout pass, when sizes are known. The listener
        // removes itself, so later layouts don't call it again.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13498).isSupported) {
                    return;
                }
                onLayoutReady();
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Empty here; called exactly once, from the layout listener in bindContent.
     */
    public void onLayoutReady() {

    }

    /**
     * type is one of "wechat", "moment", "qq", "url" or "pic", as passed by the button handlers
     * below. The click is logged with its type before any work, and the share text is copied for
     * every type.
     */
    public void share(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, quickRedirect, false, 13507).isSupported) {
            return;
        }
        AppLogger.newEvent().event("invite_popup_click")
                .addCommonParams().addEnvParams()
                .put("game_id", "" + gameDetail.getId())
                .put("game_name", gameDetail.getName())
                .put("pkg_name", gameDetail.getPackageName())
                .put("action", type)
                .build().send();

        ShareHelper.getInstance().copyShareText(getActivity(), shareUrl, shareSettings.getShare_game_text());
        // "url" ends here: copying is all it does, and the dialog stays open.
        if ("url".equals(type)) {
            ToastUtils2.show("链接已复制");
            return;
        }

        // The loading dialog covers the asynchronous image save; both callbacks dismiss it.
        loadingDialog.show();
        ShareHelper.getInstance().saveShareImage(getActivity(), shareUrl, shareSettings.getShare_game_text(), qrView, new ShareHelper.ShareCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13499).isSupported) {
                    return;
                }
                // "pic" only toasts and leaves this dialog open. The three app types open
                // SaveSuccessDialog with the type and close this dialog, but only while the
                // fragment is still added, because getParentFragmentManager throws otherwise.
                if ("pic".equals(type)) {
                    ToastUtils2.show("图片已保存到相册");
                } else if (GameShareInfoDialog.this.isAdded()) {
                    SaveSuccessDialog.showDialog(GameShareInfoDialog.this.getParentFragmentManager(), type);
                    GameShareInfoDialog.this.dismiss();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13500).isSupported) {
                    return;
                }
                // Every failure toasts, closes the loading dialog and also closes this dialog,
                // whatever the type.
                ToastUtils2.show("图片保存失败，请稍后重试");
                loadingDialog.dismiss();
                GameShareInfoDialog.this.dismiss();
            }
        });
    }

    @Override
    public int getThemeRes(int themeResId) {
        // Returns the given theme id unchanged.
        return themeResId;
    }

    private void onCloseClick(View it) {
        if (PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 13509).isSupported) {
            return;
        }
        dismiss();
    }

    public void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13508).isSupported) {
            return;
        }
        // The root fills the whole window (see setupWindow), so a tap outside the card and the
        // share panel closes the dialog.
        binding.rootLayout.setOnClickListener(this::onCloseClick);
        // These empty handlers make the share panel and the card clickable, so taps on them are
        // consumed there and never reach the root's close handler.
        binding.shareMethodLayout.getRoot().setOnClickListener(GameShareInfoDialog::onPlaceholderTouch);
        qrView.setOnClickListener(GameShareInfoDialog::onPlaceholderClick);
        binding.shareMethodLayout.wechatView.setOnClickListener(this::shareToWechat);
        binding.shareMethodLayout.momentView.setOnClickListener(this::shareToMoment);
        binding.shareMethodLayout.qqView.setOnClickListener(this::shareToQq);
        binding.shareMethodLayout.copyLinkView.setOnClickListener(this::copyLink);
        binding.shareMethodLayout.savePicView.setOnClickListener(this::savePicture);
        binding.shareMethodLayout.cancelView.setOnClickListener(this::dismissDialog);
    }

    /**
     * Each of the five share handlers below only forwards a fixed type string to share(). Those
     * strings are compared inside share() and its callback, so renaming one means changing both
     * places.
     */
    private void shareToWechat(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13502).isSupported) {
            return;
        }
        share("wechat");
    }

    private void shareToMoment(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13512).isSupported) {
            return;
        }
        share("moment");
    }

    private void shareToQq(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13506).isSupported) {
            return;
        }
        share("qq");
    }

    private void copyLink(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13513).isSupported) {
            return;
        }
        share("url");
    }

    private void savePicture(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13504).isSupported) {
            return;
        }
        share("pic");
    }

    private void dismissDialog(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13511).isSupported) {
            return;
        }
        dismiss();
    }

    private static void onPlaceholderTouch(View it) {
    }

    private static void onPlaceholderClick(View view) {
    }

    /**
     * Called from onCreateView, after the dialog has been created.
     */
    private void setupWindow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13503).isSupported) {
            return;
        }
        // 设置窗口特性
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Both the window background and the decor view are made transparent, so only the layout's
        // own drawing shows around the card.
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // 宽高填满
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // With MATCH_PARENT in both directions, the root layout covers the screen, which is what
        // lets a tap anywhere off the card reach onCloseClick.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置可取消
        setCancelable(true);
        // The changed attributes take effect only once they are written back here.
        getDialog().getWindow().setAttributes(params);
    }
}

/*
 * Shows a full-screen dialog for sharing a limited-free game: a preview with a QR code, and
 * buttons for WeChat, Moments, QQ, copy link, save picture and cancel. showDialog creates the
 * fragment and fills shareBean and shortLink before it is shown. onCreateView then sets up the
 * window and runs bindContent, which reads the unlock state, picks the link and wires the buttons.
 * Each share button goes through shareTo: it copies the text, then, except for the link channel,
 * draws an off-screen GameLimitFree2OtherUserView, saves that image to the album and reports the
 * result through a ShareHelper.ShareCallback.
 */
package com.bd.ad.v.game.center.share.limitfree;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.ui.LoadingDialog2;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.base.BaseDialogFragment;
import com.bd.ad.v.game.center.common.util.ViewSnapshot;
import com.bd.ad.v.game.center.databinding.DialogShareChoseListBinding;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.InvitationBean;
import com.bd.ad.v.game.center.home.model.bean.InvitationShareBean;
import com.bd.ad.v.game.center.share.gamedetail.SaveSuccessDialog;
import com.bd.ad.v.game.center.share.gamedetail.ShareHelper;
import com.bd.ad.v.game.center.share.gamedetail.ShareImageSaver;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Each method first asks PatchProxy whether a replacement handles the call. If isSupported is
 * true, the method returns that result (or nothing) instead of running its own body.
 */
public class GameLimitFreeShareInfoDialog extends BaseDialogFragment {

    public static ChangeQuickRedirect quickRedirect;
    protected DialogShareChoseListBinding binding;

    /**
     * 分享的数据
     */
    private InvitationShareBean shareBean;

    /**
     * 是否已解锁
     */
    private boolean unlocked = false;

    /**
     * 分享的目标地址（短链/长链）
     */
    private String shareLink = "";

    /**
     * 分享的短链接
     */
    private String shortLink;

    /**
     * 加载弹窗
     */
    private LoadingDialog2 loadingDialog;

    /**
     * 限免游戏分享弹窗
     *
     * @param fragmentManager 用于展示弹窗
     * @param shareInfo       要分享的数据
     * @param shortLinkText   要分享的短链
     */
    public static void showDialog(FragmentManager fragmentManager, InvitationShareBean shareInfo, String shortLinkText) {
        // The fields are set on the new instance before show, because onCreateView reads them
        // straight away. Showing after the FragmentManager has saved its state would throw, so the
        // dialog is dropped silently in that case. The show event is reported only when the dialog
        // really goes up.
        if (PatchProxy.proxy(new Object[]{fragmentManager, shareInfo, shortLinkText}, null, quickRedirect, true, 29305).isSupported) {
            return;
        }
        if (shareInfo == null) {
            return;
        }
        VLog.i("share_game|GamePaidShareInfoDialog", "showDialog -> shortLinkText:" + shortLinkText);
        GameLimitFreeShareInfoDialog shareInfoDialog = new GameLimitFreeShareInfoDialog();
        shareInfoDialog.setShareBean(shareInfo);
        shareInfoDialog.setShortLink(shortLinkText);
        if (fragmentManager.isStateSaved()) {
            return;
        }
        shareInfoDialog.show(fragmentManager, "");
        // 打点弹窗
        ShareReporter.INSTANCE.reportDialogShow(shareInfo);
    }

    public void setShareBean(InvitationShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    /**
     * Returns the width it is given, so the dialog keeps whatever width BaseDialogFragment passes
     * in.
     */
    @Override
    public int getDialogWidth(int width) {
        return width;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 29308);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // setupWindow must run before the content binds. Requesting FEATURE_NO_TITLE is only
        // allowed before the dialog's content is installed.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share_chose_list, container, true);
        // 无标题
        setupWindow();
        bindContent();
        return binding.getRoot();
    }

    /**
     * Fills the preview and QR code and attaches the listeners. When shareBean or the activity is
     * missing, it dismisses at once and leaves loadingDialog null. The later null checks on
     * loadingDialog cover that case.
     */
    private void bindContent() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29302).isSupported) {
            return;
        }
        if (shareBean == null || getActivity() == null) {
            dismiss();
            return;
        }
        loadingDialog = new LoadingDialog2(getActivity(), "加载中");
        loadingDialog.setCancelable(true);

        // The unlock state has to be read first, because both setGameInfo and the link choice
        // below depend on it.
        updateUnlockState();
        // 设置分享内容（未解锁与已解锁时状态不同）
        binding.shareContentView.setGameInfo(shareBean, unlocked);
        // 已解锁时应该为短链，若无短链则使用长链，长链为分享的兜底链接
        if (unlocked && !(TextUtils.isEmpty(shortLink))) {
            shareLink = shortLink;
        } else {
            String currentShareLinkInner = shareBean.getShareUrl();
            if (!TextUtils.isEmpty(currentShareLinkInner)) {
                shareLink = currentShareLinkInner;
            }
        }
        VLog.w("share_game|GamePaidShareInfoDialog", "分享的加密地址：" + shareLink + ", 解锁状态(false未解锁，true解锁)：" + unlocked);
        // The QR code is 48dp square, converted to pixels for the current screen density.
        int qrSize = DensityUtils.dp2px(48.0F);
        binding.shareContentView.setQrUrl(shareLink, qrSize, qrSize);
        // 绑定点击
        bindClickListeners();
    }

    /**
     * Clears both the window and decor backgrounds so that only the layout's own drawing shows,
     * and stretches the window to match the parent in both directions. getDialog() is assumed
     * non-null here, which holds while onCreateView runs.
     */
    private void setupWindow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29304).isSupported) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setCancelable(true);
        getDialog().getWindow().setAttributes(lp);
    }

    /**
     * unlocked changes only when shareBean, its game detail and the invitation are all present.
     * Otherwise it keeps its previous value, which starts as false.
     */
    private void updateUnlockState() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29307).isSupported) {
            return;
        }
        GameDetailBean gameDetailBean = getGameDetail();
        if (gameDetailBean == null) {
            return;
        }
        InvitationBean invitationBean = gameDetailBean.getInvitation();
        if (invitationBean == null) {
            return;
        }
        this.unlocked = invitationBean.getUnlocked();
    }

    /**
     * Walks shareBean, then its invitation game, then the game, and returns null at the first
     * missing step.
     */
    private GameDetailBean getGameDetail() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29309);
        if (proxy.isSupported) {
            return (GameDetailBean) proxy.result;
        }
        if (shareBean == null) {
            return null;
        }
        InvitationShareBean.InvitationGame invitationGame = shareBean.getInvitationGame();
        if (invitationGame == null) {
            return null;
        }
        return invitationGame.getGame();
    }

    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29313).isSupported) {
            return;
        }
        // A tap on the outer root layout closes the dialog.
        binding.rootLayout.setOnClickListener(this::onCloseClicked);
        // The empty listener makes the panel clickable, so taps on its blank area are consumed by
        // the panel and do not fall through to views beneath it.
        binding.shareMethodLayout.getRoot().setOnClickListener(GameLimitFreeShareInfoDialog::onEmptyClicked);
        binding.shareMethodLayout.wechatView.setOnClickListener(this::onWechatClicked);
        binding.shareMethodLayout.momentView.setOnClickListener(this::onMomentClicked);
        binding.shareMethodLayout.qqView.setOnClickListener(this::onQqClicked);
        binding.shareMethodLayout.copyLinkView.setOnClickListener(this::onUrlClicked);
        binding.shareMethodLayout.savePicView.setOnClickListener(this::onPicClicked);
        binding.shareMethodLayout.cancelView.setOnClickListener(this::onBackgroundClicked);
    }

    private void onCloseClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 29314).isSupported) {
            return;
        }
        dismiss();
    }

    private static void onEmptyClicked(View view) {

    }

    private void onWechatClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 29316).isSupported) {
            return;
        }
        shareTo("wechat");
    }

    private void onMomentClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 29303).isSupported) {
            return;
        }
        shareTo("moment");
    }

    private void onQqClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 29317).isSupported) {
            return;
        }
        shareTo("qq");
    }

    private void onUrlClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 29311).isSupported) {
            return;
        }
        shareTo("url");
    }

    private void onPicClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 29318).isSupported) {
            return;
        }
        shareTo("pic");
    }

    private void onBackgroundClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 29306).isSupported) {
            return;
        }
        dismiss();
    }

    /**
     * The channel string selects the flow. "url" only copies text. "pic" saves the image and shows
     * a toast. "wechat", "moment" and "qq" save the image, then open SaveSuccessDialog and close
     * this dialog. The click is reported before the null checks, so it is logged even when nothing
     * is shared.
     */
    private void shareTo(final String channel) {
        if (PatchProxy.proxy(new Object[]{channel}, this, quickRedirect, false, 29312).isSupported) {
            return;
        }
        // 打点（各渠道分享打点）
        ShareReporter.INSTANCE.reportShareClick(channel, shareBean);
        if (getActivity() == null || shareBean == null) {
            return;
        }
        // 分享出去的链接，跟是否解锁有关
        if (unlocked && !(TextUtils.isEmpty(shortLink))) {
            ShareHelper.getInstance().copyText(getActivity(), shareLink, "");
        } else {
            String shareContent = shareBean.getShareContent();
            // 分享的内容：链接 + 文案
            String shareC = shareLink + " " + shareContent;
            ShareHelper.getInstance().copyText(getActivity(), shareC, "");
        }
        // Copy link stops here. No image is made and the dialog stays open.
        if ("url".equals(channel)) {
            // 复制渠道的
            ToastUtils2.show("链接已复制");
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // 生成并保存分享图片
        saveShareImage(getActivity(), shareBean, new ShareHelper.ShareCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29295).isSupported) {
                    return;
                }
                // 图片渠道只提示保存成功
                if ("pic".equals(channel)) {
                    ToastUtils2.show("图片已保存到相册");
                } else if (isAdded()) {
                    // 获取游戏信息
                    String gameId = "";
                    String gameName = "";
                    GameDetailBean gameDetailBean = getGameDetail();
                    if (gameDetailBean != null) {
                        gameId = String.valueOf(gameDetailBean.getId());
                        gameName = gameDetailBean.getName();
                    }
                    SaveSuccessDialog.showDialog(getParentFragmentManager(), channel, gameId, gameName);
                    dismiss();
                }
                // The loading dialog is closed on every success path, including when the fragment
                // is no longer added.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29296).isSupported) {
                    return;
                }
                ToastUtils2.show("图片保存失败，请稍后重试");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                dismiss();
            }
        });
    }

    /**
     * Renders the share image off-screen and saves it, reporting exactly one onSuccess or
     * onFailure for each path shown, unless PatchProxy takes over. An activity that is null,
     * finishing or destroyed fails at once, before any view is created.
     */
    private void saveShareImage(Activity activity, InvitationShareBean invitationShareBean, final ShareHelper.ShareCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, invitationShareBean, callback}, this, quickRedirect, false, 29310).isSupported) {
            return;
        }
        if (activity == null || invitationShareBean == null) {
            VLog.w("share_game|GamePaidShareInfoDialog", "saveShareImage -> context or invitationShareBean is null.");
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            VLog.w("share_game|GamePaidShareInfoDialog", "saveShareImage -> context is finishing.");
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        final GameLimitFree2OtherUserView userView = new GameLimitFree2OtherUserView(activity);
        // The listener is registered before setShareInfo is called, so the ready or empty signal
        // that follows from setShareInfo has somewhere to go.
        userView.setOnAvatarLoadListener(new GameLimitFree2OtherUserView.AvatarLoadListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onShareReady() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29300).isSupported) {
                    return;
                }
                // The view is never attached to a window, so it is measured with EXACTLY specs
                // taken from its own layout params. If those params were missing,
                // getLayoutParams() would be null here.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(userView.getLayoutParams().width, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(userView.getLayoutParams().height, View.MeasureSpec.EXACTLY);
                ViewSnapshot.measureAndSnapshot(userView, widthSpec, heightSpec, new ViewSnapshot.SnapshotListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onSnapshot(Bitmap bitmap) {
                        if (PatchProxy.proxy(new Object[]{bitmap}, this, quickRedirect, false, 29299).isSupported) {
                            return;
                        }
                        // The bitmap is handed to ShareImageSaver. Its boolean result is turned
                        // into the matching callback.
                        ShareImageSaver.saveToAlbum(bitmap, success -> notifyResult(callback, userView, success));
                    }

                    // Calls the callback first, then cancelQrGeneration on the view, whether the
                    // save succeeded or failed.
                    private static void notifyResult(ShareHelper.ShareCallback callback, GameLimitFree2OtherUserView userView, boolean success) {
                        if (PatchProxy.proxy(new Object[]{callback, userView, new Byte(success ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 29298).isSupported) {
                            return;
                        }
                        if (callback != null) {
                            if (success) {
                                callback.onSuccess();
                            } else {
                                callback.onFailure();
                            }
                        }
                        userView.cancelQrGeneration();
                    }
                });
            }

            @Override
            public void onShareEmpty() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29301).isSupported) {
                    return;
                }
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
        // This is called last on purpose: it hands over the data, the unlock flag and the short
        // link, and it is what ends in onShareReady or onShareEmpty.
        userView.setShareInfo(invitationShareBean, unlocked, shortLink);
    }
}

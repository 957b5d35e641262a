/*
 * Shows the game's legal details in a non-cancelable dialog, with links to its permissions and
 * privacy policy, and lets the user continue or close. Continuing runs GameInterceptor again with
 * the dialog's scene and reports onPass only when the interceptor releases. Closing reports
 * onDenied. The caller sets the callback and gameInfo before showDialog. The displayed content
 * comes from the constructor's model, while gameInfo feeds only the tracking events. A privacy
 * link opens only when its embedded target passes an http(s) web URL check; otherwise a fixed
 * default page opens.
 */
package com.bd.ad.v.game.center.downloadprompt;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.databinding.DialogDownloadLegalInfoBinding;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.game.interceptor.GameInterceptor;
import com.bd.ad.v.game.center.game.permission.GamePermissionActivity;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailLegalBean;
import com.bd.ad.v.game.center.settings.HideDownloadTextBean;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;
import com.bytedance.news.common.settings.SettingsManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LegalInfoDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private GameDownloadModel gameModel;
    /**
     * Interception scene passed on when download is tapped; a value of 0 is replaced by 31 there.
     */
    private int scene;
    private DialogDownloadLegalInfoBinding binding;
    private LegalCheckListener callback;

    private DownloadedGameInfo gameInfo;

    public LegalInfoDialog(@NonNull Context context, GameDownloadModel gameModel, int scene) {
        super(context);
        this.gameModel = gameModel;
        this.scene = scene;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25329).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Window.requestFeature throws once content has
        // been set.
        applyWindowStyle();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_download_legal_info, null
                , false);
        setContentView(binding.getRoot());
        setCancelable(false);
        // Without a model or its game info there is nothing to show, so the dialog closes right
        // after creation. The listeners below are then never set, and no callback fires.
        if (gameModel == null || gameModel.getGameInfo() == null) {
            dismiss();
            return;
        }
        DownloadedGameInfo downloadedGameInfo = gameModel.getGameInfo();
        BindingAdapter.loadImage((ImageView) binding.ivIcon, downloadedGameInfo.getIconUrl());
        // The bean is read without a null check. The shown caller reaches this point only after
        // needsLegalCheck found the bean non-null.
        GameDetailLegalBean legalBean = downloadedGameInfo.getGameDetailLegalBean();
        binding.tvGameName.setText(legalBean.gameName);
        binding.tvVersion.setText("版本号: " + legalBean.gameVersionName);
        // An empty or null developer name falls back to a fixed placeholder text.
        if (!TextUtils.isEmpty(legalBean.gameDeveloperName)) {
            binding.tvDeveloper.setText("开发者: " + legalBean.gameDeveloperName);
        } else {
            binding.tvDeveloper.setText("开发者: 佚名开发者");
        }
        binding.tvPermission.setOnClickListener(view -> onPermissionClicked(downloadedGameInfo, view));
        binding.tvPrivacy.setOnClickListener(view -> onPrivacyClicked(legalBean, view));
        binding.btnDownload.setOnClickListener(this::onDownloadClicked);
        binding.btnClose.setOnClickListener(this::onDeniedClicked);
        // Plugin games get a start-game label. A non-compliance game takes a replacement label
        // from the settings bean only when that label is present and non-empty; otherwise it keeps
        // the layout's text.
        if (gameModel.getGameInfo().isPlugin()) {
            binding.btnDownload.setText("开始游戏");
        } else if (gameModel.getGameInfo() != null && !gameModel.getGameInfo().isComplianceGame()) {
            HideDownloadTextBean hideDownloadTextBean = SettingsManager.obtain(ISetting.class).getHideDownloadTextBean();
            if (hideDownloadTextBean != null && !TextUtils.isEmpty(hideDownloadTextBean.getBtnReplaceText())) {
                binding.btnDownload.setText(hideDownloadTextBean.getBtnReplaceText());
            }
        }
    }

    private void onPermissionClicked(DownloadedGameInfo gameInfo, View view) {
        if (PatchProxy.proxy(new Object[]{gameInfo, view}, this, changeQuickRedirect, false, 25332).isSupported) {
            return;
        }
        // The permission page is keyed by game id and version code, so it shows the permissions
        // for this exact version.
        long gameId = gameInfo.getGameId();
        long gameVersionCode = gameInfo.getVersionCode();
        GamePermissionActivity.startActivity(getContext(), gameId, gameVersionCode);
    }

    private void onPrivacyClicked(GameDetailLegalBean legalBean, View view) {
        if (PatchProxy.proxy(new Object[]{legalBean, view}, this, changeQuickRedirect, false, 25337).isSupported) {
            return;
        }
        // Only a non-empty link whose decoded url= target is a valid http or https web URL is
        // opened. Anything else falls back to the fixed default privacy page.
        if (!TextUtils.isEmpty(legalBean.gamePrivacyLink) && isValidPrivacyUrl(legalBean.gamePrivacyLink)) {
            // Router opens the link from the current top activity, not from this dialog's context.
            Router.open(ActivityStack.getCurrentActivity(), legalBean.gamePrivacyLink);
        } else {
            Router.open(ActivityStack.getCurrentActivity(), "vgame://function?function=browser&url=https%3A%2F%2Fshare.gamecenter.example%2Ffe%2Fprivacy");
        }
    }

    private void onDownloadClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25330).isSupported) {
            return;
        }
        // The interceptor runs again at download time, and notifyPassed, and so onPass, fires only
        // when it releases. For example, scene 15 from LegalDownloadChecker passes through
        // unchanged, while 0 becomes 31.
        GameInterceptor.intercept(
                getContext(),
                gameModel,
                scene == 0 ? 31 : scene,
                this::notifyPassed);
        // The dialog dismisses at once without waiting for the interceptor, and the download click
        // is tracked whatever the interceptor decides.
        dismiss();
        DownloadInterfereTracker.trackClick(gameInfo, "game_info", "download");
    }

    private void notifyPassed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25334).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onPass();
        }
    }

    private void onDeniedClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25331).isSupported) {
            return;
        }
        // The denial is reported before the dialog is dismissed. A missing callback still
        // dismisses and tracks.
        if (callback != null) {
            callback.onDenied();
        }
        dismiss();
        VLog.i("DownloadLegalInfoDialog", "denied");
        DownloadInterfereTracker.trackClick(gameInfo, "game_info", "close");
    }


    private void applyWindowStyle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25335).isSupported) {
            return;
        }
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // In landscape only, the window becomes titleless, non-focusable and fullscreen, laid out
        // over the whole screen with translucent navigation. Portrait keeps the default window
        // apart from the transparent background.
        boolean isLandscape = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private boolean isValidPrivacyUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 25333);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        String decode = decodeUrl(url);
        if (TextUtils.isEmpty(decode)) return false;
        if (!decode.contains("url=")) return false;
        // Takes everything after the first url= in the decoded string. For example, a decoded link
        // ending in url= followed by an https address yields just that https address as targetUrl.
        String targetUrl = decode.substring(decode.indexOf("url=")).substring(4);
        String scheme = Uri.parse(targetUrl).getScheme();
        // True only when the scheme is exactly http or https (case-sensitive) and the whole target
        // matches Patterns.WEB_URL. A missing scheme gives false.
        return !(scheme == null || !scheme.equals("http") && !scheme.equals("https")) && Patterns.WEB_URL.matcher(targetUrl).matches();
    }

    private String decodeUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 25336);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null or empty input yields an empty string, which isValidPrivacyUrl rejects.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            // Decoding turns %XX escapes and + into characters, so an encoded url= parameter
            // becomes visible to the check. A malformed escape throws IllegalArgumentException and
            // yields an empty string. An UnsupportedEncodingException falls through to return the
            // input unchanged.
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
        return url;
    }

    public void setGameInfo(DownloadedGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * Call setGameInfo first, because trackShow skips the event when gameInfo is null.
     */
    public void showDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25328).isSupported) {
            return;
        }
        show();
        DownloadInterfereTracker.trackShow(gameInfo, "game_info");
    }

    public void setCallback(LegalCheckListener callback) {
        this.callback = callback;
    }
}

/*
 * Shows a full-screen web page in a WebView for a game's user center or community, forcing
 * portrait or landscape from the intent's isHorizontal extra. onCreate and onNewIntent read the
 * game package name and community flag from the intent. registerJsApis then builds JavaScript
 * handlers bound to that package and, when a package is present, reports a launch event and sends
 * a userCenter/exchange message through WebBridge. Layout depends on orientation: in portrait a
 * status-bar spacer takes the top inset, while in landscape side views are widened to the display
 * cutout. Without a network, load errors swap in a bundled error page, and back presses stay
 * inside the WebView until the start page or the error page is reached.
 */
package com.bd.ad.v.game.center.virtual;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.base.web.BaseWebActivity;
import com.bd.ad.v.game.center.base.web.WebBridge;
import com.bd.ad.v.game.center.base.web.api.FetchCommonInfoApi;
import com.bd.ad.v.game.center.base.web.api.FetchDidApi;
import com.bd.ad.v.game.center.base.web.api.GameUserInfoApi;
import com.bd.ad.v.game.center.base.web.api.LoadUrlApi;
import com.bd.ad.v.game.center.base.web.api.MissionApi;
import com.bd.ad.v.game.center.base.web.api.UpdateMissionStatusApi;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.ActivityNoTitleWebBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.common.util.ViewUtil;
import com.bd.ad.v.game.center.base.utils.NetworkUtils2;
import com.bd.ad.v.game.center.utils.ScreenUtils;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.net.URLEncoder;

public class GameCenterWebActivity extends BaseWebActivity {
    private static final String TAG = GameCenterWebActivity.class.getSimpleName();
    public static ChangeQuickRedirect quickRedirect;
    private ActivityNoTitleWebBinding binding;
    /**
     * Read from the intent; it selects "special" or "common" as community_type in reported events.
     */
    private boolean isCustomCommunity;
    private String gamePackageName;
    /**
     * Set when the opening intent asked for the bottom animation, so that finish plays the same
     * transition on close.
     */
    private boolean hasBottomAnim;
    /**
     * Posted to the WebView in landscape so it runs after the view is attached and root insets
     * exist. onDestroy removes it so it cannot run after teardown. It acts only on Android P and
     * later, and only when there is a cutout.
     */
    private Runnable cutoutAdjuster = new Runnable() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17660).isSupported) {
                return;
            }
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                DisplayCutout cutout = decorView.getRootWindowInsets().getDisplayCutout();
                if (cutout != null) {
                    // Both side views get the larger of the two safe insets, so insets of 0 and 80
                    // px give 80 px on each side and the layout stays symmetric.
                    int width = Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight());
                    showWithWidth(binding.leftCutoutView, width);
                    showWithWidth(binding.rightCutoutView, width);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.GameCenterWebActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 17663).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.GameCenterWebActivity", "onCreate", false);
            return;
        }
        // Extras are read before registerJsApis because every JS handler is built with
        // gamePackageName.
        if (getIntent() != null) {
            adjustOrientation();
            if (getIntent().getBooleanExtra("anim", false)) {
                hasBottomAnim = true;
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
            }
            gamePackageName = getIntent().getStringExtra("packageName");
            isCustomCommunity = getIntent().getBooleanExtra("isCustomCommunity", false);
            VLog.d(TAG, "用户中心关联的游戏packageName:" + gamePackageName + ",是定制用户中心:" + isCustomCommunity);
        }
        ScreenUtils.setFullScreenLayout(this);
        super.onCreate(bundle);
        registerJsApis();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.GameCenterWebActivity", "onCreate", false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 17675).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including those in adjustOrientation, see the new
        // extras instead of the first intent.
        setIntent(intent);
        gamePackageName = getIntent().getStringExtra("packageName");
        isCustomCommunity = getIntent().getBooleanExtra("isCustomCommunity", false);
        // pageUrl is replaced before loading because onBackPressed and onReceivedError compare
        // against it.
        pageUrl = getIntent().getStringExtra("url");
        adjustOrientation();
        // Builds handlers for the new package name. When a package is present, it also sends the
        // launch event and the exchange message again.
        registerJsApis();
        // Insets are set up again because the new intent may call for a different orientation.
        setupWindowInsets();
        getWebView().loadUrl(pageUrl);
    }

    private void registerJsApis() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17677).isSupported) {
            return;
        }

        registerJsHandler("biz.fetchDid", new FetchDidApi(gamePackageName));
        registerJsHandler("biz.fetchCommonInfo", new FetchCommonInfoApi(gamePackageName));
        registerJsHandler("biz.fetchGameUserInfo", new GameUserInfoApi(gamePackageName));
        registerJsHandler("biz.fetchGameMissions", new MissionApi(gamePackageName));
        registerJsHandler("biz.updateGameMissionStatus", new UpdateMissionStatusApi(gamePackageName));
        registerJsHandler("api.loadUrl", new LoadUrlApi(getWebView()));
        if (!TextUtils.isEmpty(gamePackageName)) {
            reportGameEvent("center_launch");
            openUserCenterExchange(gamePackageName);
        }
    }

    private void adjustOrientation() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17678).isSupported) {
            return;
        }
        if (getIntent() != null) {
            // A missing extra means portrait. An orientation is requested only when the current
            // one differs; for example, isHorizontal=true while in portrait requests landscape.
            // onConfigurationChanged calls this again to keep the two in step.
            boolean isHorizontal = getIntent().getBooleanExtra("isHorizontal", false);
            if (isHorizontal) {
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, quickRedirect, false, 17670).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        adjustOrientation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.GameCenterWebActivity", "onWindowFocusChanged", true);
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 17665).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // System bars are hidden again each time the window regains focus in landscape.
        if (ViewUtil.isLandscape(this) && hasFocus) {
            ScreenUtils.hideSystemUi(this);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17661).isSupported) {
            return;
        }

        // currentActivity is inherited from the base class. The binding must exist before
        // getWebView or setupWindowInsets touch its views.
        binding = DataBindingUtil.setContentView(currentActivity, R.layout.activity_no_title_web);
        setupWindowInsets();
    }

    private void setupWindowInsets() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17664).isSupported) {
            return;
        }
        // In portrait, the spacer follows the top inset through onApplyInsets. In landscape,
        // cutoutAdjuster is posted so that it runs after layout.
        if (!ViewUtil.isLandscape(this)) {
            binding.statusBarView.setOnApplyWindowInsetsListener(this::onApplyInsets);
        } else {
            getWebView().post(cutoutAdjuster);
        }
    }

    private WindowInsets onApplyInsets(View v, WindowInsets insets) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v, insets}, this, quickRedirect, false, 17673);
        if (patchProxyResult.isSupported) {
            return (WindowInsets) patchProxyResult.result;
        }

        ViewGroup.LayoutParams params = binding.statusBarView.getLayoutParams();
        int top = insets.getSystemWindowInsetTop();
        // Layout params are reassigned only when the height changes, which avoids a relayout on
        // each inset dispatch; a 72 px top inset makes the spacer 72 px tall. The insets are
        // returned unconsumed.
        if (params.height != top) {
            params.height = top;
            binding.statusBarView.setLayoutParams(params);
        }
        return insets;
    }

    private void showWithWidth(View view, int width) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(width)}, this, quickRedirect, false, 17668).isSupported) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams p = view.getLayoutParams();
        p.width = width;
        view.setLayoutParams(p);
    }

    @Override
    public boolean isStatusBarEnabled() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17667);
        // The status bar is enabled only in portrait, matching the spacer handling in
        // setupWindowInsets.
        return patchProxyResult.isSupported ? (boolean) patchProxyResult.result : !ViewUtil.isLandscape(this);
    }

    private void reportGameEvent(String eventName) {
        if (PatchProxy.proxy(new Object[]{eventName}, this, quickRedirect, false, 17674).isSupported) {
            return;
        }
        // No event is sent when the package has no known game model. The orientation is read at
        // report time, not at launch.
        GameDownloadModel downloadTask = GameModelManager.getInstance().getGameByPackage(gamePackageName);
        if (downloadTask != null) {
            boolean isHorizontal = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            long gameId = downloadTask.getGameId();
            Bundle eventData = new Bundle();
            eventData.putString("pkg_name", gamePackageName);
            eventData.putString("game_id", String.valueOf(gameId));
            eventData.putString("community_type", (isCustomCommunity ? "special" : "common"));
            eventData.putString("screen_display", isHorizontal ? "landscape" : "portrait");
            eventData.putString("source", "vapp_launcher_menu");
            AppLogger.newEvent().event(eventName).params(eventData).build().send();
        }
    }

    private void openUserCenterExchange(String packageName) {
        if (PatchProxy.proxy(new Object[]{packageName}, this, quickRedirect, false, 17662).isSupported) {
            return;
        }

        GameDownloadModel downloadTask = GameModelManager.getInstance().getGameByPackage(packageName);
        if (downloadTask != null) {
            long gameId = downloadTask.getGameId();
            Bundle eventData = new Bundle();
            eventData.putString("game_name", packageName);
            eventData.putString("game_id", String.valueOf(gameId));
            eventData.putString("source", "vapp_launcher_menu");
            // The exchange message is sent only when a game model exists. Like the events, it
            // carries game_id as a string.
            WebBridge.getInstance().dispatch("userCenter/exchange", eventData);
        }
    }

    @Override
    public WebView getWebView() {
        // binding is null until initView has run, so this must not be called earlier.
        return binding.webView;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (PatchProxy.proxy(new Object[]{view, request, error}, this, quickRedirect, false, 17666).isSupported) {
            return;
        }
        // The bundled error page is loaded only when the network is down, with pageUrl encoded as
        // its url parameter; for example, /v/front/community?isHorizontal=true becomes
        // %2Fv%2Ffront%2Fcommunity%3FisHorizontal%3Dtrue. Other load errors leave the page as it
        // is.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            view.loadUrl("file:///android_asset/error.html?url=" + URLEncoder.encode(pageUrl));
            reportGameEvent("center_show_network_error");
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17671).isSupported) {
            return;
        }
        // Goes back inside the WebView only while there is history and the current page is neither
        // the start page nor the bundled error page. Otherwise the activity handles the back press
        // itself.
        if (binding != null && binding.webView.canGoBack() && !binding.webView.getUrl().equals(pageUrl) && !binding.webView.getUrl().startsWith("file:///android_asset/error.html")) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Has no body, so nothing extra runs here when a page finishes loading.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
    }

    @Override
    public ProgressBar getProgressBar() {
        // This layout has no progress bar, so callers get null.
        return null;
    }

    @Override
    public boolean shouldShowFloatingView() {
        return false;
    }

    @Override
    public boolean canShowDialog() {
        return false;
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17676).isSupported) {
            return;
        }

        // Tells the page that it is closing before the activity finishes. The exit transition is
        // set after super.finish, which is when a pending transition takes effect.
        reportWebEvent("nativeClosePageCallBack", (String) null);
        super.finish();
        if (hasBottomAnim) {
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17672).isSupported) {
            return;
        }
        // Drops a still-pending cutoutAdjuster so it cannot touch the binding's views after
        // destruction.
        getWebView().removeCallbacks(cutoutAdjuster);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The trace start and end calls bracket the super call so the agent can time it; onStart
        // below does the same.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.GameCenterWebActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.GameCenterWebActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.GameCenterWebActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.virtual.GameCenterWebActivity", "onStart", false);
    }
}

/*
 * Hosts a web page in a WebView and wraps it with a title bar, a close button, a network-error
 * panel and an optional "play game" header. onCreate reads the package name, tunes the user agent
 * and registers a JS handler. readIntentExtras takes the URL and title from extras or from a deep
 * link, and also decides whether mission events should trigger a reload. initView binds the layout
 * and connects two observers. ReloadViewModel turns a MissionSuccessEvent into a WebView reload.
 * GameViewModel's summary drives TalentAreaHelper. Page callbacks keep the close button, the title
 * and AppLogUtils' page source in step with the WebView's URL and history.
 */
package com.bd.ad.v.game.center.base.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.mvvm.ReloadViewModel;
import com.bd.ad.v.game.center.base.web.api.FetchCommonInfoApi;
import com.bd.ad.v.game.center.applog.AppLogUtils;
import com.bd.ad.v.game.center.constants.AppConstants;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.ActivityCommonWebBinding;
import com.bd.ad.v.game.center.event.mission.MissionSuccessEvent;
import com.bd.ad.v.game.center.env.PpeHeaderHelper;
import com.bd.ad.v.game.center.misc.GameShareUtil;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.talentarea.TalentAreaHelper;
import com.bd.ad.v.game.center.talentarea.viewmodel.GameViewModel;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.common.router.IntentExtras;
import com.bd.ad.v.game.center.base.router.Router;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonWebActivity extends BaseWebActivity {
    /**
     * Checked at the start of each guarded method: when PatchProxy reports the call as supported,
     * the method returns at once (or returns proxy.result) and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String title;
    protected ActivityCommonWebBinding binding;
    /**
     * Created eagerly rather than through ViewModelProvider, so it lives and dies with this
     * activity instance; applyGameTitleBar triggers its loads.
     */
    private final GameViewModel gameViewModel = new GameViewModel();
    private CommonWebViewModel viewModel;
    private String packageName;
    private ReloadViewModel reloadViewModel;
    /**
     * Set only by readIntentExtras when the page URL asks for it; onCreate reads it to decide
     * whether to subscribe to EventBus.
     */
    private boolean reloadByMission;

    /**
     * Launches this activity with only the "url" and "title" extras, so the game title bar,
     * noTransition and packageName paths stay off.
     */
    public static void start(Context context, String url, String title) {
        if (PatchProxy.proxy(new Object[]{context, url, title}, null, patchRedirect, true, 2927).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonWebActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 2913).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonWebActivity", "onCreate", false);
            return;
        }

        // These extras are read before super.onCreate so that packageName is ready for
        // FetchCommonInfoApi below.
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("noTransition", false)) {
                overridePendingTransition(0, 0);
            }
            packageName = getIntent().getStringExtra("packageName");
        }
        super.onCreate(savedInstanceState);
        // getWebView reads the binding that initView creates, so this call and the handler
        // registration must come after super.onCreate.
        appendUserAgent();
        registerJsHandler("biz.fetchCommonInfo", new FetchCommonInfoApi(packageName));
        // Subscribes only if reloadByMission is already true here and the device runs API 23 or
        // later; onDestroy unregisters only when this registration took place.
        if (reloadByMission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            EventBus.getDefault().register(this);
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonWebActivity", "onCreate", false);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2912).isSupported) {
            return;
        }
        // Inflated without a parent and then set as the content view, so binding.getRoot() is the
        // whole screen.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_common_web, null, false);
        setContentView(binding.getRoot());
        binding.tvTitle.setText(title);
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(CommonWebViewModel.class);
        binding.setViewModel(viewModel);
        binding.layoutError.btnReload.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2911).isSupported) {
                    return;
                }
                // Hides the error panel before reloading; onReceivedError shows it again if the
                // host lookup fails a second time.
                viewModel.setShowNetError(false);
                getWebView().reload();
            }
        });
        binding.setLifecycleOwner(this);
        reloadViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(ReloadViewModel.class);
        // The observer calls handleReloadState, which reloads and then resets the state to false,
        // so each true value causes one reload.
        reloadViewModel.getReloadState().observe(this, reload -> {
            handleReloadState(reload);
        });
        gameViewModel.getGameSummary().observe(this, data -> {
            openGameSummary(data);
        });
        // These extras come straight from the intent, so the game bar's title can differ from the
        // title field, which may have come from a deep link.
        if (getIntent().getBooleanExtra("showPlayGameTitleBar", false)) {
            showGameTitleBar(getIntent().getStringExtra("icon"), getIntent().getStringExtra("title"), getIntent().getStringExtra("route"), getIntent().getStringExtra("id"));
        } else {
            showWebContent();
        }
    }

    private void handleReloadState(Boolean reload) {
        if (PatchProxy.proxy(new Object[]{reload}, this, patchRedirect, false, 2916).isSupported) {
            return;
        }
        // Unboxes reload, so a null value posted to the LiveData would throw here; false does
        // nothing.
        if (reload) {
            getWebView().reload();
            reloadViewModel.getReloadState().setValue(false);
        }
    }

    private void openGameSummary(GameSummaryBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 2930).isSupported) {
            return;
        }
        // A null summary (for example, no data yet) is skipped rather than passed to
        // TalentAreaHelper.
        if (data == null) {
            return;
        }
        TalentAreaHelper.handleGameSummary(getSource(), data);
    }

    @Override
    public void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2922).isSupported) {
            return;
        }
        super.readIntentExtras();
        this.title = IntentExtras.getString(getIntent(), "title", "");
        // The deep link is consulted only when the superclass left pageUrl empty, and it may then
        // overwrite title as well.
        if (TextUtils.isEmpty(pageUrl)) {
            parseDeepLink();
        }

        // Checks whether the url carries "reloadByMission=true"
        if (!TextUtils.isEmpty(pageUrl)) {
            int reloadByMissionIndex = pageUrl.indexOf("reloadByMission");
            if (reloadByMissionIndex > 0 && (reloadByMissionIndex + 16 + 4 <= pageUrl.length()) && Objects.equals(pageUrl.substring(reloadByMissionIndex + 16, reloadByMissionIndex + 16 + 4), "true")) {
                reloadByMission = true;
            }
        }
    }


    private void parseDeepLink() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2915).isSupported) {
            return;
        }
        Uri data = getIntent().getData();
        // Only links whose scheme is exactly "snssdk174592" are read; any other Uri leaves pageUrl
        // and title unchanged.
        if (data != null && "snssdk174592".equals(data.getScheme())) {
            pageUrl = data.getQueryParameter("url");
            title = data.getQueryParameter("title");
        }
    }

    private void appendUserAgent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2934).isSupported) {
            return;
        }
        String userAgent = getWebView().getSettings().getUserAgentString();
        // Appends to the WebView's default user agent. Example: "<default> chaojieya/<versionName>
        // x-tt-env/<env>".
        userAgent += " chaojieya/" + GameShareUtil.getVersionName() + " x-tt-env/" + PpeHeaderHelper.getTtEnv();
        getWebView().getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (PatchProxy.proxy(new Object[]{view, url}, this, patchRedirect, false, 2928).isSupported) {
            return;
        }
        // The page's own title replaces the header only when the launching intent supplied no
        // "title" extra and the page title is non-empty.
        if (TextUtils.isEmpty(IntentExtras.optString(hostActivity.getIntent(), "title"))) {
            String webtitle = view.getTitle();
            if (!TextUtils.isEmpty(webtitle)) {
                binding.tvTitle.setText(webtitle);
            }
        }
        // The close button is visible only when the WebView has back history, because on the first
        // page the back button already exits.
        binding.ivClose.setVisibility(binding.webView.canGoBack() ? View.VISIBLE : View.GONE);
        String source = resolveSource(url);
        VLog.d(getClass().getSimpleName(), "onPageFinished -> url = " + url + ", source = " + source);
        // The page source is updated only when resolveSource recognises the URL; otherwise the
        // previous source stays in AppLogUtils.
        if (source != null) {
            AppLogUtils.setPageSource(source);
        }
    }

    @Override
    public void updateTitle(WebView view, String title) {
        binding.tvTitle.setText(title);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (PatchProxy.proxy(new Object[]{view, request, error}, this, patchRedirect, false, 2926).isSupported) {
            return;
        }
        super.onReceivedError(view, request, error);
        // The 200 ms delay lets the WebView's history settle before canGoBack is read again.
        binding.ivClose.postDelayed(() -> updateNavVisibility(), 200);

        // WebResourceError.getErrorCode exists only from API 23. The net-error panel appears only
        // for a DNS failure of the main document: the failing request's URL must equal the
        // WebView's current URL, so failing sub-resources are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP && view.getUrl().equals(request.getUrl().toString())) {
                viewModel.setShowNetError(true);
            }
        }
    }

    private void updateNavVisibility() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2933).isSupported) {
            return;
        }
        binding.ivClose.setVisibility(binding.webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public WebView getWebView() {
        return binding.webView;
    }


    public void onBackIvClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2929).isSupported) {
            return;
        }
        onBackPressed();
    }

    public void onClosePage(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2935).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2918).isSupported) {
            return;
        }
        // The activity exits instead of stepping back when the binding is not built, when the
        // error panel is showing, or when there is no history; otherwise one page is popped.
        if (binding == null || binding.layoutError.getRoot().getVisibility() == View.VISIBLE || !binding.webView.canGoBack()) {
            super.onBackPressed();
        } else {
            binding.webView.goBack();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2932).isSupported) {
            return;
        }
        super.onPause();
        // Repeats the zero-animation override so that leaving the screen is also unanimated when
        // noTransition was requested.
        if (getIntent().getBooleanExtra("noTransition", false)) {
            overridePendingTransition(0, 0);
        }

    }


    /**
     * Delivered on the main thread because it writes LiveData with setValue, which requires the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMissionSuccessEvent(MissionSuccessEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 2931).isSupported) {
            return;
        }
        reloadViewModel.getReloadState().setValue(true);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2919).isSupported) {
            return;
        }
        super.onDestroy();
        // The isRegistered check covers the cases where onCreate skipped registration (flag off or
        // below API 23).
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getSource() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2924);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The source is derived from the page currently shown rather than from the starting URL,
        // and falls back to the superclass when nothing matches or the binding is missing.
        String url = binding == null ? null : binding.webView.getUrl();
        String source = resolveSource(url);
        return source == null ? super.getSource() : source;
    }

    private String resolveSource(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 2920);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (url == null || url.isEmpty()) return null;
        if (url.startsWith(AppConstants.URL_DOUYIN)) {
            return "douyin";
        } else if (url.startsWith(AppConstants.URL_RECOMMEND)) {
            return "recommend";
        } else if (url.startsWith(AppConstants.URL_AC_VIDEO)) {
            return "ac_video";
        } else {
            try {
                String paramSource = Uri.parse(url).getQueryParameter("source");
                if (!TextUtils.isEmpty(paramSource)) {
                    return "H5_" + paramSource;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    public void showGameTitleBar(String icon, String title, String route, String id) {
        if (PatchProxy.proxy(new Object[]{icon, title, route, id}, this, patchRedirect, false, 2923).isSupported) {
            return;
        }
        // Posting to the main looper runs the view changes on the UI thread whatever thread calls
        // this. When called from initView, they run only after initView has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            applyGameTitleBar(title, icon, route, id);
        });
    }

    private void applyGameTitleBar(String title, String icon, String route, String id) {
        if (PatchProxy.proxy(new Object[]{title, icon, route, id}, this, patchRedirect, false, 2936).isSupported) {
            return;
        }

        binding.layoutGameTitleBar.setVisibility(View.VISIBLE);
        binding.tvTitle.setVisibility(View.GONE);
        // The game bar replaces both the text title and the close button; onPageFinished can still
        // make the close button visible again later.
        binding.ivClose.setVisibility(View.GONE);
        binding.tvGameName.setText(title);
        // The icon and route arrive URL-encoded and are decoded before use; decodeUrl turns null
        // into "".
        BindingAdapter.loadImageWithOptions(binding.ivGameIcon, decodeUrl(icon), null, null, null, null);
        binding.btnPlayGame.setOnClickListener(v -> {
            openRoute(route, v);
        });

        // The result reaches openGameSummary through the observer that initView registered.
        gameViewModel.loadGameSummary(id);
    }

    private void openRoute(String route, View v) {
        if (PatchProxy.proxy(new Object[]{route, v}, this, patchRedirect, false, 2914).isSupported) {
            return;
        }
        Router.open(CommonWebActivity.this, decodeUrl(route));
    }


    public void showWebContent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2917).isSupported) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            showTitleBar();
        });
    }

    private void showTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2921).isSupported) {
            return;
        }
        binding.layoutGameTitleBar.setVisibility(View.GONE);
        binding.tvTitle.setVisibility(View.VISIBLE);

    }


    private String decodeUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 2925);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Empty or null input gives "" rather than null. If decoding fails, the input is returned
        // unchanged.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonWebActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonWebActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonWebActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonWebActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonWebActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}

/*
 * Shows a feedback web page, either full screen or as a rounded panel when the "style" extra
 * equals 1. It reuses CommonWebActivity's lifecycle but swaps in its own layout. Because initView
 * is replaced, CommonWebActivity's binding is never built. Every hook that touched that binding is
 * overridden to use feedbackBinding instead: getWebView, getProgressBar, page callbacks and back
 * handling. When the network is down, load errors redirect the WebView to a bundled error page.
 * Back handling treats that error page and the starting URL as exit points.
 */
package com.bd.ad.v.game.center.base.web;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.base.web.api.LoadUrlApi;
import com.bd.ad.v.game.center.databinding.ActivityGameFeedbackWebBinding;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.base.utils.NetworkUtils2;
import com.bd.ad.v.game.common.router.IntentExtras;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.net.URLEncoder;

public class GameFeedbackWebActivity extends CommonWebActivity {
    /**
     * A separate static redirect slot, checked by this class's guarded methods instead of the
     * parent's patchRedirect.
     */
    public static ChangeQuickRedirect patchRedirect2;
    private ActivityGameFeedbackWebBinding feedbackBinding;
    /**
     * Read in onCreate before super.onCreate so that initView, reached later, can branch on it; -1
     * means the extra was absent.
     */
    private int style;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.GameFeedbackWebActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect2, false, 2940).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.GameFeedbackWebActivity", "onCreate", false);
            return;
        }
        style = IntentExtras.getInt(getIntent(), "style", -1);
        // The slide transitions are applied only for the panel style in portrait, and are set
        // before super.onCreate.
        if (style == 1 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().setEnterTransition(new Slide().setDuration(300));
            getWindow().setExitTransition(new Slide().setDuration(300));
        }

        super.onCreate(savedInstanceState);
        // Registered after super.onCreate because LoadUrlApi takes getWebView(), which needs
        // feedbackBinding from initView.
        registerJsHandler("api.loadUrl", new LoadUrlApi(getWebView()));
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.GameFeedbackWebActivity", "onCreate", false);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect2, false, 2937).isSupported) {
            return;
        }
        // Does not call super.initView, so the parent's binding, viewModel, reload observers and
        // game title bar are not set up for this screen.
        feedbackBinding = DataBindingUtil.setContentView(hostActivity, R.layout.activity_game_feedback_web);
        feedbackBinding.tvTitle.setText(IntentExtras.getString(getIntent(), "title", ""));
        if (style == 1) {
            // Portrait leaves a 90 dp gap above the panel and rounds its top corners. Landscape
            // leaves the gap on the right, rounds the right side and moves the title and content
            // guidelines down (28 dp and 74 dp instead of 0 dp and 46 dp).
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                feedbackBinding.layoutRoot.setPadding(0, DensityUtils.dp2px(90.0f), 0, 0);
                feedbackBinding.layoutContent.setBackgroundResource(R.drawable.bg_top_radius_16_white);
                feedbackBinding.layoutContent.setPadding(0, DensityUtils.dp2px(16.0f), 0, 0);
                feedbackBinding.glTitleTop.setGuidelineBegin(DensityUtils.dp2px(0.0f));
                feedbackBinding.glContentTop.setGuidelineBegin(DensityUtils.dp2px(46.0f));
            } else {
                feedbackBinding.layoutRoot.setPadding(0, 0, DensityUtils.dp2px(90.0f), 0);
                feedbackBinding.layoutContent.setBackgroundResource(R.drawable.bg_right_radius_16_white);
                feedbackBinding.layoutContent.setPadding(0, 0, DensityUtils.dp2px(16.0f), 0);
                feedbackBinding.glTitleTop.setGuidelineBegin(DensityUtils.dp2px(28.0f));
                feedbackBinding.glContentTop.setGuidelineBegin(DensityUtils.dp2px(74.0f));
            }

            feedbackBinding.tvTitle.setVisibility(View.GONE);
            feedbackBinding.ivBack.setVisibility(View.GONE);
            // A transparent WebView lets the rounded panel background show through.
            feedbackBinding.webView.setBackgroundColor(Color.TRANSPARENT);
            feedbackBinding.webView.getBackground().setAlpha(0);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)feedbackBinding.progressBar.getLayoutParams();
            // Re-anchors the progress bar's top to the gl_top guideline so it follows the panel
            // rather than the hidden title.
            layoutParams.topToTop = R.id.gl_top;
            feedbackBinding.progressBar.setLayoutParams(layoutParams);
        }

        // game_id is parsed from its string extra, defaulting to "0", so Long.valueOf throws on a
        // non-numeric value.
        AppLogger.newEvent().setEvent("feedback_page_show")
                .param("game_id", Long.valueOf(IntentExtras.getString(getIntent(), "game_id", "0")))
                .param("game_name", IntentExtras.getString(getIntent(), "game_name", ""))
                .param("pkg_name", IntentExtras.getString(getIntent(), "pkg_name", ""))
                .param("from", IntentExtras.getString(getIntent(), "from", ""))
                .build()
                .send();
    }

    @Override
    public ProgressBar getProgressBar() {
        return feedbackBinding.progressBar;
    }

    @Override
    public WebView getWebView() {
        return feedbackBinding.webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (PatchProxy.proxy(new Object[]{view, url}, this, patchRedirect2, false, 2941).isSupported) {
            return;
        }
        // The same title fallback as the parent, but applied to feedbackBinding; no page source is
        // recorded, since getSource is fixed.
        if (TextUtils.isEmpty(IntentExtras.optString(hostActivity.getIntent(), "title"))) {
            String webtitle = view.getTitle();
            if (!TextUtils.isEmpty(webtitle)) {
                feedbackBinding.tvTitle.setText(webtitle);
            }
        }
        feedbackBinding.ivClose.setVisibility(feedbackBinding.webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (PatchProxy.proxy(new Object[]{view, request, error}, this, patchRedirect2, false, 2938).isSupported) {
            return;
        }
        // The parent's handler is not called, so the network-error panel logic never runs here.
        // Offline, the WebView loads the bundled error page, which receives the original pageUrl
        // URL-encoded in its "url" parameter.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            view.loadUrl("file:///android_asset/error.html?url=" + URLEncoder.encode(pageUrl));
        }
        feedbackBinding.ivClose.postDelayed(() -> refreshCloseVisibility(), 200);
    }

    private void refreshCloseVisibility() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect2, false, 2939).isSupported) {
            return;
        }
        feedbackBinding.ivClose.setVisibility(feedbackBinding.webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect2, false, 2942).isSupported) {
            return;
        }
        // The activity exits when there is no history, when the current URL is the starting
        // pageUrl, or when the error page is showing, so going back never returns to a page that
        // failed offline. Otherwise it steps back one page.
        if (feedbackBinding == null || !feedbackBinding.webView.canGoBack() || feedbackBinding.webView.getUrl().equals(pageUrl) || feedbackBinding.webView.getUrl().startsWith("file:///android_asset/error.html")) {
            super.onBackPressed();
        } else {
            feedbackBinding.webView.goBack();
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect2, false, 2943).isSupported) {
            return;
        }
        super.finish();

    }

    public boolean usesTitleBar() {
        return false;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.GameFeedbackWebActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.GameFeedbackWebActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.GameFeedbackWebActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.GameFeedbackWebActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.GameFeedbackWebActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public String getSource() {
        // A fixed source overrides the URL-based source that CommonWebActivity would resolve.
        return "feedback_page_dialog";
    }
}

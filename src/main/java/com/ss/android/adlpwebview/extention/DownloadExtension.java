/*
 * Wires landing-page file downloads into the downloader library and shows their state in a
 * progress bar at the page foot. Create registers a web view download listener and, when the view
 * model has a positive cid and an app ad, builds the controller and event config for that ad.
 * Resume and pause bind and unbind a status listener keyed by this object's hash code, and destroy
 * clears the listener and the bar. Page downloads go through handleWebViewDownload, which routes
 * each one to the app-ad action or the ad web-view download manager. Status callbacks become
 * numeric states on a lazily created bar.
 */
package com.ss.android.adlpwebview.extention;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bytedance.common.utility.UIUtils;
import com.ss.android.ad.utils.ViewUtils;
import com.ss.android.adlpwebview.AdLpExtension;
import com.ss.android.adlpwebview.AdLpViewModel;
import com.ss.android.adlpwebview.ctx.AdLpContext;
import com.ss.android.adlpwebview.utils.UiUtils;
import com.ss.android.adlpwebview.utils.WebViewUtils;
import com.ss.android.adwebview.AdWebViewGlobalInfo;
import com.ss.android.adwebview.AdWebViewManager;
import com.ss.android.adwebview.R;
import com.ss.android.adwebview.SafeUrlHelper;
import com.ss.android.adwebview.api.AdLpDownloadSettings;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.download.DownloadControllerFactory;
import com.ss.android.adwebview.download.DownloadEventFactory;
import com.ss.android.adwebview.download.DownloadModelFactory;
import com.ss.android.adwebview.ui.WebViewDownloadProgressView4Ad;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.TTDownloader;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadExtension extends AdLpExtension {

    private static final String TAG = "DownloadExtension";

    /**
     * Null unless create saw a positive cid and an app ad; both fields are then handed to the
     * downloader's action calls.
     */
    protected AdDownloadController mDownloadController;
    protected AdDownloadEventConfig mDownloadEventConfig;

    /**
     * View id of the foot progress bar; it is NO_ID until ensureDownloadProgressBar first creates
     * the bar.
     */
    private int mDownloadProgressBarId = View.NO_ID;


    /**
     * 实现点：
     * 1 webview.setDownloadListener
     * 2 绑定app ad信息
     */
    @Override
    public void onLifecycleCreate() {
        AdLpContext ctx = getAdLpCtx();
        if (ctx == null) {
            return;
        }
        AdLpViewModel viewModel = ctx.getViewModel();

        // 设置下载监听
        WebViewUtils.setDownloadListener(ctx.getWebView(), this::handleWebViewDownload);
        // The download listener is set even without ad data, so plain page downloads still reach
        // handleWebViewDownload; only the app-ad controller and event config need cid > 0 and an
        // app ad.
        if (viewModel == null || viewModel.mCid <= 0 || viewModel.mH5AppAd == null) {
            return;
        }
        mDownloadController = DownloadControllerFactory.createDownloadController(viewModel.mH5AppAd);
        mDownloadController.setExtraJson(getExtraInfo());
        mDownloadEventConfig = DownloadEventFactory.createLandingPageDownloadEvent(viewModel.mH5AppAd.getAppEvent(), null);
        mDownloadEventConfig.setExtraJson(getExtraInfo());
    }

    @Override
    public void onLifecycleResume() {
        AdLpContext ctx = getAdLpCtx();
        if (ctx == null) {
            return;
        }
        AdLpViewModel viewModel = ctx.getViewModel();
        if (viewModel == null || viewModel.mCid <= 0) {
            return;
        }
        TTDownloader downloader = TTDownloader.inst(AdWebViewBaseGlobalInfo.getContext());
        // 绑定不同下载
        if (viewModel.mIsFromAppAd && viewModel.mH5AppAd != null) {
            // App ads bind by download model; other ads bind through the manager only when it
            // already holds info for this cid. The hash code identifies this extension so pause
            // can unbind the same registration.
            downloader.bind(ViewUtils.getActivity(ctx.getContext()), this.hashCode(),
                    getDownloadStatusChangeListener(), DownloadModelFactory.createDownloadModel(viewModel.mH5AppAd));
        } else if (downloader.getAdWebViewDownloadManager().isDownloadInfoExisted(viewModel.mCid)) {
            downloader.getAdWebViewDownloadManager().bind(AdWebViewBaseGlobalInfo.getContext(), viewModel.mCid,
                    viewModel.mLogExtra, getDownloadStatusChangeListener(), this.hashCode());
        }
    }

    @Override
    public void onLifecyclePause() {
        AdLpContext ctx = getAdLpCtx();
        if (ctx == null) {
            return;
        }
        AdLpViewModel viewModel = ctx.getViewModel();
        if (viewModel == null || viewModel.mCid <= 0) {
            return;
        }
        TTDownloader downloader = TTDownloader.inst(AdWebViewBaseGlobalInfo.getContext());
        // 解绑不同下载
        if (viewModel.mIsFromAppAd && viewModel.mH5AppAd != null) {
            downloader.unbind(viewModel.mH5AppAd.getAppDownloadUrl(), this.hashCode());
        }
        // The manager entry is unbound whenever cid > 0, even when resume skipped binding because
        // no info existed.
        downloader.getAdWebViewDownloadManager().unbind(viewModel.mCid, this.hashCode());
    }

    @Override
    public void onLifecycleDestroy() {
        AdLpContext ctx = getAdLpCtx();
        if (ctx == null) {
            return;
        }
        // 清空webview的下载监听
        WebViewUtils.setDownloadListener(ctx.getWebView(), null);

        // Undoes create and the lazy bar: the click handler is cleared and the bar detached so the
        // view tree no longer holds the lambda that refers back to this extension.
        View downloadProgressBar = ctx.findViewById(mDownloadProgressBarId);
        UiUtils.setClickListener(downloadProgressBar, null);
        UiUtils.removeViewFromParent(downloadProgressBar);
    }

    /**
     * 处理webview下载应用
     */
    protected void handleWebViewDownload(String url, String userAgent, String contentDisposition,
            String mimeType, long contentLength) {

        AdLpContext ctx = getAdLpCtx();
        if (ctx == null) {
            return;
        }
        AdLpViewModel viewModel = ctx.getViewModel();
        if (viewModel == null) {
            return;
        }
        // 下载参数
        WebView webView = ctx.getWebView();
        // The page URL at download time is recorded as the referer; it is null when there is no
        // web view.
        String referer = webView != null ? webView.getUrl() : null;
        JSONObject eventData = DownloadEventFactory
                .createWebDownloadEventData(ctx.getContext(), viewModel.mCid, viewModel.mLogExtra, url, referer,
                        viewModel.mUrl);
        // 安全检测结果
        boolean isUrlSafe =
                viewModel.mDisableDownloadDialog || SafeUrlHelper.isDownloadUrlSafe(url);
        // 是否允许非广告样式下载
        boolean isAllowNonAdWebDownload = AdWebViewGlobalInfo.getDownloadSettings().isAllowNonAdWebDownload();

        TTDownloader downloader = TTDownloader.inst(AdWebViewBaseGlobalInfo.getContext());
        AdDownloadModel downloadModel = DownloadModelFactory
                .createWebViewDownloadModel(viewModel.mCid, viewModel.mLogExtra, viewModel.mAdSource, url,
                        userAgent, mimeType, eventData);
        downloadModel.setExtra(getExtraInfo());
        // With a positive cid and an app ad, action uses the ad's own download URL and id, not the
        // page's url. Any other positive cid starts the page's file through the manager. A cid <=
        // 0 starts it only if settings allow non-ad downloads.
        if (viewModel.mCid > 0) {
            if (viewModel.mIsFromAppAd && viewModel.mH5AppAd != null) {
                downloader.action(viewModel.mH5AppAd.getAppDownloadUrl(), viewModel.mH5AppAd.getId(),
                        2, mDownloadEventConfig, mDownloadController);
            } else {
                downloader.getAdWebViewDownloadManager().tryStartDownload(UiUtils.getActivityFromView(webView),
                        userAgent, isUrlSafe, downloadModel, getDownloadStatusChangeListener(), this.hashCode());
            }
        } else if (isAllowNonAdWebDownload) {
            downloader.getAdWebViewDownloadManager().tryStartDownload(UiUtils.getActivityFromView(webView),
                    userAgent, isUrlSafe, downloadModel, getDownloadStatusChangeListener(), this.hashCode());
        }
        // Sent for every download request, including ones dropped because non-ad downloads are
        // disallowed.
        sendDownloadApkEvent(url);
    }

    /**
     * 确保底部的下载进度条已创建
     */
    private WebViewDownloadProgressView4Ad ensureDownloadProgressBar() {
        // When settings hide the bar this returns null, so status updates are dropped.
        if (!AdWebViewManager.getInstance().obtainSetting(AdLpDownloadSettings.class).isProgressBarVisible()) {
            return null;
        }
        AdLpContext ctx = getAdLpCtx();
        if (ctx == null) {
            return null;
        }
        int barId = mDownloadProgressBarId;
        WebViewDownloadProgressView4Ad pb = null;
        // Reuses the bar found by its stored id; if the lookup finds nothing, a new bar is built
        // below.
        if (barId != View.NO_ID) {
            pb = (WebViewDownloadProgressView4Ad) ctx.findViewById(barId);
        }
        Context context = ctx.getContext();
        if (pb == null && context != null) {
            pb = new WebViewDownloadProgressView4Ad(context);
            // Padding is 15dp horizontal and 10dp vertical; the bar is full width, 60dp tall and
            // pinned to the bottom.
            int hPadding = (int) UIUtils.dip2Px(context, 15);
            int vPadding = (int) UIUtils.dip2Px(context, 10);
            pb.setPadding(hPadding, vPadding, hPadding, vPadding);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    (int) UIUtils.dip2Px(context, 60));
            layoutParams.gravity = Gravity.BOTTOM;
            // The generated id is stored before adding, so later calls find this same bar instead
            // of adding another.
            mDownloadProgressBarId = View.generateViewId();
            pb.setId(mDownloadProgressBarId);
            ctx.addView(R.id.adlp_slot_foot, pb, -1, layoutParams);
            
            // 点击进度条触发下载操作
            UiUtils.setClickListener(pb, v -> {
                AdLpContext c = getAdLpCtx();
                if (c == null) {
                    return;
                }
                AdLpViewModel vm = c.getViewModel();
                if (vm == null) {
                    return;
                }
                TTDownloader d = TTDownloader.inst(c.getContext());
                // Clicks mirror the resume binding: app ads run action again, and other pages act
                // on the manager entry only if one exists for the cid.
                if (vm.mIsFromAppAd && vm.mH5AppAd != null) {
                    d.action(vm.mH5AppAd.getAppDownloadUrl(), vm.mH5AppAd.getId(),
                            2, mDownloadEventConfig,
                            mDownloadController);
                } else if (d.getAdWebViewDownloadManager().isDownloadInfoExisted(vm.mCid)) {
                    d.getAdWebViewDownloadManager().action(vm.mCid);
                }
            });
        }
        return pb;
    }

    /**
     * Logs webview_download_app with the download URL and entry source. putOpt skips null values,
     * so enter_from is left out when there is no context or view model.
     */
    private void sendDownloadApkEvent(String downloadUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("download_url", downloadUrl);
            AdLpContext ctx = getAdLpCtx();
            String enterFrom = null;
            if (ctx != null) {
                AdLpViewModel vm = ctx.getViewModel();
                if (vm != null) {
                    enterFrom = vm.mEnterFrom;
                }
            }
            jsonObject.putOpt("enter_from", enterFrom);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdWebViewBaseGlobalInfo.getEventListener().onEventV3("webview_download_app", jsonObject);
    }

    /**
     * Called from each status callback; it does nothing when the bar is disabled or there is no
     * context.
     */
    protected void updateDownloadStateAndProgress(int state, int progress) {
        WebViewDownloadProgressView4Ad v = ensureDownloadProgressBar();
        if (v == null) {
            return;
        }
        v.setStateAndProgress(state, progress);
    }

    /**
     * One listener per extension, created lazily, so bind, unbind and tryStartDownload all receive
     * the same instance.
     */
    protected AdLpDownloadStatusListener getDownloadStatusChangeListener() {
        if (mDownloadStatusListener == null) {
            mDownloadStatusListener = new AdLpDownloadStatusListener(this);
        }
        return mDownloadStatusListener;
    }

    /**
     * Extra JSON attached to the controller, the event config and the web download model; it is
     * null here, and subclasses can override it to supply data.
     */
    protected JSONObject getExtraInfo() {
        return null;
    }

    @Override
    public String getKey() {
        return "adlp.ext.download";
    }

    private AdLpDownloadStatusListener mDownloadStatusListener;

    /**
     * Translates downloader callbacks into bar states: 0 idle, 1 active, 2 paused, 3 finished, 4
     * installed, 5 failed. Progress is the given percent for active and paused, 0 for idle and
     * failure, and 100 when finished or installed; download start is ignored.
     */
    private static class AdLpDownloadStatusListener implements DownloadStatusChangeListener {

        private DownloadExtension mExtension;

        public AdLpDownloadStatusListener(DownloadExtension extension) {
            mExtension = extension;
        }

        @Override
        public void onIdle() {
            mExtension.updateDownloadStateAndProgress(0, 0);
        }

        @Override
        public void onDownloadActive(DownloadShortInfo downloadShortInfo, int percent) {
            mExtension.updateDownloadStateAndProgress(1, percent);
        }

        @Override
        public void onDownloadPaused(DownloadShortInfo downloadShortInfo, int percent) {
            mExtension.updateDownloadStateAndProgress(2, percent);
        }

        @Override
        public void onDownloadFailed(DownloadShortInfo downloadShortInfo) {
            mExtension.updateDownloadStateAndProgress(5, 0);

        }

        @Override
        public void onDownloadFinished(DownloadShortInfo downloadShortInfo) {
            mExtension.updateDownloadStateAndProgress(3, 100);
        }

        @Override
        public void onInstalled(DownloadShortInfo downloadShortInfo) {
            mExtension.updateDownloadStateAndProgress(4, 100);
        }

        @Override
        public void onDownloadStart(DownloadModel downloadModel, DownloadController downloadController) {
        }
    }
}

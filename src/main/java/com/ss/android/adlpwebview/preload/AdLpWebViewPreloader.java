/*
 * Keeps at most one preloaded landing-page WebView in a static soft reference, so a page can be
 * loaded ahead of time and later handed to whoever shows it. preload builds a view model from the
 * ad arguments, reuses or creates the cached view, cleans it when it holds different content,
 * attaches the state listener and bridge objects, and then starts loading. takePreloadWebView
 * empties the slot and returns what it held, cleaning it first if its content does not match.
 * recycle puts a view back only when the slot is empty, and all three methods synchronize on the
 * class so the single slot is read and replaced together.
 */
package com.ss.android.adlpwebview.preload;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpArgumentsBuilder;
import com.ss.android.adlpwebview.AdLpViewModel;
import com.ss.android.adlpwebview.extention.JsbExtension;
import com.ss.android.adlpwebview.jsb.func.IJsbFrontendFunc;
import com.ss.android.adlpwebview.jsb.info.AdLpInfo;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.helper.WebViewTweaker;
import com.ss.android.adwebview.base.utils.JSONUtilsKt;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdLpWebViewPreloader {
  private static final String TAG = "AdLpWebViewPreloader";

  /**
   * The single cache slot; the garbage collector may clear a soft reference under memory pressure,
   * after which get returns null and preload creates a new view.
   */
  private static SoftReference<PreloadableAdLpWebView> sWebviewRef;

  @Deprecated
  public synchronized static PreloadableAdLpWebView preload(Context context,
                                              String mClickArgument,
                                              Map<String, String> headers,
                                              AdLpInfo info,
                                              String label,
                                              final Object jsbRegister,
                                              StateWebViewClient.OnStateChangedListener listener) {
    // The legacy entry point converts the ad info into an arguments bundle and wraps the single
    // jsbRegister object in a JSBProvider, so the Bundle overload does the actual work;
    // info.downloadInfo is dereferenced and must be non-null.
    String mLogExtra = info.logExtra;
    JSONObject mOpenDataExtra = JSONUtilsKt.toJSON(info.adExtraData);
    long mAdId = info.adId;

    Bundle adParams = new AdLpArgumentsBuilder(mAdId, mLogExtra, mClickArgument, mOpenDataExtra)
        .withAppAd(info.downloadInfo.appName, info.downloadInfo.packageName, info.downloadInfo.downloadUrl, "")
        .setAdditionalHttpHeaders(headers)
        .putExtra("bundle_enable_bridge_sdk", false)
        .buildArguments();

    return preload(context, adParams, listener, new JSBProvider() {
      @Override
      public void onRegisterDeprecatedJsb(List<Object> objects) {
        objects.add(jsbRegister);
      }
    });
  }

  public synchronized static PreloadableAdLpWebView preload(
          Context context, Bundle adParams,
          StateWebViewClient.OnStateChangedListener listener,
          JSBProvider jsbProvider) {

    // Off the main thread the call is posted to the main looper and null is returned at once; the
    // result of the posted call is discarded.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      new Handler(Looper.getMainLooper()).post(() -> preload(context, adParams, listener, jsbProvider));
      return null;
    }

    // preload model not use JSBridgeSDK
    adParams.putBoolean("bundle_enable_bridge_sdk", false);
    AdLpViewModel mViewModel = new AdLpViewModel.Factory(adParams).create(AdLpViewModel.class);
    // A non-positive cid or an empty URL means there is nothing to preload, so null is returned
    // without touching the cache.
    if (mViewModel.mCid <= 0 || TextUtils.isEmpty(mViewModel.mUrl)) {
      return null;
    }

    PreloadableAdLpWebView mWebView = null;

    if (sWebviewRef != null) {
      mWebView = sWebviewRef.get();
    }

    // The cached view is reused while the soft reference still holds one; otherwise a new view is
    // created and stored, so the slot is filled after every call that passes the checks above.
    if (mWebView == null) {
      mWebView = new PreContentAdLpWebView(context, mViewModel);
      sWebviewRef = new SoftReference<>(mWebView);
    }

    // The view is cleaned only when it holds a different cid or URL, so a repeat preload of the
    // same ad keeps its existing state.
    if (!mWebView.equalsLoadContent(mViewModel.mCid, mViewModel.mUrl)) {
      WebViewTweaker.cleanWebView(mWebView.getPreloadedAdLpWebView());
    }

    ((PreContentAdLpWebView) mWebView).updateViewModel(mViewModel);

    // Each call adds the given listener to the client of the reused view.
    mWebView.getStateWebViewClient().addOnStateChangedListener(listener);

    if (jsbProvider != null) {
      jsbProvider.onRegisterBridge(mWebView.getPreloadedAdLpWebView());

      // The three maps go to the provider in the order first, second, third, but reach
      // appendFrontendFuncs in reverse order, so their argument positions differ between the two
      // calls.
      HashMap<String, IJsbFrontendFunc> deprecated1 = new HashMap<>();
      HashMap<String, IJsbFrontendFunc> deprecated2 = new HashMap<>();
      HashMap<String, IJsbFrontendFunc> deprecated3 = new HashMap<>();
      jsbProvider.onAppendDeprecatedJsb(deprecated1, deprecated2, deprecated3);

      List<Object> jsObjects = new ArrayList<>();
      jsbProvider.onRegisterDeprecatedJsb(jsObjects);

      // The bridge extension is looked up through a context created with a null argument. If no
      // JsbExtension is found, the functions and objects the provider collected are never
      // registered.
      JsbExtension jsb = ((PreContentAdLpWebView) mWebView).getLpCtxFactory().createAdLpCtx(null)
          .findExtensionByClass(JsbExtension.class);
      if (jsb != null) {
        jsb.appendFrontendFuncs(deprecated3, deprecated2, deprecated1);
        jsb.registerDeprecatedJsObjs(jsObjects.toArray());
      }
    }

    // Loading starts only after the listener and the bridge objects are attached.
    mWebView.loadContent();

    return mWebView;
  }

  /**
   * Taking always empties the slot, so a cached view is handed out at most once. A view cached for
   * a different cid or URL is cleaned but still returned: a view cached for cid 5 and requested
   * for cid 6 comes back cleaned and leaves the cache empty.
   */
  public synchronized static PreloadableAdLpWebView takePreloadWebView(long pCid, String pUrl) {
    PreloadableAdLpWebView webview = null;
    if (sWebviewRef != null) {
      webview = sWebviewRef.get();
    }
    sWebviewRef = null;

    // clean cached webview
    if (webview != null && !webview.equalsLoadContent(pCid, pUrl)) {
      WebViewTweaker.cleanWebView(webview.getPreloadedAdLpWebView());
      AdWebViewBaseGlobalInfo.getLogger().d(TAG, "clean cached webview: " + webview.hashCode());
    }

    if (webview != null) {
      AdWebViewBaseGlobalInfo.getLogger().d(TAG, "cached webview found: " + webview.hashCode());
    }

    return webview;
  }

  /**
   * recycle for future use
   */
  public synchronized static boolean recycle(PreloadableAdLpWebView webview) {
    // A null view is rejected and the cache is left unchanged.
    if (webview == null) {
      return false;
    }
    // If the slot still holds a live view, the incoming view is cleared for destruction instead of
    // cached, so only one view is kept at a time.
    if (sWebviewRef != null && sWebviewRef.get() != null) {
      AdWebViewBaseGlobalInfo.getLogger().w(TAG, "failed to recycled webview: " + webview);
      WebViewTweaker.clearWebViewOnDestroy(webview.getPreloadedAdLpWebView());
      return false;
    }

    // Otherwise the slot takes this view and the view is told it was recycled; the cast expects a
    // PreContentAdLpWebView, the type preload creates.
    sWebviewRef = new SoftReference<>(webview);
    ((PreContentAdLpWebView) webview).onRecycle();

    AdWebViewBaseGlobalInfo.getLogger().d(TAG, "webview recycled successfully: " + webview);

    return true;
  }

  /**
   * Hooks called during preload, each a no-op by default so a subclass overrides only what it
   * needs. They run in this order: onRegisterBridge with the raw WebView, then
   * onAppendDeprecatedJsb, then onRegisterDeprecatedJsb.
   */
  public static abstract class JSBProvider {
    public void onRegisterBridge(WebView webView){}

    @Deprecated
    public void onAppendDeprecatedJsb(Map<String, IJsbFrontendFunc> objMap, Map<String, IJsbFrontendFunc> jsbMap, Map<String, IJsbFrontendFunc> jssdkMap) {}

    @Deprecated
    public void onRegisterDeprecatedJsb(List<Object> jsObjects){}
  }
}

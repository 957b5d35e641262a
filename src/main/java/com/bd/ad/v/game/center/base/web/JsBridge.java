/*
 * Exposes one JavaScript entry point, callNative, through which page scripts invoke native APIs by
 * name. The constructor fills a name-to-ApiHandler map with built-in handlers, and registerHandler
 * can add or replace entries afterward. Each call parses the JSON payload, looks up the handler by
 * its "name" field, builds a JsCallback from the same JSON through CallbackFactory, and returns
 * the handler's string, so a reply can go back directly or later through the callback.
 */
package com.bd.ad.v.game.center.base.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.api.AddGroupApi;
import com.bd.ad.v.game.center.base.web.api.ClosePageApi;
import com.bd.ad.v.game.center.base.web.api.CopyStringApi;
import com.bd.ad.v.game.center.base.web.api.EnableShareApi;
import com.bd.ad.v.game.center.base.web.api.FetchApi;
import com.bd.ad.v.game.center.base.web.api.FetchVDidApi;
import com.bd.ad.v.game.center.base.web.api.GetAppInfoApi;
import com.bd.ad.v.game.center.base.web.api.GetUserApi;
import com.bd.ad.v.game.center.base.web.api.HidePlayGameTitleBarApi;
import com.bd.ad.v.game.center.base.web.api.JsImageDownloadApi;
import com.bd.ad.v.game.center.base.web.api.MagicRewardAdApi;
import com.bd.ad.v.game.center.base.web.api.OpenWebApi;
import com.bd.ad.v.game.center.base.web.api.PreviewImageApi;
import com.bd.ad.v.game.center.base.web.api.ReceiveAwardApi;
import com.bd.ad.v.game.center.base.web.api.ReportMagicEventApi;
import com.bd.ad.v.game.center.base.web.api.RequestReserveApi;
import com.bd.ad.v.game.center.base.web.api.RouteApi;
import com.bd.ad.v.game.center.base.web.api.SetTitleApi;
import com.bd.ad.v.game.center.base.web.api.ShareApi;
import com.bd.ad.v.game.center.base.web.api.ShowPlayGameTitleBarApi;
import com.bd.ad.v.game.center.base.web.api.StatusBarJsApi;
import com.bd.ad.v.game.center.base.web.api.TodoMissionApi;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    private static final String TAG = JsBridge.class.getSimpleName();
    public static ChangeQuickRedirect changeRedirect;
    private AppCompatActivity activity;
    private WebView webView;
    /**
     * Keyed by API path such as "ui.route"; putting a key twice keeps only the last handler.
     */
    private Map<String, ApiHandler> handlers = new HashMap<>();

    public JsBridge(AppCompatActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        // Runs in the constructor, so the defaults exist before any registerHandler call, and a
        // later registerHandler under a default name overrides it.
        registerDefaultHandlers();
    }

    public void registerHandler(String name, ApiHandler handler){
        if (PatchProxy.proxy(new Object[]{name, handler}, this, changeRedirect, false, 8016).isSupported) {
            return;
        }
        handlers.put(name, handler);
    }

    private void registerDefaultHandlers() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 8017).isSupported) {
            return;
        }
        handlers.put("api.closePage", new ClosePageApi());
        // Only RouteApi, ShareApi and EnableShareApi are built with the WebView; every handler
        // gets the activity and a fresh callback per call through handle.
        handlers.put("ui.route", new RouteApi(webView));
        handlers.put("api.addGroup", new AddGroupApi());
        handlers.put("api.copyString", new CopyStringApi());
        handlers.put("ui.openWeb", new OpenWebApi());
        handlers.put("biz.getUser", new GetUserApi());
        handlers.put("api.fetch", new FetchApi());
        handlers.put("biz.getAppInfo", new GetAppInfoApi());
        handlers.put("biz.fetchVDid", new FetchVDidApi());
        handlers.put("biz.receiveAward", new ReceiveAwardApi());
        handlers.put("biz.showPlayGameTitleBar", new ShowPlayGameTitleBarApi());
        handlers.put("biz.hidePlayGameTitleBar", new HidePlayGameTitleBarApi());
        handlers.put("biz.requestReserve", new RequestReserveApi());
        handlers.put("biz.todoMission", new TodoMissionApi());
        handlers.put("biz.reportMagicEvent", new ReportMagicEventApi());
        handlers.put("biz.share", new ShareApi(webView));
        handlers.put("ui.statusbar", new StatusBarJsApi());
        handlers.put("biz.previewImage", new PreviewImageApi());
        handlers.put("biz.setTitle", new SetTitleApi());
        handlers.put("biz.downloadImages", new JsImageDownloadApi());
        handlers.put("biz.enableShare", new EnableShareApi(webView));
        handlers.put("biz.magic_reward_ad",new MagicRewardAdApi());
    }


    /**
     * The annotation lets page script call this method; the WebView runs such calls off the main
     * thread, which is why JsCallback checks the looper before evaluating script.
     */
    @JavascriptInterface
    public String callNative(String payload) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{payload}, this, changeRedirect, false, 8015);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // Malformed JSON throws JSONException, which is logged and leads to the null return
            // below, the same result as an unknown name.
            JSONObject json = new JSONObject(payload);
            String apiPath = json.optString("name");
            // Both checks are needed because a name may be registered with a null handler;
            // containsKey alone would then let a null through.
            if (handlers.containsKey(apiPath)) {
                ApiHandler apiHandler = handlers.get(apiPath);
                if (apiHandler != null) {
                    // The handler reads its arguments and the callback reads its function name
                    // from the same JSON object, one new callback per call.
                    return apiHandler.handle(activity, CallbackFactory.createCallback(webView, json), json);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }
}

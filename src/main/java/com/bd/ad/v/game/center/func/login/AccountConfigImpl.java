/*
 * Supplies the account library's configuration through the TTAccountConfig interface: the API
 * host, fixed feature flags, the application context, a network adapter, an event monitor, and the
 * verifier and security objects. The network adapter sends GET, form POST and file upload requests
 * through HttpRequestHelper. Each request gets a fresh copy of the caller's headers from
 * copyHeaders, and each SsResponse is turned back into a TTResponse by convertResponse. The
 * monitor forwards login events to LoginEventLogger and pushes the user id and session id into
 * AppLogManager. Each method that builds or looks up an object first asks PatchProxy, and when it
 * reports the call as supported, returns that result instead of running the body.
 */
package com.bd.ad.v.game.center.func.login;

import android.content.Context;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.func.login.eventlog.LoginEventLogger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.sdk.account.d_2;
import com.ss.android.TTAccountConfig;
import com.ss.android.TTHeader;
import com.ss.android.TTResponse;
import com.ss.android.account.dbtring.IBdTruing;
import com.ss.android.account.sec.IAccountSec;
import com.ss.android.http.legacy.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AccountConfigImpl implements TTAccountConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String host() {
        // The test host is chosen only while VHttpUtils.isHostDebug is set. The flag is read on
        // every call, so changing it changes the host returned by later calls.
        if (VHttpUtils.isHostDebug) {
            return "test-api.example";
        }
        return "api.example";
    }

    @Override
    public boolean isLocalTest() {
        return false;
    }

    @Override
    public boolean isSaveLoginInfo() {
        return false;
    }

    @Override
    public Context getApplicationContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20057);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }

        return GlobalApplicationHolder.get();
    }

    @Override
    public d_2 getNetwork() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20054);
        if (proxy.isSupported) {
            return (d_2) proxy.result;
        }

        // A new adapter object is built on every call. It keeps no fields of its own and relies on
        // the outer copyHeaders and convertResponse for every request.
        return new d_2() {
            @Override
            public TTResponse a(int retryCount, String url, List<TTHeader> headerList) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{retryCount, url, headerList}, this, changeQuickRedirect, false, 20044);
                if (proxy.isSupported) {
                    return (TTResponse) proxy.result;
                }

                // The helper gets a copied header list, and a null response from the helper comes
                // back as null through convertResponse.
                SsResponse response = HttpRequestHelper.get(retryCount, url, copyHeaders(headerList));
                return convertResponse(response);
            }

            @Override
            public TTResponse a(int retryCount, String url, Map<String, String> paramsMap, List<TTHeader> headerList) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{retryCount, url, paramsMap, headerList}, this, changeQuickRedirect, false, 20045);
                if (proxy.isSupported) {
                    return (TTResponse) proxy.result;
                }

                // A null params map gives an empty form body rather than an error. Entries are
                // added in the map's iteration order, so {"a": "1", "b": "2"} becomes two
                // BasicNameValuePair entries, a=1 and b=2.
                List<BasicNameValuePair> params = new ArrayList<>();
                if (paramsMap != null) {
                    for (Map.Entry<String, String> param : paramsMap.entrySet()) {
                        params.add(new BasicNameValuePair(param.getKey(), param.getValue()));
                    }
                }
                SsResponse response = HttpRequestHelper.post(retryCount, url, params, copyHeaders(headerList));
                return convertResponse(response);
            }

            @Override
            public TTResponse a(int retryCount, String url, Map<String, String> paramsMap, String fileName, String filePath, List<TTHeader> headerList) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{retryCount, url, paramsMap, fileName, filePath, headerList}, this, changeQuickRedirect, false, 20046);
                if (proxy.isSupported) {
                    return (TTResponse) proxy.result;
                }

                // Unlike the POST overload, the params map is handed on as received, null
                // included, together with the file name and path.
                SsResponse<String> response = HttpRequestHelper.uploadFile(retryCount, url, fileName, filePath, paramsMap, copyHeaders(headerList));
                return convertResponse(response);
            }

            // This override ignores both its arguments and always returns 0.
            @Override
            public int a(Context context, Throwable t) {
                return 0;
            }
        };
    }

    @Override
    public boolean isSupportMultiLogin() {
        return true;
    }

    @Override
    public com.bytedance.sdk.account.utils.c_2 getMonitor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20050);
        if (proxy.isSupported) {
            return (com.bytedance.sdk.account.utils.c_2) proxy.result;
        }

        return new com.bytedance.sdk.account.utils.c_2() {
            @Override
            public void a(String event, JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{event, jsonObject}, this, changeQuickRedirect, false, 20047).isSupported) {
                    return;
                }

                // Each event name and its JSON object reach LoginEventLogger unchanged.
                LoginEventLogger.INSTANCE.logEvent(event, jsonObject);
            }

            @Override
            public void a(long userId, String sessionId) {
                if (PatchProxy.proxy(new Object[]{userId, sessionId}, this, changeQuickRedirect, false, 20048).isSupported) {
                    return;
                }

                // The numeric user id is stored as its decimal string, so 123456 becomes "123456",
                // and the session id is then set as given.
                AppLogManager.getInstance().setUserId(String.valueOf(userId));
                AppLogManager.getInstance().setSessionId(sessionId);
            }
        };
    }

    @Override
    public IBdTruing getIBdTruing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20051);
        if (proxy.isSupported) {
            return (IBdTruing) proxy.result;
        }

        // A new BdTuringVerifier is created on every call.
        return new BdTuringVerifier();
    }

    @Override
    public boolean isSecureCaptchaEnabled() {
        return false;
    }

    @Override
    public IAccountSec getISec() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20052);
        if (proxy.isSupported) {
            return (IAccountSec) proxy.result;
        }

        // A new AccountInfo is returned as the IAccountSec on every call.
        return new AccountInfo();
    }

    private TTResponse convertResponse(SsResponse response) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20058);
        if (proxy.isSupported) {
            return (TTResponse) proxy.result;
        }

        // A null response maps to null rather than to an empty TTResponse.
        if (response == null) {
            return null;
        }
        // These defaults remain when raw() is null, so the result is then TTResponse("", -1,
        // headers, body).
        String url = "";
        int code = -1;
        if (response.raw() != null) {
            url = response.raw().getUrl();
            code = response.raw().getStatus();
        }
        List<TTHeader> headerList = new ArrayList<>();
        List<Header> headers = response.headers();
        // Null header entries are dropped. A null or empty header list yields an empty, non-null
        // list.
        if (headers != null && headers.size() > 0) {
            for (Header header : headers) {
                if (header != null) {
                    headerList.add(new TTHeader(header.getName(), header.getValue()));
                }
            }
        }
        // The body is cast to String, so every response passed in must carry a String body. The
        // upload call declares SsResponse<String> for this reason.
        return new TTResponse(url, code, headerList, (String) response.body());
    }

    private List<TTHeader> copyHeaders(List<TTHeader> headerList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{headerList}, this, changeQuickRedirect, false, 20055);
        if (proxy.isSupported) {
            return (List<TTHeader>) proxy.result;
        }

        // Always returns a new list rather than the argument, so adding to the copy never changes
        // the caller's list. Null or empty input gives an empty list, and null entries are
        // skipped: [h1, null, h2] becomes copies of h1 and h2 only.
        List<TTHeader> copiedHeaderList = new ArrayList<>();
        if (headerList == null || headerList.isEmpty()) {
            return copiedHeaderList;
        }
        for (TTHeader header : headerList) {
            if (header != null) {
                copiedHeaderList.add(new TTHeader(header.getName(), header.getValue()));
            }
        }
        return copiedHeaderList;
    }
}

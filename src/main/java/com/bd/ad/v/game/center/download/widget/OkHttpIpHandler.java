/*
 * Supplies the downloader with the IP address, as text, of an OkHttp request's host.
 */
package com.bd.ad.v.game.center.download.widget;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.downloader.IOKHttpHandler;

import okhttp3.Request;

public class OkHttpIpHandler implements IOKHttpHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getIpAddrStr(Request request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 17295);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // InetAddress.getByName may block on a DNS lookup. Any Throwable, such as an unknown
            // host, is logged and turned into an empty string, so callers never see an exception.
            return java.net.InetAddress.getByName(request.url().host()).getHostAddress();
        } catch (Throwable t) {
            VLog.d("IOKHttpHandler", "getIpAddrStr fail: " + t.getMessage());
            return "";
        }
    }
}

package com.ss.android.adlpwebview.extention;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpExtension;
import com.ss.android.adlpwebview.utils.UrlHelper;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

/**
 * A link the web view cannot load itself (tel:, mailto:, an app's scheme, ...) that no earlier
 * extension took goes to the schema handler instead of failing in the page.
 */
public class WebBasedProtocolExtension extends AdLpExtension {

    @Override
    public String getKey() {
        return "adlp.ext.webprotocol";
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = UrlHelper.getScheme(url);
        if (view == null || scheme == null || UrlHelper.isHttpUrl(url)
                || "about".equals(scheme) || "javascript".equals(scheme) || "data".equals(scheme)) {
            return false;
        }
        AdWebViewBaseGlobalInfo.getSchemaHandler().handleSchema(view.getContext(), url);
        return true;
    }
}

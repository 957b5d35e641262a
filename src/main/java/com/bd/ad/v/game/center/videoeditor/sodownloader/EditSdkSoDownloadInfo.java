/*
 * Holds the parsed JSON config for the editing SDK's so download: a url, an integer version and an
 * md5 string, each bound to its JSON key by @SerializedName, with a toString that prints all three
 * for logs.
 */
package com.bd.ad.v.game.center.videoeditor.sodownloader;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

/**
 * EditSdk so下载解析配置文件
 */
public class EditSdkSoDownloadInfo implements IGsonBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("url")
    public String url;
    /**
     * 版本号
     */
    @SerializedName("version")
    public int version;


    @SerializedName("md5")
    public String md5;

    @Override
    public String toString() {
        // When PatchProxy reports isSupported, its result is returned in place of the string built
        // below; the same short-circuit opens the methods in the other files.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32621);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "EditSdkSoDownloadInfo{" +
                "url='" + url + '\'' +
                ", version='" + version + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}

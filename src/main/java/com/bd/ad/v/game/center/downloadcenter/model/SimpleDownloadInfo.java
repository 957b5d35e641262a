/*
 * Plain holder for one download request: source url, target directory, file name, expected md5 and
 * a listener. All fields are public and unvalidated, and toString prints each of them, including
 * the listener through its own toString.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;

import java.io.Serializable;

public class SimpleDownloadInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String url;
    public String downloadDir;
    public String fileName;
    public String md5;
    /**
     * Java serialization of this Serializable object also writes this field, so a non-null
     * listener that is not Serializable makes the write fail.
     */
    public IDownloadListener downloadListener;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18333);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "SimpleDownloadInfo{" +
                "url='" + url + '\'' +
                ", downloadDir='" + downloadDir + '\'' +
                ", fileName='" + fileName + '\'' +
                ", md5='" + md5 + '\'' +
                ", downloadListener=" + downloadListener +
                '}';
    }
}

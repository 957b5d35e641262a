/*
 * Serves an APK entry stored inside this app's own installed package as if it were an HTTP
 * download response, so the downloader can read it through IDownloadHttpConnection. The
 * constructor opens the entry stream, takes its length from available() and reads an optional
 * Range header. resolveRange then fixes the status code, byte window and Content-Range, which
 * getResponseHeaderField reports later. The stream is skipped forward to the range start before
 * the caller reads it, and both cancel and end close the stream and ApkFileStore.
 */
package com.bd.ad.v.game.center.download;

import android.content.Context;
import android.text.TextUtils;

import com.bd.ad.v.game.center.logic.apk.ApkFileStore;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

/**
 * 从安装包中读取内置apk、支持Range请求的IDownloadHttpConnection
 */
public final class ApkRangeConnection implements IDownloadHttpConnection {
    /**
     * Hook checked by every PatchProxy.proxy call in this class; when a patch reports a call as
     * supported, the patch's result replaces the method body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Inclusive index of the last byte served. Together with rangeStart it gives Content-Length as
     * rangeEnd - rangeStart + 1.
     */
    private long rangeEnd;
    /**
     * Empty for a 200 response. For a 206 response it holds text such as "bytes 100-199/1000".
     */
    private String contentRange;
    /**
     * Range value with its "bytes=" prefix removed, or null when no Range header was sent.
     */
    private String rangeHeader;
    private InputStream stream;
    /**
     * Either 200 for the whole entry or 206 for a requested range, as set by resolveRange.
     */
    private int responseCode;
    private long rangeStart;
    private long contentLength;

    /**
     * Returns the value of the first header named exactly "Range" (the match is case-sensitive)
     * with its first six characters dropped, so "bytes=100-199" becomes "100-199". Returns null
     * when headers is null or no header matches.
     */
    private static String parseRangeHeader(List<HttpHeader> headers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{headers}, null, quickRedirect, true, 16527);
        if (result.isSupported) {
            return (String) result.result;
        }
        String range = null;
        if (headers != null) {
            Iterator<HttpHeader> iterator = headers.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                HttpHeader header = iterator.next();
                if ("Range".equals(header.getName())) {
                    // 去掉 "bytes=" 前缀
                    range = header.getValue().substring("bytes=".length());
                    break;
                }
            }
        }
        return range;
    }

    public ApkRangeConnection(Context context, List<HttpHeader> headers, String url) throws IOException {
        // getPackageResourcePath gives the path of this app's installed package file, which is
        // handed to ApkFileStore.openEntry together with the entry name.
        File apk = new File(context.getPackageResourcePath());
        this.stream = ApkFileStore.openEntry(apk, "556f28781c481071dc6c3443afbcf455.apk");
        // The total length is taken from available() on the freshly opened stream, before any
        // skip. Every range end is clamped to contentLength - 1.
        this.contentLength = (long) this.stream.available();
        // The stream and contentLength must be set before resolveRange runs, because it skips the
        // stream and clamps against the length.
        this.rangeHeader = parseRangeHeader(headers);
        resolveRange();
    }

    /**
     * Without a Range header, the whole entry is served as a 200 response covering bytes 0 to
     * contentLength-1. With a header, take "100-199" on a 1000-byte entry: start is 100, the
     * stream skips 100 bytes, end is min(999, 199) = 199, the status is 206 and Content-Range is
     * "bytes 100-199/1000". An open-ended "100-" gives an end of 999.
     */
    private void resolveRange() throws IOException {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16529).isSupported) {
            return;
        }
        if (this.rangeHeader == null) {
            this.rangeStart = 0;
            this.rangeEnd = this.contentLength - 1;
            this.responseCode = 200;
            this.contentRange = "";
        } else {
            String[] rangeInfo = this.rangeHeader.split("-");
            if (rangeInfo != null && rangeInfo.length > 0) {
                this.rangeStart = Long.parseLong(rangeInfo[0]);
                if (this.rangeStart > 0) {
                    // After this skip, getInputStream hands out a stream already positioned at
                    // rangeStart.
                    this.stream.skip(this.rangeStart);
                }
                long l = this.contentLength;
                if (rangeInfo.length == 1 || TextUtils.isEmpty(rangeInfo[1])) {
                    this.rangeEnd = l - 1;
                } else {
                    this.rangeEnd = Math.min(l - 1, Long.parseLong(rangeInfo[1]));
                }
                this.responseCode = 206;
                this.contentRange = "bytes " + this.rangeStart + "-" + this.rangeEnd + "/" + this.contentLength;
            }
        }
    }

    @Override
    public InputStream getInputStream() {
        return this.stream;
    }

    @Override
    public void end() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16530).isSupported) {
            return;
        }
        release();
    }

    /**
     * Content-Length is the window size; for the 100-199 window that is 199 - 100 + 1 = 100.
     * Unknown header names give "" rather than null.
     */
    @Override
    public String getResponseHeaderField(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, quickRedirect, false, 16525);
        if (result.isSupported) {
            return (String) result.result;
        } else if ("Content-Length".equals(name)) {
            return String.valueOf((this.rangeEnd - this.rangeStart) + 1);
        } else {
            if ("Content-Type".equals(name)) {
                return "application/vnd.android.package-archive";
            }
            if ("Content-Range".equals(name)) {
                return this.contentRange;
            }
            if ("Accept-Ranges".equals(name)) {
                return "bytes";
            }
            return "";
        }
    }

    @Override
    public int getResponseCode() {
        return this.responseCode;
    }

    @Override
    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16528).isSupported) {
            return;
        }
        release();
    }

    /**
     * Shared by cancel and end. Errors from closing the stream are ignored, and ApkFileStore.close
     * is still attempted afterwards, with its errors only printed.
     */
    private void release() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16531).isSupported) {
            return;
        }
        try {
            this.stream.close();
        } catch (Exception e) {
        }
        try {
            ApkFileStore.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

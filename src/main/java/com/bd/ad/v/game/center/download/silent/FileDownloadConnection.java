/*
 * Serves the bytes of a local APK file through the downloader's IDownloadHttpConnection interface,
 * so a download can be fed from disk as if it came over HTTP. The constructor opens the file,
 * takes the Range value from the request headers and calls parseRange, which moves the stream to
 * the range start and sets the status code, the inclusive end offset and the Content-Range text.
 * getResponseHeaderField and getResponseCode answer from those fields, getInputStream returns the
 * positioned stream, and end or cancel close it.
 */
package com.bd.ad.v.game.center.download.silent;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * An Apk file content IDownloadHttpConnection wrapper
 */
public final class FileDownloadConnection implements IDownloadHttpConnection {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "【静默下载】";
    /**
     * Inclusive byte offsets into the local file for the part being served; parseRange sets both.
     */
    private long rangeStart;
    private long rangeEnd;
    private int responseCode;
    private String contentRangeStr;

    private InputStream inputStream;
    /**
     * contentSize is the local file's length and bounds every range; fileSize is the caller's full
     * package size, used only as the total after the slash in Content-Range.
     */
    private long contentSize;
    private long fileSize;
    private String rangeStr;

    public FileDownloadConnection(String path, Long fileSize, List<HttpHeader> headers) throws IOException {
        this(new File(path), fileSize, headers);
    }

    /**
     * @param file     apk文件
     * @param fileSize apk整包大小
     */
    public FileDownloadConnection(File file, Long fileSize, List<HttpHeader> headers) throws IOException {
        // The stream must exist before parseRange runs, because parseRange skips it forward; a
        // missing file throws FileNotFoundException here.
        this.inputStream = new FileInputStream(file);
        contentSize = file.length();
        this.fileSize = fileSize;
        VLog.i(TAG, "FileDownloadConnection -> file path = " + file.getAbsolutePath());
        VLog.i(TAG, "FileDownloadConnection -> content size = " + contentSize);
        VLog.i(TAG, "FileDownloadConnection -> file length = " + file.length());
        VLog.i(TAG, "FileDownloadConnection -> file size = " + (this.fileSize));

        // rangeStr has to be set before parseRange reads it; null means the request had no Range
        // header.
        this.rangeStr = getRangeHeader(headers);
        VLog.i(TAG, "FileDownloadConnection -> mRangeStr = " + rangeStr);
        parseRange();
        VLog.i(TAG, "FileDownloadConnection -> mRangeStart = " + rangeStart);
        VLog.i(TAG, "FileDownloadConnection -> mRangeEnd = " + rangeEnd);
        VLog.i(TAG, "FileDownloadConnection -> mRespCode = " + responseCode);
        VLog.i(TAG, "FileDownloadConnection -> mContentRangeStr = " + contentRangeStr);
    }

    /**
     * Static pre-check. With no Range header it returns true, so the whole file is served. A list
     * of ranges (any comma) or a suffix range such as "-500" returns false. Otherwise the start
     * must parse and lie before the file size: for a 1000-byte file "999-" passes and "1000-"
     * fails. A start that does not parse leaves false.
     */
    public static boolean isSupportFileDownload(File file, List<HttpHeader> headers) {
        // When PatchProxy reports the call as supported, its result is returned and the body below
        // is skipped; the same guard opens most methods in these files.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file, headers}, null, changeQuickRedirect, true, 17094);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        boolean isSupport = false;
        String rangeStr = getRangeHeader(headers);
        if (rangeStr != null) {
            if (!rangeStr.contains(",") && !rangeStr.startsWith("-")) {
                long fl = FileUtils.getFileSize(file);
                // "100-199" splits into ["100", "199"] and "100-" into just ["100"], because split
                // drops trailing empty strings; only the first element is checked here.
                String[] rangeArray = rangeStr.split("-");

                try {
                    long start = Long.parseLong(rangeArray[0]);
                    VLog.d(TAG, "isSupportFileDownload -> file path = " + file.getAbsolutePath());
                    VLog.d(TAG, "isSupportFileDownload -> file size = " + fl);
                    VLog.d(TAG, "isSupportFileDownload -> start = " + start);
                    isSupport = start < fl;
                } catch (NumberFormatException ignored) {
                }

            } else {
                isSupport = false;
            }
        } else {
            isSupport = true;
        }
        VLog.d(TAG, "isSupportFileDownload -> return = " + isSupport);
        return isSupport;

    }

    @Override
    public InputStream getInputStream() {
        // Already positioned at rangeStart by parseRange.
        return inputStream;
    }

    @Override
    public void end() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17096).isSupported) {
            return;
        }
        closeStream();
    }

    @Override
    public String getResponseHeaderField(final String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 17091);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if ("Content-Length".equals(key)) {
            // Length of the inclusive range: 100-199 gives 100, and a 1000-byte file with no Range
            // gives 0 to 999, which is 1000.
            return String.valueOf(rangeEnd - rangeStart + 1);
        } else if ("Content-Type".equals(key)) {
            return "application/vnd.android.package-archive";
        } else if ("Content-Range".equals(key)) {
            return contentRangeStr;
        } else if ("Accept-Ranges".equals(key)) {
            return "bytes";
        } else {
            // Any other key, including other letter cases of the names above, gets an empty string
            // rather than null.
            return "";
        }
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17093).isSupported) {
            return;
        }
        closeStream();
    }

    private static String getRangeHeader(List<HttpHeader> headers) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{headers}, null, changeQuickRedirect, true, 17092);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (headers != null) {
            for (HttpHeader header : headers) {
                if ("Range".equals(header.getName())) {
                    // Drops the first six characters, the length of a "bytes=" prefix:
                    // "bytes=100-199" becomes "100-199". Only the first header named exactly
                    // "Range" counts.
                    return header.getValue().substring(6);
                }
            }
        }
        return null;
    }

    private void parseRange() throws IOException {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17095).isSupported) {
            return;
        }
        // No Range header: serve the whole file with status 200 and an empty Content-Range.
        if (rangeStr == null) {
            rangeStart = 0;
            rangeEnd = contentSize - 1;
            responseCode = HttpURLConnection.HTTP_OK;
            contentRangeStr = "";
        } else {
            String[] splitArray = rangeStr.split("-");
            if (splitArray != null && splitArray.length > 0) {
                // A start that is not a number throws NumberFormatException out of the
                // constructor; isSupportFileDownload reports false for such values.
                rangeStart = Long.parseLong(splitArray[0]);
                if (rangeStart > 0) {
                    inputStream.skip(rangeStart);
                }
                long rangeSize = contentSize;
                if (splitArray.length == 1 || TextUtils.isEmpty(splitArray[1])) {
                    rangeEnd = rangeSize - 1;
                } else {
                    // An end past the file is clamped: for a 1000-byte file, "100-5000" gives
                    // rangeEnd 999 and Content-Range "bytes 100-999/" followed by fileSize.
                    rangeEnd = Math.min(rangeSize - 1, Long.parseLong(splitArray[1]));
                }
                responseCode = HttpURLConnection.HTTP_PARTIAL;
                contentRangeStr = "bytes " + rangeStart + '-' + rangeEnd + '/' + fileSize;
            }
        }
    }

    private void closeStream() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17097).isSupported) {
            return;
        }
        try {
            // Errors while closing are ignored, so neither end nor cancel throws.
            inputStream.close();
        } catch (Exception ignore) {
        }
    }
}

// Stands in for the download engine's helpers: MD5 of text and of files, and the Range header.
package com.ss.android.socialbase.downloader.utils;

import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class DownloadUtils {
    // Lower-case hex MD5 of the UTF-8 text; null for null text.
    public static String md5Hex(String text) {
        if (text == null) {
            return null;
        }
        MessageDigest md = md5();
        return hex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String md5Hex(File file) throws IOException {
        MessageDigest md = md5();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
        }
        return hex(md.digest());
    }

    // Copies the headers and adds "Range: bytes=start-end" (open end when end <= 0) and If-Range for an eTag.
    public static List<HttpHeader> addRangeHeader(List<HttpHeader> headers, String eTag, long start, long end) {
        List<HttpHeader> list = headers == null ? new ArrayList<>() : new ArrayList<>(headers);
        list.add(new HttpHeader("Range", "bytes=" + start + "-" + (end > 0 ? String.valueOf(end) : "")));
        if (eTag != null && !eTag.isEmpty()) {
            list.add(new HttpHeader("If-Range", eTag));
        }
        return list;
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}

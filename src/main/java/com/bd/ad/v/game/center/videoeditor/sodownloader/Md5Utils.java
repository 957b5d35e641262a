/*
 * Computes a file's MD5 as an uppercase hex string. getFileMd5 streams the file through a
 * DigestInputStream in computeDigest, then bytesToHex turns the 16 digest bytes into 32 hex
 * characters. A null or missing file, or any I/O or algorithm failure, yields a null digest, which
 * bytesToHex maps to an empty string, so getFileMd5 returns "" instead of throwing.
 */
package com.bd.ad.v.game.center.videoeditor.sodownloader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Uppercase digits, so results read like "9E10..." and must be compared with that case in
     * mind.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};


    public static String getFileMd5(File fileCache) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileCache}, null, changeQuickRedirect, true, 32685);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        byte[] bytes = computeDigest(fileCache);
        return bytesToHex(bytes);
    }

    public static byte[] computeDigest(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 32684);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // Nothing is opened for a null or nonexistent file; the caller gets null straight away.
        if (file == null || !file.exists()) {
            return null;
        }
        byte[] digestBytes = null;

        DigestInputStream digest = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = new DigestInputStream(in, md);

            // A 256 KB buffer; the bytes read are thrown away, because DigestInputStream updates
            // the digest as a side effect of every read.
            byte[] buffer = new byte[256 * 1024];

            //noinspection StatementWithEmptyBody
            while (digest.read(buffer) > 0) {
                // do nothing
            }
            // Reached only once read has returned -1 at end of file; an exception skips it and
            // leaves digestBytes null.
            digestBytes = digest.getMessageDigest().digest();
        } catch (NoSuchAlgorithmException | IOException ignored) {

        } finally {
            // Both streams are closed, and close errors are swallowed, so a digest computed before
            // a failing close is still returned.
            try {
                if (digest != null) {
                    digest.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {

            }
        }

        return digestBytes;
    }

    private static String bytesToHex(byte[] bytes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 32683);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null and zero-length input both give "", which is how a failed computeDigest surfaces.
        if (bytes == null) return "";
        int sum = bytes.length;
        if (sum <= 0) return "";
        char[] ret = new char[sum << 1];
        for (int i = 0, j = 0; i < sum; i++) {
            // High nibble first. The mask undoes sign extension: byte -1 (0xFF) >> 4 is -1, and &
            // 0x0f gives 15, so 'F' then 'F'.
            ret[j++] = HEX_DIGITS[bytes[i] >> 4 & 0x0f];
            ret[j++] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(ret);
    }
}

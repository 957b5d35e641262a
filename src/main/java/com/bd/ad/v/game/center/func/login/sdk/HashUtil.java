/*
 * Hashes a string with MessageDigest and renders the digest as lowercase hex: md5 calls digest,
 * and digest calls toHex. Each method first consults PatchProxy, and when isSupported is set it
 * returns the proxy's result instead of running its own body.
 */
package com.bd.ad.v.game.center.func.login.sdk;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.security.MessageDigest;

/**
 * Calculate hash code util.
 */
public class HashUtil {
    /**
     * Read by all three methods as the redirect handed to PatchProxy.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Calculate hash code use MD5.
     */
    public static String md5(String text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text}, (Object) null, patchRedirect, true, 20777);
        return proxy.isSupported ? (String) proxy.result : digest(text, "MD5");
    }

    private static String digest(String text, String algorithm) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text, algorithm}, (Object) null, patchRedirect, true, 20776);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Encodes with the platform default charset; a null text throws here, outside the try.
        byte[] bytes = text.getBytes();
        try {
            // An empty algorithm name falls back to MD5, while an unknown name throws and makes
            // the method return null.
            MessageDigest instance = MessageDigest.getInstance(StringUtils.isEmpty(algorithm) ? "MD5" : algorithm);
            instance.update(bytes);
            return toHex(instance.digest());
        } catch (Exception e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, (Object) null, patchRedirect, true, 20775);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (bytes == null) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                // %02x pads each byte to two digits and prints negative bytes unsigned, so 0x0A
                // gives "0a" and -1 gives "ff", and a 16-byte MD5 digest becomes 32 characters.
                builder.append(String.format("%02x", new Object[]{Byte.valueOf(bytes[i])}));
            }
            return builder.toString();
        }
    }
}

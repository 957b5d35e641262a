package com.bd.ad.v.game.center.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC of a phone number sent to the server: Base64 text, key and iv taken as UTF-8 bytes.
 */
public class CryptoUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String IV_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A random 16-character iv, one AES block as UTF-8 bytes. */
    public static String generateIv() {
        StringBuilder builder = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            builder.append(IV_CHARS.charAt(RANDOM.nextInt(IV_CHARS.length())));
        }
        return builder.toString();
    }

    /** The Base64 cipher text of plain, or "" when an argument is empty or the cipher fails. */
    public static String encrypt(String plain, String key, String iv) {
        if (TextUtils.isEmpty(plain) || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            return "";
        }
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** The plain text of Base64 cipher text, or "" when an argument is empty or it cannot be decrypted. */
    public static String decrypt(String encrypted, String key, String iv) {
        if (TextUtils.isEmpty(encrypted) || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            return "";
        }
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}

package com.bd.ad.v.game.center.base.utils;

import android.util.Base64;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Packs values into the text form the settings server takes.
 */
public class StringCryptoUtils {

    /** The list as a JSON array, Base64 encoded without line breaks. */
    public static String encode(List<String> values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (String value : values) {
                array.put(value);
            }
        }
        return Base64.encodeToString(array.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Whether sign is the server's signature of data. The server's verifying key is not part of
     * this build, so no signature can be confirmed: every signed response counts as tampered.
     */
    public static boolean verifySign(String data, String sign) {
        return false;
    }

    /**
     * Decrypts Base64 AES/CBC text with the given key and iv; "0" when the text, key or iv is
     * unusable, so a price read from it counts as zero.
     */
    public static String decrypt(String text, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "0";
        }
    }
}

package com.bd.ad.v.game.center.login;

import android.text.TextUtils;
import android.util.Base64;

import com.bd.ad.v.game.center.constants.AppConstants;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Phone number checks, and the masked form ("138****8000") of a number the server sent encrypted.
 */
public class PhoneMasker {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isValidPhone(String text) {
        return isPhoneNumber(text);
    }

    /** "13800138000" becomes "138****8000"; anything but an 11-digit number is kept as it is. */
    private static String mask(String phone) {
        if (!isPhoneNumber(phone)) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Decrypts the Base64 AES-CBC number with the app's phone key and the given iv, and masks it;
     * "" when it cannot be decrypted.
     */
    public static String decrypt(String encrypted, String iv) {
        if (TextUtils.isEmpty(encrypted) || TextUtils.isEmpty(iv) || TextUtils.isEmpty(AppConstants.PHONE_ENCRYPT_KEY)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(AppConstants.PHONE_ENCRYPT_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return mask(new String(plain, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return "";
        }
    }
}

/*
 * Checks whether a string is an eleven-digit number that begins with 1 followed by a digit from 3
 * to 9.
 */
package com.bd.ad.v.game.center.func.login;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.regex.Pattern;

public class PhoneUtils {
    public static ChangeQuickRedirect redirector;

    public static boolean isValidPhone(String phone) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{phone}, null, redirector, true, 20025);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean valid = false;
        try {
            // For example, "13912345678" matches, while "12912345678" fails on its second digit. A
            // null phone makes matcher throw; the exception is caught, so the result is false.
            valid = Pattern.compile("^[1]([3-9])[0-9]{9}$").matcher(phone).matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }
}

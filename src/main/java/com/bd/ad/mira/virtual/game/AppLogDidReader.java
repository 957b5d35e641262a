/*
 * Looks up the device id from the AppLog class loaded by the application's own class loader, using
 * reflection. It returns the id as AppLog gives it, or the fixed string "REFLECT_FAILURE" when the
 * class, the method or the call fails.
 */
package com.bd.ad.mira.virtual.game;

import android.app.Application;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppLogDidReader {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String logTag = AppLogDidReader.class.getSimpleName();

    public static String fetchGameDid(Application application) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{application},null,changeQuickRedirect,true,2333);
        if(result.isSupported){
            return (String) result.result;
        }
        try {
            // Read the game's device id from its AppLog via reflection
            Class<?> applog = application.getClassLoader().loadClass("com.bytedance.applog.AppLog");
            Method getDidMethod = applog.getMethod("getDid");
            try {
                // The null receiver means getDid is called as a static method.
                String did = (String) getDidMethod.invoke(null);
                if (!TextUtils.isEmpty(did)) {
                    VLog.d(logTag, "拿到了游戏的did:" + did);
                }
                // A null or empty id is still returned as it is, only without the log line;
                // GameInfoConnection.reportGame treats an empty value as not ready yet and
                // retries.
                return did;
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            VLog.e(logTag, e.getMessage());
        }
        // The fallback is a non-empty string, so reportGame sends it to the service as the id
        // instead of retrying.
        return "REFLECT_FAILURE";
    }
}

/*
 * Collects small app helpers: copying text to the clipboard, checking running processes, opening
 * URLs through the system or the app router, reporting request errors, and reading the app's own
 * package, permission and debug flags. Most methods return false, 0 or an empty string instead of
 * throwing when a context or service is missing, but isProcessRunning, getAppName and the version
 * getters need a non-null context.
 */
package com.bd.ad.v.game.center.common.util;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;

import java.util.List;

/**
 * Clipboard, package and process helpers shared by the app.
 */
public class ClipboardUtil {

    private static final String TAG = "ClipboardUtil";

    public static boolean copyText(Context context, String label, CharSequence text) {
        if (context == null || text == null) {
            return false;
        }
        // getSystemService may return null, which is reported as a failed copy.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
        return true;
    }

    public static boolean copyToClipboard(Context context, String label, String text) {
        return copyText(context, label, text);
    }

    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null process list, or no system service, counts as not running.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Names must match exactly; the first match ends the search.
            if (TextUtils.equals(info.processName, processName)) {
                return true;
            }
        }
        return false;
    }

    /** Hands a url of another app's scheme to the system; nothing happens if no app takes it. */
    public static void handleUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the context may be the application rather than an activity, and starting
        // an activity from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws when no installed app handles the intent; that case is only logged.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            VLog.w(TAG, "handleUrl: no app for " + url, e);
        }
    }

    public static void openRouter(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Falls back to the application context when none is given.
        Router.open(context != null ? context : GlobalApplicationHolder.get(), url);
    }

    public static void handleRequestError(Context context, int code, String msg) {
        VLog.w(TAG, "request error: code = " + code + ", msg = " + msg);
        ToastUtils2.showError(code, msg);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0;
        }
        // From Android P the long code is read and cast to int, which keeps its low 32 bits, the
        // plain versionCode; e.g. 1200 stays 1200.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // An empty string stands for a package lookup that failed; a package without a versionName
        // still gives null.
        return info == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static CharSequence getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager());
    }

    public static boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission checks the calling process during an incoming IPC call and
        // this app otherwise; a null context counts as not granted.
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isDebugEnabled(Context context) {
        // True when the manifest marks the app debuggable.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugEnabled() {
        return isDebugEnabled(GlobalApplicationHolder.get());
    }

    /** The hotfix patch loading is on unless the "frankie_open" setting turned it off. */
    public static boolean isFrankieOpen(Context context) {
        return KevaSpAopHook.getSharedPreferences(context, "app_setting", Context.MODE_PRIVATE)
                .getBoolean("frankie_open", true);
    }

    public static String getProcessName(Context context) {
        return ProcessUtils.getProcessName(context);
    }
}

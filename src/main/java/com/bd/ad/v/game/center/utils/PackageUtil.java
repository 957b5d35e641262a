/*
 * Wraps PackageManager lookups and activity launches for installed games and APK files. launchGame
 * chooses among a package's launch intent, an extra intent carried by the download model and an
 * implicit intent sent by launchHideIcon. The lookups report a missing or failing package as false
 * or null instead of throwing. installApk hands a file to the system installer, as a file URI
 * before Android N and as a FileProvider content URI from N on. Every method except
 * isThirdPartyApp(ApplicationInfo) first offers its call to PatchProxy and returns the patched
 * result when one is supported.
 */
package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.system.Os;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;

public class PackageUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean launchGame(Context context, String packageName, GameDownloadModel gameDownloadModel) {
        // Starts true and is cleared unless the model, its game info and that info's
        // hide-desktop-icon flag are all present and set.
        boolean hideIcon = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, packageName, gameDownloadModel}, null, changeQuickRedirect, true, 31141);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (context == null) {
            return false;
        }
        if (!com.bytedance.sdk.open.aweme.c.a_2.a(context, packageName)) {
            return false;
        }
        try {
            if (gameDownloadModel == null || gameDownloadModel.getGameInfo() == null || !gameDownloadModel.getGameInfo().isHideDesktopIcon()) {
                hideIcon = false;
            }
            if (hideIcon) {
                launchHideIcon(context, packageName);
            } else {
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
                // An extra launch intent on the model takes precedence over the package manager's
                // launch intent.
                if (gameDownloadModel != null) {
                    Intent extraLaunchIntent = gameDownloadModel.getExtraLaunchIntent();
                    if (extraLaunchIntent != null) {
                        launchIntentForPackage = extraLaunchIntent;
                    }
                }
                // With neither intent available, the hidden-icon route is still tried, but the
                // result is false even if that start succeeds.
                if (launchIntentForPackage == null) {
                    launchHideIcon(context, packageName);
                    return false;
                }
                context.startActivity(launchIntentForPackage);
                VLog.d("PackageUtil", "启动本地游戏");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void launchHideIcon(Context context, String packageName) {
        if (PatchProxy.proxy(new Object[]{context, packageName}, null, changeQuickRedirect, true, 31142).isSupported) {
            return;
        }
        // This custom action with a hideIcon data URI is limited to packageName, so only an
        // activity in that package can receive it; if none matches, startActivity throws and
        // launchGame's catch turns that into false.
        Intent intent = new Intent("mmy.hide.action");
        // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("hideIcon://mmy.hide"));
        intent.setPackage(packageName);
        context.startActivity(intent);
        VLog.d("PackageUtil", "启动隐藏icon");
    }

    public static boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 31146);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = VApplication.getInstance().getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            // A missing package is logged at debug level, any other exception is logged as an
            // error, and both give false.
            if (e instanceof PackageManager.NameNotFoundException) {
                VLog.d("PackageUtil", "isAppInstalled No package info found for " + packageName);
            } else {
                VLog.e("PackageUtil", e.getMessage());
            }
            packageInfo = null;
        }
        return packageInfo != null;
    }

    public static boolean isAlipayInstalled(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 31140);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        try {
            // True when some activity resolves a VIEW intent for this alipays URI; a null context
            // or any other exception gives false.
            return new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startApp")).resolveActivity(context.getPackageManager()) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static PackageInfo getPackageInfo(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 31145);
        if (proxy.isSupported) {
            return (PackageInfo) proxy.result;
        }
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager packageManager = VApplication.getInstance().getPackageManager();
        // Returns null for an empty name, a missing package or any other failure, logging the
        // cause as isAppInstalled does.
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            if (e instanceof PackageManager.NameNotFoundException) {
                VLog.d("PackageUtil", "getPackageInfo No package info found for " + packageName);
            } else {
                VLog.e("PackageUtil", e.getMessage());
            }
            return null;
        }
    }

    public static boolean isThirdPartyApp(PackageInfo packageInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageInfo}, null, changeQuickRedirect, true, 31144);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (packageInfo == null) {
            return false;
        }
        return isThirdPartyApp(packageInfo.applicationInfo);
    }

    /**
     * flags & 1 is 0 or 1, so the test means the system bit is clear; flags 0x81 gives 1 and
     * false, while flags 0x80 gives 0 and true.
     */
    public static boolean isThirdPartyApp(ApplicationInfo applicationInfo) {
        // Bit 1 is ApplicationInfo.FLAG_SYSTEM
        return applicationInfo != null && (applicationInfo.flags & 1) <= 0;
    }

    public static void installApk(File file, boolean returnResult) {
        if (PatchProxy.proxy(new Object[]{file, new Byte(returnResult ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 31139).isSupported) {
            return;
        }
        Context context = VApplication.getInstance();
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri fromFile;
        // Before Android N a file URI is passed directly, so the file's mode is widened first: 493
        // is octal 755, which lets other apps read it. A chmod failure is only printed, and the
        // install is still attempted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                Os.chmod(file.getAbsolutePath(), 493);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            fromFile = Uri.fromFile(file);
        } else {
            // setFlags replaces all flags, so it must run before the addFlags call below or the
            // new-task flag would be lost; the read grant lets the installer open the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is this app's package name plus the .TTSSFileProvider suffix, and it
            // must match a declared FileProvider whose paths cover the file.
            fromFile = FileProvider.getUriForFile(context, context.getPackageName() + ".TTSSFileProvider", file);
        }
        intent.putExtra("android.intent.extra.RETURN_RESULT", returnResult);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(fromFile, "application/vnd.android.package-archive");
        // A failed start, such as no installer activity, is printed and reported to the user with
        // a toast instead of being thrown.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.show("游戏安装失败");
        }
    }
}

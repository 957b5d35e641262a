/*
 * Rule read from JSON that pairs a brand name with inclusive version ranges. match() first checks
 * the device brand. It then checks whether the device version falls in any range and returns a
 * description, or "" when there is no match. The names "oppo", "vivo", "xiaomi" and "harmony" use
 * dedicated device checks. Any other name is matched by looking for Build.BRAND inside it,
 * ignoring case. For "harmony" the ranges are compared against the Harmony version number; for
 * other names they are compared against the SDK level.
 */
package com.bd.ad.v.game.center.install.installer.device;

import android.os.Build;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.util.DeviceUtils;
import com.bd.ad.v.game.center.common.util.harmony.HarmonyUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrandCondition implements IGsonBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("name")
    private String name = "";
    @SerializedName("versions")
    private List<VersionCondition> versionConditions = new ArrayList<>();

    private boolean matchBrand() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25046);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        try {
            boolean match = matchBrandInner();
            VLog.d("BrandCondition", "match result:" + name + ",brand=" + Build.BRAND + ",match=" + match);
            return match;
        } catch (Exception e) {
            // Any exception during the brand check counts as no match.
            return false;
        }
    }

    private boolean matchBrandInner() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25045);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Covers a JSON null as well as a blank name.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // oppo单独处理
        if (TextUtils.equals("oppo", name) && DeviceUtils.isOppo()) {
            return true;
        }
        // vivo单独处理
        if (TextUtils.equals("vivo", name) && DeviceUtils.isVivo()) {
            return true;
        }
        // 单独处理小米
        if (TextUtils.equals("xiaomi", name) && DeviceUtils.isXiaomi()) {
            return true;
        }
        // 单独处理鸿蒙
        if (TextUtils.equals("harmony", name) && HarmonyUtil.isHarmonyOs()) {
            return true;
        }
        // Checks whether the configured name contains the brand, not the other way round. For
        // example, BRAND "HONOR" becomes "honor", which is found in "huawei,honor".
        return name.toLowerCase().contains(Build.BRAND.toLowerCase());
    }

    public String match() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25049);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (!matchBrand()) {
            VLog.d("BrandCondition", "设备品牌不匹配");
            return "";
        }
        if (TextUtils.equals("harmony", name)) {
            try {
                // 如果是鸿蒙，使用鸿蒙版本号去匹配
                String harmonyVsrsion = HarmonyUtil.getHarmonyVersion();
                if (harmonyVsrsion == null) {
                    VLog.d("BrandCondition", "鸿蒙读取具体版本号=null");
                    return "";
                }
                // Dots are stripped before parsing, so "2.0.0" becomes 200 and would match a range
                // of [200,300].
                long harmonyVsrsionLong = Long.parseLong(harmonyVsrsion.replace(".", ""));
                for (VersionCondition versionCondition : versionConditions) {
                    if (versionCondition.match(harmonyVsrsionLong)) {
                        return "鸿蒙系统匹配：" + toString();
                    }
                }
                return "";
            } catch (Throwable e) {
                // An exception here returns a non-empty string, which callers treat the same as a
                // match.
                return "鸿蒙匹配异常,走兜底，e=：" + e.getMessage();
            }
        } else {
            // Non-Harmony rules compare ranges against the API level, for example 30.
            int sysVersion = Build.VERSION.SDK_INT;
            for (VersionCondition versionCondition : versionConditions) {
                if (versionCondition.match(sysVersion)) {
                    return "匹配brand:" + toString();
                }
            }
            return "";
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25047);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "BrandCondition{" +
                "name='" + name + '\'' +
                ", versionConditions=" + format(versionConditions) +
                '}';
    }

    /**
     * Lists each range as "[min,max]," between 【 and 】, for example 【[21,30],】, keeping the
     * trailing comma.
     */
    private String format(List<VersionCondition> versionConditions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{versionConditions}, this, changeQuickRedirect, false, 25048);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("【");
        for (VersionCondition condition : versionConditions) {
            builder.append("[")
                    .append(condition.getMin())
                    .append(",")
                    .append(condition.getMax())
                    .append("],");
        }
        builder.append("】");
        return builder.toString();
    }
}

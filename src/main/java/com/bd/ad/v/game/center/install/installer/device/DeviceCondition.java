/*
 * Top-level device rule read from JSON. match() first applies an optional minimum API level. It
 * then asks each BrandCondition in order and returns the first non-empty result. An empty result
 * means no rule applied.
 */
package com.bd.ad.v.game.center.install.installer.device;

import android.os.Build;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeviceCondition implements IGsonBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("min_support_os_version")
    private int minSupportOsVersion = -1;
    @SerializedName("brands")
    private List<BrandCondition> list = new ArrayList<>();
    @SerializedName("ignore_local")
    private boolean ignoreLocalResult = false;

    public boolean isIgnoreLocalResult() {
        return ignoreLocalResult;
    }

    /**
     * @return 返回为空不匹配，否则匹配说明
     */
    public String match() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25050);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // 云端配置了最低系统版本时，先判断系统版本
        if (minSupportOsVersion > 2 && Build.VERSION.SDK_INT < minSupportOsVersion) {
            return "系统版本" + Build.VERSION.SDK_INT + "<云端最低支持版本：" + minSupportOsVersion;
        }
        if (list.isEmpty()) {
            return "";
        }
        // The first matching brand wins, so the order of entries in the list matters.
        for (BrandCondition brandCondition : list) {
            String brandCheckResult = brandCondition.match();
            if (!TextUtils.isEmpty(brandCheckResult)) {
                return brandCheckResult;
            }
        }
        return "";
    }
}

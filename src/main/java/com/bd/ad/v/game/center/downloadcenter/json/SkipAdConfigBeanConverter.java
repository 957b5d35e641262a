/*
 * Room type converter that maps SkipAdConfigBean to and from a JSON text column, with the same
 * split as ExtraGameInfoConverter. With optEnable on, a database read only stores the raw text in
 * skipAdConfigBeanStr, and parseSkipAdConfigBeanCached parses fully with the optimized Gson.
 * Writing uses the plain Gson. With the flag off, the instance's own Gson handles every read and
 * write at once.
 */
package com.bd.ad.v.game.center.downloadcenter.json;

import androidx.room.TypeConverter;
import com.bd.ad.v.game.center.api.bean.SkipAdConfigBean;
import com.bd.ad.v.game.center.download.init.DownloadDbOptimizeConstant;
import com.bd.ad.v.game.center.download.init.GsonUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SkipAdConfigBeanConverter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The type is captured once as a static, so each converter instance shares it.
     */
    private static final Type skipAdConfigBeanType = new TypeToken<SkipAdConfigBean>() {
    }.getType();
    Gson gson;

    public SkipAdConfigBeanConverter() {
        this.gson = new Gson();
    }

    @TypeConverter
    public SkipAdConfigBean parseSkipAdConfigBean(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 18053);
        if (result.isSupported) {
            return (SkipAdConfigBean) result.result;
        }
        // Deferred path: a fresh bean holds only the raw JSON in its public skipAdConfigBeanStr
        // field, and its other fields stay at their defaults.
        if (DownloadDbOptimizeConstant.optEnable) {
            SkipAdConfigBean skipAdConfigBean = new SkipAdConfigBean();
            skipAdConfigBean.skipAdConfigBeanStr = json;
            return skipAdConfigBean;
        }
        return (SkipAdConfigBean) this.gson.fromJson(json, skipAdConfigBeanType);
    }

    /**
     * This method is not annotated for Room and always parses, using the optimized Gson when the
     * flag is on and the instance Gson otherwise.
     */
    public SkipAdConfigBean parseSkipAdConfigBeanCached(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 18052);
        if (result.isSupported) {
            return (SkipAdConfigBean) result.result;
        }
        if (DownloadDbOptimizeConstant.optEnable) {
            return (SkipAdConfigBean) GsonUtil.getOptGson().fromJson(json, skipAdConfigBeanType);
        }
        return (SkipAdConfigBean) this.gson.fromJson(json, skipAdConfigBeanType);
    }

    @TypeConverter
    public String toJsonString(SkipAdConfigBean skipAdConfigBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{skipAdConfigBean}, this, patchRedirect, false, 18054);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Serialization ignores the deferred form and always writes the bean's fields as JSON.
        if (DownloadDbOptimizeConstant.optEnable) {
            return GsonUtil.getPlainGson().toJson(skipAdConfigBean);
        }
        return this.gson.toJson(skipAdConfigBean);
    }
}

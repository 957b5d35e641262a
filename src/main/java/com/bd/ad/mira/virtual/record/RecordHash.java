/*
 * Holds one process-wide random identifier. createHash replaces it with a fresh random UUID string
 * and returns it, and getHash reads the last one created. createHash must therefore run before
 * getHash, or getHash returns the fallback value.
 */
package com.bd.ad.mira.virtual.record;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.UUID;

public class RecordHash {
    public static ChangeQuickRedirect patchRedirect;
    private static RecordHash instance = new RecordHash();
    private String hash;

    private RecordHash() {
    }

    public static RecordHash getInstance() {
        return instance;
    }

    public String getHash() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2724);
        if (proxy.isSupported)
            return (String) proxy.result;
        // Before any createHash call the field is null, so an error is logged with a stack trace
        // and a fixed fallback string is returned instead of null.
        if (TextUtils.isEmpty(hash)) {
            VLog.e("RecordHash", "请先调用createHash，再调用getHash", new Exception("getHash"));
            return "1024-404";
        } else {
            return hash;
        }
    }

    public String createHash() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2725);
        if (proxy.isSupported)
            return (String) proxy.result;
        hash = UUID.randomUUID().toString();
        return hash;
    }
}

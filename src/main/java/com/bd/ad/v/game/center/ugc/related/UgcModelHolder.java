/*
 * Keeps a single process-wide UgcModel: one caller stores it with setModel, and others read it
 * with getModel, which returns null until a model has been set. The holder itself is created
 * lazily with double-checked locking.
 */
package com.bd.ad.v.game.center.ugc.related;

import com.bd.ad.v.game.center.ugc.model.UgcModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class UgcModelHolder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * volatile ensures that the second null check in getInstance sees a fully constructed instance
     * published by another thread.
     */
    private static volatile UgcModelHolder instance;
    private UgcModel model;

    public static UgcModelHolder getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 30314);
        if (proxy.isSupported) {
            return (UgcModelHolder) proxy.result;
        }
        if (instance == null) {
            synchronized (UgcModelHolder.class) {
                if (instance == null) {
                    instance = new UgcModelHolder();
                }
            }
        }
        return instance;
    }

    private UgcModelHolder() {
    }

    public UgcModel getModel() {
        return this.model;
    }

    public void setModel(UgcModel model) {
        this.model = model;
    }
}

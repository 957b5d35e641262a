/*
 * Lazily builds a single TransferStarterFactory on the first successful request and hands out
 * starters from it by task type. The factory is bound to the Application passed on that first
 * call. Later calls reuse it and ignore their own application and process arguments.
 */
package com.bd.ad.mira.filetransfer.provider;

import android.app.Application;

import com.bd.ad.mira.filetransfer.factory.TransferStarterFactory;
import com.bd.ad.mira.filetransfer.task.TaskProvider;
import com.bd.ad.pvp.PluginInstallListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 根据APP所在的进程和传输模式 获取正确的starter
 */
public class TransferProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile TransferProvider instance;
    /**
     * volatile so that the unlocked null check in getStarter sees a factory already built by
     * another thread.
     */
    private volatile TaskProvider starterFactory;

    public static TransferProvider getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1189);
        if (proxy.isSupported) {
            return (TransferProvider) proxy.result;
        }if (instance == null) {
            synchronized (TransferProvider.class) {
                if (instance == null) {
                    instance = new TransferProvider();
                }
            }
        }
        return instance;
    }

    public PluginInstallListener getStarter(Application application, int currentProcess, int taskType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{application, new Integer(currentProcess), new Integer(taskType)}, this, changeQuickRedirect,
                false, 1190);
        if (proxy.isSupported) {
            return (PluginInstallListener) proxy.result;
        }
        if (starterFactory == null) {
            synchronized (this) {
                if (starterFactory == null) {
                    // When no factory exists yet and the process value is 2, null is returned and
                    // no factory is made. Once a factory exists, a call with process 2 gets a
                    // starter like any other call.
                    if (currentProcess == 2) {
                        return null;
                    }
                    starterFactory = new TransferStarterFactory(application);
                }
                return starterFactory.getTask(taskType);
            }
        }
        return starterFactory.getTask(taskType);
    }

}

/*
 * Holds process-wide transfer state in one lazily created instance: a TransferTask per package
 * name, the package currently being transferred, and a list of packages that were pushed back into
 * the queue. ClientStarter creates and stores tasks with putTransferData, reads them back by
 * package, and marks the previous current package as queued when another one starts.
 * resetInQueueFlags later clears the inQueue flag on the task of every package in that list. Every
 * method except the currentPkg accessors first defers to PatchProxy.
 */
package com.bd.ad.mira.filetransfer.manager;

import com.bd.ad.mira.filetransfer.model.TransferTask;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

/***
 * 单例模式
 * 用来记录当前所有APP的传输相关数据，传输数据
 */
public class TFileManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Neither volatile nor synchronized; it stays null until setCurrentPkg is first called.
     */
    private String currentPkg;
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile TFileManager instance;
    private ConcurrentHashMap<String, TransferTask> transferDataMap = new ConcurrentHashMap<>();
    /**
     * May hold the same package more than once, because addQueuedPkg does not check for
     * duplicates; removeQueuedPkg removes only the first occurrence.
     */
    private ArrayList<String> queuedPkgs = new ArrayList<>();

    public static TFileManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1211);
        if (proxy.isSupported) {
            return (TFileManager) proxy.result;
        }if (instance == null) {
            synchronized (TFileManager.class) {
                if (instance == null) {
                    instance = new TFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Logs an error and returns null when pkg is null or has no task. Otherwise it returns the
     * stored task's own pendingFiles queue, so taking from or adding to it changes the task
     * itself.
     */
    public BlockingQueue<String> getTransferQueue(String pkg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pkg}, this, changeQuickRedirect, false, 1212);
        if (proxy.isSupported) {
            return (BlockingQueue<String>) proxy.result;
        }if (transferDataMap == null || pkg == null || transferDataMap.get(pkg) == null) {
            VLog.e("FTransfer-TFileManager", "getNeedCurrentTransferList params is error");
            return null;
        }
        return transferDataMap.get(pkg).pendingFiles;
    }

    public TransferTask getTransferData(String pkg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pkg}, this, changeQuickRedirect, false, 1213);
        if (proxy.isSupported) {
            return (TransferTask) proxy.result;
        }if (transferDataMap == null || pkg == null) {
            VLog.e("FTransfer-TFileManager", "getNeedCurrentTransferData params is error");
            return null;
        }
        // Unlike getTransferQueue, an unknown package gives null here without any log.
        return transferDataMap.get(pkg);
    }

    /**
     * Clears only when the package has a task with at least one size entry; an unknown package or
     * an already empty map is left as it is.
     */
    public void clearFileSizes(String pkg) {
        if (PatchProxy.proxy(new Object[]{pkg}, this, changeQuickRedirect, false, 1214).isSupported) {
            return;
        }if (transferDataMap.containsKey(pkg)
                && transferDataMap.get(pkg).fileSizes.size() > 0) {
            transferDataMap.get(pkg).fileSizes.clear();
        }
    }

    public void setCurrentPkg(String pkg) {
        currentPkg = pkg;
    }

    public String getCurrentPkg() {
        return currentPkg;
    }

    public void putTransferData(String pkg, TransferTask transferTask) {
        if (PatchProxy.proxy(new Object[]{pkg, transferTask}, this, changeQuickRedirect, false, 1215).isSupported) {
            return;
        }transferDataMap.put(pkg, transferTask);
    }

    public void removeTransferData(String pkg) {
        if (PatchProxy.proxy(new Object[]{pkg}, this, changeQuickRedirect, false, 1207).isSupported) {
            return;
        }transferDataMap.remove(pkg);
    }

    public void addQueuedPkg(String pkg) {
        if (PatchProxy.proxy(new Object[]{pkg}, this, changeQuickRedirect, false, 1208).isSupported) {
            return;
        }queuedPkgs.add(pkg);
    }

    public void removeQueuedPkg(String pkg) {
        if (PatchProxy.proxy(new Object[]{pkg}, this, changeQuickRedirect, false, 1209).isSupported) {
            return;
        }queuedPkgs.remove(pkg);
    }

    public void resetInQueueFlags() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1210).isSupported) {
            return;
        }for (int i = 0; i < queuedPkgs.size(); i++) {
            // Looks up each listed package through getTransferData. The list itself is not emptied
            // here, so its entries remain until removeQueuedPkg drops them.
            getTransferData(queuedPkgs.get(i)).inQueue = false;
        }
    }
}

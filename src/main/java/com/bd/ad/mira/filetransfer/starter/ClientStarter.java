/*
 * Drives a transfer from the requesting side. It makes sure a TransferTask exists for the package,
 * switches TFileManager's current package, and calls the peer's .FileTransferServerProvider with
 * the file count and a binder callback. When a different package was current, that package is
 * flagged inQueue, recorded as queued, and handed to TransferPermissionHelper.transferPackage with
 * mode 1. Finish events from the peer reach the caller's BundleCallback through an anonymous
 * ClientCallback.
 */
package com.bd.ad.mira.filetransfer.starter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bd.ad.mira.filetransfer.TransferFileCallback.TransferFileCallbackStub;
import com.bd.ad.mira.filetransfer.helper.TransferPermissionHelper;
import com.bd.ad.mira.filetransfer.manager.TFileManager;
import com.bd.ad.mira.filetransfer.model.TransferTask;
import com.bd.ad.pvp.callback.BundleCallback;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 客户端
 */
public class ClientStarter extends TransferStarter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClientStarter(Context context) {
        super(context);
    }

    @Override
    public void prepareTransfer(Context context, String pkg) {
        if (PatchProxy.proxy(new Object[]{context, pkg}, this, changeQuickRedirect, false, 1225).isSupported) {
            return;
        }if (TFileManager.getInstance().getTransferData(pkg) != null) {
            TFileManager.getInstance().getTransferData(pkg).reset();
        }
        TransferTask transferTask = TransferPermissionHelper.createTransferTask(context, pkg, filterDirs);
        TFileManager.getInstance().putTransferData(pkg, transferTask);
    }

    @Override
    public void startTransfer(Context context, String pkg, int mode, BundleCallback bundleCallback) {
        if (PatchProxy.proxy(new Object[]{context, pkg, new Integer(mode), bundleCallback}, this, changeQuickRedirect, false, 1224).isSupported) {
            return;
        }if (context == null || pkg == null || bundleCallback == null) {
            VLog.i("FTransfer-ClientStarter", "startFileTransfer params is error !!!");
            return;
        }
        // Prepares only when no task is stored yet, so a repeated start reuses the existing task
        // and its pending files.
        if (TFileManager.getInstance().getTransferData(pkg) == null) {
            prepareTransfer(context, pkg);
        }
        TransferTask transferTask = TFileManager.getInstance().getTransferData(pkg);
        String currentTransferPkg = TFileManager.getInstance().getCurrentPkg();
        // A repeated start for the package that is already current and still flagged inQueue
        // returns early, and nothing is sent.
        if (currentTransferPkg != null
                && currentTransferPkg.equals(pkg)) {
            if (transferTask != null && transferTask.inQueue) {
                VLog.i("FTransfer-ClientStarter", "startFileTransfer is already in queue!!!");
                return;
            }
        }

        // getTransferData(null) returns null, so this block is skipped before the first start.
        // Example: with A current and a new call for B, A is flagged inQueue, added to the queued
        // list, and passed to transferPackage with mode 1 and B's callback.
        if (TFileManager.getInstance().getTransferData(currentTransferPkg) != null
                && currentTransferPkg != null && !currentTransferPkg.equals(pkg)) {
            TFileManager.getInstance().getTransferData(currentTransferPkg).inQueue = true;
            TFileManager.getInstance().addQueuedPkg(currentTransferPkg);
            TransferPermissionHelper.transferPackage(context, currentTransferPkg
                    , 1, bundleCallback);
        }

        TFileManager.getInstance().setCurrentPkg(pkg);
        // This clears the queued flag of pkg, which is now the current package.
        if (TFileManager.getInstance().getTransferData(pkg) != null) {
            TFileManager.getInstance().getTransferData(pkg).inQueue = false;
        }

        // This check comes after setCurrentPkg, so pkg stays current even when the method returns
        // here.
        if (transferTask == null || transferTask.pendingFiles == null) {
            VLog.i("FTransfer-ClientStarter", "startFileTransfer scan file error");
            return;
        }
        Uri url = TransferPermissionHelper.getProviderUri(context, ".FileTransferServerProvider");
        Bundle data = new Bundle();
        // The count is taken at this moment; files added to or removed from the queue later do not
        // change it.
        data.putInt("total_files_num", transferTask.pendingFiles.size());
        data.putString("pkg", pkg);
        // Only onTransferFinished is forwarded, to onResult; onTransferUpdate keeps the empty body
        // from ClientCallback.
        data.putBinder("call_back", new ClientCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTransferFinished(boolean isAllPackageSuccess, String pkg, Bundle data) {
                if (PatchProxy.proxy(new Object[]{new Byte(isAllPackageSuccess ? (byte) 1 : (byte) 0), pkg, data}, this, changeQuickRedirect, false, 1223).isSupported) {
                    return;
                }bundleCallback.onResult(isAllPackageSuccess, pkg, data);
            }
        });
        //按传输模式通知对端开始传输
        try {
            // Mode 0 calls ready_transfer_file_to_server, and modes 1 and 3 call
            // check_already_transfer_file_from_main. Any other mode makes no provider call but
            // still fetches getTransferInfo and reports it through onEvent.
            if (mode == 0) {
                context.getContentResolver().call(url, "ready_transfer_file_to_server", null, data);
            } else if (mode == 1 || mode == 3) {
                context.getContentResolver().call(url, "check_already_transfer_file_from_main", null, data);
            }
            Bundle result = TransferPermissionHelper.getTransferInfo(context, pkg);
            bundleCallback.onEvent(pkg, result);
        } catch (Exception e) {
            // A failure in the provider call, in getTransferInfo or in onEvent is logged and
            // swallowed, so the caller gets no result for this start.
            e.printStackTrace();
            VLog.i("FTransfer-ClientStarter", "startFileTransfer happen exception:" + e.getMessage());
        }
    }


    /**
     * An empty base class, so the anonymous subclass only overrides the events it needs.
     */
    class ClientCallback extends TransferFileCallbackStub {
        @Override
        public void onTransferFinished(boolean isAllPackageSuccess, String pkg, Bundle data) {
        }

        @Override
        public void onTransferUpdate(String pkg, Bundle data) {
        }
    }
}

/*
 * Drives a transfer from the serving side through the peer's .FileTransferClientProvider.
 * startTransfer stores the caller's BundleCallback and mode. prepareTransfer then sends the
 * package name, a shared binder callback and any filter directories. Mode 0 asks the peer to scan.
 * Modes 1 and 3 first look for files already found locally, send them through TransferSender, and
 * grant the peer read access to each one through FileProvider. They fall back to a scan when a
 * sent file is reported as failed. Finish and update events from the peer go to the stored
 * BundleCallback.
 */
package com.bd.ad.mira.filetransfer.starter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.bd.ad.mira.filetransfer.TransferFileCallback.TransferFileCallbackStub;
import com.bd.ad.mira.filetransfer.helper.TransferPermissionHelper;
import com.bd.ad.mira.filetransfer.helper.TransferSender;
import com.bd.ad.mira.filetransfer.model.FileInfo;
import com.bd.ad.mira.filetransfer.task.FileReadyCallBack;
import com.bd.ad.pvp.callback.BundleCallback;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.util.List;

/**
 * 服务端
 */
public class ServerStarter extends TransferStarter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first startTransfer and reused after that. It forwards to the BundleCallback
     * passed to the latest startTransfer call.
     */
    private ServerCallback callback;
    /**
     * The shared callback reads this field when an event arrives rather than capturing it at
     * creation, so one binder object can serve later starts.
     */
    private BundleCallback resultCallback;
    /**
     * Set by startTransfer before prepareTransfer runs. If prepareTransfer is called on its own,
     * it uses the mode from the last start, or 0 before any start.
     */
    private int transferMode;

    public ServerStarter(Context context) {
        super(context);
    }

    @Override
    public void startTransfer(Context context, String pkg, int mode, BundleCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, pkg, new Integer(mode), callback}, this, changeQuickRedirect, false, 1220).isSupported) {
            return;
        }this.resultCallback = callback;
        // Only the first call builds the callback; later calls leave the object sent as call_back
        // unchanged.
        if (this.callback == null) {
            this.callback = new ServerCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTransferFinished(boolean isSuccess, String pkg, Bundle data) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), pkg, data}, this, changeQuickRedirect, false, 1217).isSupported) {
                        return;
                    }
                    ServerStarter.this.resultCallback.onResult(isSuccess, pkg, data);
                }

                @Override
                public void onTransferUpdate(String pkg, Bundle data) {
                    if (PatchProxy.proxy(new Object[]{pkg, data}, this, changeQuickRedirect, false, 1218).isSupported) {
                        return;
                    }ServerStarter.this.resultCallback.onEvent(pkg, data);
                }
            };
        }
        // The mode must be stored first, because prepareTransfer branches on this field rather
        // than on a parameter.
        transferMode = mode;
        prepareTransfer(context, pkg);
    }

    @Override
    public void prepareTransfer(Context context, String pkg) {
        if (PatchProxy.proxy(new Object[]{context, pkg}, this, changeQuickRedirect, false, 1222).isSupported) {
            return;
        }Uri url = TransferPermissionHelper.getProviderUri(context, ".FileTransferClientProvider");
        Bundle data = new Bundle();
        data.putString("pkg", pkg);
        // The binder is the one startTransfer created, or null if prepareTransfer runs before any
        // start.
        data.putBinder("call_back", callback);
        // The filter list is added only when it is non-empty; otherwise the peer gets no
        // need_filter_directory_list key.
        if (filterDirs != null && filterDirs.size() > 0) {
            data.putStringArrayList("need_filter_directory_list", filterDirs);
        }
        try {
            // Modes other than 0, 1 and 3 make no provider call at all.
            if (transferMode == 0) {
                context.getContentResolver().call(url, "scan_file_in_expand", null, data);
            } else if (transferMode == 1
                    || transferMode == 3) {
                //判断是否已经找到指定包名的文件
                List<FileInfo> files = TransferPermissionHelper.getAlreadyFiles(context, pkg);
                // With null files, the scan runs, and sendAlreadyFilesToClient then logs a
                // parameter error and returns at its null check. With a list, even an empty one,
                // no scan starts here and the list is handed to TransferSender.
                if (files != null) {
                    VLog.i("FTransfer-ServerStarter", "already size:" + files.size());
                }
                if (files == null) {
                    // 没有找到对应的文件，走默认的扫描传输
                    context.getContentResolver().call(url, "scan_file_in_expand", null, data);
                }
                //将已找到的文件发送给对端并触发传输
                sendAlreadyFilesToClient(context, pkg, url, files, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            VLog.i("FTransfer-ServerStarter", "init happen exception" + e.getMessage());
        }
    }


    private void sendAlreadyFilesToClient(Context context, String pkg, Uri url, List<FileInfo> files, Bundle data) {
        if (PatchProxy.proxy(new Object[]{context, pkg, url, files, data}, this, changeQuickRedirect, false, 1221).isSupported) {
            return;
        }if (pkg == null || url == null || files == null || context == null || data == null) {
            VLog.e("FTransfer-ServerStarter", "sendAlready2Expand params is error");
            return;
        }
        VLog.i("FTransfer-ServerStarter", "sendAlready2Client");
        // Each onFileReady call writes the file's URI, length and pkg into the same shared data
        // Bundle, overwriting earlier values, before calling the peer.
        TransferSender.sendFiles(context, pkg, files, false, new FileReadyCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFileReady(boolean success, File file) {
                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), file}, this, changeQuickRedirect, false, 1219).isSupported) {
                    return;
                }if (success && file.exists()) {
                    Uri apkUri = FileProvider.getUriForFile(context,
                            context.getPackageName() + ".TTSSFileProvider", file);
                    //授权给对端读取
                    context.grantUriPermission(TransferPermissionHelper.getProviderPackage(context.getPackageName()),
                            apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    data.putParcelable("already_exits_file_uri", apkUri);
                    data.putLong("size", file.length());
                    data.putString("pkg", pkg);
                    context.getContentResolver().call(url, "send_already_transfer_file_to_expand", null, data);
                } else {
                    VLog.i("FTransfer-ServerStarter", "sendAlready2Expand callback fail go default way");
                    context.getContentResolver().call(url, "scan_file_in_expand", null, data);
                }
            }
        });
    }

    /**
     * A no-op base class; the anonymous subclass in startTransfer overrides both events.
     */
    class ServerCallback extends TransferFileCallbackStub {

        @Override
        public void onTransferFinished(boolean isSuccess, String pkg, Bundle data) {
        }

        @Override
        public void onTransferUpdate(String pkg, Bundle data) {
        }
    }
}

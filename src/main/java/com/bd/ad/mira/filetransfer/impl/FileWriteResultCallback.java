/*
 * Reports the result of a file write to a content provider. The success flag and the file's
 * current length are added to a Bundle supplied by the caller, and that Bundle is sent with
 * ContentResolver.call on the stored URI.
 */
package com.bd.ad.mira.filetransfer.impl;

import android.net.Uri;
import android.os.Bundle;

import com.bd.ad.mira.filetransfer.task.FileWriteCallBack;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;

public class FileWriteResultCallback implements FileWriteCallBack
{
    public static ChangeQuickRedirect quickRedirect;
    final FileTransferServerProvider provider;
    final Bundle bundle;
    final File file;
    final Uri uri;

    FileWriteResultCallback(final FileTransferServerProvider provider, final Bundle bundle, final File file, final Uri uri) {
        this.provider = provider;
        this.bundle = bundle;
        this.file = file;
        this.uri = uri;
    }
    
    @Override
    public void onWriteResult(final boolean success, final String message, final Bundle extras) {
        if (PatchProxy.proxy(new Object[] { new Byte(success ? (byte) 1 : (byte) 0), message, extras }, this, FileWriteResultCallback.quickRedirect, false, 1201).isSupported) {
            return;
        }
        // The constructor's Bundle is changed in place, so the caller's own entries are sent
        // along; the message and extras arguments are not forwarded.
        this.bundle.putBoolean("transfer_write_file_result", success);
        this.bundle.putLong("size", this.file.length());
        this.provider.getContext().getContentResolver().call(this.uri, "receive_file_ok_from_server", null, this.bundle);
        // The report is sent on failure too; the failure is only logged after the call.
        if (!success) {
            VLog.e("FTransfer-serverProvider", "write file fail name:" + this.file.getName());
        }
    }
}

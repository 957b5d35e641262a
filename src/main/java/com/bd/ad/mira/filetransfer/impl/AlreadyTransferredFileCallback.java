/*
 * Runs once a file that was already transferred has been looked up, and reports the outcome to a
 * content provider through ContentResolver.call on the stored URI. A usable file is shared as a
 * FileProvider URI with read access granted; any other result sends only the package name and the
 * callback binder under a different method name.
 */
package com.bd.ad.mira.filetransfer.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.bd.ad.mira.filetransfer.helper.TransferPermissionHelper;
import com.bd.ad.mira.filetransfer.task.FileReadyCallBack;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;

public class AlreadyTransferredFileCallback implements FileReadyCallBack
{
    public static ChangeQuickRedirect quickRedirect;
    final FileTransferServerProvider provider;
    final Context context;
    final IBinder binder;
    final String pkgName;
    final Uri uri;

    AlreadyTransferredFileCallback(final FileTransferServerProvider provider, final Context context, final IBinder binder, final String pkgName, final Uri uri) {
        this.provider = provider;
        this.context = context;
        this.binder = binder;
        this.pkgName = pkgName;
        this.uri = uri;
    }
    
    @Override
    public void onFileReady(final boolean success, final File file) {
        // When the PatchProxy redirect reports the call as supported, the rest of the method is
        // skipped.
        if (PatchProxy.proxy(new Object[] { new Byte(success ? (byte) 1 : (byte) 0), file }, this, AlreadyTransferredFileCallback.quickRedirect, false, 1202).isSupported) {
            return;
        }
        if (success && file.exists()) {
            // The authority is this app's package name plus a fixed suffix; getUriForFile rejects
            // files outside that provider's configured paths.
            final Uri uriForFile = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".TTSSFileProvider", file);
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the package returned by
            // TransferPermissionHelper can read the file but not write it.
            this.context.grantUriPermission(TransferPermissionHelper.getProviderPackage(this.context.getPackageName()), uriForFile, 1);
            final Bundle bundle = new Bundle();
            bundle.putParcelable("already_exits_file_uri", uriForFile);
            bundle.putLong("size", file.length());
            bundle.putBinder("call_back", this.binder);
            bundle.putString("pkg", this.pkgName);
            this.context.getContentResolver().call(this.uri, "send_already_transfer_file_to_main", null, bundle);
        }
        else {
            // A false result and a missing file both end here; the receiver gets no file URI or
            // size.
            VLog.i("FTransfer-serverProvider", "sendAlready2Main callback fail go default way");
            final Bundle bundle2 = new Bundle();
            bundle2.putString("pkg", this.pkgName);
            bundle2.putBinder("call_back", this.binder);
            this.context.getContentResolver().call(this.uri, "receive_feedback_ok_from_server", null, bundle2);
        }
    }
}

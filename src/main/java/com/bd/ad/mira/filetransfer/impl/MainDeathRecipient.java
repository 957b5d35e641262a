/*
 * Runs when the binder it was linked to dies. It marks the main side of the client provider as
 * dead and, if the stored binder is itself a TransferFileCallback, reports result code 2 to it
 * through FileTransferClientProvider.notifyResult.
 */
package com.bd.ad.mira.filetransfer.impl;

import android.content.Context;
import android.os.IBinder;

import com.bd.ad.mira.filetransfer.TransferFileCallback;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class MainDeathRecipient implements IBinder.DeathRecipient
{
    public static ChangeQuickRedirect quickRedirect;
    final FileTransferClientProvider provider;
    final IBinder binder;
    final Context context;
    final String pkgName;

    MainDeathRecipient(final FileTransferClientProvider provider, final IBinder binder, final Context context, final String pkgName) {
        this.provider = provider;
        this.binder = binder;
        this.context = context;
        this.pkgName = pkgName;
    }
    
    @Override
    public void binderDied() {
        if (PatchProxy.proxy(new Object[0], this, MainDeathRecipient.quickRedirect, false, 1191).isSupported) {
            return;
        }
        // Set first and always, so the death is recorded even when no callback gets notified.
        FileTransferClientProvider.setMainDied(this.provider, true);
        // Only an object that itself implements TransferFileCallback, such as a local stub, passes
        // this test; a plain remote binder proxy goes straight to the final log.
        if (this.binder instanceof TransferFileCallback) {
            VLog.e("FTransfer-clientProvider", "checkMainIsDied main call back");
            FileTransferClientProvider.notifyResult(this.provider, this.context, this.pkgName, 2, TransferFileCallback.TransferFileCallbackStub.asInterface(this.binder));
        }
        VLog.e("FTransfer-clientProvider", "checkMainIsDied main died");
    }
}

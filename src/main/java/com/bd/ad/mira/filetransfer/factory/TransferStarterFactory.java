/*
 * Maps a numeric task type to a new transfer starter bound to the context given at construction;
 * TransferProvider keeps one instance and asks it for a starter on each request.
 */
package com.bd.ad.mira.filetransfer.factory;

import android.content.Context;

import com.bd.ad.mira.filetransfer.starter.ClientStarter;
import com.bd.ad.mira.filetransfer.starter.ServerStarter;
import com.bd.ad.mira.filetransfer.task.TaskProvider;
import com.bd.ad.pvp.PluginInstallListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class TransferStarterFactory implements TaskProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;

    public TransferStarterFactory(Context context) {
        this.context = context;
    }

    @Override
    public PluginInstallListener getTask(int taskType) {
        // Each call first asks PatchProxy through changeQuickRedirect. When PatchProxy reports the
        // call as supported, its result is returned and the body below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(taskType)}, this, changeQuickRedirect, false, 1185);
        if (proxy.isSupported) {
            return (PluginInstallListener) proxy.result;
        }
        // Type 1 gives a ClientStarter and type 16 gives a ServerStarter, each newly built per
        // call. Any other value, such as 0, gives null.
        if (taskType == 1
        ) {
            return new ClientStarter(context);
        } else if (taskType == 16) {
            return new ServerStarter(context);
        }
        return null;
    }

}

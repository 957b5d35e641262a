/*
 * Acts as a one-shot connection: when the service binds, it calls backToMain on the remote
 * IBackMainService, then unbinds itself from the PhantomRuntime application.
 */
package com.bd.ad.mira.ad

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.bd.ad.mira.IBackMainService
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.runtime.PhantomRuntime

class RemoteServiceConnection : ServiceConnection {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(name, service),
                this,
                changeQuickRedirect,
                false, 335
            ).isSupported
        ) {
            return
        }
        // asInterface wraps the raw binder so backToMain can be called on it.
        val backAidl = IBackMainService.Stub.asInterface(service)
        // A RemoteException from close() is only printed; the unbind runs in finally either way.
        try {
            // 通知远端后立即解绑
            backAidl.backToMain()
        } catch (e: RemoteException) {
            e.printStackTrace()
        } finally {
            PhantomRuntime.getInstance().getApplication().unbindService(this)
        }
    }

    /**
     * Nothing is kept after onServiceConnected unbinds, so a disconnect needs no cleanup.
     */
    override fun onServiceDisconnected(name: ComponentName?) {}
}

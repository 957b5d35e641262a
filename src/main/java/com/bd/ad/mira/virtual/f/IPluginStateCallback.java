/*
 * Declares a Binder callback through which another process can ask whether a plugin is active. The
 * Stub registers itself under a fixed descriptor string and answers the interface query. For the
 * first call transaction it runs isActive and writes the answer back, so implementers only supply
 * isActive and the Stub does all parcel handling.
 */
package com.bd.ad.mira.virtual.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 插件状态回调接口
 */
public interface IPluginStateCallback extends IInterface {

    /**
     * The descriptor used here is com.bd.ad.mira.virtual.plugin.IPluginStateCallback, which
     * differs from this interface's Java package. A caller must write that exact string, because
     * enforceInterface throws on any other token.
     */
    abstract class Stub extends Binder implements IPluginStateCallback {
        
        public static ChangeQuickRedirect changeRedirect;

        public Stub() {
            this.attachInterface(this, "com.bd.ad.mira.virtual.plugin.IPluginStateCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // A patch hook may take over the whole dispatch. When it reports support, its boolean
            // is returned and no transaction is decoded.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeRedirect, false, 2565);
            if (proxy.isSupported) {
                return (boolean) proxy.result;
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.bd.ad.mira.virtual.plugin.IPluginStateCallback");
                    return true;
                }
                case FIRST_CALL_TRANSACTION: {
                    data.enforceInterface("com.bd.ad.mira.virtual.plugin.IPluginStateCallback");
                    boolean _result = this.isActive();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false, after the
                    // no-exception marker, so the reading side must read them in that order.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    boolean isActive();
}

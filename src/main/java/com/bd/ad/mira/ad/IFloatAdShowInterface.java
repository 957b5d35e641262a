/*
 * Binder interface with one call, showFloatAd, that carries a single string. Stub is the receiving
 * side: on transaction 1 it checks the interface token, reads the string and calls showFloatAd.
 * Proxy is the sending side and writes the token and string before transacting code 1. asInterface
 * chooses between them, returning the local object when the binder lives in this process and a
 * Proxy otherwise.
 */
package com.bd.ad.mira.ad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public interface IFloatAdShowInterface extends IInterface {
    /**
     * Subclasses implement showFloatAd. The constructor registers the descriptor so that
     * queryLocalInterface finds this object for in-process callers.
     */
    abstract class Stub extends Binder implements IFloatAdShowInterface {
        public static ChangeQuickRedirect patchRedirect;

        public Stub() {
            attachInterface(this, "com.bd.ad.mira.ad.IFloatAdShowInterface");
        }

        public static IFloatAdShowInterface asInterface(IBinder iBinder) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iBinder}, null, patchRedirect, true, 435);
            if (proxy.isSupported) {
                return (IFloatAdShowInterface) proxy.result;
            }
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.bd.ad.mira.ad.IFloatAdShowInterface");
            // Without a matching local interface the binder is treated as remote, so calls are
            // marshalled through a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IFloatAdShowInterface)) {
                return new Proxy(iBinder);
            }
            return (IFloatAdShowInterface) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, patchRedirect, false, 434);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Transaction 1 is the only custom code. Any other code except the descriptor query
            // falls through to Binder's default handling.
            if (code != 1) {
                // 1598968902 is IBinder.INTERFACE_TRANSACTION
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.bd.ad.mira.ad.IFloatAdShowInterface");
                return true;
            }
            // enforceInterface checks the token written by Proxy.showFloatAd, so the read order
            // here must match the write order there: the token, then one string.
            data.enforceInterface("com.bd.ad.mira.ad.IFloatAdShowInterface");
            showFloatAd(data.readString());
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IFloatAdShowInterface {
            public static ChangeQuickRedirect patchRedirect;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void showFloatAd(String message) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 433).isSupported) {
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bd.ad.mira.ad.IFloatAdShowInterface");
                    data.writeString(message);
                    // Flags 0 makes this a blocking call that waits for the reply; readException
                    // rethrows any exception the remote side wrote.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void showFloatAd(String message) throws RemoteException;
}

/*
 * Defines a Binder callback, in the layout AIDL generates, through which another process delivers
 * one info string. Proxy writes the string under code 1 and blocks until the reply comes back.
 * Stub.onTransact reads the string and hands it to onInfoReceived. asInterface returns the local
 * Stub or a new Proxy, depending on where the binder lives. onInfoReceived declares no checked
 * exception, so Proxy passes failures on through a generic rethrow helper.
 */
package com.bd.ad.mira.game;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public interface GameInfoCallBack extends IInterface
{
    void onInfoReceived(final String info);
    
    public abstract static class Stub extends Binder implements GameInfoCallBack
    {
        public static ChangeQuickRedirect quickRedirect;
        
        public Stub() {
            // Registers this object under the descriptor so that in-process lookups through
            // queryLocalInterface return it directly.
            this.attachInterface(this, "com.bd.ad.mira.game.IGameInfoCallBack");
        }
        
        public static GameInfoCallBack asInterface(final IBinder binder) {
            // A supported PatchProxy result is returned in place of the normal lookup.
            final PatchProxyResult result = PatchProxy.proxy(new Object[] { binder }, null, GameInfoCallBack.Stub.quickRedirect, true, 1255);
            if (result.isSupported) {
                return (GameInfoCallBack)result.result;
            }
            if (binder == null) {
                return null;
            }
            final IInterface localInterface = binder.queryLocalInterface("com.bd.ad.mira.game.IGameInfoCallBack");
            // A binder from this process yields the implementation itself, so calls involve no
            // parcels.
            if (localInterface != null && localInterface instanceof GameInfoCallBack) {
                return (GameInfoCallBack)localInterface;
            }
            return new Proxy(binder);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            final PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(code), data, reply, new Integer(flags) }, this, GameInfoCallBack.Stub.quickRedirect, false, 1254);
            if (result.isSupported) {
                return (boolean)result.result;
            }
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                // IBinder.INTERFACE_TRANSACTION, answered with the descriptor alone.
                case 1598968902: {
                    reply.writeString("com.bd.ad.mira.game.IGameInfoCallBack");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.bd.ad.mira.game.IGameInfoCallBack");
                    // A null string written by the proxy is read back as null, so implementations
                    // can receive null.
                    this.onInfoReceived(data.readString());
                    reply.writeNoException();
                    return true;
                }
            }
        }
        
        private static class Proxy implements GameInfoCallBack
        {
            public static ChangeQuickRedirect quickRedirect;
            private IBinder remote;
            
            Proxy(final IBinder remote) {
                this.remote = remote;
            }
            
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            
            @Override
            public void onInfoReceived(final String info) {
                try {
                    // The PatchProxy check sits inside the try, so anything it throws goes through
                    // the same rethrow as Binder failures.
                    if (PatchProxy.proxy(new Object[] { info }, this, GameInfoCallBack.Stub.Proxy.quickRedirect, false, 1253).isSupported) {
                        return;
                    }
                    final Parcel data = Parcel.obtain();
                    final Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.bd.ad.mira.game.IGameInfoCallBack");
                        data.writeString(info);
                        // Flags 0 waits for the remote onInfoReceived to return before
                        // readException checks the reply.
                        this.remote.transact(1, data, reply, 0);
                        reply.readException();
                    }
                    finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                catch (Throwable thrown) {
                    // Any Throwable, including a RemoteException from transact, leaves the method
                    // unchanged and unwrapped even though there is no throws clause.
                    throw rethrow(thrown);
                }
            }

            // Rethrows a checked exception from a method that does not declare it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the original throwable is thrown as is;
                // the return type only lets callers write throw rethrow(...).
                throw (T) thrown;
            }
        }
    }
}

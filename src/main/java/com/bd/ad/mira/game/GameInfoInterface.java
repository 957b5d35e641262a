/*
 * Defines a Binder interface, in the layout AIDL generates, for storing and clearing keyed string
 * info and for registering callback binders. Stub.onTransact maps code 1 to setInfo, 2 to
 * registerCallBack, 3 to clearInfo and 4 to bindCallBack. Each Proxy method writes its code and
 * writes its arguments in the order the stub reads them. Callbacks travel as strong binders and
 * are turned back into interfaces on the receiving side, so the receiver can later call into the
 * registering process. asInterface returns the local Stub for binders in this process and a Proxy
 * otherwise.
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

public interface GameInfoInterface extends IInterface
{
    void bindCallBack(final int type, final GameCallBack callBack) throws RemoteException;
    
    /**
     * Declared without RemoteException; Proxy rethrows transport failures without wrapping them.
     */
    void clearInfo(final String key);
    
    void registerCallBack(final String key, final GameInfoCallBack callBack) throws RemoteException;
    
    void setInfo(final String key, final String value) throws RemoteException;
    
    public abstract static class Stub extends Binder implements GameInfoInterface
    {
        public static ChangeQuickRedirect quickRedirect;
        
        public Stub() {
            // Registers this object under the descriptor so that asInterface finds it through
            // queryLocalInterface in the same process.
            this.attachInterface(this, "com.bd.ad.mira.game.IGameInfoInterface");
        }
        
        public static GameInfoInterface asInterface(final IBinder binder) {
            // When PatchProxy reports the call as supported, its result is returned instead of the
            // lookup.
            final PatchProxyResult result = PatchProxy.proxy(new Object[] { binder }, null, GameInfoInterface.Stub.quickRedirect, true, 1261);
            if (result.isSupported) {
                return (GameInfoInterface)result.result;
            }
            if (binder == null) {
                return null;
            }
            final IInterface localInterface = binder.queryLocalInterface("com.bd.ad.mira.game.IGameInfoInterface");
            // Binders from this process yield the implementation itself, so calls skip parceling.
            if (localInterface != null && localInterface instanceof GameInfoInterface) {
                return (GameInfoInterface)localInterface;
            }
            return new Proxy(binder);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            final PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(code), data, reply, new Integer(flags) }, this, GameInfoInterface.Stub.quickRedirect, false, 1260);
            if (result.isSupported) {
                return (boolean)result.result;
            }
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                // IBinder.INTERFACE_TRANSACTION, answered with the descriptor string only.
                case 1598968902: {
                    reply.writeString("com.bd.ad.mira.game.IGameInfoInterface");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.bd.ad.mira.game.IGameInfoInterface");
                    // Arguments are read in the order Proxy.setInfo writes them, key first and
                    // then value; reversing either side would swap them without any error.
                    this.setInfo(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.bd.ad.mira.game.IGameInfoInterface");
                    // GameInfoCallBack.Stub.asInterface wraps the binder, so the implementation
                    // gets either the caller's local callback or a Proxy it can call back through;
                    // a null binder yields null.
                    this.registerCallBack(data.readString(), GameInfoCallBack.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.bd.ad.mira.game.IGameInfoInterface");
                    this.clearInfo(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.bd.ad.mira.game.IGameInfoInterface");
                    // The int is read before the binder because Proxy.bindCallBack writes the type
                    // first; the binder is converted with
                    // GameCallBack.FloatTaskRewardCallback.asInterface.
                    this.bindCallBack(data.readInt(), GameCallBack.FloatTaskRewardCallback.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
            }
        }
        
        private static class Proxy implements GameInfoInterface
        {
            public static ChangeQuickRedirect quickRedirect;
            /**
             * Every call is sent to this binder, and asBinder returns it unchanged.
             */
            private IBinder remote;
            
            Proxy(final IBinder remote) {
                this.remote = remote;
            }
            
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            
            @Override
            public void bindCallBack(final int type, final GameCallBack gameCallBack) throws RemoteException {
                if (PatchProxy.proxy(new Object[] { new Integer(type), gameCallBack }, this, GameInfoInterface.Stub.Proxy.quickRedirect, false, 1259).isSupported) {
                    return;
                }
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bd.ad.mira.game.IGameInfoInterface");
                    data.writeInt(type);
                    IBinder callBackBinder;
                    // A null callback is sent as a null binder, which readStrongBinder returns as
                    // null on the stub side.
                    if (gameCallBack != null) {
                        callBackBinder = gameCallBack.asBinder();
                    }
                    else {
                        callBackBinder = null;
                    }
                    data.writeStrongBinder(callBackBinder);
                    // Code 4 must match the bindCallBack case in onTransact; flags 0 blocks until
                    // the remote call returns.
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void clearInfo(final String key) {
                try {
                    // The check sits inside the try so that any throwable, including a
                    // RemoteException from transact, is passed on by rethrow even though there is
                    // no throws clause.
                    if (PatchProxy.proxy(new Object[] { key }, this, GameInfoInterface.Stub.Proxy.quickRedirect, false, 1257).isSupported) {
                        return;
                    }
                    final Parcel data = Parcel.obtain();
                    final Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.bd.ad.mira.game.IGameInfoInterface");
                        data.writeString(key);
                        // Only the key is sent under code 3, and the reply carries nothing but the
                        // exception header.
                        this.remote.transact(3, data, reply, 0);
                        reply.readException();
                    }
                    finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
            
            @Override
            public void registerCallBack(final String key, final GameInfoCallBack gameInfoCallBack) throws RemoteException {
                if (PatchProxy.proxy(new Object[] { key, gameInfoCallBack }, this, GameInfoInterface.Stub.Proxy.quickRedirect, false, 1256).isSupported) {
                    return;
                }
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bd.ad.mira.game.IGameInfoInterface");
                    data.writeString(key);
                    IBinder callBackBinder;
                    // Only the callback's binder crosses; the receiving side wraps it again, so a
                    // local callback stays local and a remote one gets a Proxy.
                    if (gameInfoCallBack != null) {
                        callBackBinder = gameInfoCallBack.asBinder();
                    }
                    else {
                        callBackBinder = null;
                    }
                    data.writeStrongBinder(callBackBinder);
                    // Code 2 is the registerCallBack case; readException rethrows any failure the
                    // remote side recorded.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void setInfo(final String key, final String value) throws RemoteException {
                if (PatchProxy.proxy(new Object[] { key, value }, this, GameInfoInterface.Stub.Proxy.quickRedirect, false, 1258).isSupported) {
                    return;
                }
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bd.ad.mira.game.IGameInfoInterface");
                    data.writeString(key);
                    data.writeString(value);
                    // Flags 0 blocks until the remote setInfo returns, after which readException
                    // rethrows anything it reported.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Rethrows a checked exception from a method that does not declare it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
                // Erasure makes the cast to T unchecked at runtime, so the throwable is thrown
                // unchanged; the RuntimeException return type only lets call sites write throw.
                throw (T) thrown;
            }
        }
    }
}

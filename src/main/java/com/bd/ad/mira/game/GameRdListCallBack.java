/*
 * Defines a Binder callback, in the layout AIDL generates, that carries one FloatRdModel, possibly
 * null, to another process. Proxy.onRdListUpdated writes a presence marker and then the model's
 * fields under code 1 and waits for the reply. Stub.onTransact reads the marker, rebuilds the
 * model with FloatRdModel.CREATOR when the marker is non-zero, and calls onRdListUpdated.
 * asInterface returns the local Stub for a binder in this process and a Proxy otherwise.
 */
package com.bd.ad.mira.game;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bd.ad.mira.virtual.floating.model.FloatRdModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public interface GameRdListCallBack extends IInterface
{
    void onRdListUpdated(final FloatRdModel model) throws RemoteException;
    
    public abstract static class Stub extends Binder implements GameRdListCallBack
    {
        public static ChangeQuickRedirect quickRedirect;
        
        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface returns it to
            // callers in the same process.
            this.attachInterface(this, "com.bd.ad.mira.game.IGameRdListCallBack");
        }
        
        public static GameRdListCallBack asInterface(final IBinder binder) {
            // A supported PatchProxy result replaces the lookup and is returned as is.
            final PatchProxyResult result = PatchProxy.proxy(new Object[] { binder }, null, GameRdListCallBack.Stub.quickRedirect, true, 1263);
            if (result.isSupported) {
                return (GameRdListCallBack)result.result;
            }
            if (binder == null) {
                return null;
            }
            final IInterface localInterface = binder.queryLocalInterface("com.bd.ad.mira.game.IGameRdListCallBack");
            // Callers in the same process get the implementation itself, so the model is passed
            // without being parceled.
            if (localInterface != null && localInterface instanceof GameRdListCallBack) {
                return (GameRdListCallBack)localInterface;
            }
            return new Proxy(binder);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            final PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(code), data, reply, new Integer(flags) }, this, GameRdListCallBack.Stub.quickRedirect, false, 1264);
            if (result.isSupported) {
                return (boolean)result.result;
            }
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                // IBinder.INTERFACE_TRANSACTION; the reply carries only the descriptor.
                case 1598968902: {
                    reply.writeString("com.bd.ad.mira.game.IGameRdListCallBack");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.bd.ad.mira.game.IGameRdListCallBack");
                    FloatRdModel floatRdModel;
                    // A marker of 0 means null was sent and no model bytes follow; any non-zero
                    // marker means the fields written by writeToParcel come next.
                    if (data.readInt() != 0) {
                        floatRdModel = FloatRdModel.CREATOR.createFromParcel(data);
                    }
                    else {
                        floatRdModel = null;
                    }
                    this.onRdListUpdated(floatRdModel);
                    // Written after onRdListUpdated returns, so the proxy's readException sees a
                    // normal completion.
                    reply.writeNoException();
                    return true;
                }
            }
        }
        
        private static class Proxy implements GameRdListCallBack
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
            public void onRdListUpdated(final FloatRdModel floatRdModel) throws RemoteException {
                if (PatchProxy.proxy(new Object[] { floatRdModel }, this, GameRdListCallBack.Stub.Proxy.quickRedirect, false, 1262).isSupported) {
                    return;
                }
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bd.ad.mira.game.IGameRdListCallBack");
                    // The marker must come first so the stub knows whether to rebuild a model; for
                    // example, null sends just 0, and a model sends 1 followed by its fields.
                    if (floatRdModel != null) {
                        data.writeInt(1);
                        floatRdModel.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes the call wait for the remote onRdListUpdated to finish before
                    // the reply is checked.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                }
                finally {
                    // Both pooled parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

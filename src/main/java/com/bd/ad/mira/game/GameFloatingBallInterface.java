/*
 * Defines a Binder interface, in the layout AIDL generates, with a single call that sends a
 * FloatingBallSettingModel to another process. Proxy flattens the model into a parcel under code 1
 * and waits for the reply. Stub.onTransact rebuilds the model and passes it to updateFloatingBall.
 * Both sides use a leading int as a presence marker, so a null model arrives as null. asInterface
 * returns the local Stub for binders in this process and a Proxy otherwise.
 */
package com.bd.ad.mira.game;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public interface GameFloatingBallInterface extends IInterface
{
    void updateFloatingBall(final FloatingBallSettingModel model) throws RemoteException;
    
    public abstract static class Stub extends Binder implements GameFloatingBallInterface
    {
        public static ChangeQuickRedirect quickRedirect;
        
        public Stub() {
            // Registers this object under the descriptor so that asInterface finds it through
            // queryLocalInterface instead of creating a proxy.
            this.attachInterface(this, "com.bd.ad.mira.game.IGameFloatingBallInterface");
        }
        
        public static GameFloatingBallInterface asInterface(final IBinder binder) {
            // When PatchProxy reports the call as supported, its result replaces the lookup below.
            final PatchProxyResult result = PatchProxy.proxy(new Object[] { binder }, null, GameFloatingBallInterface.Stub.quickRedirect, true, 1252);
            if (result.isSupported) {
                return (GameFloatingBallInterface)result.result;
            }
            if (binder == null) {
                return null;
            }
            final IInterface localInterface = binder.queryLocalInterface("com.bd.ad.mira.game.IGameFloatingBallInterface");
            if (localInterface != null && localInterface instanceof GameFloatingBallInterface) {
                return (GameFloatingBallInterface)localInterface;
            }
            return new Proxy(binder);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            final PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(code), data, reply, new Integer(flags) }, this, GameFloatingBallInterface.Stub.quickRedirect, false, 1251);
            if (result.isSupported) {
                return (boolean)result.result;
            }
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                // IBinder.INTERFACE_TRANSACTION; the reply carries only the descriptor string.
                case 1598968902: {
                    reply.writeString("com.bd.ad.mira.game.IGameFloatingBallInterface");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.bd.ad.mira.game.IGameFloatingBallInterface");
                    FloatingBallSettingModel floatingBallSettingModel;
                    // A 0 marker means the proxy sent null and no model bytes follow, so
                    // createFromParcel must not run. For example, a 1 followed by the model's
                    // fields gives a rebuilt model.
                    if (data.readInt() != 0) {
                        floatingBallSettingModel = FloatingBallSettingModel.CREATOR.createFromParcel(data);
                    }
                    else {
                        floatingBallSettingModel = null;
                    }
                    this.updateFloatingBall(floatingBallSettingModel);
                    // Written only after updateFloatingBall returns, so the caller's readException
                    // sees a normal completion.
                    reply.writeNoException();
                    return true;
                }
            }
        }
        
        private static class Proxy implements GameFloatingBallInterface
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
            public void updateFloatingBall(final FloatingBallSettingModel floatingBallSettingModel) throws RemoteException {
                if (PatchProxy.proxy(new Object[] { floatingBallSettingModel }, this, GameFloatingBallInterface.Stub.Proxy.quickRedirect, false, 1250).isSupported) {
                    return;
                }
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bd.ad.mira.game.IGameFloatingBallInterface");
                    // The marker must come before the model so onTransact knows whether to call
                    // createFromParcel; writeToParcel flags 0 means no special return-value
                    // handling.
                    if (floatingBallSettingModel != null) {
                        data.writeInt(1);
                        floatingBallSettingModel.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking call that waits for the remote
                    // updateFloatingBall to finish before the reply is read.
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

// Stand-in for the in-game ad SDK's trace interface: the app tells a game how its ad went.
package com.beltaren.sdk.aidl.ad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Parcels an ad status through Proxy; unlike generated AIDL, Stub never calls attachInterface or
 * overrides onTransact, so a local Stub still gets a Proxy and calls never reach onAdStatus.
 */
public interface IGameAdTrace extends IInterface {
    String DESCRIPTOR = "com.beltaren.sdk.aidl.ad.IGameAdTrace";
    int TRANSACTION_ON_AD_STATUS = IBinder.FIRST_CALL_TRANSACTION;

    void onAdStatus(int code, String msg) throws RemoteException;

    abstract class Stub extends Binder implements IGameAdTrace {
        /** The local object when the binder is in this process, else a proxy; null for null. */
        public static IGameAdTrace asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IGameAdTrace) {
                return (IGameAdTrace) local;
            }
            return new Proxy(binder);
        }

        private static class Proxy implements IGameAdTrace {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onAdStatus(int code, String msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    data.writeString(msg);
                    remote.transact(TRANSACTION_ON_AD_STATUS, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}

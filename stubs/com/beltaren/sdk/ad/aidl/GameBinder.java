// Stand-in for the in-game ad SDK's binder interface: the app answers a game's ad config request through it.
package com.beltaren.sdk.ad.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GameBinder extends IInterface {
    String DESCRIPTOR = "com.beltaren.sdk.ad.aidl.GameBinder";
    int TRANSACTION_NOTIFY_RESULT = IBinder.FIRST_CALL_TRANSACTION;

    void notifyResult(int code, String msg, String adInfoJson) throws RemoteException;

    /** Calls a game's GameBinder across processes. */
    class GameBinderProxy implements GameBinder {
        private final IBinder remote;

        GameBinderProxy(IBinder remote) {
            this.remote = remote;
        }

        /** The local object when the binder is in this process, else a proxy; null for null. */
        public static GameBinder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GameBinder) {
                return (GameBinder) local;
            }
            return new GameBinderProxy(binder);
        }

        @Override
        public void notifyResult(int code, String msg, String adInfoJson) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(code);
                data.writeString(msg);
                data.writeString(adInfoJson);
                remote.transact(TRANSACTION_NOTIFY_RESULT, data, reply, 0);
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

/*
 * Lets another process deliver a float-task reward response to this callback through a binder.
 * asInterface gives callers either the FloatTaskRewardCallback itself or a Proxy around a remote
 * binder. The Proxy's onResponse parcels the response into transaction 1, and onTransact unpacks
 * it and hands it to onResponse. Both sides must use the same DESCRIPTOR and the same layout: the
 * interface token, an int flag, then the response only when the flag is nonzero.
 */
package com.bd.ad.mira.game;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bd.ad.mira.virtual.floating.model.VirtualFloatReceiveResponse;

/**
 * Binder callback with one call, code 1, carrying the reward-claim response of a float task.
 */
public interface GameCallBack extends IInterface {
    String DESCRIPTOR = "com.bd.ad.mira.game.IGameCallBack";

    void onResponse(VirtualFloatReceiveResponse response) throws RemoteException;

    abstract class FloatTaskRewardCallback extends Binder implements GameCallBack {

        public FloatTaskRewardCallback() {
            // attachInterface registers this object under DESCRIPTOR, so queryLocalInterface in
            // asInterface returns it directly when caller and callee share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder, the local object in the same process, otherwise a Proxy.
         */
        public static GameCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GameCallBack) {
                return (GameCallBack) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == 1) {
                // enforceInterface throws when the token the proxy wrote differs from DESCRIPTOR,
                // so no data is read.
                data.enforceInterface(DESCRIPTOR);
                // A leading 0 marks a null response.
                VirtualFloatReceiveResponse response = data.readInt() != 0
                        ? VirtualFloatReceiveResponse.CREATOR.createFromParcel(data) : null;
                this.onResponse(response);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements GameCallBack {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResponse(VirtualFloatReceiveResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 1 followed by the parcelled response, or flag 0 alone for null, matches
                    // the readInt check in onTransact.
                    if (response != null) {
                        data.writeInt(1);
                        response.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a two-way call: transact waits for the reply, and
                    // readException rethrows an exception the remote side wrote.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

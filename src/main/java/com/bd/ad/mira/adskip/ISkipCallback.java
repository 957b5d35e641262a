/*
 * Receiving side of a Binder interface through which a game reports ad-skip events and results.
 * Stub checks the token for each of its two transactions, reads the arguments and passes the
 * caller's listener binder on, wrapped in an object whose asBinder returns it, or null when none
 * was sent.
 */
package com.bd.ad.mira.adskip;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface a game calls to pass ad-skip events and results to the app.
 */
public interface ISkipCallback extends IInterface {

    void onEvent(String eventName, ISkipEventListener listener) throws RemoteException;

    void onResult(Bundle bundle, ISkipResultListener listener) throws RemoteException;

    abstract class Stub extends Binder implements ISkipCallback {
        private static final String DESCRIPTOR = "com.bd.ad.mira.adskip.ISkipCallback";
        static final int TRANSACTION_onEvent = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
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
            if (code == TRANSACTION_onEvent) {
                data.enforceInterface(DESCRIPTOR);
                String eventName = data.readString();
                IBinder binder = data.readStrongBinder();
                // The lambda implements ISkipEventListener through asBinder, its only method, so
                // the handler can answer through the raw binder.
                onEvent(eventName, binder == null ? null : () -> binder);
            } else if (code == TRANSACTION_onResult) {
                data.enforceInterface(DESCRIPTOR);
                // A leading 0 means no bundle was sent, and onResult then gets a fresh empty
                // Bundle instead of null.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
                IBinder binder = data.readStrongBinder();
                onResult(bundle, binder == null ? null : () -> binder);
            } else {
                return super.onTransact(code, data, reply, flags);
            }
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
    }
}

package com.beltaren.havefun.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback the addon calls once with the result of a plugin install.
 */
public interface IInstallCallback extends IInterface {

    void onResult(Bundle result) throws RemoteException;

    abstract class Stub extends Binder implements IInstallCallback {
        private static final String DESCRIPTOR = "com.beltaren.havefun.aidl.IInstallCallback";
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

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
            if (code != TRANSACTION_onResult) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            onResult(result);
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
    }
}

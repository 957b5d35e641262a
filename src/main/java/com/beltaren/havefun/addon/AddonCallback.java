/*
 * Lets another process deliver a Bundle to onCallback through Binder. AddonCallbackStub is the
 * receiving side: it registers under the descriptor string and turns incoming transaction code 1
 * into an onCallback call.
 */
package com.beltaren.havefun.addon;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 回调方法
 */
public interface AddonCallback extends android.os.IInterface {

    public abstract void onCallback(final Bundle paramBundle);

    abstract class AddonCallbackStub extends android.os.Binder implements AddonCallback {

        /**
         * Construct the stub at attach it to the interface.
         */
        public AddonCallbackStub() {
            // Registering the descriptor lets a caller in the same process get this object back
            // directly, without marshalling.
            attachInterface(this, "com.beltaren.havefun.addon.IAddonCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int requestTransactionFlags) throws RemoteException {
            switch (code) {

                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.beltaren.havefun.addon.IAddonCallback");
                    return true;
                }
                case 1: {
                    // A parcel written for a different interface is rejected before any payload is
                    // read.
                    data.enforceInterface("com.beltaren.havefun.addon.IAddonCallback");
                    final Bundle _arg0;
                    // The sender writes an int before the Bundle: nonzero means a Bundle follows,
                    // zero means the argument was null.
                    if ((0 != data.readInt())) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    onCallback(_arg0);
                    // Reached only when onCallback returns normally.
                    reply.writeNoException();
                    return true;
                }
            }

            return super.onTransact(code, data, reply, requestTransactionFlags);
        }
    }

}

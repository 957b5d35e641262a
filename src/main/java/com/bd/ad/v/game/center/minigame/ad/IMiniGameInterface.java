/*
 * Defines a three-call Binder interface, for ad state changes, login results and login tips, plus
 * the Stub and Proxy pair that carries those calls between processes. Stub.asInterface returns the
 * local object when it lives in the same process, and otherwise wraps the remote binder in a
 * Proxy. Proxy writes the interface token and arguments into a Parcel and sends them with a
 * numeric code. Stub.onTransact checks the token, reads the arguments in the same order, calls the
 * abstract method and writes an empty reply. Codes, argument order and the descriptor must match
 * on both sides.
 */
package com.bd.ad.v.game.center.minigame.ad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public interface IMiniGameInterface extends IInterface {

    void onAdStateChanged(int adIndex) throws RemoteException;

    void onLoginResult(boolean isSuccess, String state, String errMsg) throws RemoteException;

    void showLoginTip(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IMiniGameInterface {

        /**
         * writeInterfaceToken writes this string on the sending side, and enforceInterface rejects
         * a parcel whose token differs on the receiving side.
         */
        private static final String DESCRIPTOR = "com.bd.ad.v.game.center.minigame.ad.IMiniGameInterface";
        static final int TRANSACTION_onAdStateChanged = 1;
        static final int TRANSACTION_onLoginResult = 2;
        static final int TRANSACTION_showLoginTip = 3;
        public static ChangeQuickRedirect changeQuickRedirect;

        public Stub() {
            // attachInterface lets queryLocalInterface find this object, so asInterface in the
            // same process skips Proxy and parceling entirely.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMiniGameInterface asInterface(IBinder binder) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{binder}, null, changeQuickRedirect, true, 26874);
            if (proxy.isSupported) {
                return (IMiniGameInterface) proxy.result;
            }
            // A null binder gives null rather than a Proxy.
            if ((binder == null)) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMiniGameInterface))) {
                return ((IMiniGameInterface) iin);
            }
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, 26873);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            switch (code) {
                // The framework's descriptor query is answered with DESCRIPTOR and, unlike the
                // calls below, no token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onAdStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int adIndex;
                    adIndex = data.readInt();
                    this.onAdStateChanged(adIndex);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLoginResult: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean isSuccess;
                    // The boolean travels as an int; any nonzero value reads as true, which
                    // matches the 1 or 0 that Proxy writes.
                    isSuccess = (0 != data.readInt());
                    java.lang.String state;
                    state = data.readString();
                    java.lang.String errMsg;
                    errMsg = data.readString();
                    this.onLoginResult(isSuccess, state, errMsg);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_showLoginTip: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle bundle;
                    // A leading int says whether a Bundle follows: 0 means null, and any other
                    // value means a parceled Bundle comes next.
                    if ((0 != data.readInt())) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    this.showLoginTip(bundle);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IMiniGameInterface {
            public static ChangeQuickRedirect changeQuickRedirect;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this wrapper, so asInterface on it builds a new
                // Proxy.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onAdStateChanged(int adIndex) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{new Integer(adIndex)}, this, changeQuickRedirect, false, 26872).isSupported) {
                    return;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(adIndex);
                    // Flags 0 make the call synchronous: transact waits for the reply, and
                    // readException rethrows any exception the remote side wrote into it.
                    mRemote.transact(TRANSACTION_onAdStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLoginResult(boolean isSuccess, String state, String errMsg) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), state, errMsg}, this, changeQuickRedirect, false, 26870).isSupported) {
                    return;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isSuccess) ? (1) : (0)));
                    _data.writeString(state);
                    _data.writeString(errMsg);
                    mRemote.transact(TRANSACTION_onLoginResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void showLoginTip(Bundle minigameBundle) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{minigameBundle}, this, changeQuickRedirect, false, 26871).isSupported) {
                    return;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 followed by the bundle, or 0 alone, matching the flag that
                    // onTransact reads first.
                    if ((minigameBundle != null)) {
                        _data.writeInt(1);
                        minigameBundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_showLoginTip, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

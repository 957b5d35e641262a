/*
 * Binder contract with two callbacks, one for transfer progress and one for completion. The stub
 * reads incoming transactions and calls the abstract methods. asInterface hands callers either the
 * local stub or a proxy that writes the same fields in the same order. Transaction 1 carries
 * onTransferFinished and transaction 2 carries onTransferUpdate. A Bundle is written as an int
 * presence flag followed by the bundle itself, and 0 stands for null.
 */
package com.bd.ad.mira.filetransfer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public interface TransferFileCallback extends IInterface {

    void onTransferUpdate(String pkg, Bundle data) throws RemoteException;

    void onTransferFinished(boolean isSuccess, String err, Bundle data) throws RemoteException;

    abstract class TransferFileCallbackStub extends Binder implements TransferFileCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Attaching the descriptor is what lets queryLocalInterface return this object to callers
         * in the same process.
         */
        public TransferFileCallbackStub() {
            this.attachInterface(this, "com.bd.ad.mira.filetransfer.ITransferFileCallback");
        }

        public static TransferFileCallback asInterface(IBinder obj) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 1183);
            if (proxyResult.isSupported) {
                return (TransferFileCallback) proxyResult.result;
            }
            // A null binder gives a null callback. A same-process stub is returned directly, with
            // no parceling; any other binder is wrapped in a proxy.
            if (obj == null) return null;
            IInterface iIn = obj.queryLocalInterface("com.bd.ad.mira.filetransfer.ITransferFileCallback");
            if (iIn != null && iIn instanceof TransferFileCallback)
                return (TransferFileCallback) iIn;
            return new TransferFileCallbackStub.TransferFileCallbackProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{code, data, reply, flags}, this, changeQuickRedirect, false, 1182);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            switch (code) {
                // Answers this transaction code by writing the interface descriptor into the
                // reply.
                case 1598968902:
                    reply.writeString("com.bd.ad.mira.filetransfer.ITransferFileCallback");
                    return true;
                case 1:
                    // Rejects the parcel if its interface token does not match the descriptor. The
                    // fields are then read in the exact order the proxy wrote them: flag, error
                    // string, then the optional bundle.
                    data.enforceInterface("com.bd.ad.mira.filetransfer.ITransferFileCallback");
                    // Any non-zero int reads as true, matching the proxy's 1/0 encoding.
                    boolean _isSuccess = data.readInt() != 0;
                    String _err = data.readString();
                    Bundle _origData;
                    if (data.readInt() != 0) {
                        _origData = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _origData = null;
                    }
                    this.onTransferFinished(_isSuccess, _err, _origData);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.bd.ad.mira.filetransfer.ITransferFileCallback");
                    String _pkg = data.readString();
                    Bundle _data;
                    if (data.readInt() != 0) {
                        _data = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _data = null;
                    }
                    this.onTransferUpdate(_pkg, _data);
                    reply.writeNoException();
                    return true;
                // Codes other than 1, 2 and the descriptor query are passed on to Binder.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client side used for binders from another process; each call marshals its arguments and
         * blocks in transact until the remote side replies.
         */
        private static class TransferFileCallbackProxy implements TransferFileCallback {
            public static ChangeQuickRedirect changeQuickRedirect;

            private IBinder remote;

            TransferFileCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onTransferFinished(boolean isSuccess, String err, Bundle data) throws RemoteException {
                // The boolean is boxed as a Byte for the hotfix check only; on the wire it is sent
                // as an int.
                if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), err, data}, this, changeQuickRedirect, false, 1180).isSupported)
                    return;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.bd.ad.mira.filetransfer.ITransferFileCallback");
                    _data.writeInt(isSuccess ? 1 : 0);
                    _data.writeString(err);
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flags 0 makes this a two-way call, so _reply holds the remote result once
                    // transact returns.
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows, in this process, any exception the remote implementation reported
                    // through writeNoException's counterpart.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onTransferUpdate(String pkg, Bundle data) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{pkg, data}, this, changeQuickRedirect, false, 1181).isSupported)
                    return;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.bd.ad.mira.filetransfer.ITransferFileCallback");
                    _data.writeString(pkg);
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Uses transaction code 2, which the stub maps to onTransferUpdate; the field
                    // order here must stay the same as the stub's reads.
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}

/*
 * Implements a binder interface by hand, with both ends in one type. `Stub` is the receiving side:
 * `onTransact` checks the interface token, decodes the arguments and calls the abstract method
 * that matches the transaction code. `Proxy` is the sending side: each method writes the token and
 * any arguments into a pooled `Parcel`, and `send` makes a blocking call. Both sides must agree on
 * the descriptor, the three codes, and the order in which `setTask` writes its presence flag and
 * then the model.
 */
package com.bd.ad.mira.game;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel;

/**
 * Binder callback of a game's float ball, through which the host's task provider hands over the
 * game's task (code 1) and tells it that the record (code 2) or finish (code 3) button was used.
 */
public interface TaskInfoCallback extends IInterface {
    /**
     * The proxy writes this string as the interface token, `enforceInterface` checks it, and
     * `queryLocalInterface` looks objects up by it. A mismatch between the two processes makes
     * every call fail its token check.
     */
    String DESCRIPTOR = "com.bd.ad.mira.game.ITaskInfoCallback";

    void setTask(VirtualFloatTaskModel model) throws RemoteException;

    void recordClick() throws RemoteException;

    void finishClick() throws RemoteException;

    abstract class Stub extends Binder implements TaskInfoCallback {
        /**
         * The codes count up from `FIRST_CALL_TRANSACTION`, which is 1, so `setTask` is 1,
         * `recordClick` 2 and `finishClick` 3. Reordering them changes the wire protocol for both
         * processes.
         */
        static final int TRANSACTION_setTask = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_recordClick = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_finishClick = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registering under the descriptor lets `asInterface` in the same process get this
            // object back directly, so no parceling happens there.
            attachInterface(this, DESCRIPTOR);
        }

        /** Null for a null binder, the local object in the same process, else a proxy. */
        public static TaskInfoCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof TaskInfoCallback) {
                return (TaskInfoCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This answers a caller that asks for the interface name, with no token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_setTask:
                    // The token sits at the start of the parcel, so it must be read and checked
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // A leading 0 stands for a null model.
                    setTask(data.readInt() != 0 ? VirtualFloatTaskModel.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_recordClick:
                    data.enforceInterface(DESCRIPTOR);
                    recordClick();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_finishClick:
                    data.enforceInterface(DESCRIPTOR);
                    finishClick();
                    reply.writeNoException();
                    return true;
                default:
                    // Codes this interface does not know go to `Binder`'s default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements TaskInfoCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setTask(VirtualFloatTaskModel model) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // The 1/0 flag must come before the model, because the `setTask` case in `Stub`
                // reads the int first to decide whether a model follows.
                if (model != null) {
                    data.writeInt(1);
                    model.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                send(TRANSACTION_setTask, data);
            }

            @Override
            public void recordClick() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                send(TRANSACTION_recordClick, data);
            }

            @Override
            public void finishClick() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                send(TRANSACTION_finishClick, data);
            }

            /** Waits for the remote call and rethrows a failure reported there. */
            private void send(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // A flags value of 0 makes this a two-way call that blocks until the remote
                    // side has written its reply.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled in `finally`, even when `transact` or
                    // `readException` throws, so callers must not touch `data` after `send`.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

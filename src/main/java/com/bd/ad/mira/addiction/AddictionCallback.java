/*
 * Defines the Binder contract through which the host's anti-addiction timer calls into a running
 * game. Stub is the receiving side: it checks the interface token and maps each transaction code
 * to one of the eight callbacks, reading a long or a string where the call has one. Proxy is the
 * sending side: each call writes the token and its argument, waits in transact and rethrows an
 * exception reported by the other end. Both sides must share the same descriptor, the same code
 * numbers and the same argument order.
 */
package com.bd.ad.mira.addiction;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which the host's anti-addiction timer tells a running game what to do:
 * start, hit the limit, exit, update the played time, reset, force an exit, show a notice or a tip.
 */
public interface AddictionCallback extends IInterface {
    /**
     * Written as the token by Proxy and checked by Stub; a parcel with another token makes
     * enforceInterface throw before any callback runs.
     */
    String DESCRIPTOR = "com.bd.ad.mira.addiction.IAddictionCallback";

    void onStart() throws RemoteException;

    void onLimit() throws RemoteException;

    void onExit() throws RemoteException;

    void onTimeUpdate(long interval) throws RemoteException;

    void onReset() throws RemoteException;

    void onForceExit() throws RemoteException;

    void onNotice(String reason) throws RemoteException;

    void onTip(String text) throws RemoteException;

    abstract class Stub extends Binder implements AddictionCallback {
        /**
         * Codes are consecutive from FIRST_CALL_TRANSACTION, and the range check in onTransact
         * relies on onStart being the lowest and onTip the highest, so a new method must take the
         * number after onTip and widen that check.
         */
        static final int TRANSACTION_onStart = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onLimit = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onExit = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onTimeUpdate = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onReset = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onForceExit = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onNotice = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onTip = IBinder.FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface, called in the same
            // process, gets it back through queryLocalInterface instead of building a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /** Null for a null binder, the local object in the same process, else a proxy. */
        public static AddictionCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AddictionCallback) {
                return (AddictionCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the eight known ones go to Binder's default handling before any token
            // check.
            if (code < TRANSACTION_onStart || code > TRANSACTION_onTip) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onStart: onStart(); break;
                case TRANSACTION_onLimit: onLimit(); break;
                case TRANSACTION_onExit: onExit(); break;
                case TRANSACTION_onTimeUpdate: onTimeUpdate(data.readLong()); break;
                case TRANSACTION_onReset: onReset(); break;
                case TRANSACTION_onForceExit: onForceExit(); break;
                case TRANSACTION_onNotice: onNotice(data.readString()); break;
                // Only onTip's code can reach this branch, because the range check above already
                // turned away every code outside the eight.
                default: onTip(data.readString()); break;
            }
            // Written after the callback returns so that the Proxy's readException sees success; a
            // callback that throws never reaches this line.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements AddictionCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onStart() throws RemoteException {
                send(TRANSACTION_onStart, start());
            }

            @Override
            public void onLimit() throws RemoteException {
                send(TRANSACTION_onLimit, start());
            }

            @Override
            public void onExit() throws RemoteException {
                send(TRANSACTION_onExit, start());
            }

            @Override
            public void onTimeUpdate(long interval) throws RemoteException {
                Parcel data = start();
                data.writeLong(interval);
                send(TRANSACTION_onTimeUpdate, data);
            }

            @Override
            public void onReset() throws RemoteException {
                send(TRANSACTION_onReset, start());
            }

            @Override
            public void onForceExit() throws RemoteException {
                send(TRANSACTION_onForceExit, start());
            }

            @Override
            public void onNotice(String reason) throws RemoteException {
                Parcel data = start();
                data.writeString(reason);
                send(TRANSACTION_onNotice, data);
            }

            @Override
            public void onTip(String text) throws RemoteException {
                Parcel data = start();
                data.writeString(text);
                send(TRANSACTION_onTip, data);
            }

            /**
             * Every outgoing parcel starts with the token, which the receiving Stub's
             * enforceInterface checks first.
             */
            private static Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /** Waits for the remote call and rethrows a failure reported there. */
            private void send(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are returned to the pool even when transact throws; data is
                    // recycled here, so callers must not touch it after send.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Lets the recording service call back into the process that started a recording. That process
 * subclasses ClientStub and sends it as the client binder. The service wraps the binder it
 * receives with asInterface, which gives the same object within one process and a Proxy across
 * processes. Proxy writes the interface token and arguments into a parcel and makes a synchronous
 * transact. ClientStub.onTransact checks the token, reads the arguments back in the same order and
 * calls the matching method.
 */
package com.bytedance.ttgame.replay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Binder interface of the process that asked for a screen recording: the recording service reports
 * the prepare result, errors and the statistics at stop through it.
 */
public interface ScreenRecorderClient extends IInterface {
    String DESCRIPTOR = "com.bytedance.ttgame.replay.ScreenRecorderClient";
    /**
     * These codes must match on the calling and the receiving side.
     */
    int TRANSACTION_PREPARE_RESULT = IBinder.FIRST_CALL_TRANSACTION;
    int TRANSACTION_ERROR = IBinder.FIRST_CALL_TRANSACTION + 1;
    int TRANSACTION_STOP_RESULT = IBinder.FIRST_CALL_TRANSACTION + 2;

    void onPrepareResult(boolean success, int code) throws RemoteException;

    void onError(int code) throws RemoteException;

    void onStopResult(Map<String, Long> statistics) throws RemoteException;

    /** The receiving side: subclassed in the client's process and passed as the "client" binder. */
    abstract class ClientStub extends Binder implements ScreenRecorderClient {
        public ClientStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is in this process, else a proxy; null for null. */
        public static ScreenRecorderClient asInterface(IBinder binder) {
            // A null binder gives null rather than a Proxy around nothing.
            if (binder == null) {
                return null;
            }
            // Finds the object attached in the constructor only when the binder lives in this
            // process; then calls skip parceling.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ScreenRecorderClient) {
                return (ScreenRecorderClient) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // All three codes share the token check and the empty reply; other codes fall through
            // to Binder.
            if (code == TRANSACTION_PREPARE_RESULT || code == TRANSACTION_ERROR || code == TRANSACTION_STOP_RESULT) {
                data.enforceInterface(DESCRIPTOR);
                if (code == TRANSACTION_PREPARE_RESULT) {
                    // The boolean travels as an int, 1 or 0, as Proxy writes it; any nonzero value
                    // reads as true.
                    onPrepareResult(data.readInt() != 0, data.readInt());
                } else if (code == TRANSACTION_ERROR) {
                    onError(data.readInt());
                } else {
                    HashMap<String, Long> statistics = new HashMap<>();
                    // The class loader matters only for parcelable values; the String keys and
                    // Long values that writeMap sends read back without it.
                    data.readMap(statistics, getClass().getClassLoader());
                    onStopResult(statistics);
                }
                // The reply is written only after the callback has returned.
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ScreenRecorderClient {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onPrepareResult(boolean success, int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // Written in the order onTransact reads them: the success flag, then the code.
                data.writeInt(success ? 1 : 0);
                data.writeInt(code);
                transact(TRANSACTION_PREPARE_RESULT, data);
            }

            @Override
            public void onError(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(code);
                transact(TRANSACTION_ERROR, data);
            }

            @Override
            public void onStopResult(Map<String, Long> statistics) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // writeMap writes the entry count and then each key and value with a type tag; for
                // example duration, bitrate and file_size make three entries.
                data.writeMap(statistics);
                transact(TRANSACTION_STOP_RESULT, data);
            }

            private void transact(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 make the call synchronous: the caller waits until the client's
                    // method has returned.
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception that the receiving side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when transact throws, and neither may be used
                    // afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

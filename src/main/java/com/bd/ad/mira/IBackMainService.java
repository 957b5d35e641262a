/*
 * Defines the calls a game process makes on the host, with one transaction code for each call. On
 * the host side, Stub.onTransact reads the arguments from the parcel and calls the implementation.
 * On the caller side, Proxy writes the arguments in the same order and reads the reply.
 * asInterface hands back the local object when the binder lives in the same process and a Proxy
 * otherwise. Both sides must agree on the codes, the argument order and the null markers in front
 * of bundles and intents.
 */
package com.bd.ad.mira;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface of the host's BackMainService, through which a game process brings the host
 * forward and asks it for its pages.
 */
public interface IBackMainService extends IInterface {

    void backToMain() throws RemoteException;

    void openAdDownload(Bundle bundle) throws RemoteException;

    /**
     * A null result is sent as a 0 marker in the reply, so the caller also receives null.
     */
    Intent getCommunityIntent(String circleId, boolean isCustomCommunity) throws RemoteException;

    Intent getCommunityHomeIntent(String circleId, String packageName) throws RemoteException;

    Intent getFeedbackIntent(Bundle bundle) throws RemoteException;

    void openCommunityHome(String circleId) throws RemoteException;

    void reportEvent(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IBackMainService {
        /**
         * Each proxy call writes this token first, and onTransact checks it with enforceInterface,
         * so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.bd.ad.mira.IBackMainService";
        /**
         * The codes are consecutive, starting at FIRST_CALL_TRANSACTION. The range check in
         * onTransact assumes that reportEvent has the highest code.
         */
        static final int TRANSACTION_backToMain = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_openAdDownload = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getCommunityIntent = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getCommunityHomeIntent = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getFeedbackIntent = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_openCommunityHome = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_reportEvent = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, so callers in
            // the same process skip parceling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        public static IBackMainService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IBackMainService) {
                return (IBackMainService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers a binder's request for its interface descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this interface's range are left to Binder's own handling.
            if (code < TRANSACTION_backToMain || code > TRANSACTION_reportEvent) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws a SecurityException when the caller's interface token does not match the
            // descriptor.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_backToMain:
                    backToMain();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_openAdDownload:
                    openAdDownload(readBundle(data));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getCommunityIntent:
                    // The boolean arrives as an int, where any nonzero value means true, mirroring
                    // what the proxy writes.
                    writeIntent(reply, getCommunityIntent(data.readString(), data.readInt() != 0));
                    return true;
                case TRANSACTION_getCommunityHomeIntent:
                    writeIntent(reply, getCommunityHomeIntent(data.readString(), data.readString()));
                    return true;
                case TRANSACTION_getFeedbackIntent:
                    writeIntent(reply, getFeedbackIntent(readBundle(data)));
                    return true;
                case TRANSACTION_openCommunityHome:
                    openCommunityHome(data.readString());
                    reply.writeNoException();
                    return true;
                // Only the reportEvent code reaches this branch, because the range check above has
                // already filtered out every other code.
                default:
                    reportEvent(readBundle(data));
                    reply.writeNoException();
                    return true;
            }
        }

        private static Bundle readBundle(Parcel data) {
            // Reads the marker written by the proxy's writeBundle: 0 means null, and 1 means the
            // bundle contents follow.
            return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        }

        private static void writeIntent(Parcel reply, Intent intent) {
            // The no-exception header must come before the payload, because the proxy reads it
            // with readException first.
            reply.writeNoException();
            if (intent != null) {
                reply.writeInt(1);
                // The flag marks the intent as a return value being written into a reply.
                intent.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
        }

        private static class Proxy implements IBackMainService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** Sends one call; the reply is read by the caller-supplied reader. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 make this a blocking two-way call that waits until the host has
                    // handled it and filled in the reply.
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception recorded in the reply header. Otherwise it consumes
                    // the no-exception marker, leaving the payload next.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    // On failure the reply is recycled here, because the caller never receives it.
                    // On success the caller owns the reply and must recycle it.
                    reply.recycle();
                    throw e;
                } finally {
                    // The request parcel is recycled whether the call succeeds or fails.
                    data.recycle();
                }
            }

            private Parcel start() {
                Parcel data = Parcel.obtain();
                // The token goes first so that enforceInterface on the host side reads it before
                // any argument.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            private static void writeBundle(Parcel data, Bundle bundle) {
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }

            private static Intent readIntent(Parcel reply) {
                try {
                    // Reads the 0 or 1 marker that writeIntent on the host side puts in front of
                    // the intent.
                    return reply.readInt() != 0 ? Intent.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // The reply is recycled even when unparceling the intent throws.
                    reply.recycle();
                }
            }

            @Override
            public void backToMain() throws RemoteException {
                // A void call's reply carries only the exception header, so it is recycled as soon
                // as the call returns.
                call(TRANSACTION_backToMain, start()).recycle();
            }

            @Override
            public void openAdDownload(Bundle bundle) throws RemoteException {
                Parcel data = start();
                writeBundle(data, bundle);
                call(TRANSACTION_openAdDownload, data).recycle();
            }

            @Override
            public Intent getCommunityIntent(String circleId, boolean isCustomCommunity) throws RemoteException {
                Parcel data = start();
                data.writeString(circleId);
                // The boolean is written as 1 or 0, as the host side expects when it reads it.
                data.writeInt(isCustomCommunity ? 1 : 0);
                return readIntent(call(TRANSACTION_getCommunityIntent, data));
            }

            @Override
            public Intent getCommunityHomeIntent(String circleId, String packageName) throws RemoteException {
                Parcel data = start();
                data.writeString(circleId);
                data.writeString(packageName);
                return readIntent(call(TRANSACTION_getCommunityHomeIntent, data));
            }

            @Override
            public Intent getFeedbackIntent(Bundle bundle) throws RemoteException {
                Parcel data = start();
                writeBundle(data, bundle);
                return readIntent(call(TRANSACTION_getFeedbackIntent, data));
            }

            @Override
            public void openCommunityHome(String circleId) throws RemoteException {
                Parcel data = start();
                data.writeString(circleId);
                call(TRANSACTION_openCommunityHome, data).recycle();
            }

            @Override
            public void reportEvent(Bundle bundle) throws RemoteException {
                Parcel data = start();
                writeBundle(data, bundle);
                call(TRANSACTION_reportEvent, data).recycle();
            }
        }
    }
}

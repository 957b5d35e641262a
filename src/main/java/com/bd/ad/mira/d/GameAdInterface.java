/*
 * Binder contract the host's ad provider uses to drive the ad views in a game process, from
 * showing an ad and updating its countdown and progress to toggling display flags and reporting
 * results. Stub receives: each of the thirteen codes has its own case that checks the interface
 * token, reads the arguments in the order Proxy wrote them, calls the method and writes the
 * success marker. Proxy sends: each method writes the token and its arguments, then waits in call
 * until the other side answers or reports an exception. Booleans travel as 1 or 0, Parcelables
 * through writeParcelable and readParcelable, and the Bundle behind a presence flag.
 */
package com.bd.ad.mira.d;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bd.ad.mira.ad.model.GameAdInfo;
import com.bd.ad.mira.ad.model.GameDurationBean;

/**
 * Binder interface through which the host's ad provider drives the ad views inside a game.
 */
public interface GameAdInterface extends IInterface {
    void onAdEvent(int code) throws RemoteException;
    void setSoundEnabled(boolean isSound) throws RemoteException;
    void setCountdown(int countdown) throws RemoteException;
    void setProgress(int progress) throws RemoteException;
    void showGameAd(GameAdInfo gameAdInfo) throws RemoteException;
    void setSkippable(boolean isSkippable) throws RemoteException;
    void setGameDuration(GameDurationBean gameDurationBean) throws RemoteException;
    void startActivity(String action, Bundle bundle) throws RemoteException;
    void onFinish() throws RemoteException;
    void setClickable(boolean isClickable) throws RemoteException;
    void setVisible(boolean isVisible) throws RemoteException;
    void setLoading(boolean isLoading) throws RemoteException;
    void reportEvent(String requestId, boolean success, int errCode, String message) throws RemoteException;

    abstract class Stub extends Binder implements GameAdInterface {
        private static final String DESCRIPTOR = "com.bd.ad.mira.d.GameAdInterface";
        /**
         * Codes run from FIRST_CALL_TRANSACTION + 0 to + 12 in declaration order and both sides
         * must share them; a new method takes + 13, since shifting a number would send calls to
         * the wrong method on a peer that still uses the old ones.
         */
        static final int TRANSACTION_onAdEvent = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_setSoundEnabled = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setCountdown = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setProgress = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_showGameAd = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setSkippable = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setGameDuration = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_startActivity = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onFinish = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setClickable = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_setVisible = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_setLoading = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_reportEvent = IBinder.FIRST_CALL_TRANSACTION + 12;

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface in the same process gets
            // it back directly through queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, this process's own Stub when queryLocalInterface finds
         * one, and otherwise a Proxy that sends each call through the binder.
         */
        public static GameAdInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GameAdInterface) {
                return (GameAdInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The framework's interface query is answered with DESCRIPTOR and needs no token
            // check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onAdEvent:
                    // Each case checks the token first; a parcel written for another interface
                    // makes enforceInterface throw before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    onAdEvent(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setSoundEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int is read as true, matching the 1 or 0 the Proxy writes.
                    setSoundEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setCountdown:
                    data.enforceInterface(DESCRIPTOR);
                    setCountdown(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setProgress:
                    data.enforceInterface(DESCRIPTOR);
                    setProgress(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_showGameAd:
                    data.enforceInterface(DESCRIPTOR);
                    // readParcelable reads the class name written by writeParcelable and builds
                    // GameAdInfo through its CREATOR; a null sent by the Proxy comes back as null.
                    showGameAd((GameAdInfo) data.readParcelable(GameAdInfo.class.getClassLoader()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setSkippable:
                    data.enforceInterface(DESCRIPTOR);
                    setSkippable(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setGameDuration:
                    data.enforceInterface(DESCRIPTOR);
                    setGameDuration((GameDurationBean) data.readParcelable(GameDurationBean.class.getClassLoader()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startActivity:
                    data.enforceInterface(DESCRIPTOR);
                    // The action is read before the presence flag and Bundle because the Proxy
                    // writes them in that order; a 0 flag gives a null bundle.
                    startActivity(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFinish:
                    data.enforceInterface(DESCRIPTOR);
                    onFinish();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setClickable:
                    data.enforceInterface(DESCRIPTOR);
                    setClickable(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setVisible:
                    data.enforceInterface(DESCRIPTOR);
                    setVisible(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setLoading:
                    data.enforceInterface(DESCRIPTOR);
                    setLoading(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportEvent:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so these reads follow the Proxy's
                    // write order: requestId, success flag, errCode, then message.
                    reportEvent(data.readString(), data.readInt() != 0, data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements GameAdInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Writes 1 and then the Bundle, or only 0 for null, the layout the startActivity case
             * reads back.
             */
            private static void writeBundle(Parcel data, Bundle bundle) {
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }

            /**
             * transact with flag 0 waits for the answer, and readException rethrows an exception
             * the Stub side reported; both parcels are recycled even when the call fails, so data
             * must not be used after this returns.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onAdEvent(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(code);
                call(TRANSACTION_onAdEvent, data);
            }

            @Override
            public void setSoundEnabled(boolean isSound) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(isSound ? 1 : 0);
                call(TRANSACTION_setSoundEnabled, data);
            }

            @Override
            public void setCountdown(int countdown) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(countdown);
                call(TRANSACTION_setCountdown, data);
            }

            @Override
            public void setProgress(int progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(progress);
                call(TRANSACTION_setProgress, data);
            }

            @Override
            public void showGameAd(GameAdInfo gameAdInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // The class name goes first, then the fields of GameAdInfo.writeToParcel, which
                // the Stub's readParcelable reads back in the same order.
                data.writeParcelable(gameAdInfo, 0);
                call(TRANSACTION_showGameAd, data);
            }

            @Override
            public void setSkippable(boolean isSkippable) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(isSkippable ? 1 : 0);
                call(TRANSACTION_setSkippable, data);
            }

            @Override
            public void setGameDuration(GameDurationBean gameDurationBean) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeParcelable(gameDurationBean, 0);
                // Same layout as showGameAd: class name, then the bean's own fields, or a null
                // marker when the bean is null.
                call(TRANSACTION_setGameDuration, data);
            }

            @Override
            public void startActivity(String action, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(action);
                // The Bundle follows the action, matching the order the Stub reads them.
                writeBundle(data, bundle);
                call(TRANSACTION_startActivity, data);
            }

            @Override
            public void onFinish() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // Carries only the token, which the Stub still checks before calling onFinish.
                call(TRANSACTION_onFinish, data);
            }

            @Override
            public void setClickable(boolean isClickable) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(isClickable ? 1 : 0);
                call(TRANSACTION_setClickable, data);
            }

            @Override
            public void setVisible(boolean isVisible) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(isVisible ? 1 : 0);
                call(TRANSACTION_setVisible, data);
            }

            @Override
            public void setLoading(boolean isLoading) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(isLoading ? 1 : 0);
                call(TRANSACTION_setLoading, data);
            }

            @Override
            public void reportEvent(String requestId, boolean success, int errCode, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(requestId);
                // For example, a failed report with error code 3 is written as the int 0 followed
                // by the int 3, and the Stub turns the 0 back into false.
                data.writeInt(success ? 1 : 0);
                data.writeInt(errCode);
                data.writeString(message);
                call(TRANSACTION_reportEvent, data);
            }
        }
    }
}

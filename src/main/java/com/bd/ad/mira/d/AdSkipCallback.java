/*
 * Binder contract through which a game hears from the host's ad provider about ad skipping. Proxy,
 * the sending side, writes the interface token and each Parcelable argument behind a presence flag
 * of 1 or 0. Stub, the receiving side, checks the token, reads that flag with read and rebuilds
 * the object through its CREATOR, or passes null. The four transaction codes are consecutive,
 * which the range check in onTransact depends on, and asInterface gives the local object inside
 * one process and a Proxy otherwise.
 */
package com.bd.ad.mira.d;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.bd.ad.mira.ad.model.AwardAdCoupon;
import com.bd.ad.v.game.center.api.bean.SkipAdConfigBean;

/**
 * Binder interface a game gives the host's ad provider to hear about ad skipping: pages to
 * start, skip results, the game's skip config and coupons awarded.
 */
public interface AdSkipCallback extends IInterface {
    void startActivity(Intent intent) throws RemoteException;

    void onAdStateChanged(boolean skipResult, Bundle extras) throws RemoteException;

    void onAdSkip(SkipAdConfigBean bean) throws RemoteException;

    void onAwardCoupon(AwardAdCoupon coupon) throws RemoteException;

    abstract class AdSkipCallbackStub extends Binder implements AdSkipCallback {
        private static final String DESCRIPTOR = "com.bd.ad.mira.d.AdSkipCallback";
        static final int TRANSACTION_startActivity = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onAdStateChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onAdSkip = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onAwardCoupon = IBinder.FIRST_CALL_TRANSACTION + 3;

        public AdSkipCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process, and
         * otherwise a Proxy that marshals each call.
         */
        public static AdSkipCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AdSkipCallback) {
                return (AdSkipCallback) local;
            }
            return new Proxy(obj);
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
            // Codes outside the four known ones go to Binder's default handling before the token
            // is checked.
            if (code < TRANSACTION_startActivity || code > TRANSACTION_onAwardCoupon) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == TRANSACTION_startActivity) {
                startActivity(read(data, Intent.CREATOR));
            } else if (code == TRANSACTION_onAdStateChanged) {
                // The boolean is read before the bundle because Proxy writes it first; a change of
                // order on either side would misread both values.
                boolean skipResult = data.readInt() != 0;
                onAdStateChanged(skipResult, read(data, Bundle.CREATOR));
            } else if (code == TRANSACTION_onAdSkip) {
                onAdSkip(read(data, SkipAdConfigBean.CREATOR));
            } else {
                onAwardCoupon(read(data, AwardAdCoupon.CREATOR));
            }
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }

        /**
         * Mirrors the Proxy's writes: a leading 0 means null and a 1 means the object follows,
         * e.g. a null coupon sent as just 0 comes back as null.
         */
        private static <T> T read(Parcel data, Parcelable.Creator<T> creator) {
            return data.readInt() != 0 ? creator.createFromParcel(data) : null;
        }

        private static class Proxy implements AdSkipCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    // The request parcel is recycled together with the reply, so callers must not
                    // reuse it after call returns.
                    data.recycle();
                }
            }

            /**
             * Token first, then the presence flag and the object, the order read in onTransact
             * expects.
             */
            private static Parcel start(Parcelable value) {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                if (value != null) {
                    data.writeInt(1);
                    value.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                return data;
            }

            @Override
            public void startActivity(Intent intent) throws RemoteException {
                call(TRANSACTION_startActivity, start(intent));
            }

            @Override
            public void onAdStateChanged(boolean skipResult, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(skipResult ? 1 : 0);
                if (extras != null) {
                    data.writeInt(1);
                    extras.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(TRANSACTION_onAdStateChanged, data);
            }

            @Override
            public void onAdSkip(SkipAdConfigBean bean) throws RemoteException {
                call(TRANSACTION_onAdSkip, start(bean));
            }

            @Override
            public void onAwardCoupon(AwardAdCoupon coupon) throws RemoteException {
                call(TRANSACTION_onAwardCoupon, start(coupon));
            }
        }
    }
}
